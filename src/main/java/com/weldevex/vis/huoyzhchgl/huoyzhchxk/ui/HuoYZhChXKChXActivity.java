/*
 * Shows a paged, searchable list of records for the user's department and opens a detail screen
 * for a tapped row. A search click or a pull-down refresh sets page to 1 and asks CommonModel for
 * that page, while a pull-up asks for the next page. CommonModel answers through OnHttpResponse,
 * which reads the fetched rows from commonModel.list. On page 1 it builds a new QuickAdapter, on
 * later pages it appends, and once page reaches commonModel.pageCount it turns paging off and
 * shows an end-of-list footer. The search term kept by valida is reused by every later refresh.
 */
package com.weldevex.vis.huoyzhchgl.huoyzhchxk.ui;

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
import com.weldevex.vis.huoyzhchgl.huoyzhchxk.model.CommonModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;

import java.util.ArrayList;
import java.util.List;

public class HuoYZhChXKChXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	@AppInjectorView(id = R.id.mingcheng_tv)
	private TextView mingchengTv;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhhLl;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;

	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView mListView;
	/**
	 * Not injected; it holds the end-of-list footer while that footer is shown and is null
	 * otherwise, which tells the response handler whether there is a footer to remove.
	 */
	private LinearLayout appendItem;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;

	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorResource(id = R.string.gethuoYZhChXKChXList_trancode)
	private String getListtc;

	@AppInjectorView(id = R.id.search_et_name)
	private EditText qiYMChEt;

	QuickAdapter adapter;

	private CommonModel commonModel;

	private List<ListData> list;

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;

	/**
	 * Search term from the last accepted search; it stays empty until valida accepts input, and
	 * onResume refreshes only when it is non-empty.
	 */
	private String qiYMCh = "";
	/**
	 * Set once in init from the Staff config and sent with every list request.
	 */
	private String departmentId = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqychxlistactivity);
		this.init();
		this.initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		xukzhhLl.setVisibility(View.GONE);
		mingchengTv.setText("站场名称");
		// The screen title comes from the "title_title_tv" extra of the starting intent.
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		search_button.setOnClickListener(this);
		departmentId=this.getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
	}

	/**
	 * 初始化数据模型并注册响应监听
	 */
	private void initData() {
		// The model is created once and the activity registers itself on it, so list results come
		// back through OnHttpResponse.
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
	}

	/**
	 * 得到服务器返回的数据并显示到列表中
	 */
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		if (tranCode == getListtc) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// commonModel.list holds only the rows of the page just fetched. On page 1 a new
			// adapter is built around them and replaces the old rows; on later pages they are
			// appended to the existing adapter.
			if (commonModel.list != null && commonModel.list.size() > 0) {
				if (page == 1) {
					adapter = new QuickAdapter<ListData>(this, R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper, ListData item) {
							helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.yh_img));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());
						}
					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// Once the current page reaches the page count, pull-up loading stops and an
				// end-of-list footer is added. Checking for a footer count of exactly one keeps
				// that footer from being added twice. Example: with pageCount 3, the third load
				// leaves page at 3, so loading stops.
				if (page >= commonModel.pageCount) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item,
								null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// While more pages remain, any end-of-list footer left from an earlier search
					// is taken off and loading is turned back on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item,
								null);
						mListView.addFooterView(appendItem);
					}
				}
			} else if (page == 1) {
				// An empty first page clears the rows shown and switches the empty view
				// to the no-data text.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	private void getDate() {
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// The page is reset and the old rows are cleared before the request, so the first-page
		// response rebuilds the adapter.
		this.page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so after page 1 this asks for page 2 and the
		// response appends those rows.
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, ++page);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		// On return to this screen the list is reloaded for the saved term; if no search has been
		// made yet, nothing is requested.
		if (!qiYMCh.equals("")) {
			onRefresh();
		}
	}

	/**
	 * 对listview 的选项进行点击事件，进入详细信息界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		this.ToXXActivity(itemInfo);
	}

	/**
	 * 切换到详情页面并把需要传递给下一个activity的值等状态信息放到bundle传递给下一个activity
	 * 
	 * @param data
	 */
	public void ToXXActivity(ListData data) {
		Intent intent = (new Intent(this, HuoYZhChInfoActivity.class));
		Bundle bundle = new Bundle();
		// The detail screen receives the row id and a "FROM" marker of "XUKE" in the bundle, and
		// the page title as a separate extra.
		bundle.putString("id", data.getId());
		bundle.putString("FROM", "XUKE");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "货运站场详细信息");
		startActivity(intent);
	}

	public boolean valida() {
		// The trimmed text is stored even when it is empty, so "  abc " becomes "abc". An empty
		// result shows a prompt toast and blocks the search.
		this.qiYMCh = qiYMChEt.getText().toString().trim();
		if (TextUtils.isEmpty(qiYMCh)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.search_companyinfo:
			if (valida()) {
				// Resetting to page 1 makes the response build a fresh adapter instead of
				// appending to the previous search's rows.
				this.page = 1;
				this.getDate();
			}
			break;
		default:
			break;
		}
	}

}
