/*
 * Fills annotated fields of an activity or fragment by reflection. Each of the three static
 * routines walks from the target's runtime class up through its superclasses and stops before the
 * given stop class or Object, so fields declared in Activity, Fragment or their framework parents
 * are never touched. Resources and views are looked up by the id in the annotation, and objects
 * are built with a no-argument constructor. The instance methods here and in AppFragmentInjector
 * only choose the stop class and where resources or views come from.
 */
package com.weldevex.base.annotation;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Activity 注射器：按注解给字段注入资源（@AppInjectorResource）、对象（@AppInject）、控件（@AppInjectorView）。
 * 字段从子类向上逐级查找，直到 stop 类（Activity / Fragment）为止。
 */
public class AppInjector {

	private static final String TAG = "AppInjector";
	private static AppInjector instance;

	protected AppInjector() {
	}

	public static synchronized AppInjector getInstance() {
		if (instance == null) {
			instance = new AppInjector();
		}
		return instance;
	}

	/** 注入 @AppInjectorResource 资源 */
	public void injectResource(Activity activity) {
		injectResources(activity, Activity.class, activity.getResources());
	}

	/** 注入 @AppInject 对象 */
	public void inject(Activity activity) {
		injectObjects(activity, Activity.class);
	}

	/** 注入 @AppInjectorView 控件（setContentView之后调用） */
	public void injectView(Activity activity) {
		// Views are searched from the window's decor view, so the layout must already be set;
		// before that the lookups return null and the fields are left as they were.
		injectViews(activity, Activity.class, activity.getWindow().getDecorView());
	}

	/**
	 * 按字段类型取资源：String、String[]、int(整数资源)、Drawable；取不到的跳过
	 */
	static void injectResources(Object target, Class<?> stop, Resources res) {
		for (Class<?> c = target.getClass(); c != null && c != stop && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AppInjectorResource ann = field.getAnnotation(AppInjectorResource.class);
				// Fields without the annotation, or whose id is -1, are skipped before any lookup.
				if (ann == null || ann.id() == -1) {
					continue;
				}
				Class<?> type = field.getType();
				try {
					Object value;
					if (type == String.class) {
						value = res.getString(ann.id());
					} else if (type == String[].class) {
						value = res.getStringArray(ann.id());
					} else if (type == int.class || type == Integer.class) {
						value = res.getInteger(ann.id());
					} else if (Drawable.class.isAssignableFrom(type)) {
						value = res.getDrawable(ann.id());
					} else {
						Log.w(TAG, "不支持的资源字段类型: " + c.getSimpleName() + "." + field.getName());
						continue;
					}
					field.setAccessible(true);
					field.set(target, value);
				} catch (Exception e) {
					Log.w(TAG, "资源注入失败: " + c.getSimpleName() + "." + field.getName(), e);
				}
			}
		}
	}

	/**
	 * 为空的 @AppInject 字段用无参构造创建实例；optional 的失败只记日志
	 */
	static void injectObjects(Object target, Class<?> stop) {
		for (Class<?> c = target.getClass(); c != null && c != stop && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AppInject ann = field.getAnnotation(AppInject.class);
				if (ann == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					// Only null fields are filled, so a value set by an initializer or constructor
					// is kept and a second call creates nothing new.
					if (field.get(target) == null) {
						field.set(target, field.getType().getDeclaredConstructor().newInstance());
					}
				} catch (Exception e) {
					// Without optional, a missing or inaccessible no-argument constructor, an
					// abstract or interface type, or a throwing constructor aborts the whole
					// injection with IllegalStateException, and the remaining fields stay unset.
					if (!ann.optional()) {
						throw new IllegalStateException("无法注入 " + c.getSimpleName() + "." + field.getName(), e);
					}
					Log.w(TAG, "可选注入失败: " + c.getSimpleName() + "." + field.getName(), e);
				}
			}
		}
	}

	/**
	 * root.findViewById(id) 赋给字段；找不到或类型不符时跳过
	 */
	static void injectViews(Object target, Class<?> stop, View root) {
		if (root == null) {
			return;
		}
		for (Class<?> c = target.getClass(); c != null && c != stop && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AppInjectorView ann = field.getAnnotation(AppInjectorView.class);
				if (ann == null || ann.id() == -1) {
					continue;
				}
				View view = root.findViewById(ann.id());
				// isInstance rejects a view of an unrelated class, such as a TextView for an
				// ImageView field; a View field accepts any view. A null lookup is skipped without
				// a log, but a mismatch is logged.
				if (view == null || !field.getType().isInstance(view)) {
					if (view != null) {
						Log.w(TAG, "控件类型不符: " + c.getSimpleName() + "." + field.getName() + " <- " + view.getClass().getSimpleName());
					}
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(target, view);
				} catch (Exception e) {
					Log.w(TAG, "控件注入失败: " + c.getSimpleName() + "." + field.getName(), e);
				}
			}
		}
	}
}
