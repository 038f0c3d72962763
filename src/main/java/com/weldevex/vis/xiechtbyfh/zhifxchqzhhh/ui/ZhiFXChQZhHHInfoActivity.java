/*
 * Shows the detail strings passed under "DataList" through CheLChXInfoAdapter, takes its title
 * from the "yeMTitlt" extra, and offers a title and body form for the reply. The submit handler
 * trims both fields and checks the title first, then the body. It shows a success toast only when
 * both are non-empty, and otherwise shows a toast for the first empty one. It stores and sends
 * nothing.
 */
package com.weldevex.vis.xiechtbyfh.zhifxchqzhhh.ui;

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

public class ZhiFXChQZhHHInfoActivity extends CommonActivity implements
		View.OnClickListener{
	
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	
	@AppInjectorView(id = R.id.biaot_et)
	private EditText biaotEt;
	@AppInjectorView(id = R.id.zhengwnr_et)
	private EditText zhengwnrEt;
	
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;

	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;
	
	private String biaoT = "";//标题
	private String zhengWNR = "";//正文内容
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init must run before initData: it loads XiangX from the intent, and initData hands
		// XiangX to the adapter; reversing them would give the adapter null.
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
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		// This replaces the list created above, and it is null when the intent has no "DataList"
		// extra.
		XiangX = getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);
	}

	@Override
	public void OnHttpResponse(String key, String result) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back_btn:
				this.finish();
				break;
			case R.id.upload_btn://提交回函
				biaoT = biaotEt.getText().toString().trim();
				zhengWNR = zhengwnrEt.getText().toString().trim();
				// Title is checked before body; for example, an empty title with a filled body
				// still gets the title prompt.
				if (!biaoT.equals("")) {
					if (!zhengWNR.equals("")) {
						DialogUtil.showToast(this, "保存成功。");
					} else {
						DialogUtil.showToast(this, "请输入正文内容。");
					}
				} else {
					DialogUtil.showToast(this, "请输入标题。");
				}
				break;
	
			default:
				break;
		}

	}

}
