/*
 * Searches records by name, ID number and qualification number and shows the results as a paged
 * pull-to-refresh list. No query runs on start, because initData only registers for replies. A
 * search click must pass valida, which stores the trimmed criteria in xingM, shenFZhH and ziGZhH,
 * and then page 1 is requested. onRefresh and onLoadMore reuse those stored criteria with the page
 * reset or advanced. OnHttpResponse builds a new adapter for page 1 or appends later pages, and a
 * tapped row opens ChengWYChXInfoActivity with that row's id.
 */
package com.weldevex.vis.zonghchx.chengwychx.ui;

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

public class ChengWYChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
		View.OnClickListener, AdapterView.OnItemClickListener {
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.chaX_Lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorResource(id = R.string.getchengWYChXList_trancode)
	private String getListtc;
	private CommonModel commonModel;
	QuickAdapter adapter;
	private List<ListData> list;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xingm)
	private EditText xingMET;
	@AppInjectorView(id = R.id.shenfzhh)
	private EditText shenFZhHET;
	@AppInjectorView(id=R.id.zigzhh)
	private EditText ziGZhHET;
	private ChaXListAdapter chaXListAdapter;
	/**
	 * These stay empty until valida stores the form's trimmed text, and refresh and load-more send
	 * whatever was last stored.
	 */
	private String xingM = "";
	private String shenFZhH = "";
	private String ziGZhH = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		// empty_layout is shown before any search, and an empty first reply switches the empty
		// view to emptyData_tv.
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		search_button.setOnClickListener(this);
	}

	private void initData() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getListtc) {
			// Both spinners are stopped whatever the reply holds, because it may answer either a
			// refresh or a load-more.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			if (commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 replaces the adapter and drops earlier rows, while later pages are
				// appended to the current adapter.
				if (page == 1) {
					adapter = new QuickAdapter<ListData>(this,
							R.layout.item_list_app, commonModel.list) {

						@Override
						protected void convert(BaseAdapterHelper helper, ListData item) {
							helper.setImageDrawable(R.id.iv_icon, context
									.getResources().getDrawable(R.drawable.cwys));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());

						}
					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// Load-more stays on only while pages remain. With pageCount 3, the replies for
				// pages 1 and 2 keep it on and the reply for page 3 turns it off.
				if (page >= commonModel.pageCount) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
				}
			} else if (page == 1) {
				// An empty first page clears all shown rows; a later one keeps them. It also replaces
				// empty_layout with emptyData_tv as the empty view.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	private void getDate() {
		commonModel.chaXList(getListtc, xingM,shenFZhH,ziGZhH, pageSize, page);
	}

	@Override
	public void onRefresh() {
		// Rows are cleared at once, before the reply arrives, so old results are not shown while
		// page 1 loads.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, xingM,shenFZhH,ziGZhH, pageSize, page);
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request, and OnHttpResponse reads it to append rather than
		// replace.
		page++;
		commonModel.chaXList(getListtc, xingM,shenFZhH,ziGZhH, pageSize, page);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The code treats the click position as one ahead of the adapter index, so position 1
		// reads item 0.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, ChengWYChXInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", data.getId());
		// ChengWYChXInfoActivity reads "id", "FROM" and "yeMTitlt", and shows yeMTitlt as its
		// title.
		bundle.putString("FROM", "CHAXLIST");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt","乘务员详细信息");
		startActivity(intent);
	}

	/**
	 * Returns true when at least one field is filled and, if an ID number is given, IDCardValidate
	 * accepts it. Otherwise it shows a message and returns false. Example: with only a name
	 * entered, the ID check is skipped and the result is true. An ID number entered alone goes to
	 * IDCardValidate.
	 */
	public boolean valida() {
		boolean valid = false;
		xingM = xingMET.getText().toString().trim();
		shenFZhH = shenFZhHET.getText().toString().trim();
		ziGZhH=ziGZhHET.getText().toString().trim();
		// Fields are trimmed first, so text made only of spaces counts as empty.
		if (TextUtils.isEmpty(xingM)
				&& TextUtils.isEmpty(shenFZhH)&& TextUtils.isEmpty(ziGZhH)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT)
					.show();
		} else if (!TextUtils.isEmpty(shenFZhH)) {
			try {
				String rtn = IDCardValidate.IDCardValidate(shenFZhH);
				// An empty string from IDCardValidate means the number passed. Any other text is
				// shown to the user as the reason.
				if (rtn.equals("")) {
					valid = true;
				} else {
					DialogUtil.showToastShort(this, rtn);
				}
			} catch (ParseException e) {
				DialogUtil.showToastShort(this, "身份证格式有误。");
			}
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_companyinfo:
			if (valida()) {
				// A new search always starts at page 1, so the reply replaces the list.
				page = 1;
				getDate();
			}
			break;
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

}
