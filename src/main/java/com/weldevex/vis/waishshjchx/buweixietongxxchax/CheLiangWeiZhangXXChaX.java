/*
 * Screen that queries vehicle violation records by ID number through TongYChXModel, using the
 * service code FUWDM. A search click validates the input, keeps the conditions in par, resets the
 * inherited page counter to 1 and asks the model for that page. Refresh reloads page 1 and
 * load-more asks for the next page, both with the same par. Replies come back through
 * OnHttpResponse, which stops both list indicators and hands the model's form data to
 * TongYChXAdapter for display.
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
import com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.cheliangweizhang.ParCheLiangWeiZhangXX;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 车辆违章信息查询
 * @包名: com.weldevex.vis.waishshjchx.buweixietongxxchax
 */
public class CheLiangWeiZhangXXChaX extends CommonActivity implements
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
	@AppInjectorView(id = R.id.weizhang_yans_sp) //颜色
	private Spinner weizhang_yans_sp;
	@AppInjectorView(id = R.id.weizhang_zit_sp)
	private Spinner weizhang_zit_sp;
	
	@AppInjectorView(id = R.id.jiashiyuan_zhengjianhaoma_et)
	private EditText jiashiyuan_zhengjianhaoma_et;
	
	@AppInjectorView(id = R.id.weizhang_lv)
	private SwipeMenuRefreshListView mListView;
	
	@AppInjectorView(id = R.id.weizhang_sous_ll)
	LinearLayout sous_ll;

	/** 交易代码: 车辆违章信息 */
	private static final String FUWDM = "QG0101";
	private TongYChXModel mModel;
	/** 最近一次查询的条件, 刷新与加载更多沿用 */
	private ParCheLiangWeiZhangXX par;

	
	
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
		// The model is created and this activity registered as its response listener before any
		// search can be sent.
		mModel = new TongYChXModel(this);
		mModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String serviceCode, String result) {
		// Replies for other service codes are ignored and the list indicators are left as they
		// are.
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
		// Refresh starts again at page 1 with the stored conditions.
		page = 1;
		mModel.chaX(FUWDM, par, page);
	}

	@Override
	public void onLoadMore() {
		if (par != null) {
			// page is raised before the request, so after a search (page 1) two load-more pulls
			// ask for pages 2 and 3.
			mModel.chaX(FUWDM, par, ++page);
		} else {
			mListView.stopLoadMore();
		}
	}
	
	/**
	 * 描 述：验证是否合法 参 数：@return 返 回：boolean 异 常：
	 */
	public boolean valida() {
		// Only the ID-number field is checked; the two spinners are read only by the search.
		// Blank text after trimming shows a toast and returns false.
		boolean valid = false;
		String chepaihao = jiashiyuan_zhengjianhaoma_et.getText().toString().trim();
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
			
		case R.id.weizhang_sous_ll: //搜索
			if(valida()){//验证为通过后才能执行后面的操作
				// The query key is the selected spinner text joined to the upper-cased ID number:
				// a selection "X" and input "ab12" give "XAB12". The colour code is taken from
				// TongYChXModel.YANSDM at the colour spinner's position, so the spinner entries
				// and that array must be in the same order.
				page = 1;
				par = new ParCheLiangWeiZhangXX(weizhang_zit_sp.getSelectedItem().toString().trim()
						+ jiashiyuan_zhengjianhaoma_et.getText().toString().trim().toUpperCase(),
						TongYChXModel.YANSDM[weizhang_yans_sp.getSelectedItemPosition()], "", "");
				mModel.chaX(FUWDM, par, page);
			}
			break;
		}
	}

}
