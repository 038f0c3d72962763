/*
 * Lets the user search drivers by name and/or ID card number and shows the results as a paged,
 * pull-to-refresh list. A search button press validates the inputs in valida, resets to page 1 and
 * requests the list. Pull-refresh reloads page 1, while load-more asks for the next page with the
 * same stored criteria. OnHttpResponse builds a new adapter for page 1, appends rows for later
 * pages and turns load-more off once the last page is reached. Tapping a row opens
 * CongYJShYChXInfoActivity with that row's id and congYLB.
 */
package com.weldevex.vis.zonghchx.congyjshychx.ui;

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
import com.weldevex.vis.zonghchx.congyjshychx.domain.ListData;
import com.weldevex.vis.zonghchx.congyjshychx.model.CommonModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 从业驾驶员查询
 *
 */
public class CongYJShYChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
		View.OnClickListener, AdapterView.OnItemClickListener {
	private CommonModel commonModel;// 详细信息受理
	@AppInjectorResource(id = R.string.getcongYJShYChXList_trancode)
	private String getListtc;// 查询列表
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.chaX_Lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// 无数据提示
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	QuickAdapter adapter;
	private List<ListData> list;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;// 查询button
	@AppInjectorView(id=R.id.xingm)
	private EditText xingMET;//人员姓名
	/**
	 * Both criteria are overwritten on every search press, even when validation fails, and refresh
	 * and load-more reuse whatever was stored last.
	 */
	private String xingM = "";
	@AppInjectorView(id=R.id.shenfzhh)
	private EditText shenFZhHET;//身份证号
	private String shenFZhH = "";
	

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
		
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		mListView.setEmptyView(empty_layout);// 无数据提示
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
		// No request is sent here, so the list stays empty until a search or a pull-refresh.
		commonModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tradeCode, String response) {
		// 列表查询
		if (tradeCode == getListtc) {
			// Both indicators are stopped whichever gesture started the request, and also on an
			// empty result.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			if (commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 replaces the adapter with one bound to the model's list; later pages
				// append their rows to it.
				if (page == 1) {
					// 驾驶员列表
					adapter = new QuickAdapter<ListData>(this, R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper, ListData item) {
							helper.setImageDrawable(R.id.iv_icon, (context.getResources().getDrawable(R.drawable.jlrs)));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());
						}
					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}

				// For example, with pageCount 3, pages 1 and 2 keep load-more on and page 3 turns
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
				// An empty first page clears the rows shown; an empty later page keeps them.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	private void getDate() {
		commonModel.chaXList(getListtc, xingM, shenFZhH, "", pageSize, page);
	}

	@Override
	public void onRefresh() {
		// Rows are cleared at once, so the list is empty while page 1 is being fetched again.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, xingM, shenFZhH, "", pageSize, page);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the response handler sees the page that was
		// asked for.
		page += 1;
		commonModel.chaXList(getListtc, xingM, shenFZhH, "", pageSize, page);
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
	public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

		// Click positions are one ahead of adapter items, so position 1 maps to item 0.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, CongYJShYChXInfoActivity.class);
		Bundle bundle = new Bundle();
		// These keys match the ones CongYJShYChXInfoActivity reads in init: id, FROM, congYLB and
		// yeMTitlt.
		bundle.putString("id", data.getId());
		bundle.putString("FROM", "CHAXLIST");
		bundle.putString("congYLB", data.getCongYLB());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "从业驾驶员详细信息");
		startActivity(intent);

	}
	//校验 
	public boolean valida() {
		// At least one criterion is required. A name alone passes; an ID number, when given, must
		// make IDCardValidate return an empty string, and otherwise the returned message is shown.
		// A ParseException shows a fixed format message and also fails.
		boolean valid = false;
		xingM = xingMET.getText().toString().trim();
		shenFZhH = shenFZhHET.getText().toString().trim();
		if (TextUtils.isEmpty(xingM) && TextUtils.isEmpty(shenFZhH)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(shenFZhH)) {
			try {
				String rtn = IDCardValidate.IDCardValidate(shenFZhH);
				if (rtn.equals("")) {
					valid = true;
				} else {
					DialogUtil.showToastShort(CongYJShYChXListActivity.this, rtn);
				}
			} catch (ParseException e) {
				DialogUtil.showToastShort(CongYJShYChXListActivity.this, "身份证格式有误。");
			}
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_companyinfo://查询
			if (valida()) {
				// Resetting to page 1 makes the response build a fresh adapter instead of
				// appending to the previous search's rows.
				page = 1;
				getDate();
			}

			break;
		case R.id.title_back_btn:
			this.finish();
			break;
		}

	}
}
