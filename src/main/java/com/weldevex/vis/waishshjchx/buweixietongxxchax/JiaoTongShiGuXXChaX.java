/*
 * Screen that queries traffic accident records by ID number, with an optional plate number,
 * through TongYChXModel under the service code FUWDM. A valid search stores its conditions in par,
 * sets the inherited page counter to 1 and requests that page. Refresh repeats page 1 and
 * load-more requests the following page, both with the same par and both doing nothing but closing
 * the indicator while par is null. OnHttpResponse stops the indicators and passes the model's form
 * data and page to TongYChXAdapter.
 */
package com.weldevex.vis.waishshjchx.buweixietongxxchax;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.jiaotongshigu.ParJiaoTongShigu;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 交通事故信息查询
 * @包名: com.weldevex.vis.waishshjchx.buweixietongxxchax
 */
public class JiaoTongShiGuXXChaX extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener {
	
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	
	@AppInjectorView(id = R.id.jiaotongshifu_zhengjianhaoma_et) //证件号码
	private EditText jiaotongshifu_zhengjianhaoma_et;
	
	@AppInjectorView(id = R.id.jiaotongshifu_chepaihao_et)  //车牌号
	private EditText jiaotongshifu_chepaihao_et;
	
	@AppInjectorView(id = R.id.jiaotongshigu_waishchl_lv)
	private SwipeMenuRefreshListView mListView;
	
	@AppInjectorView(id = R.id.jiaotongshigu_sous_ll)
	LinearLayout sous_ll;

	/** 交易代码: 交通事故信息 */
	private static final String FUWDM = "QG0102";
	private TongYChXModel mModel;
	/** 最近一次查询的条件, 刷新与加载更多沿用 */
	private ParJiaoTongShigu par;

	
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();//控件的初始化
	}

	private void init() {
		// 设置标题头
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

		// 设置控件属性
		mListView.setEmptyView(empty_layout); // 默认列表为空时显示的界面
		back.setOnClickListener(this);
		sous_ll.setOnClickListener(this);
		
		// 设置上拉加载和下拉刷新可用
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		// 设置监听器
		mListView.setXListViewListener(this);
		// The model must exist and this activity must be its response listener before the first
		// search sends a request.
		mModel = new TongYChXModel(this);
		mModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String serviceCode, String result) {
		// Only replies for this screen's service code update the list.
		if (FUWDM.equals(serviceCode)) {
			mListView.stopRefresh();
			mListView.stopLoadMore();
			TongYChXAdapter.xianShi(mListView, emptyData_tv, mModel.form, page, R.drawable.wzaj_ic);
		}
	}

	@Override
	public void onRefresh() {
		// 还没查询过时只收起刷新头
		if (par == null) {
			mListView.stopRefresh();
			return;
		}
		// Refresh goes back to page 1 with the last search conditions.
		page = 1;
		mModel.chaX(FUWDM, par, page);
	}

	@Override
	public void onLoadMore() {
		if (par != null) {
			// The counter goes up before the call, so after a search on page 1 the next pull
			// requests page 2.
			mModel.chaX(FUWDM, par, ++page);
		} else {
			mListView.stopLoadMore();
		}
	}

	/**
	 * 描 述：验证是否合法 参 数：@return 返 回：boolean 异 常：
	 */
	public boolean valida() {
		// Only the ID-number field is checked. The plate-number field is optional. Blank text
		// after trimming shows a toast and returns false.
		boolean valid = false;
		String chepaihao = jiaotongshifu_zhengjianhaoma_et.getText().toString().trim();
		if (TextUtils.isEmpty(chepaihao)) {
			Toast.makeText(getApplicationContext(), "请输入证件号码",
					Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		return valid;
	}


	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn: //返回
			finish();
			break;
		case R.id.jiaotongshigu_sous_ll: //搜索
			if(valida()){//验证为通过后才能执行后面的操作
				// page is reset before par is replaced, so the new request starts at page 1. The
				// ID number and the plate number are upper-cased, so "ab12" is sent as "AB12", and
				// a blank plate is sent as an empty string.
				page = 1;
				// 证件类型 1: 身份证
				par = new ParJiaoTongShigu(jiaotongshifu_zhengjianhaoma_et.getText().toString().trim().toUpperCase(), "1",
						jiaotongshifu_chepaihao_et.getText().toString().trim().toUpperCase(), "");
				mModel.chaX(FUWDM, par, page);
			}
			break;
		}
	}

}
