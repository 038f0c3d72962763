/*
 * Searches vehicles by plate number, filtered by two spinner choices, and opens a detail screen
 * for a tapped result. init sets up the list, the spinners and the click handlers and registers
 * this activity with SpinnerModel. A click on the search bar checks the plate text and, if it
 * passes, calls getCheliangchaxun with the current spinner codes. OnHttpResponse takes the
 * returned list and binds a new CheLChXAdapter. Tapping a row shows a progress bar and starts
 * cheLXXActivity with the vehicle attached, and onResume dismisses that bar when the user returns.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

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
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.util.ChePHMJY;
import com.weldevex.vis.zonghchx.chelchx.adapter.CheLChXAdapter;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;
import com.weldevex.vis.zonghchx.chelchx.model.SpinnerModel;

import java.util.ArrayList;
import java.util.List;

public class chelListActivity extends CommonActivity implements View.OnClickListener {
	// 整体应用的标题栏
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton titleBackBtn; // 左边按钮
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn; // 右边按钮
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv; // 中间标题

	// 搜索栏
	private String leib;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout searchLayout;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText chepaihaoEdit; // 搜索栏

	// spinner
	@AppInjectorView(id = R.id.zitouspinner)
	private Spinner zitouSpinner;
	@AppInjectorView(id = R.id.yansespinner)
	private Spinner yanseSpinner;

	// listview
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.chelemptyData_tv)
	private TextView chelemptyData_tv;
	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView cheListView;
	private List<CheLInfo> cheLXXList;// 车辆列表
	private CheLChXAdapter mAdapter;
	private SpinnerModel dmodel;

	// 获取车辆信息的类型
	private int parzitoucode;
	/**
	 * Filled from the colour spinner: position 0 gives 0, and positions 1 to 5 give 2 to 6 (for
	 * example, position 3 gives 4), so the code 1 is never sent.
	 */
	private int paryansecode;
	@AppInjectorResource(id = R.string.cheliangchaxun_apicode)
	private String cheliangTrancode;// 获取车辆查询
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		leib = getIntent().getStringExtra("leib");

		// 车辆列表XX
		cheLXXList=new ArrayList<CheLInfo>();
		LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
				R.layout.appending_item, null);
		cheListView.addFooterView(appendItem);
		cheListView.setPullLoadEnable(false);
		cheListView.setPullRefreshEnable(false);
		// empty_layout is the first empty view; OnHttpResponse swaps in chelemptyData_tv after a
		// reply with no vehicles.
		cheListView.setEmptyView(empty_layout);

		if (dmodel == null)
			dmodel = new SpinnerModel(this);
		dmodel.addResponseListener(this);

		// Both this search bar and the back button go to onClick, which tells them apart by view
		// ID.
		searchLayout.setOnClickListener(this);
		titleBackBtn.setOnClickListener(this);

		String[] zitouItem = getResources().getStringArray(R.array.zitou);
		ArrayAdapter<String> zitouadapter = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item1, zitouItem);
		zitouadapter.setDropDownViewResource(R.layout.drop_down_item);
		zitouSpinner.setAdapter(zitouadapter);
		zitouSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Positions not checked here leave the previous code unchanged.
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
		yanseadapter.setDropDownViewResource(R.layout.drop_down_item);
		yanseSpinner.setAdapter(yanseadapter);
		yanseSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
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
		// 点击ListView中的item时的事件
		cheListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions in the list are one ahead of the adapter's data, so position 1 maps to
				// the first vehicle.
				CheLInfo chelinfo =mAdapter.getItem(position-1);
				TocheLXXActivity(chelinfo);
			}
		});
	}

	private void TocheLXXActivity(CheLInfo chelinfo) {
		// This bar stays up until onResume clears it after the detail screen closes.
		showRoundBar();
		Intent intent = new Intent(this, cheLXXActivity.class);
		Bundle bundle = new Bundle();
		// The whole CheLInfo goes in the bundle as a Serializable under "cheLXX", so the detail
		// screen can show it without another request.
		bundle.putSerializable("cheLXX", chelinfo);
		intent.putExtras(bundle);
		intent.putExtra("cheLXXXX", "车辆详细信息");
		startActivity(intent);
	}

	@Override
	public void OnHttpResponse(String apiCode, String status) {
		// Replies for any other api code are ignored.
		if (apiCode == cheliangTrancode) {
			cheLXXList = dmodel.getReCheLList();
			if (cheLXXList.size() != 0 && cheLXXList != null) {
				// Each reply builds a new adapter over the new list instead of reusing the old
				// adapter.
				UpdateListView();
			} else {
				Log.i("无数据", "" + cheLXXList.size());

				// After a reply with no vehicles, the list shows the no-data text instead of the
				// first empty layout.
				cheListView.setEmptyView(chelemptyData_tv);
			}
		}
	}

	public void UpdateListView() {
		mAdapter = new CheLChXAdapter(this, cheLXXList);
		cheListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_companyinfo:
			// An empty search box shows a toast and sends no request.
			if (chepaihaoEdit.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入车牌号码。",
						Toast.LENGTH_SHORT).show();
			} else if (!ChePHMJY.chePHMJY(chepaihaoEdit.getText().toString()).equals("yes")) {
				// A malformed plate number is rejected with ChePHMJY's message and no request.
				Toast.makeText(getApplicationContext(), ChePHMJY.chePHMJY(chepaihaoEdit.getText().toString()),
						Toast.LENGTH_SHORT).show();
			} else {
				// Old results are cleared and the list refreshed before a new query. mAdapter
				// already exists here, because the list can only have items after UpdateListView
				// has run.
				if (cheLXXList.size() > 0) {
					// 每次获取数据前需清除旧数据
					cheLXXList.clear();
					mAdapter.notifyDataSetChanged();
				}

				String chepaihaoma = chepaihaoEdit.getText().toString();
				// The search key is always "0"; only the plate text and the two spinner codes
				// change between requests.
				String searchkey = "0";
				dmodel.getCheliangchaxun(cheliangTrancode, searchkey,
						parzitoucode, paryansecode, chepaihaoma);

			}
			break;
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Setting the bar to null after dismissing it means a later resume does not try to dismiss
		// the same bar again.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}
}
