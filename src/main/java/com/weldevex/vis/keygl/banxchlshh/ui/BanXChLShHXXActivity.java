/*
 * Shows the details of one vehicle and lets the user approve or reject it. Approval needs a
 * management unit chosen through XuanZGLDWDialog and stored by refreshPriorityUI. The user then
 * confirms in ShenChTGActivity, and onActivityResult sends chelshhtg. Rejection goes through
 * ShenChBTGActivity, or the click callback, and sends chelshhbtg with a reason. The activity is
 * the response listener of BanXChLShHModel, so results come back in OnHttpResponse, which shows a
 * toast and closes the screen when the review is done.
 */
package com.weldevex.vis.keygl.banxchlshh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

/**
 * 班线车辆审核
 */
public class BanXChLShHXXActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface,XuanZGLDWDialog.XuanZGLDWListener{
	private Button shenhtg_btn;
	private Button buyshh_btn;
	/**
	 * The request codes tell onActivityResult which child screen returned: REQUSET for the
	 * approval confirmation and REQUSET2 for the rejection reason.
	 */
	public static final int REQUSET = 1;  
	public static final int REQUSET2 = 2;  

	private BuYXKDialog bd;  
    /** 标题*/
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id=R.id.title_menu_btn)
	private ImageButton title_menu_btn;
    @AppInjectorView(id=R.id.title_title_tv)
    private TextView title_title_tv;
	@AppInjectorView(id=R.id.jingyzh_layout)//禁用审核区域不进行显示
	private LinearLayout jingYXZhLayout;
    
    
	/** 车辆信息	*/
    @AppInjectorView(id=R.id.chePH)//车牌号
    private TextView chePH;
    @AppInjectorView(id=R.id.cheLYHMCh)//业户名称
    private TextView cheLYHMCh;
    @AppInjectorView(id=R.id.cheLXKZhH)
    private TextView cheLXKZhH;
    @AppInjectorView(id=R.id.cheLGLDW)//管理单位
    private TextView cheLGLDW;
    @AppInjectorView(id=R.id.chuChRQ)//初次日期
    private TextView chuChRQ;
    @AppInjectorView(id=R.id.shangHRQ)//上户日期
    private TextView shangHRQ;
    @AppInjectorView(id=R.id.gouChRQ)//购车日期
    private TextView gouChRQ;
    @AppInjectorView(id=R.id.cheLShBDM)//车辆识别代号
    private TextView cheLShBDM;
    @AppInjectorView(id=R.id.faDJH)//发动机号
    private TextView faDJH;
    @AppInjectorView(id=R.id.changKG)//长宽高
    private TextView changKG;
    @AppInjectorView(id=R.id.cheLLB)//车辆类别
    private TextView cheLLB;
    @AppInjectorView(id=R.id.cheLLX)//车辆类型
    private TextView cheLLX;
    @AppInjectorView(id=R.id.cheLXH)//车辆型号
    private TextView cheLXH;
    @AppInjectorView(id=R.id.cheLJYFW)//经营范围
    private TextView cheLJYFW;
    @AppInjectorView(id=R.id.luRR)
    private TextView luRR;
    @AppInjectorView(id=R.id.luRRQ)
    private TextView luRRQ;
    
	/** 管理单位*/
	@AppInjectorView(id=R.id.displayselecttv)
	private TextView xuanZGLDW;
	/**
	 * Starts empty, so the approve button refuses to proceed until refreshPriorityUI stores a
	 * choice.
	 */
	private String selectDanwei = "";//选择的"管理单位"
	private String selectDanweiId = "";//选择的"管理单位"ID
	
    /**
     * Both IDs are read from the Staff config in init and sent with the review requests.
     */
    private String departmentId;//机构编码ID
    private String staffId;
	private YeHXKModel dmodel;
	private YeHShCH_XKModel yehxukemodel;
    private String cheLID;
    //禁用/审核通过 返回码
    private String rtnCode;
    /**车辆审核model*/
	private BanXChLShHModel banxchlshhmodel;
	/**
	 * These resource strings are passed as the api code of each request, and OnHttpResponse uses
	 * them to tell the two responses apart.
	 */
	@AppInjectorResource(id = R.string.getbanxchlshhtg_trancode)
	 private String shenhtg_apicode;//审核通过
	@AppInjectorResource(id = R.string.getbanxchlshhbtg_trancode)
	 private String shenhbtg_apicode;//审核不通过（禁用）
	
	
    /*
     * 创建
     */
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chelshhactivity);//车辆审核详情
        init();
    }
    
    /**
     * 初始化
     */
    private void init(){
        jingYXZhLayout.setVisibility(View.GONE);
    	title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("banxchelshhTitlt"));
        
        // The list screen must pass this extra under the key "CheLInfo", as BanXChLShhActivity
        // does; every field below and cheLID come from it.
        CheLInfo cheLInfo =(CheLInfo)getIntent().getSerializableExtra("CheLInfo");//列表页传入的车辆信息
    	
        // Kept for both the approval and the rejection request.
        cheLID = cheLInfo.getCheLID();//车辆ID
        
        chePH.setText(cheLInfo.getChepHM());
        cheLYHMCh.setText(cheLInfo.getYeHMCh());
        cheLXKZhH.setText(cheLInfo.getXuKZhH());
        cheLGLDW.setText(cheLInfo.getDeptName());
        chuChRQ.setText(cheLInfo.getChuChRQ());
        shangHRQ.setText(cheLInfo.getShangHRQ());
        gouChRQ.setText(cheLInfo.getGouChRQ());
        cheLShBDM.setText(cheLInfo.getCheLShBDM());
        faDJH.setText(cheLInfo.getFaDJH());
        changKG.setText(cheLInfo.getChangKG());
        cheLLB.setText(cheLInfo.getCheLLB());
        cheLLX.setText(cheLInfo.getCheLLX());
        cheLXH.setText(cheLInfo.getCheLXH());
        cheLJYFW.setText(cheLInfo.getJingYFW());
        luRR.setText(cheLInfo.getLuRR());
        luRRQ.setText(cheLInfo.getLuRRQ());
        
        xuanZGLDW.setOnClickListener(this);
        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
    	// The model is created only once, and the activity registers itself as a listener so its
    	// responses reach OnHttpResponse.
    	if(banxchlshhmodel==null){
    		banxchlshhmodel = new BanXChLShHModel(this);
    	}
    	banxchlshhmodel.addResponseListener(this);
    	if(dmodel==null){
    		dmodel = new YeHXKModel(this);
    	}
		dmodel.addResponseListener(this);
		if(yehxukemodel==null){
			yehxukemodel= new YeHShCH_XKModel(this);
		}
		yehxukemodel.addResponseListener(this);
		
		shenhtg_btn = (Button) findViewById(R.id.shenhtg_btn);
	    shenhtg_btn.setOnClickListener(this);

	    buyshh_btn = (Button) findViewById(R.id.buyshh_btn);
	    buyshh_btn.setOnClickListener(this);
		
        back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 返回响应
	 */
	@Override
	public void OnHttpResponse(String apiCode, String response) {
		//禁用 返回
		if(apiCode==shenhbtg_apicode){//审核不通过
			// On failure the screen stays open, so the user can reject again.
			rtnCode = banxchlshhmodel.getRtnCode();
			if(rtnCode.equals("1000")){//禁用
				 Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG).show();
				finish();
			}else{
				 Toast.makeText(this, "审核失败。", Toast.LENGTH_LONG).show();
			}
		}
		
		// The approval response closes the screen without checking a return code.
		if(apiCode==shenhtg_apicode){//审核通过
			 Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG).show();
			finish();
		}
	
	}
	
	/**
	 * 监听点击事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buyshh_btn://不通过
			// The "shenh" flag goes to the reason screen; its answer returns through REQUSET2.
			Intent intent=new Intent(BanXChLShHXXActivity.this,ShenChBTGActivity.class);
			intent.putExtra("flag", "shenh");
			startActivityForResult(intent, REQUSET2); 
			
			break;
		case R.id.displayselecttv:
			//选择管理单位
			Dialog guanLDW = new XuanZGLDWDialog(this,staffId,departmentId,this);
			guanLDW.show();
			break;
		case R.id.shenhtg_btn:
			// Guards the approval, because chelshhtg sends selectDanweiId as the chosen unit.
			if(selectDanweiId.equals("")||selectDanweiId==null){
				Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
				return ;
			}
			// Nothing is sent here; the request goes out only after the confirmation screen
			// returns RESULT_OK.
			Intent intent1=new Intent(BanXChLShHXXActivity.this,ShenChTGActivity.class);
			startActivityForResult(intent1, REQUSET); 
			break;

		default:
			break;
		}
	}

	@Override
	public void click(String yuanY) {//不通过
		// Callback from BuYXKDialog: sends the rejection at once with the reason the dialog
		// supplies.
		banxchlshhmodel.chelshhbtg(shenhbtg_apicode,cheLID,staffId,yuanY);
	}
	
	@Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        // A cancelled confirmation screen returns another result code, so no request is sent.
        if (requestCode == REQUSET && resultCode == RESULT_OK) { // resultCode为回传的标记，回传的是RESULT_OK  
        	//审核通过之后
        	banxchlshhmodel.chelshhtg(shenhtg_apicode,selectDanweiId,staffId,cheLID,departmentId);
        }  
        
        if (requestCode == REQUSET2 && resultCode == RESULT_OK) { // resultCode为回传的标记，回传的是RESULT_OK  
        	// The rejection reason comes from the "yuany" extra of the returned Intent.
        	String yuany=data.getStringExtra("yuany");
    		banxchlshhmodel.chelshhbtg(shenhbtg_apicode,cheLID,staffId,yuany);
        }
    }

	/**
	 * 管理单位 返回值
	 */
	@Override
	public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
		// Callback from XuanZGLDWDialog: the name is shown in the selector, and the ID is what the
		// approval request uses.
		selectDanwei = selectGLDW;
		selectDanweiId= selectGLDWID;
		xuanZGLDW.setText(selectDanwei);
	}
}
