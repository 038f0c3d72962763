/*
 * Sets up a titled screen holding a pull-to-refresh list, whose title text comes from the
 * "title_title_tv" string extra of the launching intent. The list shows the empty layout while it
 * has no rows. Only the back button is wired in onClick, and it closes the screen.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;

/**
 * 道路运输领域事后监督码模糊查询
 * 类名：DaoLYShYWSHJDMMLChXActivity
 */
public class DaoLYShYWSHJDMMLChXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,View.OnClickListener{
	/** 返回 */
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/** 空布局文字 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/** 空布局 */
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	/** 道路运输领域事后监督码模糊查询 */
	@AppInjectorView(id = R.id.daoluyunshuML_lv)
	private SwipeMenuRefreshListView mListView;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		// A missing extra leaves the title blank, because getStringExtra returns null for an
		// absent key and TextView shows null as empty text.
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		// Both pull directions are enabled and this activity is the listener, so pulling the list
		// calls this activity's onRefresh and onLoadMore.
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
	}
	
	/**
	 * 功能描述: 返回调用时触发
	 * @param apiCode
	 * @param data  
	 */
	@Override
	public void OnHttpResponse( String apiCode, String data ) {
		
	}
	
		@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; any id other than the back button falls through the
		// switch with no effect.
		switch(v.getId()){
		case R.id.title_back_btn:
			finish();
			break;
		}
	}
	/**
	 * 下拉刷新数据加载
	 */
	@Override
	public void onRefresh() {
	}
	
	/**
	 * 下拉加载跟多数据
	 */
	@Override
	public void onLoadMore() {
	}
}
