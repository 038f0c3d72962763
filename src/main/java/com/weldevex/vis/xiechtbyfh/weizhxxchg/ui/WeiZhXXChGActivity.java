/*
 * Shows a list of case items, loaded from TestData, in a swipe-refresh list with pull refresh and
 * pull load switched off, and opens a detail screen for a tapped item. onCreateAfter runs init,
 * which wires the title bar, list listeners and search button, then initData, which loads the
 * sample items and attaches the adapter. The search button only checks the case number field: a
 * non-blank value empties the shown list and switches to the empty-data text, and a blank one
 * shows a toast. Tapping an item passes its string data and a page title to
 * WeiZhXXChGInfoActivity.
 */
package com.weldevex.vis.xiechtbyfh.weizhxxchg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;
import com.weldevex.vis.xiechtbyfh.weizhxxchg.domain.TestData;

import java.util.ArrayList;
import java.util.List;

public class WeiZhXXChGActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	
	@AppInjectorView(id = R.id.anjbh_et)
	private EditText caseNumberEt;//案件编号
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.weizhxxchg_lv)
	private SwipeMenuRefreshListView mListView;//数据展示列表
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	private List<ListDataItem> list;//车辆信息展示列表
	private ChaXListViewAdapter chaXListAdapter;//数据适配器
	private String caseNumber="";//案件编码
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init runs before initData, so the list field ends up holding the TestData items rather
		// than the empty list that init creates.
		init();
		initData();
	}
	private void initData() {
		list=new ArrayList<ListDataItem>();
		list=TestData.getListData();
		chaXListAdapter =new ChaXListViewAdapter(this,list);
		mListView.setAdapter(chaXListAdapter);
		// Adds the append row only while exactly one footer is present, so a repeat call after it
		// has been added does not stack another.
		if(mListView.getFooterViewsCount()==1){
			LinearLayout appendItem=(LinearLayout) LinearLayout.inflate(this,R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
	}
	private void init(){
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		list=new ArrayList<ListDataItem>();
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shifts the click position down by one, so position 1 maps to the adapter's first
				// item.
				ListDataItem cheLItem=chaXListAdapter.getItem(position-1);
				ToCheLInfo(cheLItem);
			}
		});
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				caseNumber=caseNumberEt.getText().toString().trim();
				if(!caseNumber.equals("")){
					// Clears the list in place and notifies the adapter; nothing is fetched again,
					// so the view ends up empty and the empty-data text is what the user sees.
					if(list.size()>0){
						list.clear();
						chaXListAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					mListView.setEmptyView(emptyData_tv);
				}else {
					DialogUtil.showToast(WeiZhXXChGActivity.this, "请输入案件编号查询数据。");
					return;
				}
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	public void ToCheLInfo(ListDataItem item){
		Intent intent=new Intent(WeiZhXXChGActivity.this, WeiZhXXChGInfoActivity.class);
		Bundle bundle=new Bundle();
		// The cast needs getData to return an ArrayList, and the DataList and yeMTitlt keys must
		// match the ones WeiZhXXChGInfoActivity reads.
		bundle.putStringArrayList("DataList", (ArrayList<String>)item.getData());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "违章信息抄告详细信息");
		startActivity(intent);
	}
	@Override
	public void OnHttpResponse(String requestKey, String response) {
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		
	}
}
