/*
 * Shows the detail screen for one response letter and accepts a new title and body text. The
 * launching Intent supplies the page title under "yeMTitlt" and a list of strings under
 * "DataList", which a CheLChXInfoAdapter displays in the ListView. Tapping save only checks that
 * both text fields are non-empty and shows a toast; no request is sent, and OnHttpResponse does
 * nothing.
 */
package com.weldevex.vis.xiechtbyfh.banxzhqyjhh.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * 班线征求意见回函详细信息页面
 */
public class ShengJKYBXZHQYJHHInfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id=R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id=R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id=R.id.xiangXXX_Lv)
	private ListView detailListView;
	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;
	@AppInjectorView(id=R.id.upload_btn)
	private LinearLayout uploadBtn;
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id=R.id.biaot_et)
	private EditText biaotEt;
	@AppInjectorView(id=R.id.title)
	private View view;
	
	@AppInjectorView(id=R.id.zhengwnr_et)  
	private EditText contentEt;
	
	private String biaoT="";
	private String zhengWNR="";
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init must run first: it fills XiangX from the Intent, and initData hands XiangX to the
		// adapter, so in the other order the adapter would get null.
		init();
		initData();
	}
	private void initData() {
		xiangXAdapter=new CheLChXInfoAdapter(this, XiangX);
		detailListView.setAdapter(xiangXAdapter);
	}
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(this.getIntent().getStringExtra("yeMTitlt"));
		XiangX=new ArrayList<String>();
		// Replaces the empty list created on the line above with the list sent by the caller; if
		// the extra is missing, getStringArrayListExtra returns null.
		XiangX=this.getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);
	
	}
	//监听返回的结果
	@Override
	public void OnHttpResponse(String t, String result) {
		
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.upload_btn:
			// Both values are trimmed, so a field holding only spaces counts as empty.
			biaoT=biaotEt.getText().toString().trim();
			zhengWNR=contentEt.getText().toString().trim();
			// The title is checked before the body, so when both are empty only the title prompt
			// is shown.
			if (!biaoT.equals("")) {
				if (!zhengWNR.equals("")) {
					DialogUtil.showToast(this, "保存成功。");
				}else {
					DialogUtil.showToast(this, "请输入正文内容。");
				}
			}else {
				DialogUtil.showToast(this, "请输入标题。");
			}
			break;

		default:
			break;
		}
	}
	

}
