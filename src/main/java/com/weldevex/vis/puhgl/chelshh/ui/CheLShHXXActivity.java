/*
 * Shows one vehicle's details for review and lets the reviewer approve or reject it. The CheLInfo
 * passed in the intent fills the read-only fields. Approving needs a management unit chosen first
 * through XuanZGLDWDialog, which reports back via refreshPriorityUI, followed by a confirmation
 * from ShenChTGActivity. Rejecting goes through ShenChBTGActivity to collect a reason. Both
 * outcomes are sent through BanXChLShHModel, and OnHttpResponse shows the result and closes the
 * screen.
 */
package com.weldevex.vis.puhgl.chelshh.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog.ClickInterface;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog.XuanZGLDWListener;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

/**
 * 
 * @说明 ：汽车详细信息
 */
public class CheLShHXXActivity extends CommonActivity implements OnClickListener , ClickInterface,XuanZGLDWListener
{

	/**
	 * 汽车详细信息
	 */

	@AppInjectorView(id = R.id.chePH)
	private TextView chePH;						//车牌号
	@AppInjectorView(id = R.id.cheLYHMCh)
	private TextView cheLYHMCh;					//车辆业户名称
	@AppInjectorView(id = R.id.cheLXKZhH)
	private TextView cheLXKZhH;					//车辆许可证号
	@AppInjectorView(id = R.id.cheLGLDW)
	private TextView cheLGLDW;					//车辆管理单位
	@AppInjectorView(id = R.id.chuChRQ)
	private TextView chuChRQ;					//初次登记日期
	@AppInjectorView(id = R.id.shangHRQ)
	private TextView shangHRQ;					//审核日期
	
	@AppInjectorView(id = R.id.gouChRQ)			
	private TextView gouChRQ;					//购车日期
	@AppInjectorView(id = R.id.cheLShBDM)
	private TextView cheLShBDM;					//车辆识别代码
	@AppInjectorView(id = R.id.faDJH)
	private TextView faDJH;						//发动机号
	@AppInjectorView(id = R.id.changKG)
	private TextView changKG;					//长宽高
	
	
	@AppInjectorView(id = R.id.cheLLB)
	private TextView cheLLB;					//车辆类别
	@AppInjectorView(id = R.id.cheLLX)
	private TextView cheLLX;					//车辆类型
	@AppInjectorView(id = R.id.cheLXH)			
	private TextView cheLXH;					//车辆型号
	@AppInjectorView(id = R.id.cheLJYFW)			
	private TextView cheLJYFW;					//车辆经营范围
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;						//录入人
	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;						//录入日期
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.displayselecttv)
	private TextView xuanZGLDW;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorResource(id = R.string.getpuhchlshhbtg_trancode)
	private String shenhbtg_apicode;
	@AppInjectorResource(id = R.string.getpuhchlshhtg_trancode)
	private String shenhtg_apicode;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	/**
	 * Sends the approve and reject requests; this activity is its response listener, so replies
	 * arrive in OnHttpResponse.
	 */
	private BanXChLShHModel banxchlshhmodel;
	private YeHXKModel dmodel;
	private YeHShCH_XKModel yehxukemodel;
	private BuYXKDialog bd;
	/**
	 * Id of the vehicle under review, taken from the intent's CheLInfo in init and sent with both
	 * approve and reject requests.
	 */
	private String cheLID;
	private String rtnCode;
	private String staffId;
	private String departmentId;
	/**
	 * Request codes that tell apart returns from ShenChTGActivity (REQUSET) and ShenChBTGActivity
	 * (REQUSET2) in onActivityResult.
	 */
	public final static int REQUSET = 1;
	public final static int REQUSET2 = 2;
	/**
	 * Management unit name and id chosen in XuanZGLDWDialog; the id stays empty until
	 * refreshPriorityUI runs, and approval is refused while it is empty.
	 */
	private String selectDanwei="";
	private String selectDanweiId="";
	@AppInjectorView(id = R.id.jingyzh_layout)
	private LinearLayout jingYXZhLayout;
	private Button shenhtg_btn;
	private Button buyshh_btn;
	
	
	/**
	 * 初始化界面
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.chelshhactivity);
		
		// init calls findViewById and attaches listeners, so it must run after setContentView.
		init();
	}

	private void init() {
		jingYXZhLayout.setVisibility(View.GONE);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("puhchelshhTitlt"));
		// The caller must put a CheLInfo under the key "CheLInfo"; without it chelinfo is null and
		// the next line throws.
		CheLInfo chelinfo = (CheLInfo) getIntent().getSerializableExtra("CheLInfo");
		this.cheLID = chelinfo.getCheLID();
		chePH.setText(chelinfo.getChepHM());					//车牌号
		cheLYHMCh.setText(chelinfo.getYeHMCh());				//车辆业户名称
		cheLXKZhH.setText(chelinfo.getXuKZhH());				//车辆许可证号
		cheLGLDW.setText(chelinfo.getDeptName());				//车辆管理单位
		chuChRQ.setText(chelinfo.getChuChRQ());					//初次登记日期
		shangHRQ.setText(chelinfo.getShangHRQ());				//审核日期
		gouChRQ.setText(chelinfo.getGouChRQ());					//购车日期
		cheLShBDM.setText(chelinfo.getCheLShBDM());				//车辆识别代码
		faDJH.setText(chelinfo.getFaDJH());						//发动机号
		changKG.setText(chelinfo.getChangKG());					//长宽高
		cheLLB.setText(chelinfo.getCheLLB());					//车辆类别
		cheLLX.setText(chelinfo.getCheLLX());					//车辆类型
		cheLXH.setText(chelinfo.getCheLXH());					//车辆型号
		cheLJYFW.setText(chelinfo.getJingYFW());				//车辆经营范围
		luRR.setText(chelinfo.getLuRR());						//录入人
		luRRQ.setText(chelinfo.getLuRRQ());						//录入日期
		
		// 添加监听器
		xuanZGLDW.setOnClickListener(this);
		// Staff id and department id come from the logged-in Staff held in the app config; both go
		// into the review requests and the unit dialog.
		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId=getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		if(banxchlshhmodel == null){
			banxchlshhmodel = new BanXChLShHModel(this);
		}
		banxchlshhmodel.addResponseListener(this);
		if(dmodel == null){
			dmodel = new YeHXKModel(this);
		}
		dmodel.addResponseListener(this);
		if(yehxukemodel == null){
			yehxukemodel = new YeHShCH_XKModel(this);
		}
		yehxukemodel.addResponseListener(this);
		shenhtg_btn = (Button) findViewById(R.id.shenhtg_btn);
		shenhtg_btn.setOnClickListener(this);
		buyshh_btn = (Button) findViewById(R.id.buyshh_btn);
		buyshh_btn.setOnClickListener(this);
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				CheLShHXXActivity.this.finish();
			}
			
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void OnHttpResponse(String apiCode, String result) {
		// For a reject reply, return code "1000" counts as success and closes the screen; any
		// other code shows a failure toast and keeps the screen open.
		if (apiCode == shenhbtg_apicode){
			rtnCode = banxchlshhmodel.getRtnCode();
			if (rtnCode.equals("1000")) {
				Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG).show();
				this.finish();
			} else {
				Toast.makeText(CheLShHXXActivity.this, "审核失败。", Toast.LENGTH_LONG)
						.show();
			}
		}
		// An approve reply has no return code check: any reply shows the completion message and
		// closes the screen.
		if (apiCode == shenhtg_apicode){
			Toast.makeText(CheLShHXXActivity.this, "审核完毕。", Toast.LENGTH_LONG).show();
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.shenhtg_btn:
			// Approving is refused until a management unit has been chosen; after that
			// ShenChTGActivity opens and its result is handled in onActivityResult.
			if(selectDanweiId.equals("")||selectDanweiId==null){
			   Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			}else{
			intent = new Intent(this, ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET);
			}
			break;
		case R.id.buyshh_btn:
			intent = new Intent(this, ShenChBTGActivity.class);
			// The reject reason comes back in the "yuany" extra, which is read in
			// onActivityResult.
			intent.putExtra("flag", "shenh");
			startActivityForResult(intent,REQUSET2);
			break;
		case R.id.displayselecttv:
			// The dialog gets this activity as its XuanZGLDWListener, so the chosen unit arrives
			// in refreshPriorityUI.
			Dialog guanLDW = new XuanZGLDWDialog(this, staffId, departmentId, this);
			guanLDW.show();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void click(String yuanY) {
		banxchlshhmodel.chelshhbtg(shenhbtg_apicode, cheLID, staffId, yuanY);
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from ShenChTGActivity sends the approve request, carrying the chosen
		// unit id, staff id, vehicle id and department id.
		if(requestCode==REQUSET && resultCode == Activity.RESULT_OK){
			banxchlshhmodel.chelshhtg(shenhtg_apicode, selectDanweiId, staffId, cheLID, departmentId);
		}
		if(requestCode==REQUSET2 && resultCode == Activity.RESULT_OK){
			// With RESULT_OK the returned Intent must be non-null; its "yuany" extra is sent as
			// the reject reason.
			String yuany=data.getStringExtra("yuany");
			banxchlshhmodel.chelshhbtg(shenhbtg_apicode, cheLID, staffId, yuany);
		}
	}
	@Override
	public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
		selectDanwei=selectGLDW;
		selectDanweiId=selectGLDWID;
		xuanZGLDW.setText(selectDanwei);
	}
}
