/*
 * Shows a searchable, paged list of YeH records fetched through YeHShCH_XKModel. A search click or
 * pull-to-refresh clears the list and resets page to 1, while load-more increments page before
 * requesting. OnHttpResponse appends the model's latest page to yeHXXs, builds the adapter on page
 * 1, and toggles load-more and an end-of-list footer against the model's page count. onResume
 * dismisses the progress bar and refreshes, so coming back from the detail screen reloads page 1.
 * Clicking a row passes its YeH to YeHXKActivity.
 */
package com.weldevex.vis.weihgl.yehxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.weihgl.yehshch.adapter.YeHShCh_XKAdapter;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

import java.util.ArrayList;
import java.util.List;

/**
 * 业户许可列表主界面
 */
public class YeHXKMainActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener {

	/**
	 * Created once in init and registered with this activity as its response listener; its
	 * getYeHXXs holds only the latest page, which OnHttpResponse copies into yeHXXs.
	 */
	private YeHShCH_XKModel yehxkmodel;
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	/**
	 * Accumulates every page loaded since the last reset; the adapter is bound to this same list,
	 * so clearing it and notifying empties the view.
	 */
	private List<YeH> yeHXXs;
	private YeHShCh_XKAdapter mAdapter;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText search_et_name;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.search_tv)
	private TextView search_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;

	@AppInjectorResource(id = R.string.getYeHShCh_trancode)
	private String getYeHShCh_trancode;

	/**
	 * Last non-empty search text, reused by refresh and load-more; it starts empty, so the refresh
	 * fired by onResume requests with an empty name before any search.
	 */
	private String input_name = "";
	private String departmentId;// 获取登录人事的所属部门ID

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The layout must be set before init, which looks up the list view with findViewById.
		setContentView(R.layout.yehshchactivity);
		init();
	}

	private void init() {

		title_menu_btn.setVisibility(View.GONE);// 隐藏菜单按钮
		xukzhh_layout.setVisibility(View.GONE);// 隐藏许可证号布局

		yeHXXs = new ArrayList<YeH>();
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);
		Intent intent = getIntent();
		title_title_tv.setText(intent.getStringExtra("title_title_tv"));
		// mListView页面监听的绑定处理事件
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);

		mListView.setXListViewListener(this);

		if (yehxkmodel == null) {
			yehxkmodel = new YeHShCH_XKModel(this);
		}
		yehxkmodel.addResponseListener(this);

		// The logged-in staff member's department is sent with every list request.
		departmentId = getAPP().getAppConfig().getConfig(Staff.class)
				.getDepartmentId();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 列表项点击进入详细信息

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The list view counts one row ahead of the data, so the first record,
						// clicked at position 1, maps to index 0.
						YeH yehxx = mAdapter.getItem(position - 1);
						ToYeHXKActivity(yehxx);
					}

				});
		// 检索按钮的实现
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				input_name = search_et_name.getText().toString().trim();// 获取公司名称框的数据
				// Empty search text only shows a prompt and sends no request.
				if (input_name.equals("")) {
					ShowDialog(1);
				} else {
					// Old results are dropped before the new search, and load-more stays off until
					// the response decides again.
					if (yeHXXs.size() > 0) {
						yeHXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					if (page != 1)// 判断用户的页数部位1的实现
					{
						page = 1;// 重新开始读取
					}
					getyeHxkDate();
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				YeHXKMainActivity.this.finish();
			}
		});
	}

	// 向服务端请求数据
	private void getyeHxkDate() {
		// Sends the current search text, department, page size and page; the reply is handled in
		// OnHttpResponse.
		yehxkmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,
				1, pageSize, page);
	}

	// 对返回值进行判断
	@Override
	public void OnHttpResponse(String trancode, String response) {

		if (trancode == getYeHShCh_trancode) {
			// Both spinners stop whichever action (refresh, search or load-more) caused the
			// request.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Appends this response's page to the accumulated list instead of replacing it.
			for (int i = 0; i < yehxkmodel.getYeHXXs().size(); i++) {
				yeHXXs.add(yehxkmodel.getYeHXXs().get(i));
			}
			// 判断list里的内容时候为空
			if (yeHXXs.size() == 0) {
				// The empty view is used only when no page has returned any record.
				mListView.setEmptyView(emptyData_tv);
			} else {

				// After a reset page is 1 and a fresh adapter is built; later pages are already in
				// yeHXXs, so notifying is enough.
				if (page == 1) {
					// 第一次 添加数据
					UpdateListView();
				} else {
					mAdapter.notifyDataSetChanged();
				}

				// onLoadMore increments page before the request. With pageCount 3, loading page 3
				// turns load-more off.
				if (page >= yehxkmodel.getPageCount()) {

					mListView.setPullLoadEnable(false);

					// 在ListView底部添加尾部视图
					if (mListView.getFooterViewsCount() == 1) {// 判断是否存在
						appendItem = (LinearLayout) LinearLayout
								.inflate(YeHXKMainActivity.this,
										R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// More pages remain: the end item is removed and load-more is turned back on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				if (yehxkmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {// 判断是否存在
						appendItem = (LinearLayout) LinearLayout
								.inflate(YeHXKMainActivity.this,
										R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			}

		}
	}

	// 跳转到业户许可详细信息界面
	public void ToYeHXKActivity(YeH yehxx) {
		// The progress bar shown here is dismissed in onResume when this screen comes back.
		showRoundBar();
		Intent intent = new Intent(this, YeHXKActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("YEHXX", yehxx);
		// 传入页面标题
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "业户许可详细信息");
		startActivity(intent);
	}

	public void UpdateListView() {
		// A new adapter over yeHXXs is built for each first page.
		mAdapter = new YeHShCh_XKAdapter(this, yeHXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	// 实现页面警告提示的方法
	public void ShowDialog(int type) {
		SweetAlertDialog sd = new SweetAlertDialog(this);

		// Type 1 toasts a prompt for search text; type 2 sets the dialog title and empties the
		// search field.
		switch (type) {

		/*********************** 查询条件为空 ********************************/
		case 1:
			Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG).show();
			break;
		/*********************** 用户信息为空 ********************************/
		case 2:

			sd.setTitleText("无用户信息！");
			search_et_name.setText("");
			break;
		}

		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	}

	/************************* XListView的实现方法 *******************************/

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// 将原来的信息list完全清除并重新下载
		if (yeHXXs.size() > 0) {
			yeHXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		// Resetting to page 1 makes OnHttpResponse rebuild the adapter and re-evaluate load-more.
		page = 1;
		yehxkmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,
				1, pageSize, page);
		Log.i("更新了数据", "第一次更新数据");
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// 上拉加载下一页
		yehxkmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,
				1, pageSize, ++page);

	}

	@Override
	public void onResume() {
		Log.i("执行了onResume()", "第一次访问！");
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		// Every resume, including the first one after creation, reloads page 1 through onRefresh
		// with the current search text.
		Log.i("yeHXXs的大小", "" + yeHXXs.size());
		// 返回页面时刷新列表
		onRefresh();
	}
}
