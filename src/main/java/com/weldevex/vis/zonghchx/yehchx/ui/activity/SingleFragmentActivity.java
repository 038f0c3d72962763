/*
 * Base activity that hosts a single fragment. Subclasses supply the fragment through
 * creatFragment, and after the common creation steps it is placed in fragmentContainer.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonFragmentActivity;

/**
 * 只承载一个Fragment的界面：布局（按类名小写）中的 fragmentContainer 放入 creatFragment() 给出的Fragment
 */
public abstract class SingleFragmentActivity extends CommonFragmentActivity {

	/** 本界面承载的Fragment */
	public abstract Fragment creatFragment();

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// 重建时FragmentManager已恢复原Fragment，不再重复添加
		if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
			// creatFragment is called only when the container is empty, so it can build a new
			// instance on each call.
			addFragment(creatFragment(), R.id.fragmentContainer);
		}
	}
}
