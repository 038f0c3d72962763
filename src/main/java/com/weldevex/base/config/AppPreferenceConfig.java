/*
 * Stores config entries as strings in a private SharedPreferences file named by the caller.
 * loadConfig fetches the preferences object, and the base class calls it before the first read or
 * write; each write goes out as one editor commit.
 */
package com.weldevex.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 方式的系统配置（文件名 fileName）
 */
public class AppPreferenceConfig extends AppBaseConfig {

	private final Context context;
	private final String fileName;
	private SharedPreferences preferences;

	private AppPreferenceConfig(Context context, String fileName) {
		// Keeps the application context when there is one, so this object does not hold on to the
		// Activity it was built from.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.fileName = fileName;
	}

	/** 每次新建（不跨 Context 缓存），数据由系统的 SharedPreferences 共享 */
	public static AppConfig getPreferenceConfig(Context context, String fileName) {
		return new AppPreferenceConfig(context, fileName);
	}

	@Override
	public boolean isLoadConfig() {
		return preferences != null;
	}

	@Override
	public void loadConfig() {
		preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	@Override
	protected String getValue(String key) {
		return preferences.getString(key, null);
	}

	@Override
	protected void putValues(Map<String, String> values) {
		SharedPreferences.Editor editor = preferences.edit();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (e.getValue() == null) {
				editor.remove(e.getKey());
			} else {
				editor.putString(e.getKey(), e.getValue());
			}
		}
		// commit writes synchronously and returns only after the values are stored.
		editor.commit();
	}
}
