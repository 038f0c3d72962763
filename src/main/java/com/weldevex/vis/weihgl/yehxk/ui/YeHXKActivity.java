/*
 * Shows one YeH record from the launching Intent and lets staff grant a permit, grant a temporary
 * permit, or refuse one. Either grant first needs a management unit chosen through
 * XuanZGLDWDialog, which reports back via refreshPriorityUI; each action then opens a confirmation
 * activity for result. onActivityResult sends grants through YeHXKModel.tempPermit with type "xuk"
 * or "linshxk", and refusals through YeHShCH_XKModel.shenChBTG, all carrying the record ID and
 * staff details from app config. OnHttpResponse closes the screen after a grant, or after a
 * refusal whose return code is "1000".
 */
package com.weldevex.vis.weihgl.yehxk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

public class YeHXKActivity extends CommonActivity implements XuanZGLDWDialog.XuanZGLDWListener
,View.OnClickListener,BuYXKDialog.ClickInterface {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/**
	 * Both models report to this activity: dmodel sends grants, yehxukemodel sends refusals and
	 * supplies the refusal return code.
	 */
	private YeHXKModel dmodel;
	private YeHShCH_XKModel yehxukemodel;
	private BuYXKDialog bd;
	private Button xuk_btn;
	/**
	 * One code serves both grant kinds, so a grant response cannot tell a regular grant from a
	 * temporary one.
	 */
	@AppInjectorResource(id = R.string.getweihyehxktg_trancode)
	private String permit_apicode;
	
	@AppInjectorResource(id = R.string.getweihyehxkbtg_trancode)
	private String nopermit_apicode;
	private Button buyxk_btn;
	@AppInjectorView(id = R.id.displayselecttv)
	private TextView xuanZGLDW;
	private Button linshxk_btn;
	/**
	 * Empty until refreshPriorityUI runs; both grant buttons check selectDanweiId and stop with a
	 * prompt while it is empty.
	 */
	private String selectDanwei = "";
	private String selectDanweiId = "";
	private String departmentId;
	private String staffId;
	private String yeHID;
	private String rtnCode;
	@AppInjectorView(id = R.id.shenfzhh)
	private TextView shenFZhH;
	
	@AppInjectorView(id = R.id.youB)
	private TextView youB;
	@AppInjectorView(id = R.id.mManageUnit)
	private TextView guanLDW;
	@AppInjectorView(id = R.id.lianxdzh)
	private TextView lianxdzh;
	@AppInjectorView(id = R.id.jingjxzh)
	private TextView jingjxzh;
	@AppInjectorView(id = R.id.qiYDJ)
	private TextView qiYDJ;
	@AppInjectorView(id = R.id.mOperateScope)
	private TextView jingYFW;
	@AppInjectorView(id = R.id.yingYXZh)
	private TextView yingYXZh;
	@AppInjectorView(id = R.id.lianXDH)
	private TextView lianXDH;
	@AppInjectorView(id = R.id.fuZR)
	private TextView fuZR;
	@AppInjectorView(id = R.id.jingBR)
	private TextView jingBR;
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;
	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;
	@AppInjectorView(id = R.id.chengLRQ)
	private TextView chengLRQ;
	@AppInjectorView(id = R.id.mCompanyName)
	private TextView yeHMCh;
	
	/**
	 * Request codes for onActivityResult: 1 is a regular grant, 2 a refusal, 3 a temporary grant.
	 */
	public static final int REQUSET=1;
	public static final int REQUSET2=2;
	public static final int REQUSET3=3;
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weihyhxkxxactivity);
		init();
	}

	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		YeH info=(YeH) getIntent().getSerializableExtra("YEHXX");
		yeHID=info.getYeHID();
		yeHMCh.setText(info.getYeHMCh());
		guanLDW.setText(info.getDeptName());
		lianxdzh.setText(info.getDiZh());
		shenFZhH.setText(info.getShenFZhH());
		fuZR.setText(info.getFuZR());
		jingBR.setText(info.getJingBR());
		youB.setText(info.getYouZhBM());
		lianXDH.setText(info.getLianXDH());
		jingjxzh.setText(info.getJingJXZh());
		qiYDJ.setText(info.getQiYDJ());
		chengLRQ.setText(info.getChengLRQ());
		yingYXZh.setText(info.getJingyXZh());
		jingYFW.setText(info.getJingYFW());
		luRR.setText(info.getLuRR());
		luRRQ.setText(info.getLuRRQ());
		xuanZGLDW.setOnClickListener(this);
		// Both IDs come from the Staff config entry; departmentId is handed to the unit chooser
		// and to every grant request.
		staffId = getAPP().getAppConfig()
				.getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig()
				.getConfig(Staff.class).getDepartmentId();
		if (dmodel == null) {
			dmodel = new YeHXKModel(this);
		}
		dmodel.addResponseListener(this);
		if (yehxukemodel == null) {
			yehxukemodel = new YeHShCH_XKModel(this);
		}
		yehxukemodel.addResponseListener(this);
		//许可
		xuk_btn = (Button) findViewById(R.id.xuk_btn);
		xuk_btn.setOnClickListener(this);
		//临时
		linshxk_btn = (Button) findViewById(R.id.linshxk_btn);
		linshxk_btn.setOnClickListener(this);
		//不予许可
		buyxk_btn = (Button) findViewById(R.id.buyxk_btn);
		buyxk_btn.setOnClickListener(this);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void refreshPriorityUI(String selectGLDW, String selectGLDWID) 
	{
		selectDanwei = selectGLDW;
		selectDanweiId = selectGLDWID;
		xuanZGLDW.setText(selectDanwei);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == nopermit_apicode) {
			// Refusal reply: "1000" shows a done toast and closes the screen; any other code shows
			// a failure toast and leaves it open for another try.
			rtnCode = yehxukemodel.getRtnCode();
			if (rtnCode.equals("1000")) {
				Toast.makeText(YeHXKActivity.this, "许可完毕。",
						Toast.LENGTH_LONG).show();
				this.finish();
			} else {
				Toast.makeText(YeHXKActivity.this, "许可失败。",
						Toast.LENGTH_LONG).show();
			}
		}
		if (tranCode == permit_apicode) {
			// Grant reply: shows the done toast and closes without reading a return code.
			Toast.makeText(YeHXKActivity.this, "许可完毕。",
					Toast.LENGTH_LONG).show();
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.displayselecttv:
			// The chooser gets this activity as its listener, so the selection comes back through
			// refreshPriorityUI.
			Dialog guanLDW = new XuanZGLDWDialog(this, staffId, departmentId,
					this);
			guanLDW.show();
			break;
		case R.id.linshxk_btn:
			// Guard for the temporary grant: before any unit is chosen, selectDanweiId is "" and
			// only the prompt toast shows.
			if (selectDanweiId != null && !selectDanweiId.equals("")) 
			{
				Intent intent2=new Intent(YeHXKActivity.this, ShenChTGActivity.class);
				startActivityForResult(intent2, REQUSET3);
			}else
			{
				Toast.makeText(YeHXKActivity.this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.xuk_btn:
			// Same guard for the regular grant; both grants open the same confirmation screen and
			// differ only by request code.
			if (selectDanweiId != null && !selectDanweiId.equals("")) 
			{
				Intent intent1=new Intent(YeHXKActivity.this, ShenChTGActivity.class);
				startActivityForResult(intent1, REQUSET);
			}else
			{
				Toast.makeText(YeHXKActivity.this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.buyxk_btn:
			Intent intent=new Intent(YeHXKActivity.this, ShenChBTGActivity.class);
			// Refusal needs no unit; flag "xuk" tells the refusal screen it was opened from the
			// permit step rather than from review.
			intent.putExtra("flag","xuk");
			startActivityForResult(intent, REQUSET2);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) 
		{
		// Regular grant: type "xuk" with the selected unit ID and the staff and department IDs.
		dmodel.tempPermit(permit_apicode, yeHID, selectDanweiId, "xuk",staffId,departmentId);
		}
		if (requestCode == REQUSET3 && resultCode == Activity.RESULT_OK) 
		{
		// Same call with type "linshxk"; only this argument separates a temporary grant from a
		// regular one.
		dmodel.tempPermit(permit_apicode, yeHID, selectDanweiId, "linshxk",staffId,departmentId);
		}
		if (requestCode == REQUSET2 && resultCode == Activity.RESULT_OK) 
		{
			// Reason text returned by the refusal screen; data must be non-null when the result is
			// RESULT_OK.
			String yuany=data.getStringExtra("yuany");
			yehxukemodel.shenChBTG(nopermit_apicode, yeHID, staffId,yuany);
		}
		
		
	}

	
	@Override
	public void click(String yuanY) {
		yehxukemodel.shenChBTG(nopermit_apicode, yeHID, staffId,yuanY);
	}

}
