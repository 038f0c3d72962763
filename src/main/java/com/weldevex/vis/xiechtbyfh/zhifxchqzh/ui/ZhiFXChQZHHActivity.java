/*
 * Presents a form for sending a notice to a chosen province: a province spinner and text fields
 * for case number, title, body, and enforcer name and code, with back and upload buttons handled
 * in onClick. On upload it reads the province, body and title, then checks province, title and
 * body in that order. The first blank one gets a toast and ends the handler. Only when all three
 * are filled does it show a success toast.
 */
package com.weldevex.vis.xiechtbyfh.zhifxchqzh.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;

public class ZhiFXChQZHHActivity extends CommonActivity implements View.OnClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton backBtn;
	@AppInjectorView(id = R.id.title_notify_btn)
	private ImageButton titleNotifyBtn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTitleTv;
	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;//要发往的省份
	@AppInjectorView(id = R.id.anjbh_et)
	private EditText caseNumberEt;//案件编号
	@AppInjectorView(id = R.id.biaot_et)
	private EditText biaotEt;//标题
	@AppInjectorView(id = R.id.zhengwnr_et)
	private EditText contentEt;//正文内容
	@AppInjectorView(id = R.id.zhifryxm_et)
	private EditText enforcerNameEt;//执法人员姓名
	@AppInjectorView(id = R.id.zhifrydm_et)
	private EditText enforcerCodeEt;//执法人员代码
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;
	private String shengF="";//要发往的省份
	private String caseNumber="";//案件编号
	private String enforcerName="";//执法人员姓名
	private String enforcerCode="";//执法人员代码
	private String bianT="";//标题
	private String zhengWNR="";//正文内容
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init(){
		titleMenuBtn.setVisibility(View.GONE);
		titleNotifyBtn.setVisibility(View.GONE);
		
		// The page title comes from the title_title_tv extra of the starting intent.
		titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
		backBtn.setOnClickListener(this);
		uploadBtn.setOnClickListener(this);
	}
	@Override
	public void OnHttpResponse(String requestKey, String response) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.upload_btn://点击上传按钮
			// Requires the spinner to have a selected item; its text is trimmed like the fields,
			// so whitespace-only input counts as blank.
			shengF=shengfSp.getSelectedItem().toString().trim();
			zhengWNR=contentEt.getText().toString().trim();
			bianT=biaotEt.getText().toString().trim();
			// Example: with province and title filled but the body blank, only the body prompt
			// appears; filling all three reaches the success toast.
			if(shengF.equals("")){
				DialogUtil.showToast(this,"请选择抄告省份。" );
				return;
			}else if(bianT.equals("")){
				DialogUtil.showToast(this,"请输入标题。" );
				return;
			}else if(zhengWNR.equals("")){
				DialogUtil.showToast(this,"请输入正文内容。" );
				return;
			}else {
				DialogUtil.showToast(this,"保存成功。" );
			}
			break;
		default:
			break;
		}
	}

}
