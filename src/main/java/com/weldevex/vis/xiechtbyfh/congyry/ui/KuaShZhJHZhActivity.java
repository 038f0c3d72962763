/*
 * Shows cross-province transfer receipt records in a list and opens a detail screen for a tapped
 * record. onCreateAfter first runs init, which wires the title bar, the list listeners and the
 * search button. It then runs initData, which loads the fixed records from TestData.getListData1
 * into a ChaXListViewAdapter. Tapping a row sends that record's label@value strings and a page
 * title to KuaShZhJHZhInfoActivity through the "DataList" and "yeMTitlt" extras. A search with a
 * non-empty ID number empties the shared list and shows the empty-data view.
 */
package com.weldevex.vis.xiechtbyfh.congyry.ui;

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
import com.weldevex.vis.xiechtbyfh.congyry.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业人员 跨省转籍回执 Activity
 */
public class KuaShZhJHZhActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	// 标题栏
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 主体内容
	@AppInjectorView(id = R.id.shenFZhH_et)
	private EditText shenFZhHEt;
	@AppInjectorView(id = R.id.qianChShF_sp)
	private Spinner qianChShFSp;
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.chelbaxxchg_lv)
	private SwipeMenuRefreshListView mListView;
	// 本类成员变量
	// 列表适配器
	private ChaXListViewAdapter chaXListAdapter;
	// 数据列表
	private List<ListDataItem> list;

	// 查询条件
	private String shenFZHH = "";
	/**
	 * Keeps the conditions from the last search click.
	 */
	private String qianCHShF = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init sets the title from the "title_title_tv" extra and disables pull refresh and load
		// before initData fills the list.
		init();
		initData();
	}

	// 模拟数据
	private void initData() {
		list = new ArrayList<ListDataItem>();
		list = TestData.getListData1();
		chaXListAdapter = new ChaXListViewAdapter(this, list);
		mListView.setAdapter(chaXListAdapter);
		// The footer is added only while exactly one footer is present. Once it has been added the
		// count is two, so running this again adds no second footer.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		list = new ArrayList<ListDataItem>();
		// 主列表,让其不可加载和刷新
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The clicked position is reduced by one before indexing the adapter, so position
				// 1 maps to the first record.
				ListDataItem cheLItem = chaXListAdapter.getItem(arg2 - 1);
				ToCheLInfo(cheLItem);
			}
		});

		// 设置搜索监听
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The ID number is trimmed and upper-cased, so a trailing lower-case x is stored
				// as X.
				shenFZHH = shenFZhHEt.getText().toString().trim().toUpperCase();
				qianCHShF = qianChShFSp.getSelectedItem().toString().trim();

				// Only a non-empty ID number starts a search. It clears the list shared with the
				// adapter and notifies the adapter so the rows disappear, then sets emptyData_tv
				// as the list's empty view. With a blank ID number a toast asks for one instead.
				if (!shenFZHH.equals("")) {
					if (list.size() > 0) {
						list.clear();
						chaXListAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					mListView.setEmptyView(emptyData_tv);
				} else {
					DialogUtil.showToast(KuaShZhJHZhActivity.this, "请输入身份证号查询。");
				}
			}
		});

		// 设置返回的事件
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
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

	// 详细信息
	public void ToCheLInfo(ListDataItem cheLItem) {
		Intent intent = new Intent(this, KuaShZhJHZhInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast holds only when the item's data is an ArrayList. The "DataList" and "yeMTitlt"
		// keys must match what KuaShZhJHZhInfoActivity reads.
		bundle.putStringArrayList("DataList", (ArrayList<String>) cheLItem.getData());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "跨省转籍回执详细信息");
		startActivity(intent);
	}
}
