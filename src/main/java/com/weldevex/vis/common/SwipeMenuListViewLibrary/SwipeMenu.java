/*
 * Holds only the Context given at construction and returns it from getContext.
 */
package com.weldevex.vis.common.SwipeMenuListViewLibrary;

import android.content.Context;

/**
 * 侧滑菜单（交给SwipeMenuCreator填充）；目前只持有Context。
 */
public class SwipeMenu {

	private final Context mContext;

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
