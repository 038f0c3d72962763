/*
 * Lists vehicle record notices and opens a detail screen for the tapped one. initData loads sample
 * items from the chelbaxxchg TestData into a CheLXXAdapter on a SwipeMenuRefreshListView, with
 * refresh and load-more turned off. A row tap sends the row's string list and a fixed title to
 * CheLBAXXChGInfoActivity. The colour spinner turns its position into a code stored in
 * sourceValue. The search button reads the plate number and the type spinner, and when the plate
 * is non-empty it empties the shared list and shows the empty-data text. All listeners are set in
 * init, before initData assigns the adapter and the list they use.
 */
package com.weldevex.vis.xiechtbyfh.chelbaxxchg.ui;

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
import com.weldevex.vis.xiechtbyfh.chelbaxxchg.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName 类名 :CheLBAXXChGActivity.java
 * 
 * @Description 功能说明 :车辆备案信息抄告
 */
public class CheLBAXXChGActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;//标题
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton back;//返回键
	@AppInjectorView(id=R.id.sous_ll)
	private LinearLayout search_button;//查询按钮
	@AppInjectorView(id=R.id.zit_sp)
	private Spinner typeSp;
	@AppInjectorView(id=R.id.yans_sp)
	private Spinner yansSp;
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView emptyData_tv;//空数据显示
	@AppInjectorView(id=R.id.chelbaxxchg_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id=R.id.chephm_et)
	private EditText chephmEt;//车牌号码
	private String typeValue="";
	private String sourceValue="";
	private String plateNumber="";
	private CheLXXAdapter chaXListAdapter;
	private List<ListDataItem> list;// 大的集合	
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The order is safe because the listeners read chaXListAdapter and list only when the user
		// acts, after initData has assigned both.
		init();
		initData();
	}
	
	private void initData() {
		list = new ArrayList<ListDataItem>();
		// Replaces both the list made in init and the one from the previous line with TestData's
		// one-item list; the search handler clears this list.
		list=TestData.getListData();
		chaXListAdapter = new CheLXXAdapter(this,list);
		mListView.setAdapter(chaXListAdapter);
		// The footer is added only while exactly one footer exists; afterwards the count is two,
		// so it is not added again.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appending = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appending);
		}
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(this.getIntent().getStringExtra("title_title_tv"));
		list = new ArrayList<ListDataItem>();
		//上拉加载不可用
		mListView.setPullLoadEnable(false);
		//下拉刷新不可用
		mListView.setPullRefreshEnable(false);
		//listView绑定刷新监听事件
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Subtracts one from the clicked position, treating position 0 as a row ahead of
				// the data, so position 1 maps to adapter item 0.
				ListDataItem cheLItem = chaXListAdapter.getItem(arg2 - 1);
				ToCheLInfo(cheLItem);
			}
		});
		
		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 选中位置映射为查询代码
				if (position==0) {
					sourceValue="";
				}
				if (position==1) {
					sourceValue="2";
				}
				if (position==2) {
					sourceValue="5";
				}
				if (position==3) {
					sourceValue="1";
				}
				if (position==4) {	
					sourceValue="3";
				}		
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		//查询按钮绑定点击事件
		search_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Upper-casing means lower- and upper-case letters in the plate give the same
				// value; only this value decides between clearing the list and showing the prompt.
				plateNumber=chephmEt.getText().toString().trim().toUpperCase();
				// The type spinner value is stored alongside the plate but takes no part in the
				// empty check.
				typeValue=typeSp.getSelectedItem().toString().trim();
				if(!plateNumber.equals("")){
					// The clear and adapter refresh run only when there are rows; the empty view
					// is set in either case.
					if (list.size()>0) {
						list.clear();
						chaXListAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					mListView.setEmptyView(emptyData_tv);
				}else{
					DialogUtil.showToast(CheLBAXXChGActivity.this, "请输入车牌号码查询。");
				}
										
			}
		});
		
		//返回按钮
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CheLBAXXChGActivity.this.finish();
			}
		});
	}
	
	/**
	 * 跳转到车辆备案信息抄告详细信息页面
	 * @param cheLItem
	 */
	public void ToCheLInfo(ListDataItem cheLItem) {
		Intent intent = new Intent(CheLBAXXChGActivity.this,CheLBAXXChGInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires getData() to return an ArrayList at runtime, otherwise
		// ClassCastException is thrown; the key "DataList" must match the one the detail screen
		// reads.
		bundle.putStringArrayList("DataList", (ArrayList<String>) cheLItem.getData());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "车辆备案信息抄告详细信息");
		startActivity(intent);
	}
	
	@Override
	public void OnHttpResponse(String arg0, String arg1) {
	}

	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
}
