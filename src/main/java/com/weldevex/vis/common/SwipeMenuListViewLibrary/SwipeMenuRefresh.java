/*
 * Holds only the Context passed to the constructor, returned unchanged by getContext.
 */
package com.weldevex.vis.common.SwipeMenuListViewLibrary;

import android.content.Context;

/**
 * 刷新列表的侧滑菜单（交给SwipeMenuRefreshCreator填充）；目前只持有Context。
 */
public class SwipeMenuRefresh {

	private final Context mContext;

	public SwipeMenuRefresh(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
