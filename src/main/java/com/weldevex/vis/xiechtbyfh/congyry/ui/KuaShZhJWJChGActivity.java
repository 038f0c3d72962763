/*
 * Lists cross-province transfer file notifications for personnel and opens a detail screen for a
 * tapped row. onCreateAfter calls init, which hides the menu button, sets the title from the
 * "title_title_tv" extra, disables pull refresh and load, and wires the row, search and back
 * listeners. It then calls initData, which loads TestData.getListData into a ChaXListViewAdapter
 * that shares the list field. A search needs at least one of name, ID number or qualification
 * certificate number, and it empties the shared list and shows the empty-data view. Tapped rows
 * pass their label@value strings and a title to KuaShZhJWJChGInfoActivity.
 */
package com.weldevex.vis.xiechtbyfh.congyry.ui;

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
import com.weldevex.vis.xiechtbyfh.congyry.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业人员跨省转籍文件抄告 Activity
 */
public class KuaShZhJWJChGActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	/**
	 * 标题title
	 */
	// 返回
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	// 菜单
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;

	// 标题title
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 主体布局
	// 姓名
	@AppInjectorView(id = R.id.xingm_et)
	private EditText xingmEt;
	// 身份证号
	@AppInjectorView(id = R.id.shenfzhh_et)
	private EditText shenfzhhEt;
	@AppInjectorView(id = R.id.zigzhh_et)
	private EditText zigzhhEt;
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.congyryzhjchg_lv)
	private SwipeMenuRefreshListView mListView;

	// 本类成员
	// 列表适配器
	private ChaXListViewAdapter chaXListAdapter;
	// 数据列表
	private List<ListDataItem> list;

	// 查询条件
	private String xingM ="";
	/**
	 * Holds the last entered search conditions, each trimmed. Unlike the receipt screen, the ID
	 * number is not upper-cased here.
	 */
	private String shenFZhH = "";
	private String ziGZhH = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void initData() {
		list = new ArrayList<ListDataItem>();
		list = TestData.getListData();
		chaXListAdapter = new ChaXListViewAdapter(this, list);
		mListView.setAdapter(chaXListAdapter);

		// Adds the footer only while exactly one footer exists, so a second call, which sees a
		// count of two, adds nothing.
		if (mListView.getFooterViewsCount() == 1) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}

	}

	private void init() {
		// 不显示主菜单图标
		titleMenuBtn.setVisibility(View.GONE);
		// 设置标题
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		list = new ArrayList<ListDataItem>();
		// 主列表,让其不可加载和刷新
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The position is reduced by one to index the adapter, so tapping position 1 opens
				// the first record.
				ListDataItem cheLItem = chaXListAdapter.getItem(arg2 - 1);
				ToCheLInfo(cheLItem);
			}
		});
		// 设置搜索监听
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				xingM = xingmEt.getText().toString().trim();
				shenFZhH = shenfzhhEt.getText().toString().trim();
				ziGZhH = zigzhhEt.getText().toString().trim();

				// Any one non-empty field is enough. With only the name filled, the list is
				// cleared, the adapter is notified so its rows go away, and emptyData_tv becomes
				// the empty view. With all three fields blank, a toast asks for conditions
				// instead.
				if (!xingM.equals("") || !shenFZhH.equals("") || !ziGZhH.equals("")) {
					if (list.size() > 0) {
						list.clear();
						chaXListAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					mListView.setEmptyView(emptyData_tv);
				} else {
					DialogUtil.showToast(KuaShZhJWJChGActivity.this, "请输入查询条件查询数据。");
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
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
	}

	public void ToCheLInfo(ListDataItem cheLItem) {
		Intent intent = new Intent(this, KuaShZhJWJChGInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast holds only when the item's data is an ArrayList. The "DataList" and "yeMTitlt"
		// keys must match what KuaShZhJWJChGInfoActivity reads.
		bundle.putStringArrayList("DataList", (ArrayList<String>) cheLItem.getData());
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "从业人员跨省转籍文件抄告详细信息");
		startActivity(intent);
	}
}
