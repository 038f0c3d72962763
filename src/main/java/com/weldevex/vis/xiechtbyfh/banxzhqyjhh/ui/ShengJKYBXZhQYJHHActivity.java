/*
 * Lists response-letter items and opens a detail screen for the tapped one. initData loads sample
 * rows from TestData into a ChaXListViewAdapter on a SwipeMenuRefreshListView that has
 * pull-to-refresh and load-more turned off. A row tap sends that row's string list and a fixed
 * title to ShengJKYBXZHQYJHHInfoActivity. The search area reads the selected departure province.
 * When a province is chosen, it empties the shared list and shows the empty-data text in place of
 * rows. The list field is shared by initData, the row handler and the search handler.
 */
package com.weldevex.vis.xiechtbyfh.banxzhqyjhh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.banxzhqyjhh.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

/** 
 * @Description 功能说明 :班线征询意见回函
 */
public class ShengJKYBXZhQYJHHActivity extends CommonActivity implements View.OnClickListener,SwipeMenuRefreshListView.IXListViewListener {
	private List<ListDataItem> list;
	private ChaXListViewAdapter mAdapter;//适配器
	@AppInjectorView(id = R.id.fengshh_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTitleTv;
	@AppInjectorView(id=R.id.qianchshf_sp)
	private Spinner shengfSp;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton backBtn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id=R.id.sous_ll)
	private LinearLayout searchLayout;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private String qianChShF="";
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The listeners set in init use mAdapter and list, which initData assigns just after; they
		// fire only on user events, once both are set.
		init();
		initData();
	}
	/**
	 * 初始化
	 */
	private void init(){
		titleMenuBtn.setVisibility(View.GONE);
		titleTitleTv.setText(this.getIntent().getStringExtra("title_title_tv"));
		backBtn.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		//上拉加载不可用
		mListView.setPullLoadEnable(false);
		//下拉刷新不可用
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The adapter index is the clicked position minus one, so position 0 is treated as
				// a row ahead of the data: tapping position 1 opens item 0.
				ListDataItem item = mAdapter.getItem(arg2 - 1);
				ToInfo(item);
			}
		});
		
	}
//加载测试列表数据
	private void initData() {
		list = new ArrayList<ListDataItem>();
		// The ArrayList from the previous line is immediately replaced by the list that TestData
		// returns.
		list=TestData.getListData();
		mAdapter = new ChaXListViewAdapter(this, list);
		mListView.setAdapter(mAdapter);
		// The appending footer is added only while exactly one footer is present; after it is
		// added the count becomes two, so it is not added a second time.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appending = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appending);
		}
	}
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		
	}
	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		
	}
	/**
	 * 跳转到详细信息
	 * @param item
	 */
	public void ToInfo(ListDataItem item) {
		Intent intent = new Intent(ShengJKYBXZhQYJHHActivity.this,ShengJKYBXZHQYJHHInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast needs getData() to return an ArrayList at runtime; any other List type throws
		// ClassCastException.
		bundle.putStringArrayList("DataList", (ArrayList<String>) item.getData());
		intent.putExtras(bundle);
		// The key "yeMTitlt" must match the one the detail screen reads for its title.
		intent.putExtra("yeMTitlt", "班线征求意见回函详细信息");
		startActivity(intent);
	}
@Override
public void OnHttpResponse(String arg0, String arg1) {
	
}
@Override
public void onClick(View v) {
	switch(v.getId()){
	case R.id.title_back_btn://标题返回键
		this.finish();
		break;
	case R.id.sous_ll://根据迁出省份查询出班线征求意见回函列表
		// Uses the trimmed text of the selected spinner entry; an entry that is blank after
		// trimming leads to the province prompt.
		qianChShF=shengfSp.getSelectedItem().toString().trim();
		if(!qianChShF.equals("")){
			// Clearing the shared list and notifying the adapter removes the rows shown; with an
			// empty list this step is skipped.
			if (list.size()>0) {
				list.clear();
				mAdapter.notifyDataSetChanged();
				mListView.setPullLoadEnable(false);
			}
				
			// Registering emptyData_tv as the empty view makes it appear whenever the list has no
			// rows.
			mListView.setEmptyView(emptyData_tv);
		}
		else
			DialogUtil.showToast(this, "请选择迁出省份。");
		break;
	}
}
}
