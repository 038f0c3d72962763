/*
 * Base for screens that use a round progress dialog, exit confirmations and a drop-down popup.
 * onCreatePre picks the dialog's layout, style and text view ids, and onCreateAfter builds
 * roundBar from them, so the ids must be set first; showRoundBar can later swap its text. Popups
 * are anchored at the view with id title, offset by the status bar height found by reflection, and
 * onDestroy dismisses a popup that is still showing.
 */
package com.weldevex.vis.common.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldevex.base.activity.BaseActivity;
import com.weldevex.base.http.response.HttpResponse;
import com.weldevex.vis.R;
import com.weldevex.vis.common.util.DialogUtil;

import java.lang.reflect.Field;

public abstract class CommonActivity extends BaseActivity implements  HttpResponse {
	
	
	protected int dialogLayout;
	protected int dialogStyle;
	protected int dialogText;
	/**
	 * roundbar是一个环形进度条
	 * 多数情况下用在dialog上，而且使用后，
	 * 要记得在页面关闭的时候，dismiss ,否则会报错
	 */
	protected Dialog roundBar;
	
	private PopupWindow popupWindow;
	@Override
	protected void onCreatePre(Bundle savedInstanceState) {
		super.onCreatePre(savedInstanceState);
		dialogLayout = R.layout.roundbar;
		dialogStyle = R.style.alert_dialog;
		dialogText = R.id.loading_tv;
	}
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		initRoundBar();
	}
	
	private void initRoundBar(){
		roundBar = DialogUtil.getRoundProgressBar(this, dialogStyle, dialogLayout, dialogText, "正在加载数据……");
	}
	
	protected void showRoundBar(String text){
		// Null or empty text reuses the dialog as it is, otherwise the dialog is rebuilt with the
		// new text; this overload has no null check, so it relies on onCreateAfter having built
		// roundBar.
		if (text != null && !text.equals("")) {
			roundBar = DialogUtil.setRoundProgressBar(this,roundBar, dialogStyle, dialogLayout, dialogText, text);
		}
		roundBar.show();
	}
	protected void showRoundBar(){
		// Builds the dialog with the default text if roundBar was never created.
		if (roundBar == null) {
			roundBar = DialogUtil.getRoundProgressBar(this, dialogStyle, dialogLayout, dialogText, "正在加载数据……");
		}		
		roundBar.show();
	}
	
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
						// Unlike exitAppWithTips, the confirm button calls exitApp(true).
						exitApp(true);
					}
				},"取消",null,false).show();
	}

	public int popwindowMagingright = 5;
	/**
	 * popupwindow的显示
	 */
	public PopupWindow showPopupWindow(int offestx,int offesty,Context context,LinearLayout layout){
		// Each call makes a new popup and replaces the field, so onDestroy dismisses only the
		// latest one.
		popupWindow = new PopupWindow(context);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_bg));
		// 设置PopupWindow显示的大小
		popupWindow.setWidth(getWindowManager().getDefaultDisplay()
				.getWidth() / 3);
		popupWindow.setHeight(layout.getLayoutParams().WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.ActionBarStyle_Transparent_TitleTextStyle);
		popupWindow.update();
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(layout);
		// The y offset adds the status bar height: with a 72 px bar and offesty 10, the popup
		// shows at y 82.
		popupWindow.showAtLocation((android.view.View) findViewById(R.id.title), Gravity.TOP | Gravity.LEFT, offestx, getStatusBarHeight(this)+offesty);
		return popupWindow;
	}

	@Override
	protected void onDestroy() {
		// Dismisses the popup before super.onDestroy so its window is not left attached to a
		// finished activity.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * 获取手机状态栏的高度（尺寸）
	 */
	public int getStatusBarHeight(Context context){
		int statusBarHeight = 0;
		try {
			// Reads the internal dimen resource id by reflection and converts it to pixels; any
			// exception leaves the result at 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString()); 
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
}
