/*
 * A FrameLayout subclass that adds no behaviour of its own and lays out its children exactly as
 * FrameLayout does.
 */
package com.weldevex.vis.common.slidingmenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器；目前只作为SlidingActivityBase.getSlidingMenu()的返回类型。
 */
public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
