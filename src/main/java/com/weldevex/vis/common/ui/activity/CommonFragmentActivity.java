/*
 * Fragment-activity base offering the same two exit confirmations as CommonActivity; roundBar and
 * the dialog id fields are declared for subclasses but are never set here.
 */
package com.weldevex.vis.common.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import com.weldevex.base.activity.BaseFragmentActivity;
import com.weldevex.vis.common.util.DialogUtil;

public class CommonFragmentActivity extends BaseFragmentActivity {

	protected int dialogLayout;
	protected int dialogStyle;
	protected int dialogText;
	/**
	 * roundbar是一个环形进度条
	 * 多数情况下用在dialog上，而且使用后，
	 * 要记得在页面关闭的时候，dismiss ,否则会报错
	 */
	protected Dialog roundBar;
	/**
     * 退出应用加上提示
     */
	public void exitAppWithTips(){
		DialogUtil.getNormalDialog(this,"温馨提示","您确定退出吗？",null,"确定",
				new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitApp();
					}
				},"取消",null,false).show();
	}
	
	/**
     * 退出应用加上提示，不关闭Activity 
     */
	public void exitAppBackgroundWithTips(){
		DialogUtil.getNormalDialog(this,"温馨提示","您确定退出吗？",null,"确定",
				new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog,int which) {
						// Confirm calls exitApp(true) rather than exitApp(), and the cancel button
						// has no listener.
						exitApp(true);
					}
				},"取消",null,false).show();
	}
	
}
