/*
 * Shows the '@'-joined strings passed by KuaShFHChXJKActivity as a list, under a title taken from
 * the intent. onCreateAfter must run init before initData, because init reads the "DataList" extra
 * into XiangX and initData then hands XiangX to CheLChXInfoAdapter. The upload button only shows a
 * revocation success toast.
 */
package com.weldevex.vis.xiechtbyfh.kuashfh.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 跨省发函接口：撤销查询详细信息页面
 * 
 */
public class KuaShFHChXJKInfoActivity extends CommonActivity implements
		View.OnClickListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;

	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void initData() {
		xiangXAdapter = new CheLChXInfoAdapter(this, XiangX);
		xiangXXXLv.setAdapter(xiangXAdapter);

	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		// Reads the title from the "yeMTitlt" key that the list screen puts in the intent.
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		// getStringArrayListExtra returns null when no "DataList" extra was sent, so XiangX can be
		// null when the adapter is built.
		XiangX = getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);
	}

	/******************* 网络请求处理 ***************/

	@Override
	public void OnHttpResponse(String requestFlag, String response) {
		
	}

	/********************* 其他函数 ***************/

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn: // 返回事件
			finish();
			break;
		case R.id.upload_btn: // 撤销
			// No request is sent here; the click only shows the success message.
			DialogUtil.showToast(KuaShFHChXJKInfoActivity.this, "撤销成功。");
			break;
		default:
			break;
		}

	}
}
