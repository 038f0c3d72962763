/*
 * Creates a directory with a caller-chosen name under the application's cache directory, using a
 * path taken from a parameter object built with a Context.
 */
package com.weldevex.base.cache;

import android.content.Context;

import java.io.File;

/**
 * 文件缓存：应用缓存目录下以 name 命名的子目录
 */
public class AppFileCache {

	private final File cacheDir;

	public AppFileCache(APPCacheParams params) {
		this.cacheDir = params.cacheDir;
		cacheDir.mkdirs();
	}

	/**
	 * 缓存参数：缓存目录 = 应用缓存目录/name
	 */
	public static class APPCacheParams {
		private final File cacheDir;

		public APPCacheParams(Context context, String name) {
			this.cacheDir = new File(context.getCacheDir(), name);
		}
	}
}
