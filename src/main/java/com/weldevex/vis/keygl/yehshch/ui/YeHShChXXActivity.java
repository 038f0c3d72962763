/*
 * Shows one YeH record passed from the list screen and lets the logged-in staff member pass or
 * fail its review. Each button opens a confirmation activity with startActivityForResult. When
 * that activity returns RESULT_OK, onActivityResult sends shenChTG, or shenChBTG with the reason
 * carried back under "yuany", along with yeHID and staffID. The BuYXKDialog callback click sends
 * the same fail request with its own reason. Replies reach OnHttpResponse, which reads the model's
 * return code, shows a toast with the outcome and closes the screen on success.
 */
package com.weldevex.vis.keygl.yehshch.ui;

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
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

//业户审查详细信息
public class YeHShChXXActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface{
	// 标题
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 管理菜单按钮
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	//返回
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	//审查通过
	@AppInjectorView(id = R.id.shenChTG)
	private Button shenChTG;
	//审查不通过
	@AppInjectorView(id = R.id.shenChBTG)
	private Button shenCHBTG;
	//业户id
	private String yeHID;
	//业户名称
	@AppInjectorView(id = R.id.mCompanyName)
	private TextView yeHMCh;
	//管理单位
	@AppInjectorView(id = R.id.mManageUnit)
	private TextView guanLDW;
	//联系地址
	@AppInjectorView(id = R.id.lianxdzh)
	private TextView lianxdzh;
	//负责人
	@AppInjectorView(id = R.id.fuZR)
	private TextView fuZR;
	//经办人
	@AppInjectorView(id = R.id.jingBR)
	private  TextView jingBR;
	//邮编
	@AppInjectorView(id = R.id.youB)
	private TextView youB;
	//联系电话
	@AppInjectorView(id = R.id.lianXDH)
	private TextView lianXDH;
	//经济性质
	@AppInjectorView(id = R.id.jingjxzh)
	private TextView jingjxzh;
	//办学类型
	@AppInjectorView(id = R.id.banXLX)
	private TextView banXLX;
	//成立时间
	@AppInjectorView(id = R.id.chengLRQ)
	private TextView chengLRQ;
	//经营范围
	@AppInjectorView(id = R.id.mOperateScope)
	private TextView jingYFW;
	//录入人
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;
	//录入时间
	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;
	//身份证号
	@AppInjectorView(id = R.id.shenfzhh)
	private TextView shenFZhH;
	//接口处理对象
	private YeHShCH_XKModel yehshchmodel;
	// 接口命令
	@AppInjectorResource(id = R.string.getshenChTG_trancode)
	private  String getshenChTG_trancode;
	@AppInjectorResource(id = R.string.getshenChBTG_trancode)
	private  String getshenChBTG_trancode;
	//返回代码
	private String rtnCode;
	//登录用户ID
	private  String staffID;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		
		title_menu_btn.setVisibility(View.GONE);
		// The staff ID is read once here and sent with both the pass and the fail requests.
		staffID=getAPP().getAppConfig().getConfig(Staff.class).getId();
		shenChTG.setOnClickListener(this);
		shenCHBTG.setOnClickListener(this);
		title_title_tv.setText(this.getIntent().getStringExtra("yeMTitlt"));
		// The list screen puts the tapped record under "YEHXX"; without it, the next line fails
		// with a NullPointerException.
		YeH recordInfo = (YeH)this.getIntent().getSerializableExtra("YEHXX");
		// yeHID is kept for the review requests; every other field is only displayed.
		yeHID=recordInfo.getYeHID();
		yeHMCh.setText(recordInfo.getYeHMCh());
		guanLDW.setText(recordInfo.getDeptName());
		lianxdzh.setText(recordInfo.getDiZh());
		fuZR.setText(recordInfo.getFuZR());
		jingBR.setText(recordInfo.getJingBR());
		youB.setText(recordInfo.getYouZhBM());
		lianXDH.setText(recordInfo.getLianXDH());
		jingjxzh.setText(recordInfo.getJingJXZh());
		banXLX.setText(recordInfo.getBanXLX());
		chengLRQ.setText(recordInfo.getChengLRQ());
		jingYFW.setText(recordInfo.getJingYFW());
		luRR.setText(recordInfo.getLuRR());
		luRRQ.setText(recordInfo.getLuRRQ());
		shenFZhH.setText(recordInfo.getShenFZhH());
		if(yehshchmodel==null){
			yehshchmodel = new YeHShCH_XKModel(this); 
		}
		// Registered so that replies to the pass and fail requests come back through
		// OnHttpResponse.
		yehshchmodel.addResponseListener(this);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
			
	}
	

	// --------------------实现HTTP消息返回接口----------------------
	@Override
	public void OnHttpResponse(String trancode,
			String response) {
		Log.i("回到页面",trancode);
		// Only return code "1000" counts as success. Success closes this screen, and the list
		// screen's onResume then reloads.
		if (trancode.equals(getshenChTG_trancode)) {
			rtnCode=yehshchmodel.getRtnCode();
			if (rtnCode.equals("1000")){
				Toast.makeText(this, "审查完毕。", Toast.LENGTH_LONG).show();
				finish();
			}
			else
				Toast.makeText(this, "审查失败。", Toast.LENGTH_LONG).show();
		}
		// The fail request is handled the same way; a failure leaves the screen open so the user
		// can try again.
		if (trancode.equals(getshenChBTG_trancode)) {
			rtnCode=yehshchmodel.getRtnCode();
			if (rtnCode.equals("1000")){
				Toast.makeText(this, "审查完毕。", Toast.LENGTH_LONG).show();
				finish();
			}
			else
				Toast.makeText(this, "审查失败。", Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		Log.i("xingxixnxi ==","kkkkkkkkk");
		// Clears any progress bar still held in roundBar when this screen comes to the front.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.shenChTG:
		{
			// Nothing is sent yet; the pass request waits for ShenChTGActivity to return RESULT_OK
			// under request code REQUSET.
			Intent intent =new Intent(this, ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET);
		}
			break;
		case R.id.shenChBTG:
		{
			Intent intent =new Intent(this,ShenChBTGActivity.class);
			intent.putExtra("flag", "shench");//标志这个Activity是从哪里跳出去的
			startActivityForResult(intent, REQUSET2);
		}
		break;
		default:
			break;
		}
		
	}
	private BuYXKDialog bd;
	/**
	 * These request codes tell onActivityResult which confirmation screen replied.
	 */
	public static final int REQUSET=1;
	public static final int REQUSET2=2;
	@Override
	public void click(String yuanY) {
		yehshchmodel.shenChBTG(
				getshenChBTG_trancode, yeHID, staffID,yuanY);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled confirmation returns a result other than RESULT_OK and sends nothing.
		if(requestCode==REQUSET&&resultCode==RESULT_OK ){
			yehshchmodel.shenChTG(getshenChTG_trancode, yeHID, staffID);
		}
		//审查不通过，带回原因
		if(requestCode==REQUSET2&&resultCode==RESULT_OK){
			// The reason comes back from ShenChBTGActivity under "yuany"; data must be non-null
			// whenever RESULT_OK is returned.
			String yuany=data.getStringExtra("yuany");
			yehshchmodel.shenChBTG(getshenChBTG_trancode, yeHID, staffID,yuany);
		}
	}

}
