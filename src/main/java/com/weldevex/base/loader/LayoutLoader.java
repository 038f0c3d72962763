/*
 * Contract for turning a layout name into its resource ID, with each failure reported through a
 * declared checked exception.
 */
package com.weldevex.base.loader;

import android.content.pm.PackageManager;

import com.weldevex.base.exception.AppNoSuchLayoutException;

/*
 * 布局文件加载接口
 */
public interface LayoutLoader {
	int getLayoutID(String layoutName) throws ClassNotFoundException, IllegalArgumentException,
			IllegalAccessException, PackageManager.NameNotFoundException, AppNoSuchLayoutException;
}
