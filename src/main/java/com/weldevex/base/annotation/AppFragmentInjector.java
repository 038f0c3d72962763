/*
 * Fragment versions of the annotation-driven field injection used for activities. Each call hands
 * the fragment to the static routines in AppInjector, which stop their class walk at Fragment and
 * take views from a root view the caller supplies.
 */
package com.weldevex.base.annotation;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 注射器：规则同 AppInjector，控件从 Fragment 的根视图中查找
 */
public class AppFragmentInjector {

	private static AppFragmentInjector instance;

	protected AppFragmentInjector() {
	}

	public static synchronized AppFragmentInjector getInstance() {
		if (instance == null) {
			instance = new AppFragmentInjector();
		}
		return instance;
	}

	/** 注入 @AppInjectorResource 资源（Fragment须已attach） */
	public void injectResource(Fragment fragment) {
		AppInjector.injectResources(fragment, Fragment.class, fragment.getResources());
	}

	/** 注入 @AppInject 对象 */
	public void inject(Fragment fragment) {
		AppInjector.injectObjects(fragment, Fragment.class);
	}

	/** 注入 @AppInjectorView 控件，从 root 中查找 */
	public void injectView(Fragment fragment, View root) {
		// root is typically the view built in onCreateView; a null root makes the call do nothing.
		AppInjector.injectViews(fragment, Fragment.class, root);
	}
}
