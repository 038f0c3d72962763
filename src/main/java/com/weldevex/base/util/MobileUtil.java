/*
 * Static helpers that read screen width, package name and versionCode from a Context and hand an
 * APK file to the system installer.
 */
package com.weldevex.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * 手机信息工具类
 */
public class MobileUtil {

	private static final String TAG = "MobileUtil";

	private MobileUtil() {
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth(Context context) {
		// Width in pixels for the current configuration, so it changes when the screen rotates.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 应用包名
	 */
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 应用版本号 versionCode，取不到时为0
	 */
	@SuppressWarnings("deprecation")
	public static int getVersionCode(Context context) {
		try {
			// Flag 0 asks for no extra package details; only versionCode is read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "取版本号失败", e);
			return 0;
		}
	}

	/**
	 * 打开系统安装界面安装apk
	 */
	public static void installAPK(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context start the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (RuntimeException e) {
			// 没有安装程序，或 API 24+ 不允许 file:// 地址
			Log.e(TAG, "无法安装 " + apkPath, e);
		}
	}
}
