/*
 * Shows a list of cross-province letters, opens a detail screen on tap, and checks a
 * province-and-title search. onCreateAfter first runs init, which wires the title bar, the search
 * button and the list listeners. It then runs initData, which fills the list from TestData and
 * attaches mAdapter, so the adapter exists before any tap reads it. A tap passes the chosen item's
 * '@'-joined strings and a page title to KuaShFHChXJKInfoActivity. A valid search clears the shown
 * rows and shows the empty-data text.
 */
package com.weldevex.vis.xiechtbyfh.kuashfh.ui;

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
import com.weldevex.vis.xiechtbyfh.kuashfh.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 跨省发函：撤销查询搜索
 * 
 * 
 */
public class KuaShFHChXJKActivity extends CommonActivity implements
		View.OnClickListener, SwipeMenuRefreshListView.IXListViewListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton backBtn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTitleTv;
	@AppInjectorView(id = R.id.fasshf_sp)
	private Spinner fasshfSp;
	@AppInjectorView(id = R.id.biaot_et)
	private EditText biaotEt;
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout souSLl;
	@AppInjectorView(id = R.id.chexjk_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	/**
	 * Read from the spinner on each search click, and together with biaoT it decides which toast,
	 * if any, is shown.
	 */
	private String faSShF = "";// 发函省份
	private String biaoT="";

	// 数据源
	private  List<ListDataItem> list;
	// LisView的Adapter数据
	private  ChaXListViewAdapter mAdapter;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
		backBtn.setOnClickListener(this);
		souSLl.setOnClickListener(this);

		// 关闭上拉加载和下拉刷新
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position is reduced by one before the adapter lookup, so list
				// position 1 maps to adapter item 0.
				ListDataItem item=mAdapter.getItem(arg2-1);
				ToInfo(item);
			}
		});
		
	}

	/***
	 * 用测试的数据加载Listview列表，要用解析过的数据
	 */
	private void initData() {
		list=new ArrayList<ListDataItem>();
		// The adapter is given this list object, and onClick later clears the same object and then
		// calls notifyDataSetChanged.
		list=TestData.getListData();
		mAdapter=new ChaXListViewAdapter(this, list);
		mListView.setAdapter(mAdapter);
		
		// 初始化加载时的FooterView
		if(mListView.getFooterViewsCount()==1){
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(
					this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
	}
	
	public void ToInfo(ListDataItem item){
		Intent intent = new Intent(this,KuaShFHChXJKInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires getData to return an ArrayList, which holds for TestData items, and
		// the detail screen reads these strings back under the "DataList" key.
		bundle.putStringArrayList("DataList",(ArrayList<String>)item.getData());
		intent.putExtras(bundle);
		// "yeMTitlt" is the key KuaShFHChXJKInfoActivity reads for its title bar.
		intent.putExtra("yeMTitlt", "跨省发函撤销接口详细信息");
		startActivity(intent);
	}

	/******************* 网络请求处理 ***************/

	@Override
	public void OnHttpResponse(String requestFlag, String response) {
		
	}

	/********************* 其他函数 ***************/

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back_btn: // 返回事件
			finish();
			break;

		case R.id.sous_ll: // 查询按钮
			faSShF = fasshfSp.getSelectedItem().toString().trim();
			biaoT=biaotEt.getText().toString().trim();
			// Province is checked before title, so only the toast for the first missing field is
			// shown.
			if(faSShF.equals("")){
				DialogUtil.showToast(KuaShFHChXJKActivity.this,
						"请选择发送省份。");
			}
			else if(biaoT.equals("")){
				DialogUtil.showToast(KuaShFHChXJKActivity.this,
								"请输入标题。");
			}
			else{
				// Rows are cleared only when some exist, and the adapter is notified so the
				// emptied list is redrawn.
				if (list.size()>0) {
					list.clear();
					mAdapter.notifyDataSetChanged();
					mListView.setPullLoadEnable(false);
				}
				// 显示空数据提示
				mListView.setEmptyView(emptyData_tv);
			}
			break;
		default:
			break;
		}


	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
}
