/*
 * Search screen that lists records by name within the signed-in staff member's department, one
 * page at a time. The search button checks that the name is not empty, resets page to 1 and asks
 * CommonModel for that page. Pull-to-refresh and load-more request page 1 or the next page. The
 * model answers through OnHttpResponse, which builds a new adapter for page 1 or appends later
 * pages, and turns load-more and the end-of-list footer on or off. Tapping a row opens
 * JiaXXKInfoActivity with the record's id.
 */
package com.weldevex.vis.jiaxgl.jiaxxk.ui;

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
import com.weldevex.vis.jiaxgl.jiaxxk.model.CommonModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;

import java.util.ArrayList;
import java.util.List;

public class JiaXXKChXActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {

	@AppInjectorView(id = R.id.mingcheng_tv)
	private TextView mingchengTv;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText qiYMChEt;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	// 标题
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhhLl;
	// ListView
	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	@AppInjectorResource(id = R.string.getjiaXChXKChXList_trancode)
	private String getListtc;
	QuickAdapter adapter;
	private List<ListData> list;
	private String jiaXMCh = "";
	private String departmentId = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqychxlistactivity);
		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		xukzhhLl.setVisibility(View.GONE);
		mingchengTv.setText("驾校名称");
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		// listview设置监听器
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		search_button.setOnClickListener(this);
		// The department id is read once from the stored Staff config and filters every query.
		Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
		departmentId = staff.getDepartmentId();
	}

	private void initData() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// Registers this activity for the model's OnHttpResponse calls; this must happen before
		// any query is sent.
		commonModel.addResponseListener(this);
	}

	private CommonModel commonModel;

	@Override
	public void OnHttpResponse(String trancode, String rtnCode) {
		// Compares by reference, which matches because the model passes back the same getListtc
		// string it was given.
		if (trancode == getListtc) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			if (commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 builds a fresh adapter over the model's list; later pages append the new
				// rows to it.
				if (page == 1) {
					adapter = new QuickAdapter<ListData>(this,
							R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								ListData item) {
							helper.setImageDrawable(
									R.id.iv_icon,
									context.getResources().getDrawable(
											R.drawable.yh_img));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());
						}

					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// 设置底部显示（下拉更多或者全部加载）
				// 当前页大于等于总页数时显示全部加载
				if (page >= (commonModel.pageCount)) {
					mListView.setPullLoadEnable(false);
					// The footer is added only while exactly one footer exists, so repeated
					// responses don't stack it.
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				// 如果只有一页显示加载全部
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			} else if (page == 1) {
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	private void getDate() {
		commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, page);
	}

	@Override
	public void onRefresh() {
		// Page is reset before clearing, so the response rebuilds the adapter rather than
		// appending to it.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, page);
	}

	@Override
	public void onLoadMore() {
		// The pre-increment means that with page 2 shown this requests page 3, and the response
		// handler also sees page 3.
		commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, ++page);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}

		// Refreshes on return only after a search has set jiaXMCh; on first launch it is empty, so
		// no query runs.
		if (!jiaXMCh.equals("")) {
			onRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts 1 because the list view's positions are one ahead of the adapter's.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	// 跳转到详情
	public void ToXXActivity(ListData itemInfo) {
		Intent it = new Intent(this, JiaXXKInfoActivity.class);
		Bundle bundle = new Bundle();
		// Only the id and a fixed FROM tag go in the bundle; the page title is added as a separate
		// extra.
		bundle.putString("id", itemInfo.getId());
		bundle.putString("FROM", "XUKE");
		it.putExtras(bundle);
		it.putExtra("yeMTitlt", "驾校详细信息");
		startActivity(it);
	}

	// 验证
	public boolean valida() {
		boolean result = false;
		// The trimmed input is stored in jiaXMCh even when empty, and later refreshes and page
		// loads use it.
		jiaXMCh = qiYMChEt.getText().toString().trim();
		if (TextUtils.isEmpty(jiaXMCh)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT)
					.show();
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_companyinfo:
			if (valida()) {
				// Every search restarts at page 1, so the response replaces the list instead of
				// appending to it.
				page = 1;
				getDate();
			}
			break;
		case R.id.title_back_btn:
			this.finish();
			break;
		default:
			break;
		}
	}

}
