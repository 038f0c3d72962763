/*
 * Shows one route received from `XianLShChActivity` and lets the staff member pass or reject it.
 * Each button opens a separate screen for a result. On `RESULT_OK`, the model sends the pass or
 * reject request with the route ID and the logged-in staff ID. The model's reply comes back
 * through `OnHttpResponse`. There, the stored return code "1000" closes the screen with a
 * completion toast, and any other code shows a failure toast. The `BuYXKDialog` click callback is
 * a second path to the reject request.
 */
package com.weldevex.vis.keygl.xianlshch.ui;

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
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.weldevex.vis.keygl.xianlshch.model.XianlushenchaModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;

/**
 * @description：线路审查信息Activity
 */
public class XianLShChXXActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface
{

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;

	@AppInjectorView(id = R.id.xianlmch)
	private TextView xianLMCh;// 线路名称

	@AppInjectorView(id = R.id.yehmch)
	private TextView yeHMCh;// 业户名称

	@AppInjectorView(id = R.id.xukzhh)
	private TextView xuKZhH;// 许可证号

	@AppInjectorView(id = R.id.deptname)
	private TextView deptName;// 部门

	@AppInjectorView(id = R.id.jingyqy)
	private TextView jingYQY;// 经营区域

	@AppInjectorView(id = R.id.banxlx)
	private TextView banXLX;// 班线类型

	@AppInjectorView(id = R.id.banchlb)
	private TextView banChLB;// 班次类别

	@AppInjectorView(id = R.id.lurr)
	private TextView luRR;// 录入人

	@AppInjectorView(id = R.id.lurrq)
	private TextView luRRQ;// 录入日期

	@AppInjectorView(id = R.id.qidqchzh)
	private TextView qiDQChZh;

	@AppInjectorView(id = R.id.qidianqchzh)
	private TextView qiDianQChZh;

	@AppInjectorView(id = R.id.qid)
	private TextView qiD;

	@AppInjectorView(id = R.id.qidian)
	private TextView qiDian;// 起点

	@AppInjectorView(id = R.id.jingyqx)
	private TextView jingYQX;

	@AppInjectorView(id = R.id.zonglch)
	private TextView zongLCh;

	@AppInjectorView(id = R.id.zhuytkzd)
	private TextView zhuYTKZD;

	@AppInjectorView(id = R.id.rifbc)
	private TextView riFBC;

	@AppInjectorView(id = R.id.shenChTG)
	private Button shenChTG;// 审查通过

	@AppInjectorView(id = R.id.shenChBTG)
	private Button shenCHBTG;// 审查不通过

	/**
	 * Copied from the model in `OnHttpResponse` and only compared, never sent.
	 */
	private String rtnCode;

	private XianlushenchaModel xianlshchmodel;

	@AppInjectorResource(id = R.string.xianLShChTG_trancode)
	private String xianLShChTG_trancode;

	@AppInjectorResource(id = R.string.xianLShChBTG_trancode)
	private String xianLShChBTG_trancode;
	private String staffID;// 工作人员ID
	private String xianLID;// 线路ID

	/**
	 * Request codes that tell `onActivityResult` which screen returned: `REQUSET` for pass,
	 * `REQUSET2` for reject.
	 */
	public static final int REQUSET = 1;
	public static final int REQUSET2 = 2;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState)
	{
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init()
	{
		title_menu_btn.setVisibility(View.GONE);
		// The staff ID is sent with every pass or reject request.
		staffID = this.getAPP().getAppConfig().getConfig(Staff.class).getId();
		shenChTG.setOnClickListener(this);
		shenCHBTG.setOnClickListener(this);

		title_title_tv.setText(getIntent().getStringExtra("xianLTitlt"));
		// The route comes from the `xianLXX` extra set by `XianLShChActivity`. Its ID is kept for
		// the requests, and its other fields only fill the labels.
		XianLShenCh ci = (XianLShenCh) getIntent().getSerializableExtra("xianLXX");
		xianLID = ci.getXianLID();
		xianLMCh.setText(ci.getXianLMCh());// 线路名称
		yeHMCh.setText(ci.getYeHMCh());// 业户名称
		xuKZhH.setText(ci.getXuKZhH());
		deptName.setText(ci.getDeptName());// 部门
		jingYQY.setText(ci.getJingYQY());// 经营区域
		banXLX.setText(ci.getBanXLX());// 班线类型

		banChLB.setText(ci.getBanChLB());// 班次类别

		qiDQChZh.setText(ci.getQiDQChZh());

		qiDianQChZh.setText(ci.getQiDianQChZh());
		zhuYTKZD.setText(ci.getZhuYTKZD());

		luRR.setText(ci.getLuRR());// 录入人
		luRRQ.setText(ci.getLuRRQ());// 录入日期
		qiD.setText(ci.getQiD());
		qiDian.setText(ci.getQiDian());// 起点
		jingYQX.setText(ci.getShenQJYQX());
		zongLCh.setText(ci.getYingYLCh());
		riFBC.setText(ci.getRiFBC());

		if (xianlshchmodel == null)
		{
			xianlshchmodel = new XianlushenchaModel(this);
		}
		// Without this registration the model's replies would not reach `OnHttpResponse`.
		xianlshchmodel.addResponseListener(this);

		// 返回上一页事件
		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				XianLShChXXActivity.this.finish();
			}
		});

	}

	@Override
	public void OnHttpResponse(String trancode, String data)
	{
		Log.i("回到页面", trancode);
		// Both request codes are compared by value, and each branch reads the return code the
		// model stored just before calling back.
		if (trancode.equals(xianLShChTG_trancode))
		{
			rtnCode = xianlshchmodel.getRtnCode();
			// Success finishes this screen, and the list screen's `onResume` then reloads its list
			// from page 1.
			if (rtnCode.equals("1000"))
			{
				Toast.makeText(XianLShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				this.finish();
            }
            else
            {
                Toast.makeText(XianLShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
            }
		}
		if (trancode.equals(xianLShChBTG_trancode))
		{
			rtnCode = xianlshchmodel.getRtnCode();
			if (rtnCode.equals("1000"))
			{
				Toast.makeText(XianLShChXXActivity.this, "审查完毕。", Toast.LENGTH_LONG).show();
				this.finish();
            }
            else
            {
                Toast.makeText(XianLShChXXActivity.this, "审查失败。", Toast.LENGTH_LONG).show();
            }
		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.i("xingxixnxi ==", "kkkkkkkkk");
		// Dismisses the progress bar held in `roundBar`, if one is showing.
		if(roundBar!=null){
			roundBar.dismiss();
			roundBar = null;
		}
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
		case R.id.shenChBTG:
			intent = new Intent(this, ShenChBTGActivity.class);
			// `ShenChBTGActivity` receives the extra flag "shench" with this request.
			intent.putExtra("flag", "shench");
			startActivityForResult(intent, REQUSET2);
			break;
		case R.id.shenChTG:
			intent = new Intent(this, ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET);
			break;
		}
	}

	@Override
	public void click(String yuanY)
	{
		// Rejects with the reason from the dialog, sending the same request as the `REQUSET2`
		// result path.
		xianlshchmodel.shenChBTG(xianLShChBTG_trancode, xianLID, staffID, yuanY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than `RESULT_OK`, such as backing out of the screen, sends nothing.
		if (requestCode == REQUSET && resultCode == RESULT_OK)
		{
			xianlshchmodel.shenChTG(xianLShChTG_trancode, xianLID, staffID);
		}
		if (requestCode == REQUSET2 && resultCode == RESULT_OK)
		{
			// The reject screen returns its reason in the `yuany` extra, and the route ID is
			// passed in the model's `yeHID` parameter.
			String yuany = data.getStringExtra("yuany");
			xianlshchmodel.shenChBTG(xianLShChBTG_trancode, xianLID, staffID, yuany);
		}
	}

}
