/*
 * Lists business records (YeH) for review, fetched page by page through YeHShCH_XKModel for the
 * staff member's department, and opens one in YeHShChXXActivity when tapped. Requests go out from
 * the search button, onRefresh and onLoadMore. The model answers through OnHttpResponse, which
 * appends its latest batch to yeHXXs, the list the adapter reads. The shared page counter decides
 * whether a response rebuilds the adapter or only notifies it, and whether more pages may be
 * pulled. Because onResume always calls onRefresh, the list reloads from page 1 on first display
 * and on every return from the detail screen.
 */
package com.weldevex.vis.puhgl.yehshch.ui;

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

public class YeHShChActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {
	@AppInjectorResource(id = R.string.getYeHShCh_trancode)
	private String getYeHShCh_trancode;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// ------------------返回按键
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText search_et_name;// -------------编辑框
	@AppInjectorView(id = R.id.search_tv)
	private TextView search_tv;// ----------------中间的查询框
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;// ---------右边的查询按钮
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// ---------无数据显示
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;

	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	private String input_name = "";// --------用户的输入
	private YeHShCh_XKAdapter mAdapter;
	private YeHShCH_XKModel yehshchmodel;
	/**
	 * Created once in init and afterwards only cleared or appended to, so the adapter built in
	 * UpdateListView keeps reading the same list across pages.
	 */
	private List<YeH> yeHXXs;// --------需要展示的数据
	private String departmentId;// -------------部门编号

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	/*
	 * 初始化方法
	 */
	private void init() {
		title_menu_btn.setVisibility(View.GONE);// 隐藏菜单按钮
		xukzhh_layout.setVisibility(View.GONE);
		yeHXXs = new ArrayList<>();
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);
		// 初始化标题
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);// 设置底部加载可点击
		mListView.setPullRefreshEnable(true);// 设置头部刷新可点击
		mListView.setXListViewListener(this);// ------设置监听事件
		if (yehshchmodel == null) {
			yehshchmodel = new YeHShCH_XKModel(this);
		}
		// Registers this activity so the model's responses reach OnHttpResponse.
		yehshchmodel.addResponseListener(this);
		// 获取部门编号
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter index is one less than the list position, so tapping position 1
				// opens yeHXXs item 0.
				YeH yehxx = mAdapter.getItem(position - 1);
				ToyeHShChXXActivity(yehxx);
			}
		});

		// 查询按钮
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				input_name = search_et_name.getText().toString().trim();
				if (input_name.equals("")) {
					// 名字为空,提示输入查询条件
					ShowDialog(1);

				} else {
					// OnHttpResponse only appends, so old results must be cleared before a new
					// query. The size check also means mAdapter is only touched once a non-empty
					// response has created it.
					if (yeHXXs.size() > 0) {
						yeHXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					// A search always starts at page 1, which makes the next response take the
					// page-1 branch and build a fresh adapter.
					if (page != 1) {
						page = 1;
					}

					getyeHShChDate();
				}
			}
		});

		// 监听返回按钮
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/*
	 * 获取数据的方法
	 */
	private void getyeHShChDate() {
		// 发送请求，调用接口
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 1, 0, pageSize, page);

	}

	@Override
	public void OnHttpResponse(String trancode, String response) {
		if (trancode == getYeHShCh_trancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Pages accumulate here; only a refresh or a search empties yeHXXs first.
			for (int i = 0; i < yehshchmodel.getYeHXXs().size(); i++) {
				yeHXXs.add(yehshchmodel.getYeHXXs().get(i));
			}
			// The empty view is set only when the whole accumulated list is empty, not when a
			// later page returns nothing.
			if (yeHXXs.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				if (page == 1) {
					UpdateListView();
				} else {
					mAdapter.notifyDataSetChanged();
				}
				// page is raised before each load, so once it reaches the page count there is
				// nothing left to fetch.
				if (page >= yehshchmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);

					// 底部提示更新完毕,添加底部view
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(YeHShChActivity.this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// When more pages remain, such as after a refresh back to page 1 of 3, an end
					// footer left from an earlier query is removed and pulling is turned back on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				// A single-page result takes the same end-of-list path: no pulling and the end
				// footer.
				if (yehshchmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);

					// 底部提示更新完毕,添加底部view
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(YeHShChActivity.this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}

			}
		}
	}

	@Override
	public void onResume() {
		Log.i("执行了onResume()", "第一次访问！");
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		Log.i("yeHXXs的大小", yeHXXs.size() + "");

		// Reloads page 1 with the current input_name; on first display that is the empty string.
		onRefresh();
	}

	/*
	 * 跳转到业户信息的方法
	 */
	public void ToyeHShChXXActivity(YeH yehxx) {
		// The round bar shown here is dismissed in onResume when this screen comes back to the
		// front.
		showRoundBar();
		Intent intent = new Intent(YeHShChActivity.this, YeHShChXXActivity.class);
		Bundle bd = new Bundle();
		bd.putSerializable("YEHXX", yehxx);
		intent.putExtras(bd);
		// The detail screen reads this extra into its title bar.
		intent.putExtra("yeMTitlt", "业户审查详细信息");
		startActivity(intent);
	}

	/*
	 * 更新ListView 的方法
	 */
	public void UpdateListView() {
		// Builds a fresh adapter over the same yeHXXs list, so later pages only need
		// notifyDataSetChanged.
		mAdapter = new YeHShCh_XKAdapter(YeHShChActivity.this, yeHXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/*
	 * 弹出提示框方法
	 */
	public void ShowDialog(int dialognumber) {

		SweetAlertDialog dlg = new SweetAlertDialog(YeHShChActivity.this);
		switch (dialognumber) {
		// Case 1 is what the search button uses when the input is empty.
		case 1:
			// 提示信息
			Toast.makeText(YeHShChActivity.this, "请输入查询条件。", Toast.LENGTH_LONG).show();
			break;
		case 2:
			dlg.setTitleText("无用户信息！");
			search_et_name.setText("");
			break;
		default:

			break;
		}
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);

	}

	/*
	 * 刷新新的数据方法
	 */
	@Override
	public void onRefresh() {
		if (yeHXXs.size() > 0) {
			yeHXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		// Resetting page makes the response take the page-1 branch and rebuild the adapter.
		page = 1;
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 1, 0, pageSize, page);

		Log.i("更新了数据", "第一次更新数据");
	}

	/*
	 * 加载下一页数据的方法
	 */
	@Override
	public void onLoadMore() {
		// Pre-increment sends the next page number and leaves page at that value for the checks in
		// OnHttpResponse; from page 1 this requests page 2.
		yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 1, 0, pageSize, ++page);
	}

}
