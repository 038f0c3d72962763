/*
 * Callback interface whose implementers receive a SwipeMenuRefresh through
 * create(SwipeMenuRefresh).
 */
package com.weldevex.vis.common.SwipeMenuListViewLibrary;

/**
 * 菜单刷新创建者
 * 
 */
public interface SwipeMenuRefreshCreator {

	void create(SwipeMenuRefresh menu);

}
