/*
 * Runs a lookup of route sign plate records by vehicle plate and plate colour, and shows the paged
 * results in a pull-to-refresh list. A tap on the search area checks the plate input and builds a
 * query parameter from it. It then asks the model for page 1 under service code QC0202.
 * Pull-to-refresh and load-more reuse the last query parameter and change only the page number.
 * When a response carrying that service code arrives, the list's progress indicators are stopped
 * and the model's result form is handed to the shared adapter together with the current page.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.ui;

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
import com.weldevex.vis.waishshjchx.xianlxxchx.domain.xianlubiaozhipai.ParXianLuBIaoZhiPai;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 路线标志牌查询
 */
public class XianLuBiaoZhiPaiCXActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	@AppInjectorView(id = R.id.xianlubiaozhi_lv)
	private SwipeMenuRefreshListView mListView;

	@AppInjectorView(id = R.id.xianlubiaozhi_zitou_sp)
	private Spinner xianlubiaozhi_zitou_sp;

	@AppInjectorView(id = R.id.xianlubiaozhisous_ll)
	LinearLayout sous_ll;

	/** 交易代码: 线路标志牌信息 */
	private static final String FUWDM = "QC0202";
	/**
	 * Created in init and registered with this screen as its response listener, so each query
	 * result comes back through OnHttpResponse.
	 */
	private TongYChXModel mModel;
	/** 最近一次查询的条件, 刷新与加载更多沿用 */
	private ParXianLuBIaoZhiPai par;

	@AppInjectorView(id = R.id.xianlubiaozhiyanse_sp)
	private Spinner xianlubiaozhiyanse_sp;

	@AppInjectorView(id = R.id.xianlubiaozhichephm_et)
	private EditText xianlubiaozhichephm_et;

	@Override
	public void OnHttpResponse(String resultCode, String resultData) {
		// Responses for other service codes are ignored here, so only the plate lookup updates
		// this list.
		if (FUWDM.equals(resultCode)) {
			// Both indicators are stopped whichever gesture started the request, so neither a
			// refresh header nor a load-more footer stays spinning after data arrives.
			mListView.stopRefresh();
			mListView.stopLoadMore();
			// The current page goes along with the form, so the adapter knows which page of
			// results it is showing.
			TongYChXAdapter.xianShi(mListView, emptyData_tv, mModel.form, page, R.drawable.xl_img);
		}
	}

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	/**
	 * Must run after the injected views are bound in onCreateAfter, since it uses them directly.
	 */
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		// The screen title comes from the launching intent's "title_title_tv" extra.
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		sous_ll.setOnClickListener(this);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mModel = new TongYChXModel(this);
		mModel.addResponseListener(this);
	}

	/**
	 * Returns false and shows a short toast when the plate field is blank after trimming, so input
	 * of only spaces is rejected; otherwise it returns true.
	 */
	public boolean valida() {

		boolean valida = true;
		String chepaihao=xianlubiaozhichephm_et.getText().toString().trim();
		if (TextUtils.isEmpty(chepaihao)) {
			Toast.makeText(getApplicationContext(), "请输入车牌号", Toast.LENGTH_SHORT).show();
			valida = false;
			return valida;
		}
		
		return valida;

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.xianlubiaozhisous_ll:
			if(valida()){
				// A new search always starts from the first page, whatever page the previous
				// search had reached.
				page = 1;
				// The plate sent is the prefix spinner text followed by the trimmed, upper-cased
				// input, e.g. prefix "X" and input " ab12 " give "XAB12". The colour code is read
				// from YANSDM at the colour spinner's position, so that array's order must match
				// the spinner entries.
				par = new ParXianLuBIaoZhiPai(xianlubiaozhi_zitou_sp.getSelectedItem().toString().trim()
						+ xianlubiaozhichephm_et.getText().toString().trim().toUpperCase(),
						TongYChXModel.YANSDM[xianlubiaozhiyanse_sp.getSelectedItemPosition()], "");
				mModel.chaX(FUWDM, par, page);
			}
			break;
		default:
			break;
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
			// Pre-increment moves page forward before the request, e.g. after page 1 has loaded,
			// load-more asks for page 2; the counter is bumped even if that request later fails.
			mModel.chaX(FUWDM, par, ++page);
		} else {
			// With no earlier search there is nothing to page through, so only the footer is
			// reset.
			mListView.stopLoadMore();
		}
	}

}
