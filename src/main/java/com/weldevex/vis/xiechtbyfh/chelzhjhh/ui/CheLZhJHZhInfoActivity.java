/*
 * Shows the label@value lines of one transfer record passed in by Intent and collects a transfer
 * result and a remark for it. init reads the title and the DataList extra, registers clicks and
 * adds a footer whose view link opens ShowActivity; initData then binds the lines to a
 * CheLChXInfoAdapter. The upload click checks the spinner choice, then the remark, and reports
 * success by toast only when both are non-empty.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjhh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转籍回函
 */
public class CheLZhJHZhInfoActivity extends CommonActivity implements
		View.OnClickListener {

	// 顶部TitleId控件
	@AppInjectorView(id = R.id.title)
	private View view;
	// 返回按钮Id控件
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	// 菜单Id控件
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	// 页面标题Id控件
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 车辆详细信息控件
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	// 转籍结果
	@AppInjectorView(id = R.id.zhuanjjg_sp)
	private Spinner zhuanjjgSp;
	// 备注
	@AppInjectorView(id = R.id.beizh_et)
	private EditText beizhEt;
	// 上传控件
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv ;
	// 车辆转籍回执详细信息Adapter
	private CheLChXInfoAdapter xiangXAdapter;
	// 车辆转籍回执信息
	private List<String> XiangX;
	private String zhuanJJG="";
	private String beiZh="";

	// 网络请求返回
	@Override
	public void OnHttpResponse(String requestTag, String result) {

	}

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init must run first because it fills XiangX from the Intent and initData hands that list
		// to the adapter; without a DataList extra the adapter receives null.
		init();
		initData();

	}

	private void initData() {
		xiangXAdapter = new CheLChXInfoAdapter(this, XiangX);
		xiangXXXLv.setAdapter(xiangXAdapter);
	}

	private void init() {

		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		XiangX = getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);

		View footView = LayoutInflater.from(this).inflate(
				R.layout.footer_item, null);

		// The footer is added before initData sets the adapter, which older Android list views
		// require for addFooterView; passing true makes the footer row selectable.
		xiangXXXLv.addFooterView(footView, null, true);

		TextView item_img = (TextView) footView.findViewById(R.id.item_chakan);

		item_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				startActivity(ShowActivity.class);

			}
		});
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.upload_btn:
			
			zhuanJJG=zhuanjjgSp.getSelectedItem().toString().trim();
			beiZh=beizhEt.getText().toString().trim();
			
			// The result is checked before the remark, so an empty result gives only the
			// choose-result toast even when a remark was typed.
			if(!zhuanJJG.equals("")){
				if(!beiZh.equals("")){
					DialogUtil.showToastShort(this, "保存成功。");
				}else{
					DialogUtil.showToastShort(this, "请填写备注。");
				}
				
			}else{
				DialogUtil.showToastShort(this, "请选择转籍结果。");
			}
			
			break;

		}
	}

}
