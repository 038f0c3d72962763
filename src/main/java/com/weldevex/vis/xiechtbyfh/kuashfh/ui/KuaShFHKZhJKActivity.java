/*
 * Form screen for an empty-load reply letter that reads province, title, body and backup text when
 * upload is clicked, then checks them in order. onCreateAfter calls init, which hides the menu and
 * notify buttons and sets the title from the "title_title_tv" extra. init also registers clicks
 * for the back and upload buttons. A valid submission only shows a save-success toast, since no
 * network call is made and OnHttpResponse does nothing.
 */
package com.weldevex.vis.xiechtbyfh.kuashfh.ui;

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

/**
 * 
 * 跨省发函：空载返函接口界面
 * 
 * 
 */
public class KuaShFHKZhJKActivity extends CommonActivity implements
		View.OnClickListener {	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton backBtn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTitleTv;
	@AppInjectorView(id = R.id.title_notify_btn)
	private ImageButton titleNotifyBtn;
	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;// 省份
	@AppInjectorView(id = R.id.biaot_et)
	private EditText biaotEt;// 标题
	@AppInjectorView(id = R.id.zhengwnr_et)
	private EditText zhengwnrEt;// 正文内容
	@AppInjectorView(id = R.id.beiyxx_et)
	private EditText beiyxxEt;// 备用信息
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;// 上传按钮

	/**
	 * These hold the values read on the last upload click, and each click overwrites them.
	 */
	private String shengF = "";// 省份
	private String jingYYHMCh = "";
	private String bianT = "";// 标题
	private String zhengWNR = "";// 正文内容
	private String beiYXX = "";// 备用信息

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		// 设置标题栏
		titleMenuBtn.setVisibility(View.GONE);
		titleNotifyBtn.setVisibility(View.GONE);
		titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
		backBtn.setOnClickListener(this);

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

		case R.id.upload_btn: // 上传数据
			// All four fields are read before any check, so beiYXX is set even when validation
			// fails.
			shengF = shengfSp.getSelectedItem().toString().trim();
			zhengWNR = zhengwnrEt.getText().toString().trim();
			bianT=biaotEt.getText().toString().trim();
			beiYXX=beiyxxEt.getText().toString().trim();
			// The checks run province, then title, then body, and only the first empty one is
			// reported; backup info may stay empty.
			if (shengF.equals("")) {
				DialogUtil.showToast(KuaShFHKZhJKActivity.this, "请选择省份。");
			}
			else if(bianT.equals("")){
				DialogUtil.showToast(KuaShFHKZhJKActivity.this, "请输入标题。");
			}
			else if(zhengWNR.equals("")){
				DialogUtil.showToast(KuaShFHKZhJKActivity.this, "请输入正文内容。");
			}
			else {
			DialogUtil.showToast(KuaShFHKZhJKActivity.this, "保存成功。");
			}
			break;
		default:
			break;
		}

	}

}
