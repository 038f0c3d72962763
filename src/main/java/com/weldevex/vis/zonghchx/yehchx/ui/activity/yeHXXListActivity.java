/*
 * Hosts yeHXXListFragment by handing a new instance to the SingleFragmentActivity base through
 * creatFragment.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.support.v4.app.Fragment;

import com.weldevex.vis.zonghchx.yehchx.ui.fragment.yeHXXListFragment;

public class yeHXXListActivity extends SingleFragmentActivity{
	@Override
	public Fragment creatFragment() {
		return new yeHXXListFragment();
	}
}
