/*
 * Queries bus grade rating records. Tapping sous_ll runs valida on the manufacturer field, builds
 * a ParKecheDengJi from manufacturer and model into par, and sends it through TongYChXModel.chaX
 * with code FUWDM and page 1. OnHttpResponse stops both list indicators and passes mModel.form and
 * the page to TongYChXAdapter.xianShi. Refresh resends par from page 1 and load-more sends the
 * next page; until a first search sets par, both only close their indicator. The page counter is
 * the inherited page field.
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
import com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.kechedengji.ParKecheDengJi;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 客车等级评定信息查询
 * ClassName:KeCheDengJiPinDXXChaX
 *
 */
public class KeCheDengJiPinDXXChaX extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,View.OnClickListener{
	@AppInjectorView(id=R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id=R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id=R.id.kechedengji_changjia_et)
	private EditText kechedengji_changjia_et;
	@AppInjectorView(id=R.id.kechedengji_fenlei_et)
	private EditText kechedengji_fenlei_et;
	@AppInjectorView(id=R.id.kechedengji_xinghao_et)
	private EditText kechedengji_xinghao_et;
	@AppInjectorView(id=R.id.kechedengji_pindingdengji_et)
	private EditText kechedengji_pindingdengji_et;
	
	@AppInjectorView(id=R.id.kechedengji_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id=R.id.empty_layout)   
	private LinearLayout empty_layout;//空布局
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id=R.id.kechedengji_sous_ll)
	LinearLayout sous_ll;

	/** 交易代码: 客车等级评定信息 */
	private static final String FUWDM = "QG0104";
	private TongYChXModel mModel;
	/** 最近一次查询的条件, 刷新与加载更多沿用 */
	private ParKecheDengJi par;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		// With the empty view set, empty_layout shows in place of the list whenever it has no
		// rows.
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
			// Both indicators are stopped since the response does not tell which gesture started
			// it.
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
			// Pre-increment: after a search at page 1, the first pull-up requests page 2, with par
			// reused unchanged.
			mModel.chaX(FUWDM, par, ++page);
		} else {
			mListView.stopLoadMore();
		}
	}
	/**
	 * Only the manufacturer is required. Trimmed empty text, such as a field of spaces, shows a
	 * toast and returns false, while an empty model field is allowed.
	 */
	public boolean valida() {
		boolean flag = false;
		String chepaihao  = kechedengji_changjia_et.getText().toString().trim();
		
		if (TextUtils.isEmpty(chepaihao)) {
			Toast.makeText(getApplicationContext(), "请输入生产厂家", Toast.LENGTH_SHORT).show();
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
		case R.id.kechedengji_sous_ll:
			if (valida()) {//非空验证
				// page must be 1 before par is replaced, so later load-more steps count from the
				// new search.
				page = 1;
				// 请求只有厂家、型号 (分类与评定等级不在请求里)
				par = new ParKecheDengJi("", kechedengji_changjia_et.getText().toString().trim(),
						kechedengji_xinghao_et.getText().toString().trim(), "");
				mModel.chaX(FUWDM, par, page);
			}
			break;
			
		}
		
		
	}

}
