/*
 * Lists business records for review from a paged server query, filtered by the signed-in staff
 * member's department and a name typed into the search box. init wires the list, the search button
 * and YeHShCH_XKModel. Search, pull-to-refresh, load-more and onResume all send the same
 * yehshch_xk request using the shared page and input_name fields. OnHttpResponse appends the
 * model's latest page to yeHXXs and updates the adapter, footer and load-more state. Tapping a row
 * opens YeHShChXXActivity with that record.
 */
package com.weldevex.vis.weihgl.yehshch.ui;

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

public class YeHShChActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText search_et_name;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private SwipeMenuRefreshListView mListView;
	/**
	 * Footer row that marks the end of the data; it stays null while more pages can load.
	 */
	private LinearLayout appendItem;
	private YeHShCh_XKAdapter mAdapter;
	private List<YeH> yeHXXs;
	private YeHShCH_XKModel yehshchmodel;
	@AppInjectorView(id = R.id.search_tv)
	private TextView search_tv;
	/**
	 * Stays empty until a search sets it, so refreshes before that send a blank name.
	 */
	private String input_name = "";
	/**
	 * Used both as the request code sent to the model and as the value OnHttpResponse checks
	 * before handling a result.
	 */
	@AppInjectorResource(id = R.string.getYeHShCh_trancode)
	private String getYeHShCh_trancode;
	private String departmentId;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		xukzhh_layout.setVisibility(View.GONE);//隐藏原有的布局
		yeHXXs = new ArrayList<YeH>();
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true); // 开启加载更多功能
		mListView.setPullRefreshEnable(true); // 开启下拉刷新功能
		mListView.setXListViewListener(this);
		if (yehshchmodel == null)
			yehshchmodel = new YeHShCH_XKModel(this);
		// Registers this activity so the model's results reach OnHttpResponse.
		yehshchmodel.addResponseListener(this);
		Staff userinfo = getAPP().getAppConfig().getConfig(Staff.class);
		// The department is read once here and sent with every query.
		departmentId=userinfo.getDepartmentId();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is reduced by one before the adapter lookup, so position 1
				// reads item 0.
				YeH yehxx= mAdapter.getItem(position-1);
				ToyeHShChXXActivity(yehxx);
			}
		});
		search_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				input_name=search_et_name.getText().toString().trim();
			// A search needs a non-blank name; whitespace alone counts as blank after trim.
			if(input_name.equals(""))
			{
			ShowDialog(1);	
			}
			else
			{
				// Clears rows from the previous query and turns off load-more until the new
				// response decides whether more pages exist.
				if (yeHXXs.size() > 0) {
					yeHXXs.clear();
					mAdapter.notifyDataSetChanged();
					mListView.setPullLoadEnable(false);
				}
				// 将页码设为1
				if (page != 1) {
					page = 1;
				}
			getyeHShChDate();
			}
			}
		});

		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				YeHShChActivity.this.finish();
			}
		});
	}
	
	/**
	 * 从服务器获取数据
	 */
	private void getyeHShChDate() {
		// The argument order here is pageSize then page, the same as in onRefresh and onLoadMore.
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,0, pageSize, page);
	}
	
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		if (tranCode == getYeHShCh_trancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Appends the model's latest page, so rows from earlier pages stay in place.
			for (int i = 0; i < yehshchmodel.getYeHXXs().size(); i++) {
				yeHXXs.add(yehshchmodel.getYeHXXs().get(i));
			}
			if (yeHXXs.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				// Page 1 builds a new adapter over yeHXXs, and later pages only notify it.
				if (page == 1) {
					UpdateListView();

				} else {
					mAdapter.notifyDataSetChanged();
				}

				// For example, with a page count of 3, the response for page 3 disables load-more.
				if (page >= yehshchmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);
					// A footer is added only while the list has exactly one footer, so the end
					// marker appears once even if several responses reach the last page.
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);// 没有数据之后应该给出提示信息
					}
				} else {
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}

				// Also disables load-more when the server reports a single page, whatever the
				// current page number is.
				if (yehshchmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);// 没有数据之后应该给出提示信息
					}
				}
			}
		}

	}

	/***
	 * 进入显示该业户信息的页面
	 * 
	 * @param yehxx
	 */
	public void  ToyeHShChXXActivity(YeH yehxx) {
		// Shows a progress indicator that onResume dismisses when this activity returns to the
		// foreground.
		showRoundBar();
		Intent intent = new Intent(this, YeHShChXXActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("YEHXX", yehxx);
		// 将选中的业户信息传到该界面
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "业户审查详细信息");
		startActivity(intent);
	}
	
	/**
	 * 更新视图
	 */
	public void UpdateListView() {
		mAdapter = new YeHShCh_XKAdapter(this, yeHXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示提示信息
	 * 
	 */
	public void ShowDialog(int dialogType) {
		SweetAlertDialog sd = new SweetAlertDialog(this);
		switch (dialogType) {
		case 1:
			Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG).show();
			 break;
			case 2:
				sd.setTitleText("无用户信息！");
				this.search_et_name.setText("");
				break;
		}
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	}


	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from page 1 and drops the loaded rows first, so the response
		// rebuilds the list.
		if (yeHXXs.size() > 0) {
			yeHXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		page = 1;
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,0, pageSize, page);
		Log.i("更新了数据", "第一次更新数据");
	}

	@Override
	public void onLoadMore() {
		// Advances the shared page before the request; OnHttpResponse compares this value with the
		// page count.
		page = page + 1;
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 2,0, pageSize, page);
		
	}

	@Override
	public void onResume()
	{
		Log.i("执行了onResume()", "第一次访问！");	
		super.onResume();
		// Dismisses the progress indicator shown by ToyeHShChXXActivity before the detail page
		// opened.
		if (null != roundBar)
		{
			roundBar.dismiss();
			roundBar = null;
		}
		Log.i("yeHXXs的大小", ""+yeHXXs.size());
		// Every resume reloads page 1 with the current name filter.
		onRefresh();		
	}

}
