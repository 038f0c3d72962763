package com.weldevex.base.cache;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件缓存：应用缓存目录下以 name 命名的子目录，每个键一个文件
 */
public class AppFileCache {

	private static final String TAG = "AppFileCache";

	private final File cacheDir;

	public AppFileCache(APPCacheParams params) {
		this.cacheDir = params.cacheDir;
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			Log.w(TAG, "无法创建缓存目录: " + cacheDir);
		}
	}

	public File getCacheDir() {
		return cacheDir;
	}

	/** 存入，成功返回 true */
	public boolean put(String key, byte[] data) {
		OutputStream out = null;
		try {
			cacheDir.mkdirs();
			out = new FileOutputStream(file(key));
			out.write(data);
			return true;
		} catch (IOException e) {
			Log.w(TAG, "缓存写入失败: " + key, e);
			return false;
		} finally {
			close(out);
		}
	}

	/** 取出，没有时为 null */
	public byte[] get(String key) {
		File f = file(key);
		if (!f.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(f);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				bos.write(buf, 0, n);
			}
			return bos.toByteArray();
		} catch (IOException e) {
			Log.w(TAG, "缓存读取失败: " + key, e);
			return null;
		} finally {
			close(in);
		}
	}

	/** 键转安全的文件名 */
	private File file(String key) {
		return new File(cacheDir, String.valueOf(key.hashCode() & 0x7fffffff) + "_" + key.replaceAll("[^A-Za-z0-9._-]", "_"));
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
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
