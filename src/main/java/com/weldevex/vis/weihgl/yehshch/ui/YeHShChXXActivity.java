/*
 * Shows the details of one YeH record passed in the launching Intent and lets the signed-in staff
 * member pass or reject its review. init fills the text views from the serialized "YEHXX" extra
 * and registers this activity as a response listener on a YeHShCH_XKModel. Neither button sends
 * anything directly; each opens a confirmation activity for result, and onActivityResult sends the
 * pass or reject request with the record ID and the staff ID from app config. OnHttpResponse
 * closes the screen once the model reports return code "1000".
 */
package com.weldevex.vis.weihgl.yehshch.ui;

import android.app.Activity;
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
	@AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/**
	 * Created lazily in init; it both sends the pass/reject requests and holds the return code
	 * read back in OnHttpResponse.
	 */
	private YeHShCH_XKModel yehshchmodel;
	
	/**
	 * Transaction codes loaded from string resources; they go out with each request and
	 * OnHttpResponse compares the incoming code against them to pick a branch.
	 */
	@AppInjectorResource(id = R.string.getweihglyhshchtg_trancode)
	private String getshenChTG_trancode;
	@AppInjectorResource(id = R.string.getweihglyhshchbtg_trancode)
	private String getshenChBTG_trancode;
	/**
	 * Request codes for onActivityResult: 1 is the pass confirmation screen, 2 the reject screen.
	 */
	public static final int REQUSET=1;
	public static final int REQUSET2=2;
	/**
	 * Set in init from the Intent record and sent with every request, so init must run before any
	 * button can act.
	 */
	private String yeHID;
	private String staffID;
	private String rtnCode;
	private BuYXKDialog bd;
	
	@AppInjectorView(id = R.id.shenChBTG)
	private Button shenCHBTG;
	@AppInjectorView(id = R.id.shenChTG)
	private Button shenChTG;
	@AppInjectorView(id = R.id.mCompanyName)
	private TextView yeHMCh;
	@AppInjectorView(id = R.id.mManageUnit)
	private TextView guanLDW;
	@AppInjectorView(id = R.id.lianxdzh)
	private TextView lianxdzh;
	@AppInjectorView(id = R.id.jingjxzh)
	private TextView jingjxzh;
	@AppInjectorView(id = R.id.mOperateScope)
	private TextView jingYFW;
	@AppInjectorView(id = R.id.jingyxzh)
	private TextView jingyxzh;
	@AppInjectorView(id = R.id.lianxdh)
	private TextView lianxdh;
	@AppInjectorView(id = R.id.fuZR)
	private TextView fuZR;
	@AppInjectorView(id = R.id.jingBR)
	private TextView jingBR;
	@AppInjectorView(id = R.id.youB)
	private TextView youB;
	@AppInjectorView(id = R.id.luRR)
	private TextView luRR;
	@AppInjectorView(id = R.id.luRRQ)
	private TextView luRRQ;
	@AppInjectorView(id = R.id.chengLRQ)
	private TextView chengLRQ;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weihglyehshchxx);
		init();
	}
	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		// The reviewer's ID, taken from the Staff entry in app config and included in both request
		// kinds.
		staffID=getAPP().getAppConfig().getConfig(Staff.class).getId();
		shenChTG.setOnClickListener(this);
		shenCHBTG.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		// Callers must put a YeH under "YEHXX"; its fields are read straight away without a null
		// check.
		YeH info=(YeH) getIntent().getSerializableExtra("YEHXX");
		yeHID=info.getYeHID();
		yeHMCh.setText(info.getYeHMCh());
		guanLDW.setText(info.getDeptName());
		lianxdzh.setText(info.getDiZh());
		jingjxzh.setText(info.getJingJXZh());
		jingYFW.setText(info.getJingYFW());
		jingyxzh.setText(info.getJingyXZh());
		lianxdh.setText(info.getLianXDH());
		fuZR.setText(info.getFuZR());
		jingBR.setText(info.getJingBR());
		youB.setText(info.getYouZhBM());
		luRR.setText(info.getLuRR());
		luRRQ.setText(info.getLuRRQ());
		chengLRQ.setText(info.getChengLRQ());
		if (yehshchmodel == null) {
			yehshchmodel = new YeHShCH_XKModel(this);
		}
		// Registration is what routes the model's replies into OnHttpResponse below.
		yehshchmodel.addResponseListener(this);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public void OnHttpResponse(String tranCode, String response) {
		Log.i("回到页面", tranCode);
		if (tranCode.equals(getshenChTG_trancode)) 
		{
			rtnCode = yehshchmodel.getRtnCode();
			Log.i("rtnCode", rtnCode);
			// Both branches act the same way: "1000" shows a done toast and closes the screen, any
			// other code shows a failure toast and keeps the screen open so the reviewer can
			// retry.
			if (rtnCode.equals("1000")) 
			{
				Toast.makeText(YeHShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				this.finish();
			} 
			else 
			{
				Toast.makeText(YeHShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
			}
		}
		if (tranCode.equals(getshenChBTG_trancode)) 
		{
			rtnCode = yehshchmodel.getRtnCode();
			Log.i("rtnCode", rtnCode);
			if (rtnCode.equals("1000")) 
			{
				Toast.makeText(YeHShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				this.finish();
			} 
			else 
			{
				Toast.makeText(YeHShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
    public void onResume() {
        super.onResume();
        Log.i("xingxixnxi ==","kkkkkkkkk");
        // Dismisses and clears roundBar, if one is showing, each time the screen comes back to the
        // foreground.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }     
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Pass opens ShenChTGActivity with no extras; the request is sent only when it returns
		// RESULT_OK.
		case R.id.shenChTG:
			Intent intent1=new Intent(YeHShChXXActivity.this, ShenChTGActivity.class);
			startActivityForResult(intent1, REQUSET);
			break;
		case R.id.shenChBTG:
			Intent intent=new Intent(YeHShChXXActivity.this, ShenChBTGActivity.class);
			// The reject screen is told it was opened from review with flag "shench".
			intent.putExtra("flag","shench");
			startActivityForResult(intent, REQUSET2);
			break;
		default:
			break;
		}
	}
	@Override
	public void click(String yuanY) {
		yehshchmodel.shenChBTG(getshenChBTG_trancode, yeHID, staffID,yuanY);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled confirmation, sends nothing.
		if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) 
		{
			yehshchmodel.shenChTG(getshenChTG_trancode, yeHID, staffID);
		}
		if (requestCode == REQUSET2 && resultCode == Activity.RESULT_OK) 
		{
			// The reject screen returns its reason under "yuany"; data is dereferenced here, so it
			// must be present on RESULT_OK.
			String yuany=data.getStringExtra("yuany");
			yehshchmodel.shenChBTG(getshenChBTG_trancode, yeHID, staffID,yuany);
		}
	}

}
