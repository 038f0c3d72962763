/*
 * Searches people by name, ID card number or qualification number and shows the results in pages.
 * Tapping a row opens WeiHCYRYChXInfoActivity for that row's id. The search button runs valida,
 * then resets page to 1 and sends the request. Pull-refresh restarts at page 1 and load-more asks
 * for the next page. page and pageSize come from CommonActivity and are shared by every request
 * path. OnHttpResponse either builds a new adapter for page 1 or appends later pages, and it turns
 * load-more on or off by comparing page with the model's pageCount.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.util.IDCardValidate;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.model.CommonModel;
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class WeiHCYRYChXListActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** 标题返回按钮 */
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;

	@AppInjectorView(id = R.id.chaX_Lv)
	private SwipeMenuRefreshListView mListView;

	private ChaXListAdapter chaXListAdapter;
	private CommonModel commonModel;
	private List<ListData> list;
	/** ListView为空的情况 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;

	/** 获取危货从业人员列表的交易码 */
	@AppInjectorResource(id = R.string.getweiHCYRYChXList_trancode)
	private String getListtc;

	/** 根据姓名 */
	@AppInjectorView(id = R.id.xingm)
	private EditText xingMET;
	/** 根据身份证号(业户编号) */
	@AppInjectorView(id = R.id.shenfzhh)
	private EditText shenFZhHET;
	/** 根据资格证号 */
	@AppInjectorView(id = R.id.zigzhh)
	private EditText ziGZhHET;

	/**
	 * The search terms are set only by valida, so refresh and load-more repeat the last search
	 * typed; they are empty before the first one.
	 */
	private String xingM = "";
	private String shenFZhH = "";
	private String ziGZhH = "";

	/** 列表为空时显示的布局 **/
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		// This layout is the first empty view; an empty first-page reply later switches it to
		// emptyData_tv.
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		this.search_button.setOnClickListener(this);
	}

	private void initData() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// Only registers for replies; nothing is requested until the search button passes valida.
		commonModel.addResponseListener(this);
	}

	/** QuickAdapter适配器 */
	QuickAdapter adapter;

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		if (arg0 == getListtc) {
			// Both indicators are stopped whichever action started the request.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			if (commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 gets a new adapter over the model's list, which drops any earlier rows;
				// later pages are appended to the current adapter.
				if (page == 1) {
					adapter = new QuickAdapter<ListData>(
							WeiHCYRYChXListActivity.this,
							R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								ListData item) {
							helper.setImageDrawable(R.id.iv_icon, context
									.getResources().getDrawable(
											R.drawable.jlrs));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());
						}
					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// For example, with pageCount 3, pages 1 and 2 leave load-more on and page 3 turns
				// it off.
				if (page >= commonModel.pageCount) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
				}
			} else if (page == 1) {
				// An empty first page clears every row already shown; an empty later page keeps them.
				if (adapter != null) {
					// 清空数据列表
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	/** 分页加载 */
	private void getDate() {
		commonModel.chaXList(getListtc, xingM, shenFZhH, ziGZhH, pageSize, page);
	}

	@Override
	public void onRefresh() {
		// Rows are cleared at once, so the list does not show stale rows while page 1 is being
		// fetched.
		page = 1;
		if (adapter != null) {
			// 清空数据列表
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, xingM, shenFZhH, ziGZhH, pageSize, page);
	}

	@Override
	public void onLoadMore() {
		// The pre-increment means the request asks for the next page, and the reply handler then
		// sees page above 1 and appends.
		commonModel.chaXList(getListtc, xingM, shenFZhH, ziGZhH, pageSize,
				++page);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one to turn the list position into an adapter index, treating position 0 as a
		// row that holds no data.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	/**
	 * The info page reads "id", "FROM" and "yeMTitlt"; the first two travel in a Bundle and the
	 * title travels as a plain extra.
	 */
	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, WeiHCYRYChXInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", data.getId());
		bundle.putString("FROM", "CHAXLIST");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "危货从业人员详细信息");
		startActivity(intent);
	}

	/**
	 * Returns true when at least one field is filled and any ID number passes IDCardValidate,
	 * which returns "" when the number is valid and a message to show when it is not. For example,
	 * a name alone returns true without any ID check. The trimmed fields are stored even when the
	 * result is false.
	 */
	public boolean valida() {
		boolean flag = false;
		xingM = xingMET.getText().toString().trim();
		shenFZhH = shenFZhHET.getText().toString().trim();
		ziGZhH = ziGZhHET.getText().toString().trim();

		if (TextUtils.isEmpty(xingM) && TextUtils.isEmpty(shenFZhH)
				&& TextUtils.isEmpty(ziGZhH)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件",
					Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtils.isEmpty(shenFZhH)) {
				try {
					String rtn = IDCardValidate.IDCardValidate(shenFZhH);
					if (rtn.equals("")) {
						flag = true;
					} else {
						DialogUtil.showToastShort(WeiHCYRYChXListActivity.this,
								rtn);
					}
				} catch (ParseException e) {
					DialogUtil.showToastShort(WeiHCYRYChXListActivity.this,
							"身份证格式有误。");
				}
			} else {
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:// 返回
			finish();
			break;

		case R.id.search_companyinfo:// 搜索

			if (valida()) {
				// Page is reset before the request, so the reply replaces the list with a new
				// adapter and does not append to old results.
				page = 1;
				getDate();
			}

			break;
		}
	}
}
