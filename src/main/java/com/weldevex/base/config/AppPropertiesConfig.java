/*
 * Keeps config entries in a Properties map that loadConfig reads from config.properties in the
 * app's files directory; every putValues writes the whole map back to that file. Each factory call
 * returns a new instance with its own map, and the synchronized methods lock only that instance.
 */
package com.weldevex.base.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Properties 文件方式的系统配置，文件在应用的 files 目录下
 */
public class AppPropertiesConfig extends AppBaseConfig {

	private static final String TAG = "AppPropertiesConfig";
	/** 配置文件名 */
	private static final String FILENAME = "config.properties";

	private final File file;
	private Properties properties;

	private AppPropertiesConfig(Context context) {
		this.file = new File(context.getFilesDir(), FILENAME);
	}

	/** 每次新建（不跨 Context 缓存），loadConfig 时从文件读入 */
	public static AppConfig getPropertiesConfig(Context context) {
		return new AppPropertiesConfig(context);
	}

	@Override
	public boolean isLoadConfig() {
		return properties != null;
	}

	@Override
	public synchronized void loadConfig() {
		Properties p = new Properties();
		// A missing file, or a read error that is only logged, still installs a Properties map, so
		// isLoadConfig becomes true and absent keys read as null.
		if (file.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				p.load(in);
			} catch (IOException e) {
				Log.e(TAG, "读取配置失败: " + file, e);
			} finally {
				close(in);
			}
		}
		properties = p;
	}

	@Override
	protected synchronized String getValue(String key) {
		return properties.getProperty(key);
	}

	@Override
	protected synchronized void putValues(Map<String, String> values) {
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (e.getValue() == null) {
				properties.remove(e.getKey());
			} else {
				properties.setProperty(e.getKey(), e.getValue());
			}
		}
		OutputStream out = null;
		try {
			// The file is rewritten in full from this instance's map on every save.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			properties.store(out, null);
		} catch (IOException e) {
			Log.e(TAG, "保存配置失败: " + file, e);
		} finally {
			close(out);
		}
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
}
