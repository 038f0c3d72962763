/*
 * Resolves a layout name to its integer resource ID at runtime by reflection over the app's
 * generated R class, rather than through a compile-time constant. getLayoutID asks readResID for
 * the "layout" group. That method finds the running package name and loads packageName.R. It then
 * picks the nested class for the group from R's declared classes and scans its fields for a
 * case-insensitive name match, reading the int value. One shared instance keeps the Context from
 * the first getInstance call.
 */
package com.weldevex.base.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weldevex.base.exception.AppNoSuchLayoutException;

import java.lang.reflect.Field;

/**
 * 应用程序layout文件载入器
 */
public class AppLayoutLoader implements LayoutLoader {
	/**
	 * Set by the first getInstance call; later calls reuse it and ignore whatever Context they
	 * pass.
	 */
	private static AppLayoutLoader instance; // Singleton
	private Context context;

	private AppLayoutLoader(Context context) {
		this.context = context;
	}

	public static AppLayoutLoader getInstance(Context context) {
		if (instance == null) {
			instance = new AppLayoutLoader(context);
		}
		return instance;
	}

	@Override
	public int getLayoutID(String layoutName) throws ClassNotFoundException,
			IllegalArgumentException, IllegalAccessException,
			PackageManager.NameNotFoundException, AppNoSuchLayoutException {
		int layoutId = readResID("layout", layoutName);
		// 0 is what readResID returns when no field name matches, so it is reported as a missing
		// layout.
		if (layoutId == 0) {
			throw new AppNoSuchLayoutException();
		}
		return layoutId;
	}

	/**
	 * 读取资源ID
	 * 
	 * @param respackageName
	 *            资源包名
	 * @param resFieldName
	 *            资源域名
	 * @return 对该资源的正常引用
	 * @throws PackageManager.NameNotFoundException
	 * @throws ClassNotFoundException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public int readResID(String respackageName, String resFieldName)
			throws PackageManager.NameNotFoundException, ClassNotFoundException,
			IllegalArgumentException, IllegalAccessException {

		PackageManager pckMan = context.getPackageManager();
		PackageInfo packageInfo;
		packageInfo = pckMan.getPackageInfo(context.getPackageName(), 0);
		String packageName = packageInfo.packageName;

		if (packageName == null || packageName.equalsIgnoreCase("")) {
			throw new PackageManager.NameNotFoundException("未获取到系统包名");
		}

		String fullClassName = packageName + ".R";
		Class<?> R = Class.forName(fullClassName);// 载入包名类。

		// For package com.example and group "layout" this builds com.example.R$layout, the binary
		// name Class.getName reports for a nested class.
		fullClassName = fullClassName + "$" + respackageName;
		Class<?> resClass = readResClass(R, fullClassName);// 载入包名类中的资源子类
															// 如 drawable

		if (resClass == null) {
			throw new PackageManager.NameNotFoundException("没有发现资源包名");
		}
		return readResID(resClass, resFieldName);
	}

	/**
	 * 在Package包名类中获取对应资源类（最终返回drawable layout stype string 等等）
	 * 
	 * @param respackage
	 *            包名类
	 * @param resClassFullName
	 *            资源类全名
	 * @return 查找到的对应类 R.$respackageName
	 */
	public Class<?> readResClass(Class<?> respackage,
			String resClassFullName) {
		// Only classes declared directly inside R are searched; the name match ignores case, and
		// null is returned when none matches.
		Class<?>[] s = respackage.getDeclaredClasses();
		Class<?> resClass = null;// 资源类
		for (int i = 0; i < s.length; i++) {
			if (s[i].getName().equalsIgnoreCase(resClassFullName)) {// 如果扫描到该类
				resClass = s[i];
				break;
			}
		}
		return resClass;
	}

	/**
	 * 根据资源类读取ID
	 * 
	 * @param claname 类名
	 * @param resName 资源名
	 * @return 对应 claname类中的对应资源ID
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public int readResID(Class<?> claname, String resName)
			throws IllegalArgumentException, IllegalAccessException {
		Field fields[] = claname.getDeclaredFields();
		int resId = 0;// 资源ID
		for (int j = 0; j < fields.length; j++) {// 扫描域名
			if (fields[j].getName().equalsIgnoreCase(resName)) {// layout对应在布局中的文件名
				// Passing the class as the receiver works because R fields are static, where the
				// argument is ignored; the first case-insensitive match wins, so "Main" finds a
				// field named main.
				resId = fields[j].getInt(claname);// 获取对应资源ID
				break;
			}
		}
		return resId;
	}

}
