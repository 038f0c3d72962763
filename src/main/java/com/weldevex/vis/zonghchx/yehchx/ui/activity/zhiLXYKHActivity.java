/*
 * Hosts zhiLXYKHFragment by giving the SingleFragmentActivity base a new instance through
 * creatFragment.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.support.v4.app.Fragment;

import com.weldevex.vis.zonghchx.yehchx.ui.fragment.zhiLXYKHFragment;

public class zhiLXYKHActivity extends SingleFragmentActivity{
	@Override
	public Fragment creatFragment() {
		return new zhiLXYKHFragment();
	}
}
