/*
 * Hosts zhengJDYFragment by returning a fresh instance from creatFragment to the
 * SingleFragmentActivity base.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.support.v4.app.Fragment;

import com.weldevex.vis.zonghchx.yehchx.ui.fragment.zhengJDYFragment;

public class zhengJDYActivity extends SingleFragmentActivity{
	@Override
	public Fragment creatFragment() {
		return new zhengJDYFragment();
	}
}
