/*
 * Lists vehicle records for review from a paged server query, filtered by the signed-in staff
 * member's department, a name, a plate number and two spinner choices. init wires the list, the
 * spinners, the search button and BanXChLShHModel. Search, pull-to-refresh, load-more and onResume
 * all send the same getCheliangchaxun request, built from the shared page and filter fields.
 * OnHttpResponse then appends the model's latest page to cheLXXs and updates the list's adapter,
 * footer and load-more state. Tapping a row opens CheLShHXXActivity with that record.
 */
package com.weldevex.vis.weihgl.chelshh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.banxchlshh.adapter.CheLShHAdapter;
import com.weldevex.vis.keygl.banxchlshh.model.BanXChLShHModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 车辆审核查询页面
 *
 */
public class CheLShhActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	/**
	 * Used both as the request code sent to the model and as the value OnHttpResponse checks
	 * before handling a result.
	 */
	@AppInjectorResource(id = R.string.chlshhchx_trancode)
	private String chelshhchx_trancode;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.banx_search_et_name)
	private EditText search_et_name;
	@AppInjectorView(id = R.id.banx_search_et_name2)
	private EditText chepaihaoEdit;
	@AppInjectorView(id = R.id.banx_search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.banx_empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.banx_emptyData_tv)
	private TextView emptyData_tv;
	private SwipeMenuRefreshListView mListView;
	/**
	 * Footer row that marks the end of the data; it stays null while more pages can load.
	 */
	private LinearLayout appendItem;
	private CheLShHAdapter mAdapter;
	private List<CheLInfo> cheLXXs;
	private BanXChLShHModel banxchlshhmodel;
	@AppInjectorView(id = R.id.banx_search_tv)
	private TextView search_tv;
	/**
	 * Both filters stay empty until the search button fills them, so earlier refreshes send blank
	 * name and plate values.
	 */
	private String input_name = "";
	private String input_chepainum = "";
	@AppInjectorView(id = R.id.banx_zitouspinner)
	private Spinner zitouSpinner;
	@AppInjectorView(id = R.id.banx_yansespinner)
	private Spinner yanseSpinner;
	/**
	 * These defaults equal the codes the spinners' first items map to (2 and 0), so a query gives
	 * the same result before and after those items are first reported.
	 */
	private int parzitoucode = 2;
	private int paryansecode = 0;
	private String departmentId;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.chelshhchxactivity);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dismisses the progress indicator that ToWeiHChLShHXXActivity shows before opening the
		// detail page.
		if (null != roundBar) {
			roundBar.dismiss();
			roundBar = null;
		}
		// Every resume reloads page 1 with the current filters, so the list is rebuilt after
		// returning from the detail page.
		onRefresh();
	}

	/****
	 * 初始化界面、下拉框和各项监听
	 */
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent()
				.getStringExtra("title_title_tv"));
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.banx_companyListInfoListView);
		// Shown while the list has no rows; OnHttpResponse replaces it with emptyData_tv when a
		// query returns nothing.
		mListView.setEmptyView(empty_layout);
		mListView.setPullLoadEnable(true); // 开启加载更多功能
		mListView.setPullRefreshEnable(true); // 开启下拉刷新功能
		mListView.setXListViewListener(this);
		cheLXXs = new ArrayList<CheLInfo>();
		if (banxchlshhmodel == null)
			banxchlshhmodel = new BanXChLShHModel(this);
		// Registers this activity so the model's results reach OnHttpResponse.
		banxchlshhmodel.addResponseListener(this);
		Staff userinfo = getAPP().getAppConfig().getConfig(Staff.class);
		// The department is read once here and sent with every query.
		departmentId = userinfo.getDepartmentId();
		String[] zitouItem = getResources().getStringArray(R.array.zitou);
		ArrayAdapter<String> zitouadapter = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item1, zitouItem);
		zitouadapter.setDropDownViewResource(R.layout.drop_down_item);// 设置下拉框采用我们自己定义的样式
		zitouSpinner.setAdapter(zitouadapter);
		zitouSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 判断选中那项，设置状态值，准备发送给服务器
				if (position == 0) {
					parzitoucode = 2;
				}
				if (position == 1) {
					parzitoucode = 3;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		String[] yanseItem = getResources().getStringArray(R.array.cheyanse);
		ArrayAdapter<String> yanseadapter = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item1, yanseItem);
		yanseadapter.setDropDownViewResource(R.layout.drop_down_item);// 设置下拉框采用我们自己定义的样式
		yanseSpinner.setAdapter(yanseadapter);
		yanseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 判断选中那项，设置状态值，准备发送给服务器
				if (position == 0) {
					paryansecode = 0;
				}
				if (position == 1) {
					paryansecode = 2;
				}
				if (position == 2) {
					paryansecode = 3;
				}
				if (position == 3) {
					paryansecode = 4;
				}
				if (position == 4) {
					paryansecode = 5;
				}
				if (position == 5) {
					paryansecode = 6;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheLShhActivity.this.finish();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is reduced by one before the adapter lookup, so position 1
				// reads item 0.
				CheLInfo chelinfo = mAdapter.getItem(position - 1);
				ToWeiHChLShHXXActivity(chelinfo);
			}

		});

		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				input_name = search_et_name.getText().toString().trim();
				input_chepainum = chepaihaoEdit.getText().toString().trim();

				// 先判断用户是否已经有输入，没有输入则给出提示
				if (input_name.equals("") && input_chepainum.equals("")) {
					ShowDialog(1);
				} else {
					// 如果用户已经输入了要查询的信息，对界面和数据进行初始化
					if (cheLXXs.size() > 0) {
						cheLXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					// 将页码设为1，保证查询是从第一页开始显示
					if (page != 1) {
						page = 1;
					}
					getchelxxDate();
				}
			}

		});

	}

	/***
	 * 进入显示该车辆信息的页面
	 * 
	 * @param chelinfo
	 */
	private void ToWeiHChLShHXXActivity(CheLInfo chelinfo) {
		showRoundBar();
		Intent intent = new Intent(this, CheLShHXXActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CheLInfo", chelinfo);
		// 将选中的车辆信息传到该界面
		intent.putExtras(bundle);
		intent.putExtra("weihchelshhTitlt", "危货车辆审核详细信息");
		startActivity(intent);
	}

	/**
	 * 从服务器获取数据
	 */
	private void getchelxxDate() {
		// Sends the filter values captured at the last search click, together with the current
		// page and pageSize.
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
				paryansecode, input_chepainum, input_name, departmentId, 2, 2,
				page, pageSize);
	}

	/**
	 * 更新视图
	 */
	public void UpdateListView() {
		// A new adapter is built over the shared cheLXXs list, so later pages only need
		// notifyDataSetChanged.
		mAdapter = new CheLShHAdapter(this, cheLXXs);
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
	public void OnHttpResponse(String tranCode, String result) {
		if (tranCode == chelshhchx_trancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Appends the model's latest page, so rows from earlier pages stay in place.
			for (int i = 0; i < banxchlshhmodel.getReCheLList().size(); i++) {
				cheLXXs.add(banxchlshhmodel.getReCheLList().get(i));
			}
			// An empty list after appending means the query returned no rows at all.
			if (cheLXXs.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				if (page == 1) {
					UpdateListView();

				} else {
					mAdapter.notifyDataSetChanged();
				}

				// Load-more stops once page reaches the page count. For example, with 3 pages the
				// response for page 3 disables it.
				if (page >= banxchlshhmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);
					// A footer is added only while the list has exactly one footer, so the end
					// marker appears once. After it is added the count is 2, and later responses
					// skip this block.
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(CheLShhActivity.this,
										R.layout.appending_item, null);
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
				if (banxchlshhmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(CheLShhActivity.this,
										R.layout.appending_item, null);
						mListView.addFooterView(appendItem);// 没有数据之后应该给出提示信息
					}
				}
			}
		}

	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from page 1 and drops the loaded rows first, so the response
		// rebuilds the list.
		if (cheLXXs.size() > 0) {
			cheLXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		page = 1;
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
				paryansecode, input_chepainum, input_name, departmentId, 2, 2,
				page, pageSize);
		Log.i("更新了数据", "第一次更新数据");

	}

	@Override
	public void onLoadMore() {
		// Advances the shared page before the request; OnHttpResponse compares this value with the
		// page count.
		page = page + 1;
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
				paryansecode, input_chepainum, input_name, departmentId, 2, 2,
				page, pageSize);
	}

}
