/*
 * Shows one YeH record passed in by YeHShChActivity and lets staff approve or reject its review.
 * Each button opens a confirmation screen for a result. On RESULT_OK, onActivityResult sends
 * shenChTG or shenChBTG through YeHShCH_XKModel with the record id and staff id read in init; a
 * rejection also carries the reason returned as "yuany". The model reports back through
 * OnHttpResponse, which finishes the screen on return code "1000" and otherwise keeps it open with
 * a failure toast. The reject request can also be sent through click, the BuYXKDialog callback.
 */
package com.weldevex.vis.puhgl.yehshch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

public class YeHShChXXActivity extends CommonActivity implements View.OnClickListener, BuYXKDialog.ClickInterface {

	/**
	 * These request codes tie each confirmation screen's result back to its action in
	 * onActivityResult.
	 */
	public static final int REQUSET = 1;
	public static final int REQUSET2 = 2;// 跳转页面的标识
	public static final int REQUSET3 = 3;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// ------------------返回按键
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;

	@AppInjectorView(id = R.id.mCompanyName)
	private TextView yeHMCh;
	@AppInjectorView(id = R.id.mManageUnit)
	private TextView guanLDW;
	@AppInjectorView(id = R.id.lianxdzh)
	private TextView lianxdzh;
	@AppInjectorView(id = R.id.fuZR)
	private TextView fuZR;

	@AppInjectorView(id = R.id.jingBR)
	private TextView jingBR;
	@AppInjectorView(id = R.id.youB)
	private TextView youB;
	@AppInjectorView(id = R.id.lianXDH)
	private TextView lianXDH;
	@AppInjectorView(id = R.id.jingjxzh)
	private TextView jingjxzh;

	@AppInjectorView(id = R.id.shenFZhH)
	private TextView shenFZhH;
	@AppInjectorView(id = R.id.chengLRQ)
	private TextView chengLRQ;
	@AppInjectorView(id = R.id.mOperateScope)
	private TextView jingYFW;
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;

	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;

	@AppInjectorResource(id = R.string.getpuhglyhshchtg_trancode)
	private String getshenChTG_trancode;
	@AppInjectorResource(id = R.string.getpuhglyhshchbtg_trancode)
	private String getshenChBTG_trancode;
	@AppInjectorView(id = R.id.shenChTG)
	private Button shenChTG;
	@AppInjectorView(id = R.id.shenChBTG)
	private Button shenCHBTG;

	/**
	 * staffID and yeHID are set once in init and sent with every approval or rejection.
	 */
	private String staffID;// -----------------当前工作人员ID
	private YeHShCH_XKModel yehshchmodel;
	private String yeHID;// -----------------企业ID
	private String rtnCode;// ---------------返回值编号
	private BuYXKDialog buYXKDialog;// ----------不同意弹出对话框

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.puhglyehshchxx);
		init();
	}

	/*
	 * 初始化方法
	 */
	private void init() {
		title_menu_btn.setVisibility(View.GONE);// 隐藏菜单按钮
		staffID = getAPP().getAppConfig().getConfig(Staff.class).getId();
		shenChTG.setOnClickListener(this);
		shenCHBTG.setOnClickListener(this);
		// 初始化标题
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));

		// 得到开始传入的实体类数据,并赋给视图
		YeH recordInfo = (YeH) getIntent().getSerializableExtra("YEHXX");
		// The intent must carry a YeH under "YEHXX", as YeHShChActivity puts it; recordInfo is
		// used here without a null check.
		yeHID = recordInfo.getYeHID();
		yeHMCh.setText(recordInfo.getYeHMCh());
		guanLDW.setText(recordInfo.getDeptName());
		lianxdzh.setText(recordInfo.getDiZh());
		fuZR.setText(recordInfo.getFuZR());
		jingBR.setText(recordInfo.getJingBR());
		youB.setText(recordInfo.getYouZhBM());
		lianXDH.setText(recordInfo.getLianXDH());
		jingjxzh.setText(recordInfo.getJingJXZh());
		shenFZhH.setText(recordInfo.getShenFZhH());
		chengLRQ.setText(recordInfo.getChengLRQ());
		jingYFW.setText(recordInfo.getJingYFW());
		luRR.setText(recordInfo.getLuRR());
		luRRQ.setText(recordInfo.getLuRRQ());

		// 实例化model
		if (yehshchmodel == null) {
			yehshchmodel = new YeHShCH_XKModel(this);
		}
		// Registers this activity so the model's responses reach OnHttpResponse.
		yehshchmodel.addResponseListener(this);

		// 监听返回按钮
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void OnHttpResponse(String trancode, String response) {
		// 判断是否通过审查
		if (trancode == getshenChTG_trancode) {
			// Both branches read the return code the model holds from the last response; only
			// "1000" counts as success.
			rtnCode = yehshchmodel.getRtnCode();
			Log.i("rtnCode", rtnCode);
			if (rtnCode.equals("1000")) {
				Log.i("通过审查即将结束", rtnCode);
				Toast.makeText(YeHShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				// Finishing returns to the list screen, whose onResume reloads its records.
				finish();
			} else {
				Toast.makeText(YeHShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
			}
		}

		// 判断是否不通过审查
		if (trancode == getshenChBTG_trancode) {
			rtnCode = yehshchmodel.getRtnCode();
			if (rtnCode.equals("1000")) {
				Log.i("不予通过审查即将结束", rtnCode);
				Toast.makeText(YeHShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				finish();
			} else {
				Toast.makeText(YeHShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
			}
		}

	}

	/*
	 * 页面恢复时关闭加载框
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.i("xingxixnxi ==", "kkkkkkkkk");

		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	/*
	 * 按键监听事件
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.shenChTG:
			Intent itn = new Intent(YeHShChXXActivity.this, ShenChTGActivity.class);
			startActivityForResult(itn, REQUSET);
			break;
		case R.id.shenChBTG:
			Intent itn2 = new Intent(YeHShChXXActivity.this, ShenChBTGActivity.class);
			itn2.putExtra("flag", "shench");
			startActivityForResult(itn2, REQUSET2);
			break;
		}
	}

	/*
	 * 不同意的时候按键监听事件
	 */
	@Override
	public void click(String yuanY) {
		// Sends the rejection with the reason handed back by the dialog, the same request
		// onActivityResult makes for REQUSET2.
		yehshchmodel.shenChBTG(getshenChBTG_trancode, yeHID, staffID, yuanY);
	}

	/*
	 * 判断跳转回来数据的监听事件
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 通过
		if (requestCode == REQUSET && resultCode == RESULT_OK) {
			yehshchmodel.shenChTG(getshenChTG_trancode, yeHID, staffID);

		}
		// 不通过
		if (requestCode == REQUSET2 && resultCode == RESULT_OK) {
			// A RESULT_OK from the rejection screen is expected to carry data with the reason
			// under "yuany", since data is read without a null check.
			String yuany = data.getStringExtra("yuany");
			// 不同意审查的原因
			yehshchmodel.shenChBTG(getshenChBTG_trancode, yeHID, staffID, yuany);

		}
	}
}
