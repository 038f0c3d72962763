/*
 * Callback interface whose implementers receive a SwipeMenu through create(SwipeMenu).
 */
package com.weldevex.vis.common.SwipeMenuListViewLibrary;

/**
 * 菜单创建者
 * 
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
