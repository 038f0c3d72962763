/*
 * Shows a read-only "more information" list. The caller passes the rows as a serialized List of
 * List of String under the key "data" and the page title under "yeMTitlt". The rows go straight to
 * GengDXXListAdapter. The back button is the only control, and the screen makes no network
 * requests.
 */
package com.weldevex.vis.waishshjchx.congyerychx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.congyerychx.adapter.GengDXXListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WaiShCYRYChXGDXXActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;// 右侧按钮
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;// 返回按钮
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.gengDXX_Lv)
	private ListView gengDXXLv;
	private String id;
	private String type="";
	private GengDXXListAdapter gengDXXListAdapter;	//更多信息适配器
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private List<List<String>> dataList;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The content view is set here, before init and initdata run.
		setContentView(R.layout.commongdxxactivity);
		init();
		initdata();
	}
	
	private void initdata() {
		dataList=new ArrayList<List<String>>();
		// The empty list made above is replaced by whatever the caller passed. This is an
		// unchecked cast, so the extra must really hold that nested list type.
		dataList=(List<List<String>>) getIntent().getSerializableExtra("data");
		
		gengDXXListAdapter=new GengDXXListAdapter(this, dataList);
		gengDXXLv.setAdapter(gengDXXListAdapter);
	}

	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
	}

	/**
	 * This screen never sends a request, so there is nothing to handle here.
	 */
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;

		default:
			break;
		}
	}

}
