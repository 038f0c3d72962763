/*
 * Shows the letters from TestData in a SwipeMenuRefreshListView with pull-refresh and load-more
 * both turned off; tapping a row opens ZhiFXChQZhHHInfoActivity and passes it that row's detail
 * strings. The page title comes from the "title_title_tv" intent extra. Search reads the province
 * spinner and the case-number box, and it checks them in that order. When both are filled it
 * clears the shared list and shows the empty-data view; it starts no query. init dereferences the
 * injected views, so they must be bound before onCreateAfter runs.
 */
package com.weldevex.vis.xiechtbyfh.zhifxchqzhhh.ui;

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
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;
import com.weldevex.vis.xiechtbyfh.zhifxchqzhhh.domain.TestData;

import java.util.ArrayList;
import java.util.List;

public class ZhiFXChQZhHHActivity extends CommonActivity implements
		View.OnClickListener, SwipeMenuRefreshListView.IXListViewListener {

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTitleTv;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton backBtn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	@AppInjectorView(id = R.id.qianchshf_sp)
	private Spinner shengfSp;// 迁出省份
	@AppInjectorView(id = R.id.anjbh_et)
	private EditText anjbhEt;// 案件编号
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout souSLl;
	@AppInjectorView(id = R.id.fengshh_lv)
	private SwipeMenuRefreshListView mListView;

	/**
	 * Trimmed search inputs, assigned only when the search bar is tapped.
	 */
	private String qianChShF = "";// 迁出省份
	private String anJBM = "";// 案件编号

	/**
	 * The same list object that mAdapter shows, so clearing it and notifying the adapter empties
	 * the view.
	 */
	private List<ListDataItem> list;
	private ChaXListViewAdapter mAdapter;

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

		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		this.mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Subtracting one assumes the list view puts one row ahead of the
						// adapter's items, so the first data row at position 1 maps to getItem(0).
						ListDataItem item = mAdapter.getItem(position - 1);
						ToInfo(item);
					}
				});
	}

	private void initData() {
		list = new ArrayList<ListDataItem>();
		// From here, list refers to the list TestData returned, which the adapter and the search
		// handler both use.
		list = TestData.getListData();
		
		mAdapter = new ChaXListViewAdapter(this, list);
		mListView.setAdapter(mAdapter);
		
		// The footer is added only while the count is exactly 1; once added the count becomes 2,
		// so a later call adds no second footer.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		
	}

	// 跳转详情页面
	public void ToInfo(ListDataItem item) {
		Intent intent = new Intent(this, ZhiFXChQZhHHInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast needs getData() to return an ArrayList at runtime; any other List type throws
		// ClassCastException here.
		bundle.putStringArrayList("DataList", (ArrayList<String>) item.getData());
		intent.putExtras(bundle);
		// The key "yeMTitlt" must match the key the info screen reads for its title.
		intent.putExtra("yeMTitlt", "执法协查取证回函详细信息");
		startActivity(intent);

	}

	@Override
	public void OnHttpResponse(String key, String result) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sous_ll: // 搜索
			// Assumes the spinner has a selection; getSelectedItem returns null when it has no
			// items.
			qianChShF = shengfSp.getSelectedItem().toString().trim();
			anJBM = anjbhEt.getText().toString().trim();

			// Only the first missing field gets a toast, so an empty province hides any complaint
			// about the case number.
			if (!qianChShF.equals("")) {
				if (!anJBM.equals("")) {
					// The list is cleared only when it has rows, and notifyDataSetChanged redraws
					// the list; setEmptyView then shows emptyData_tv because the adapter has no
					// items.
					if (list.size() > 0) {
						list.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					mListView.setEmptyView(emptyData_tv);
				} else {
					DialogUtil.showToast(this, "请输入案件编号。");
				}
			} else {
				DialogUtil.showToast(this, "请选择迁出省份。");
			}

			break;
		case R.id.title_back_btn:
			this.finish();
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
