/*
 * Shows the string entries passed in the DataList extra as a detail list and lets the user pick a
 * target province from a spinner. onCreateAfter runs init before initData because init reads the
 * extra into XiangX, which initData then hands to the adapter. The upload button only checks that
 * the spinner's selection is non-blank and shows a toast either way, and the back button finishes
 * the activity.
 */
package com.weldevex.vis.xiechtbyfh.weizhxxchg.ui;

import android.os.Bundle;
import android.view.View;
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

public class WeiZhXXChGInfoActivity extends CommonActivity implements View.OnClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView detailListView;//详细数据
	@AppInjectorView(id = R.id.chaogshf_sp)
	private Spinner chaogshfSp;//抄告省份
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	private List<String> XiangX;
	private String chaoGShF="";
	private CheLChXInfoAdapter xiangXAdapter;//详细数据适配器
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}
	private void initData() {
		xiangXAdapter=new CheLChXInfoAdapter(WeiZhXXChGInfoActivity.this,XiangX);
		detailListView.setAdapter(xiangXAdapter);
	}
	private void init(){
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX=new ArrayList<String>();
		// Replaces the empty list made on the line above; the result is null if the starting
		// intent carried no DataList extra.
		XiangX=getIntent().getStringArrayListExtra("DataList");//接收车辆详细信息
		uploadBtn.setOnClickListener(this);
	}
	@Override
	public void OnHttpResponse(String requestKey, String response) {}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.upload_btn://点击上传按钮
			// getSelectedItem must not be null here, so the spinner needs at least one entry; the
			// trimmed text of the selection decides which toast is shown.
			chaoGShF=chaogshfSp.getSelectedItem().toString().trim();
			if(!chaoGShF.equals(""))
				DialogUtil.showToastShort(this,"保存成功。" );
			else 
				DialogUtil.showToastShort(this,"请选择抄告省份。" );
			break;
		default:
			break;
		}
	}
}
