/*
 * Searches records by plate number and two spinner choices, page by page, and opens
 * ZuLChLChXInfoActivity for a tapped row. The search button validates the plate and requests page
 * 1. Pull-down refresh restarts at page 1 and pull-up requests the next page, all through
 * CommonModel.cheLChXList with the same stored filters. OnHttpResponse builds a new adapter for
 * page 1, appends later pages, and turns pull-up on or off from the model's page count. The
 * inherited page and pageSize fields carry the paging state between these calls.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.util.ChePHMJY;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;
import com.weldevex.vis.zonghchx.zulchx.domain.ListData;
import com.weldevex.vis.zonghchx.zulchx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ZuLChLChXListActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;

	// 车牌号码
	@AppInjectorView(id = R.id.chephm_et)
	private EditText chephmEt;

	@AppInjectorView(id = R.id.zit_sp)
	private Spinner zitSp;

	@AppInjectorView(id = R.id.yans_sp)
	private Spinner yansSp;

	@AppInjectorView(id = R.id.search_btn)
	private LinearLayout searchBtn;

	// 空界面
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;

	private List<ListData> list;

	@AppInjectorView(id = R.id.chax_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	private ChaXListAdapter chaXListAdapter;
	QuickAdapter adapter;

	@AppInjectorResource(id = R.string.getzuLChLChXList_trancode)
	private String getListtc;

	/**
	 * Filters kept between calls: valida sets chePHM and the spinner listeners set ziT and yanS.
	 * Refresh and load-more reuse whatever was last stored.
	 */
	private String chePHM = "";
	private int ziT = 0;
	private int yanS = 0;
	private CommonModel commonModel;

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
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		// 设置点击监听器
		mListView.setOnItemClickListener(this);

		searchBtn.setOnClickListener(this);
		back.setOnClickListener(this);

		zitSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only positions 0 and 1 are mapped, to 2 and 3; any other position leaves ziT at
				// its previous value.
				if (position == 0) {
					ziT = 2;
				}
				if (position == 1) {
					ziT = 3;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 to 5 map to 0, 2, 3, 4, 5, 6, so the value 1 is skipped. For
				// example, position 1 sends 2. A position above 5 leaves yanS unchanged.
				if (position == 0) {
					yanS = 0;
				}
				if (position == 1) {
					yanS = 2;
				}
				if (position == 2) {
					yanS = 3;
				}
				if (position == 3) {
					yanS = 4;
				}
				if (position == 4) {
					yanS = 5;
				}
				if (position == 5) {
					yanS = 6;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	private void initData() {
		if (commonModel == null)
			commonModel = new CommonModel(this);

		// Only registers for replies; the first request comes from the search button or a pull
		// gesture.
		commonModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getListtc) {

			// Both loading indicators stop on every reply to this code, whichever gesture started
			// it.
			mListView.stopLoadMore();
			mListView.stopRefresh();

			if (commonModel.list != null && commonModel.list.size() > 0) {

				// Page 1 replaces the adapter with one over the model's list. Later pages append
				// to the adapter built for page 1.
				if (page == 1) {

					adapter = new QuickAdapter<ListData>(this,
							R.layout.item_list_app, commonModel.list) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								ListData item) {

							helper.setImageDrawable(R.id.iv_icon,
									context.getResources().getDrawable(
											R.drawable.cl_img));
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
					// With pageCount 3, page 2 keeps pull-up on and page 3 turns it off.
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				// 只有一页的直接不允许上拉
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
				}

			} else {
				// An empty or null first page clears every row shown so far and swaps the empty
				// view to emptyData_tv. An empty later page keeps the rows already loaded.
				if (page == 1) {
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

		commonModel.cheLChXList(getListtc, ziT, yanS, chePHM, pageSize,
				page);

	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and empties the rows at once, so old results leave the screen while the
		// new request runs.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.cheLChXList(getListtc, ziT, yanS,
		 chePHM, pageSize, page);
	}

	@Override
	public void onLoadMore() {

		// The pre-increment stores and sends the next page number, so the reply is treated as a
		// later page and appended. Here an empty reply does not step page back.
		commonModel.cheLChXList(getListtc, ziT, yanS,
		 chePHM, pageSize, ++page);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Dismisses and drops any progress dialog still held in the inherited roundBar when the
		// screen resumes.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Subtracts one from the list position, so position 1 opens adapter item 0.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	/**
	 * 跳转到详细信息界面
	 * 
	 */
	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, ZuLChLChXInfoActivity.class);
		Bundle bundle = new Bundle();

		// The detail screen reads id from this Bundle to build its request. The title travels as a
		// separate extra.
		bundle.putString("id", data.getId());
		bundle.putString("FROM", "CHAXLIST");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "租赁车辆详细信息");
		startActivity(intent);

	}

	public boolean valida() {
		boolean flag = false;

		// The plate is upper-cased, trimmed and stored before it is checked. Rejected text
		// therefore still becomes the filter used by a later refresh or load-more.
		chePHM = chephmEt.getText().toString().toUpperCase().trim();

		if (TextUtils.isEmpty(chePHM)) {
			Toast.makeText(this.getApplicationContext(), "请输入车牌号码",
					Toast.LENGTH_SHORT).show();
		} else {
			// A return of "yes" accepts the plate; any other returned text is shown to the user as
			// the message.
			if (ChePHMJY.chePHMJY(chePHM).equals("yes")) {
				flag = true;
			} else {
				DialogUtil.showToastShort(this,ChePHMJY.chePHMJY(chePHM));
			}

		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.search_btn:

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
