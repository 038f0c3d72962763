/*
 * Shows a searchable, paged list of YeH records fetched through YeHShCH_XKModel, and opens
 * YeHShChXXActivity for the record tapped. A search, a pull-refresh or a resume clears yeHXXs,
 * sets page to 1 and sends a request, while load-more asks for the next page number. Each reply
 * arrives in OnHttpResponse, which appends the model's batch to yeHXXs. It then builds a fresh
 * adapter on page 1 or notifies the existing one on later pages, and sets load-more and the
 * end-of-list footer against the model's page count. Because onResume refreshes, returning from
 * the detail screen reloads the list from page 1.
 */
package com.weldevex.vis.keygl.yehshch.ui;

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

//业户审查
public class YeHShChActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	// 标题
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 管理菜单按钮
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	// 数据为空日志提示文本
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	// 搜索框
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.search_tv)
	private TextView search_tv;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText search_et_name;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;
	//返回
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	// 业户信息
	private List<YeH> yeHXXs;
	//获取业户信息接口命令
	@AppInjectorResource(id = R.string.getYeHShCh_trancode)
	private String getYeHShCh_trancode;
	//传送名称
	private String input_name = "";
	/**
	 * Created once in init; OnHttpResponse copies its getYeHXXs result into yeHXXs after each
	 * reply.
	 */
	private YeHShCH_XKModel yehshchmodel;
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	/**
	 * Created by UpdateListView when a first-page reply brings records.
	 */
	private YeHShCh_XKAdapter mAdapter;
	//部门ID
	private String departmentId; 

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		xukzhh_layout.setVisibility(View.GONE);
		yeHXXs = new ArrayList<YeH>();
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);
		title_title_tv.setText(this.getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		if(yehshchmodel==null){
			yehshchmodel = new YeHShCH_XKModel(this); 
		}
		// Registering this activity routes the model's replies back through OnHttpResponse below.
		yehshchmodel.addResponseListener(this);
		//获取部门ID
		departmentId=getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is reduced by one before indexing the adapter, so row
				// position 1 opens record 0.
				YeH yehxx = mAdapter.getItem(position - 1);
				ToyeHShChXXActivity(yehxx);
			}
		});
		//搜索
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				input_name = search_et_name.getText().toString().trim();
				if (input_name.equals("")) {
					ShowDialog(1); // 显示提示对话框。
				} else {
					// The clear must come before the request because OnHttpResponse appends to
					// yeHXXs. Load-more stays off until the reply decides whether more pages
					// exist.
					if (yeHXXs.size() > 0) {
						yeHXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					if (page != 1) {
						page = 1;
					}
					getyeHShChDate();
				}
			}
		});
		
		//返回
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Requests page `page` of the records matching input_name for departmentId, with pageSize
	 * rows; the reply lands in OnHttpResponse. Every request in this class passes the same
	 * constant arguments 3 and 0.
	 */
	private void getyeHShChDate() {
		yehshchmodel.yehshch_xk(
				getYeHShCh_trancode, input_name,
				departmentId, 3, 0, pageSize, page);
	}

	// --------------------实现HTTP消息返回接口----------------------
	@Override
	public void OnHttpResponse(String trancode,
			String response) {
		// Only replies to the list request are handled, recognised by the transaction code
		// injected from resources.
		if (trancode == getYeHShCh_trancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Each reply's batch is appended, so after a load-more of page 2 the list holds pages
			// 1 and 2 in order.
			for (int i = 0; i < yehshchmodel.getYeHXXs().size(); i++) {
				yeHXXs.add(yehshchmodel.getYeHXXs().get(i));
			}
			// When nothing has been loaded, the empty-data text is shown and no adapter is built.
			if (yeHXXs.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				// The first page gets a new adapter over yeHXXs; later pages add to that same
				// list, so a notify is enough.
				if (page == 1) {
					UpdateListView();
				} else {
					mAdapter.notifyDataSetChanged();
				}
				// The page has reached the server's page count, so load-more is turned off. The
				// "all loaded" footer is added only while exactly one footer exists, which keeps
				// it from being added twice.
				if (page >= yehshchmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);
					//提示已加载全部。
					if (mListView.getFooterViewsCount()==1){
						appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// More pages remain, so any earlier end-of-list footer is removed and
					// load-more is turned back on; for example, page 1 of 3 leaves load-more on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				//若总页数为1页，删去"加载更多"行，提示已加载完全部数据。
				if (yehshchmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					// 提示数据已加载全部
					if (mListView.getFooterViewsCount()==1){
						appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			}
		}
	}

	// 到业户信息界面
	public void ToyeHShChXXActivity(YeH yehxx) {
		// The progress bar shown here is dismissed in onResume when the user comes back from the
		// detail screen.
		showRoundBar();
		Intent intent = new Intent(YeHShChActivity.this, YeHShChXXActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("YEHXX", yehxx);
		intent.putExtras(bundle);
		// YeHShChXXActivity reads this extra as its screen title.
		intent.putExtra("yeMTitlt", "业户审查详细信息");
		startActivity(intent);

	}
	
	
	
	public void UpdateListView() {
		mAdapter = new YeHShCh_XKAdapter(this, yeHXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Tag 1 only shows a toast asking for a search term; tag 2 sets a title on the dialog and
	 * clears the search box.
	 */
	public void ShowDialog(int Tag) {
		SweetAlertDialog sd = new SweetAlertDialog(this);
		switch (Tag) {
		case 1:
			Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG).show();
			break;
		case 2: {
			sd.setTitleText("无用户信息！");
			search_et_name.setText("");
		}
			break;
		default:
			break;
		}
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	}
	
	@Override
	public void onRefresh() {
		// The list is cleared only when non-empty; since the reply appends, skipping the clear
		// would list page 1 twice.
		if (yeHXXs.size() > 0) {
			yeHXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		page = 1;
		yehshchmodel.yehshch_xk(
				getYeHShCh_trancode, input_name,
				departmentId, 3, 0, pageSize, page);
		Log.i("更新了数据", "第一次更新数据");
	}
	
	@Override
	public void onLoadMore() {
		// The pre-increment advances page before sending, so from page 2 this requests page 3, and
		// OnHttpResponse then compares 3 with the page count.
		yehshchmodel.yehshch_xk(
				getYeHShCh_trancode, input_name,
				departmentId, 3, 0, pageSize, ++page);
	}
	
	
	@Override
	public void onResume() {
		Log.i("执行了onResume()", "第一次访问！");
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		Log.i("yeHXXs的大小",yeHXXs.size()+"");
		// This also runs on first start after init, so the initial load happens here. After
		// returning from the detail screen, it fetches page 1 again with the current search term.
		onRefresh();
	}

}
