/*
 * Hosts yeHXXFragment by returning a new instance from creatFragment to the SingleFragmentActivity
 * base.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.support.v4.app.Fragment;

import com.weldevex.vis.zonghchx.yehchx.ui.fragment.yeHXXFragment;

public class yeHXXActivity extends SingleFragmentActivity{
	@Override
	public Fragment creatFragment() {
		return new yeHXXFragment();
	}
}
