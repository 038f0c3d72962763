/*
 * Keeps a stack of live activities that callers push and remove. It exits the app either by
 * sending the user to the home screen or by finishing every activity it tracks.
 */
package com.weldevex.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理，应用退出
 */
public class AppManager {

	private static AppManager instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 入栈（Activity onCreate时）
	 */
	public synchronized void addActivity(Activity activity) {
		// Null and already present activities are ignored, so each activity appears at most once.
		if (activity != null && !activityStack.contains(activity)) {
			activityStack.push(activity);
		}
	}

	/**
	 * 出栈（Activity finish时）
	 */
	public synchronized void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 退出应用
	 * @param isBackground true：回到桌面，不关闭Activity；false：关闭全部Activity
	 */
	public void AppExit(Context context, boolean isBackground) {
		if (isBackground) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			// NEW_TASK lets the home intent start from a non-Activity context such as the
			// application.
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(home);
			return;
		}
		List<Activity> all;
		synchronized (this) {
			// 先复制再清栈：finish() 会回调 removeActivity
			all = new ArrayList<Activity>(activityStack);
			activityStack.clear();
		}
		// Finishing runs outside the lock, starting with the most recently pushed activity;
		// activities already finishing are skipped.
		for (int i = all.size() - 1; i >= 0; i--) {
			if (!all.get(i).isFinishing()) {
				all.get(i).finish();
			}
		}
	}
}
