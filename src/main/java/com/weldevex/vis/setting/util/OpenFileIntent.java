/*
 * Opens a file path with an installed app that handles a given MIME type. Each public method only
 * turns the path into a Uri and picks the type. open then builds the ACTION_VIEW intent, starts it
 * straight away, turns the two caught failures into short toasts, and returns the intent whether
 * or not it was started.
 */
package com.weldevex.vis.setting.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.widget.Toast;

import java.io.File;

/**
 * 用系统里能处理该类型的应用打开下载的文件：每个方法按文件类型建ACTION_VIEW意图并直接启动，再把意图返回。
 */
public class OpenFileIntent {

	/** 声音 */
	public static Intent getAudioFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "audio/*");
	}

	/** 视频 */
	public static Intent getVideoFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "video/*");
	}

	public static Intent getImageFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "image/*");
	}

	/** 安装包 */
	public static Intent getApkFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/vnd.android.package-archive");
	}

	public static Intent getPptFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/vnd.ms-powerpoint");
	}

	public static Intent getExcelFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/vnd.ms-excel");
	}

	public static Intent getWordFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/msword");
	}

	public static Intent getPdfFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/pdf");
	}

	public static Intent getChmFileIntent(String param, Context context) {
		return open(context, Uri.fromFile(new File(param)), "application/x-chm");
	}

	/**
	 * 文本
	 * @param paramBoolean true时param是网址，否则是本地文件路径
	 */
	public static Intent getTextFileIntent(String param, boolean paramBoolean, Context context) {
		Uri uri = paramBoolean ? Uri.parse(param) : Uri.fromFile(new File(param));
		return open(context, uri, "text/plain");
	}

	/** 其他类型：交给系统让用户选 */
	public static Intent getAllIntent(String param, Context context) {
		// The wildcard type matches any app that accepts a VIEW action for any type.
		return open(context, Uri.fromFile(new File(param)), "*/*");
	}

	private static Intent open(Context context, Uri uri, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// Needed because the context may not be an Activity; starting an activity from a
		// non-Activity context without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, type);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可以打开该文件的应用。", Toast.LENGTH_SHORT).show();
		} catch (FileUriExposedException e) {
			// targetSdk 24起不许把file://交给别的应用（要FileProvider）
			Toast.makeText(context, "无法把该文件交给其他应用打开。", Toast.LENGTH_SHORT).show();
		}
		// Returned even after a failure, so a non-null result does not mean anything was opened.
		return intent;
	}
}
