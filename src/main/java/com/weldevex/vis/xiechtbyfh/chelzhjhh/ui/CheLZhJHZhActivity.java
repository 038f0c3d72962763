/*
 * Shows a list of vehicle-transfer reply records and opens a detail screen for a tapped row.
 * onCreateAfter runs init, which wires the title, list, spinner and button listeners, then
 * initData, which loads the TestData rows into the CheLXXAdapter that the click and search
 * handlers share. A tapped row's label@value lines travel to CheLZhJHZhInfoActivity as Intent
 * extras. Pull refresh and load-more are switched off, so onRefresh and onLoadMore are not reached
 * through the list.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjhh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.chelbaxxchg.CheLXXAdapter;
import com.weldevex.vis.xiechtbyfh.chelzhjhh.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class CheLZhJHZhActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 查询框
	@AppInjectorView(id = R.id.chephm_et)
	private EditText chephmEt;
	// 查询按钮
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;
	// 车辆转籍查询列表
	@AppInjectorView(id = R.id.chelbaxxchg_lv)
	private SwipeMenuRefreshListView mListView;
	// 车辆转籍查询适配器
	private CheLXXAdapter chaXListAdapter;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.zit_sp)
	private Spinner zitSp;
	@AppInjectorView(id = R.id.yans_sp)
	private Spinner yansSp;
	@AppInjectorView(id = R.id.qianChShF_sp)
	private Spinner qianChShFSp;
	
	
	// 数据List集合
	private List<ListDataItem> list;
	private String ziT ="";
	//车辆颜色
	private String yanS ="";
	//车牌号
	private String chePHM ="";
	private String qianCHShF = "";

	@Override
	public void OnHttpResponse(String requestTag, String result) {

	}

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);

		init();
		initData();
	}
	
	// 初始化数据
	private void initData() {
		list = new ArrayList<ListDataItem>();
		list = TestData.getListData();
		chaXListAdapter = new CheLXXAdapter(this, list);
		mListView.setAdapter(chaXListAdapter);
		// Adds the trailing appending_item view only while the list holds exactly one footer, so a
		// second run does not stack another copy.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(
					this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		
	}


	/**
	 * 初始化布局
	 */

	private void init() {

		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		list = new ArrayList<ListDataItem>();
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tap position is lowered by one before indexing the adapter, so list position
				// 1 maps to the first TestData row.
				ListDataItem cheLItem = chaXListAdapter.getItem(position - 1);
				
				ToCheLInfo(cheLItem);
			}
		});
		
		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Maps the colour spinner position to a colour code: 0 clears it and 1 to 4 give
				// 2, 5, 1 and 3, so choosing position 2 stores "5"; any position above 4 leaves
				// the previous code in place.
				if(position == 0){
					yanS = "";
				}
				if(position == 1){
					yanS = "2";
				}
				if(position == 2){
					yanS = "5";
				}
				if(position == 3){
					yanS = "1";
				}
				if(position == 4){
					yanS = "3";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		// 查询事件
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 获取要查询的车牌号码
				chePHM = chephmEt.getText().toString().trim().toUpperCase();
				ziT = zitSp.getSelectedItem().toString().trim();
				qianCHShF=qianChShFSp.getSelectedItem().toString().trim();
				// The plate was trimmed and upper-cased, so " a12 " becomes "A12"; a blank plate
				// only shows the toast. For a filled plate, rows already shown are cleared and the
				// adapter notified so the list redraws empty, then emptyData_tv becomes the list's
				// empty view.
				if (!chePHM.equals("")) {
					
					 if (list.size() > 0) {
			                list.clear();
			                chaXListAdapter.notifyDataSetChanged();
			                mListView.setPullLoadEnable(false);
			            }
					
					
					mListView.setEmptyView(emptyData_tv);
				} else {
					
					DialogUtil.showToast(CheLZhJHZhActivity.this,
							"请输入车牌号码查询。");
				}

			}
		});

		// 返回按钮点击事件
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * getData() must return an ArrayList, as TestData builds it, or the cast fails; the keys
	 * DataList and yeMTitlt are the ones CheLZhJHZhInfoActivity reads back.
	 */
	public void ToCheLInfo(ListDataItem cheLItem) {

		Intent intent = new Intent(this, CheLZhJHZhInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("DataList",
				(ArrayList<String>) cheLItem.getData());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "车辆转籍回执详细信息");
		startActivity(intent);
	}
	




	/**
	 * 下拉刷新调用方法
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 上拉更多调用方法
	 */
	@Override
	public void onLoadMore() {

	}

}
