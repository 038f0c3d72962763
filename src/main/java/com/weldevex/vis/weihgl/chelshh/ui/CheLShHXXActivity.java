/*
 * Lets a reviewer approve or reject a vehicle record that arrives as a serialized CheLInfo extra.
 * init fills read-only text views from it, reads the staff id and department id from the app
 * config, and registers this activity as the response listener on three models. Approval first
 * requires a management unit chosen in XuanZGLDWDialog, which reports back through
 * refreshPriorityUI. It then opens a confirmation screen, and the approve request is sent only
 * when that screen returns RESULT_OK. Rejection opens a screen that returns a reason for the
 * reject request, and OnHttpResponse toasts the outcome and closes the screen.
 */
package com.weldevex.vis.weihgl.chelshh.ui;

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
import com.weldevex.vis.keygl.banxchlshh.model.BanXChLShHModel;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

/**
 *
 * 车辆审核具体信息
 *
 */
public class CheLShHXXActivity extends CommonActivity implements
		View.OnClickListener,BuYXKDialog.ClickInterface,XuanZGLDWDialog.XuanZGLDWListener
{

	/**
	 * Resource strings used both as the API code when sending a request and to tell the two
	 * responses apart in OnHttpResponse.
	 */
	@AppInjectorResource(id = R.string.getweihchlshhbtg_trancode)
	private String shenhbtg_apicode;
	@AppInjectorResource(id = R.string.getweihchlshhtg_trancode)
	private String shenhtg_apicode;

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;

	@AppInjectorView(id = R.id.chePH)
	private TextView chePH;
	@AppInjectorView(id = R.id.cheLYHMCh)
	private TextView cheLYHMCh;
	@AppInjectorView(id = R.id.cheLXKZhH)
	private TextView cheLXKZhH;
	@AppInjectorView(id = R.id.cheLGLDW)
	private TextView cheLGLDW;
	@AppInjectorView(id = R.id.chuChRQ)
	private TextView chuChRQ;
	@AppInjectorView(id = R.id.shangHRQ)
	private TextView shangHRQ;
	@AppInjectorView(id = R.id.gouChRQ)
	private TextView gouChRQ;
	@AppInjectorView(id = R.id.cheLShBDM)
	private TextView cheLShBDM;
	@AppInjectorView(id = R.id.faDJH)
	private TextView faDJH;
	@AppInjectorView(id = R.id.changKG)
	private TextView changKG;
	@AppInjectorView(id = R.id.cheLLB)
	private TextView cheLLB;
	@AppInjectorView(id = R.id.cheLLX)
	private TextView cheLLX;
	@AppInjectorView(id = R.id.cheLXH)
	private TextView cheLXH;

	@AppInjectorView(id = R.id.cheLJYFW)
	private TextView cheLJYFW;
	@AppInjectorView(id = R.id.jingYXZh)
	private TextView jingYXZh;
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;
	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;

	@AppInjectorView(id = R.id.displayselecttv)
	private TextView xuanZGLDW;
	/**
	 * These buttons are looked up with findViewById in init rather than injected, so
	 * setContentView must already have run.
	 */
	private Button shenhtg_btn, buyshh_btn;

	private BanXChLShHModel banxchlshhmodel;
	/**
	 * Set only when a reject response arrives.
	 */
	private String rtnCode;
	/**
	 * Empty until refreshPriorityUI stores the chosen unit; the approve button checks the id
	 * against "".
	 */
	private String selectDanwei="", selectDanweiId="";

	private BuYXKDialog bd;
	private YeHShCH_XKModel yehxukemodel;

	/**
	 * Vehicle id taken from the CheLInfo extra and sent with both the approve and the reject
	 * requests.
	 */
	private String cheLID;
	private String staffId; // 用户工号
	private String departmentId;

	private YeHXKModel dmodel;
	
	/**
	 * Request codes that let onActivityResult tell the approval confirmation apart from the
	 * rejection-reason screen.
	 */
	public final static int REQUSET=1;
	public final static int REQUSET2=2;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState)
	{
		super.onCreateAfter(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must precede init, because init looks up the two buttons in this layout.
		setContentView(R.layout.chelshhactivity);
		init();
	}

	private void init()
	{
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("weihchelshhTitlt"));// 设置标题

		// 获取车辆审核的数据信息
		CheLInfo cl = (CheLInfo) getIntent().getSerializableExtra("CheLInfo");
		// A missing CheLInfo extra makes cl null and init throws here.
		cheLID = cl.getCheLID();
		chePH.setText(cl.getChepHM());
		cheLYHMCh.setText(cl.getYeHMCh());
		cheLXKZhH.setText(cl.getXuKZhH());
		cheLGLDW.setText(cl.getDeptName());
		chuChRQ.setText(cl.getChuChRQ());
		shangHRQ.setText(cl.getShangHRQ());
		gouChRQ.setText(cl.getGouChRQ());
		cheLShBDM.setText(cl.getCheLShBDM());
		faDJH.setText(cl.getFaDJH());
		changKG.setText(cl.getChangKG());
		cheLLB.setText(cl.getCheLLB());
		cheLLX.setText(cl.getCheLLX());
		cheLXH.setText(cl.getCheLXH());
		cheLJYFW.setText(cl.getJingYFW());
		jingYXZh.setText(cl.getYingYXZh());
		luRR.setText(cl.getLuRR());
		luRRQ.setText(cl.getLuRRQ());

		xuanZGLDW.setOnClickListener(this);

		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		
		// Each model is created only if absent, but this activity is registered as a listener on
		// every init call.
		if (banxchlshhmodel == null)
		{
			banxchlshhmodel = new BanXChLShHModel(this);
		}
		banxchlshhmodel.addResponseListener(this);
		if (dmodel == null)
		{
			dmodel = new YeHXKModel(this);
		}
		dmodel.addResponseListener(this);
		if (yehxukemodel == null)
		{
			yehxukemodel = new YeHShCH_XKModel(this);
		}
		yehxukemodel.addResponseListener(this);
		shenhtg_btn = (Button) findViewById(R.id.shenhtg_btn);
		shenhtg_btn.setOnClickListener(this);
		buyshh_btn = (Button) findViewById(R.id.buyshh_btn);
		buyshh_btn.setOnClickListener(this);

		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void OnHttpResponse(String apiCode, String errorMsg)
	{

		// 车辆审核不通过结果
		if (apiCode == shenhbtg_apicode)
		{
			// Only return code "1000" counts as success and closes the screen; any other code
			// shows a failure toast and keeps the screen open so the user can retry.
			rtnCode = banxchlshhmodel.getRtnCode();
			if (rtnCode.equals("1000"))
			{
				Toast.makeText(this, "审核完毕。",
						Toast.LENGTH_LONG).show();
				finish();
			}
			else
			{
				Toast.makeText(this, "审核失败。", Toast.LENGTH_LONG).show();
			}
		}
		// 车辆审核通过结果
		if (apiCode == shenhtg_apicode)
		{
			// The approve response reads no return code; its arrival alone is reported as
			// completed.
			Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG)
					.show();
			finish();
		}

	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
		case R.id.shenhtg_btn:
			// Blocks approval until a management unit has been chosen.
			if(selectDanweiId.equals("")||selectDanweiId==null)
			{
				Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
				return;
			}
			intent=new Intent(this, ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET);
			break;
		case R.id.buyshh_btn:
			intent=new Intent(this, ShenChBTGActivity.class);
			intent.putExtra("flag","shenh");
			startActivityForResult(intent, REQUSET2);
			break;
		case R.id.displayselecttv:
			
			// The dialog receives the staff and department ids and reports the chosen unit back
			// through refreshPriorityUI on this activity.
			XuanZGLDWDialog guanLDW=new XuanZGLDWDialog(this,staffId,departmentId,this);
			guanLDW.show();
			break;
			
		default:
			break;
		}
	}

	@Override
	public void click(String yuanY)
	{
		// 车辆审核不通过
		banxchlshhmodel.chelshhbtg(shenhbtg_apicode, cheLID, staffId,
				yuanY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Sends the chosen unit id, staff id, vehicle id and department id; if the user cancels
		// the confirmation screen, nothing is sent.
		if(requestCode==REQUSET&&resultCode==RESULT_OK)
		{
			//审核通过
			banxchlshhmodel.chelshhtg(shenhtg_apicode, selectDanweiId, staffId, cheLID, departmentId);
		}
		if(requestCode==REQUSET2&&resultCode==RESULT_OK)
		{
			//审核不通过
			String yuany = data.getStringExtra("yuany");
			banxchlshhmodel.chelshhbtg(shenhbtg_apicode, cheLID, staffId,
					yuany);
		}
		
	}

	@Override
	public void refreshPriorityUI(String selectGLDW, String selectGLDWID)
	{
		// Stores both the unit name and id; the id later gates approval and the name is shown in
		// the selector text.
		this.selectDanwei=selectGLDW;
		this.selectDanweiId=selectGLDWID;
		xuanZGLDW.setText(selectDanwei);
	}

}
