/*
 * Home screen that hosts MainFragment in fragmentContainer and turns the back key into the app's
 * exit prompt instead of closing the activity.
 */
package com.weldevex.vis.main.ui.activity;

import android.os.Bundle;

import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonFragmentActivity;
import com.weldevex.vis.main.ui.fragment.MainFragment;

/**
 * 主界面：布局mainactivity，容器fragmentContainer中放MainFragment（菜单宫格）。
 * 启动它的Intent带"bundle"→"menus"，由MainFragment读取。
 */
public class MainActivity extends CommonFragmentActivity {

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// 重建时Fragment由系统恢复，只在首次创建时添加
		if (savedInstanceState == null) {
			addFragment(new MainFragment(), R.id.fragmentContainer);
		}
	}

	/** 主界面按返回键：提示是否退出应用 */
	@Override
	public void onBackPressed() {
		// Not calling super is what keeps the back key from finishing the activity directly.
		exitAppWithTips();
	}
}
