/*
 * Searches companies by name or registration number, page by page, and opens ZuLQYChXInfoActivity
 * for a tapped row. valida copies both fields and requires at least one. The search button then
 * requests page 1, pull-down refresh restarts at page 1 and pull-up requests the next page, each
 * through CommonModel.chaXList with an empty third filter. OnHttpResponse builds a new adapter for
 * page 1, appends later pages, and sets pull-up from the model's page count. An empty later page
 * rolls the page counter back.
 */
package com.weldevex.vis.zonghchx.zulchx.ui;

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
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;
import com.weldevex.vis.zonghchx.zulchx.domain.ListData;
import com.weldevex.vis.zonghchx.zulchx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ZuLQYChXListActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;

	// 租赁企业名称（与工商注册号必须输入其中一个）
	@AppInjectorView(id = R.id.qiymch)
	private EditText qiYMChEt;

	// 工商注册号
	@AppInjectorView(id = R.id.gongshzhcdjh)
	private EditText gongShXZhZhCHEt;

	// 空界面
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;

	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;

	private List<ListData> list;

	@AppInjectorView(id = R.id.chaX_Lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	private ChaXListAdapter chaXListAdapter;

	private CommonModel commonModel;

	@AppInjectorResource(id = R.string.getzuLQYChXList_trancode)
	private String getListtc;

	QuickAdapter adapter;
	/**
	 * Search values kept between calls: valida overwrites them, and refresh and load-more reuse
	 * whatever it last stored.
	 */
	private String zuLQYMCh = "";
	private String gongShZhCDJH = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);

		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);

		list = new ArrayList<ListData>();
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		// 设置点击监听器
		mListView.setOnItemClickListener(this);

		search_button.setOnClickListener(this);
	}

	private void initData() {
		if (commonModel == null)
			commonModel = new CommonModel(this);

		// Only registers for replies; nothing is requested until search or a pull gesture.
		commonModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getListtc) {

			// Stops both loading indicators for any reply to this code, so neither is left
			// running.
			mListView.stopLoadMore();
			mListView.stopRefresh();

			if (commonModel.list != null && commonModel.list.size() > 0) {

				// A page-1 reply gets a new adapter over the model's list; later pages add to that
				// adapter.
				if (page == 1) {

					adapter = new QuickAdapter<ListData>(this,
							R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								ListData item) {

							helper.setImageDrawable(R.id.iv_icon,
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
				// 判断是否可以再让上拉加载
				if (page >= commonModel.pageCount) {
					// With pageCount 4, page 3 keeps pull-up on and page 4 turns it off.
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				// 只有一页的直接不允许上拉
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
				}

			} else {
				// An empty or null response on a later page keeps the rows shown, steps the page back
				// and stops pull-up. On page 1 it clears the rows and swaps the empty view to emptyData_tv.
				if (page > 1) {
					// Example: load-more moves page from 2 to 3, and page 3 comes back empty. page
					// returns to 2 and pull-up is switched off.
					page--;
					mListView.setPullLoadEnable(false);
				} else {
					if (adapter != null) {
						adapter.clear();
						adapter.notifyDataSetChanged();
					}
					mListView.setEmptyView(emptyData_tv);
				}
			}

		}

	}

	private void getDate() {

		commonModel.chaXList(getListtc, zuLQYMCh, gongShZhCDJH, "", pageSize, page);
		
	}

	@Override
	public void onRefresh() {
		// Restarts at page 1 and clears the rows immediately, so stale results leave while the new
		// request runs.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.chaXList(getListtc, zuLQYMCh, gongShZhCDJH, "", pageSize, page);
	}

	@Override
	public void onLoadMore() {

		// The pre-increment advances the stored counter and sends the new value. If that page is
		// empty, OnHttpResponse decrements it again.
		commonModel.chaXList(getListtc, zuLQYMCh, gongShZhCDJH, "", pageSize, ++page);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Dismisses any leftover progress dialog held in the inherited roundBar when the screen
		// resumes.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Subtracting one maps list position 1 to adapter item 0.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	/**
	 * 跳转到详细信息界面
	 * 
	 */
	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, ZuLQYChXInfoActivity.class);
		Bundle bundle = new Bundle();

		// ZuLQYChXInfoActivity reads id from this Bundle to build its detail request.
		bundle.putString("id", data.getId());
		bundle.putString("FROM", "CHAXLIST");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "租赁企业详细信息");
		startActivity(intent);

	}
	
	
	public boolean valida() {
		boolean flag = false;

		zuLQYMCh = qiYMChEt.getText().toString().trim();
		gongShZhCDJH = gongShXZhZhCHEt.getText().toString().trim();
		
		// Either field alone is enough: a filled name with a blank number passes. If both are
		// blank, a toast is shown and valida returns false.
		if (!TextUtils.isEmpty(zuLQYMCh)|| !TextUtils.isEmpty(gongShZhCDJH)) {
			flag = true;

		} else {
			Toast.makeText(this.getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();

		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.search_companyinfo:
			if (valida()) {
				page = 1;
				getDate();
			}

			break;

		// 返回当前界面
		case R.id.title_back_btn:
			// 销毁当前界面
			finish();
			break;
		default:
			break;
		}

	}
}
