/*
 * Queries motor vehicle driving licence records by plate. Tapping sous_ll runs valida, builds a
 * ParJiDongCheYanZheng into par, and sends it through TongYChXModel.chaX with code FUWDM and page
 * 1. OnHttpResponse stops both list indicators and passes mModel.form and the page to
 * TongYChXAdapter.xianShi. Refresh resends par from page 1 and load-more sends the next page;
 * before the first search, both only close their indicator. The page counter is the inherited page
 * field, shared by all three request paths.
 */
package com.weldevex.vis.waishshjchx.buweixietongxxchax;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.jidongche.ParJiDongCheYanZheng;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 机动车行驶证信息查询
 * ClassName:JidongCheXingShiZXXChaX
 *
 */
public class JidongCheXingShiZXXChaX extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,View.OnClickListener{
	@AppInjectorView(id=R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id=R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id=R.id.jidongche_chephm_et)
	private EditText jidongche_chephm_et;
	/**
	 * Its selected position indexes TongYChXModel.YANSDM to give the plate colour code.
	 */
	@AppInjectorView(id=R.id.jidongche_yans_sp)
	private Spinner jidongche_yans_sp;
	/**
	 * Its selected item text is put in front of the typed plate number to form vehicleNo.
	 */
	@AppInjectorView(id=R.id.jisongche_zit_sp)
	private Spinner jisongche_zit_sp;
	@AppInjectorView(id=R.id.jidongche_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id=R.id.empty_layout)   
	private LinearLayout empty_layout;//空布局
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id=R.id.jidongche_sous_ll)
	LinearLayout sous_ll;

	/** 交易代码: 机动车行驶证信息 */
	private static final String FUWDM = "QG0103";
	private TongYChXModel mModel;
	/** 最近一次查询的条件, 刷新与加载更多沿用 */
	private ParJiDongCheYanZheng par;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		
		sous_ll.setOnClickListener(this);
		
		mListView.setPullLoadEnable(true);//开启上拉加载
		mListView.setPullRefreshEnable(true);//开启下拉刷新
		mListView.setXListViewListener(this);
		mModel = new TongYChXModel(this);
		mModel.addResponseListener(this);
		
	}

	@Override
	public void OnHttpResponse(String requestTag, String jsonStr) {
		if (FUWDM.equals(requestTag)) {
			// Both indicators are stopped because the response does not say whether a refresh or a
			// load-more started it.
			mListView.stopRefresh();
			mListView.stopLoadMore();
			TongYChXAdapter.xianShi(mListView, emptyData_tv, mModel.form, page, R.drawable.cl_img);
		}
	}

	@Override
	public void onRefresh() {
		// 还没查询过时只收起刷新头
		if (par == null) {
			mListView.stopRefresh();
			return;
		}
		page = 1;
		mModel.chaX(FUWDM, par, page);
	}

	@Override
	public void onLoadMore() {
		if (par != null) {
			// page is incremented before the request, so after a search at page 1 the first
			// pull-up asks for page 2.
			mModel.chaX(FUWDM, par, ++page);
		} else {
			mListView.stopLoadMore();
		}
	}
	/**
	 * Only trimmed, non-empty plate text passes; a field of spaces alone shows the toast and
	 * returns false.
	 */
	public boolean valida() {
		boolean flag = false;
		String chepaihao  = jidongche_chephm_et.getText().toString().trim();
		
		if (TextUtils.isEmpty(chepaihao)) {
			Toast.makeText(getApplicationContext(), "请输入车牌号", Toast.LENGTH_SHORT).show();
		}else {
			flag= true;
		}
		
		
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.jidongche_sous_ll:
			if (valida()) {//非空验证
				page = 1;
				// vehicleNo is the selected prefix plus the trimmed, upper-cased plate: prefix A
				// with typed " ab123 " gives AAB123. vinNo and provinceCode are sent as empty
				// strings.
				par = new ParJiDongCheYanZheng(jisongche_zit_sp.getSelectedItem().toString().trim()
						+ jidongche_chephm_et.getText().toString().trim().toUpperCase(),
						TongYChXModel.YANSDM[jidongche_yans_sp.getSelectedItemPosition()], "", "");
				mModel.chaX(FUWDM, par, page);
			}
			break;
			
		}
		
		
	}

}
