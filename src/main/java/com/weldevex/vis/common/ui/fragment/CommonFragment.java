/*
 * Acts as the shared Fragment base. onCreate injects resources and objects, and onCreateView loads
 * the layout named after the class, then injects its views, so everything is in place once the
 * view exists. It also owns a loading dialog and a popup menu, and dismisses both in onDestroy.
 * Paging fields and a startActivity helper are provided for subclasses.
 */
package com.weldevex.vis.common.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldevex.base.app.APP;
import com.weldevex.base.http.response.HttpResponse;
import com.weldevex.vis.R;
import com.weldevex.vis.common.util.DialogUtil;

/**
 * Fragment基类（对应CommonActivity）：布局按类名小写载入（如MainFragment → mainfragment），
 * 在onCreate注入资源和对象，在onCreateView注入控件，故onActivityCreated时都已可用。
 */
public abstract class CommonFragment extends Fragment implements HttpResponse {

	/** 本Fragment的根视图 */
	protected View fragmentView;
	/** 环形加载框，用后须dismiss */
	protected Dialog roundBar;
	/** 数据翻页，同BaseActivity */
	protected int pageSize = 20;
	/**
	 * The page number starts at 1.
	 */
	protected int page = 1;
	/** 悬浮菜单距右边的距离 */
	public int popwindowMagingright = 5;

	/**
	 * Holds only the most recently shown popup, so onDestroy can dismiss it.
	 */
	private PopupWindow popupWindow;

	/**
	 * Casts the Application, so the app must be configured to use APP as its Application class.
	 */
	public APP getAPP() {
		return (APP) getActivity().getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Resources are injected before other objects, so injected objects may rely on resources
		// being present.
		super.onCreate(savedInstanceState);
		getAPP().getFragmentInjector().injectResource(this);
		getAPP().getFragmentInjector().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Example: a subclass named OrderFragment loads the layout orderfragment.
		String layoutName = getClass().getSimpleName().toLowerCase();
		try {
			// If the layout lookup or inflation throws, the stack trace is printed and null is
			// returned, so the Fragment shows no view and no views are injected.
			int layoutID = getAPP().getLayoutLoader().getLayoutID(layoutName);
			fragmentView = inflater.inflate(layoutID, container, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Runs after inflation, because the view fields are looked up inside fragmentView.
		getAPP().getFragmentInjector().injectView(this, fragmentView);
		return fragmentView;
	}

	@Override
	public void onDestroy() {
		// Dismissing before the window goes away prevents leaked-window errors for dialogs that
		// are still showing.
		if (roundBar != null && roundBar.isShowing()) {
			roundBar.dismiss();
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}

	/** 显示加载框，为空时先新建 */
	protected void showRoundBar() {
		// The loading dialog is created on first use and reused for later loads.
		if (roundBar == null) {
			roundBar = DialogUtil.getRoundProgressBar(getActivity(), R.style.alert_dialog, R.layout.roundbar, R.id.loading_tv, "正在加载数据……");
		}
		roundBar.show();
	}

	/**
	 * popupwindow的显示：宽为屏宽1/3，位置从标题栏(R.id.title)所在窗口的左上角、状态栏下方算起
	 */
	public PopupWindow showPopupWindow(int offestx, int offesty, Context context, LinearLayout layout) {
		// Each call creates a new popup and replaces the stored reference.
		popupWindow = new PopupWindow(context);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_bg));
		// One third of the screen width; on a screen 1080 pixels wide the popup is 360 wide.
		popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.ActionBarStyle_Transparent_TitleTextStyle);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(layout);
		// The anchor only supplies the window token; the position comes from the gravity and
		// offsets. fragmentView is used when no title view exists.
		View anchor = fragmentView.findViewById(R.id.title);
		// The status bar height is added so that offesty is measured from below the status bar.
		popupWindow.showAtLocation(anchor != null ? anchor : fragmentView, Gravity.TOP | Gravity.LEFT, offestx, getStatusBarHeight() + offesty);
		return popupWindow;
	}

	/** 手机状态栏的高度 */
	private int getStatusBarHeight() {
		// Looks up the system dimension by name; if it is missing the height is 0 and the popup
		// sits directly at offesty.
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
	}

	/**
	 * Starts a target Activity by class, using this Fragment's Activity as the launching context.
	 */
	public void startActivity(Class<?> descActivity) {
		startActivity(new Intent(getActivity(), descActivity));
	}
}
