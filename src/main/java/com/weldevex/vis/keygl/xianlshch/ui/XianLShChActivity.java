/*
 * Lists routes awaiting review in pages loaded through `XianlushenchaModel`, filtered by start
 * point, end point, operator name and the staff member's department. Search, pull-to-refresh and
 * `onResume` reset `page` to 1 and clear `xianLList`, while load-more increments `page`. Each
 * reply from the model is appended to `xianLList` in `OnHttpResponse`, which also sets the
 * load-more state and the end-of-list footer. The `page` and `pageSize` counters come from the
 * parent class. Tapping a row opens `XianLShChXXActivity` with that route. Because `onResume`
 * refreshes, coming back from that screen reloads the list from page 1.
 */
package com.weldevex.vis.keygl.xianlshch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.weldevex.vis.keygl.xianlshch.model.XianlushenchaModel;
import com.weldevex.vis.main.domain.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：线路审核Activity
 */
public class XianLShChActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener {
	
	/**
	 * Accumulates rows across pages and is the same list object the adapter shows, so it is
	 * cleared and appended in place rather than replaced.
	 */
	private List<XianLShenCh> xianLList;
	private String qidianStr;// 线路起点
	private String zhongdianStr;// 线路终点
	private String yehuEditStr;// 业户名称
	private String departmentID;// 部门ID
	private YeHCXAdapter mAdapter;

	private XianlushenchaModel xianlshchmodel;

	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;

	@AppInjectorResource(id = R.string.xianlu_trancode)
	private String xianlushenchaTrancode;

	@AppInjectorView(id = R.id.search_et_name)
	private EditText yehuEdit;
	@AppInjectorView(id = R.id.search_et_num)
	private EditText beginpoint;
	@AppInjectorView(id = R.id.search_begin)
	private EditText endpoint;

	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		departmentID = this.getAPP().getAppConfig()
				.getConfig(Staff.class).getDepartmentId();
		xianLList = new ArrayList<XianLShenCh>();
		if (xianlshchmodel == null) {
			xianlshchmodel = new XianlushenchaModel(this);
		}
		// Registers this screen so that the model's `OnHttpResponse` calls arrive here.
		xianlshchmodel.addResponseListener(this);
		mListView = (SwipeMenuRefreshListView) this
				.findViewById(R.id.companyListInfoListView);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		search_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// `mAdapter` exists whenever the list is non-empty, because rows are first shown
				// by `UpdateListView` on page 1, which creates it.
				if (xianLList.size() > 0) {
					xianLList.clear();
					mAdapter.notifyDataSetChanged();
					mListView.setPullLoadEnable(false);
				}
				if (page != 1)
					page = 1;
				// Filters are read only when searching. Refresh and load-more reuse the last
				// values, which are still null before the first search.
				qidianStr = beginpoint.getText().toString();
				zhongdianStr = endpoint.getText().toString();
				yehuEditStr = yehuEdit.getText().toString();
				xianlshchmodel.xianlushencha(xianlushenchaTrancode, qidianStr,
						zhongdianStr, yehuEditStr, departmentID, 0, pageSize,
						page);
			}
		});
		
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				XianLShChActivity.this.finish();
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are one ahead of adapter positions here, so position 1 maps to
				// `xianLList.get(0)`.
				XianLShenCh xianlxx=mAdapter.getItem(position-1);
				ToXianLShChXXActivity(xianlxx);
			}
			
		});
	}
	
	public void ToXianLShChXXActivity(XianLShenCh xianlxx){
		// This progress bar is dismissed by this activity's `onResume` when the user comes back.
		showRoundBar();
		Intent intent=new Intent(this,XianLShChXXActivity.class);
		Bundle bundle=new Bundle();
		// The extra keys `xianLXX` and `xianLTitlt` are the ones `XianLShChXXActivity.init` reads.
		bundle.putSerializable("xianLXX", xianlxx);
		intent.putExtras(bundle);
		intent.putExtra("xianLTitlt", "线路审查详细信息");
		startActivity(intent);
	}

	@Override
	public void OnHttpResponse(String trancode, String data) {
		if (trancode == xianlushenchaTrancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();

			// The model holds only the newest page, so it is appended here; for example, two pages
			// of 10 rows leave 20 rows in `xianLList`.
			for (int i = 0; i < xianlshchmodel.getRexianlushenchList().size(); i++) {
				xianLList.add(xianlshchmodel.getRexianlushenchList().get(i));
			}
			if (xianLList.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				// Page 1 builds a new adapter over `xianLList`, and later pages only notify the
				// existing one.
				if (page == 1)
					UpdateListView();
				else
					mAdapter.notifyDataSetChanged();

				// Once page reaches the server page count, load-more is turned off. The footer
				// count check adds the end-of-list footer at most once.
				if (page >= xianlshchmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);
					if(mListView.getFooterViewsCount()==1){
						appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// When more pages remain, any end footer from an earlier search is removed and
					// load-more is turned back on. With a page count of 3, pages 1 and 2 take this
					// branch and page 3 takes the one above.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}

				// A result with a single page also turns load-more off and adds the footer at most
				// once.
				if (xianlshchmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if(mListView.getFooterViewsCount()==1){
						appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			}
		}
	}

	public void UpdateListView() {
		// The adapter keeps a reference to `xianLList`, so later appends show up after
		// `notifyDataSetChanged`.
		mAdapter = new YeHCXAdapter(XianLShChActivity.this, xianLList);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		if (xianLList.size() > 0) {
			xianLList.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		page = 1;

		xianlshchmodel.xianlushencha(xianlushenchaTrancode, qidianStr,
				zhongdianStr, yehuEditStr, departmentID, 0, pageSize, page);
	}

	@Override
	public void onLoadMore() {
		// `page` is incremented before the call, so the request asks for the next page, and
		// afterwards `page` names the newest page requested.
		xianlshchmodel.xianlushencha(xianlushenchaTrancode, qidianStr,
				zhongdianStr, yehuEditStr, departmentID, 0, pageSize, ++page);

	}

	/**
	 * Renders each route as a row with a fixed icon, the route name and the operator name.
	 */
	public class YeHCXAdapter extends BaseAdapter {
		private Context context;// 上下文
		private List<XianLShenCh> list;// 数据源

		public YeHCXAdapter(Context context, List<XianLShenCh> list) {
			super();
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			Log.i("deng====size", String.valueOf(list.size()));
			return list.size();
		}

		@Override
		public XianLShenCh getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row view gets a `ViewHolder` whose constructor stores itself as the view's
			// tag, so the cast below works for both new and recycled views.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_list_app,
						null);
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			if (list.size() > 0) {
				XianLShenCh ci = list.get(position);
				Log.i("yehu...====", ci.getYeHMCh());
				holder.iv_icon.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.xl_img));
				holder.tv_name.setText(ci.getXianLMCh());
				holder.tv_fname.setText(ci.getYeHMCh());
			}
			return convertView;
		}

		class ViewHolder {
			ImageView iv_icon;
			TextView tv_name;
			TextView tv_fname;

			public ViewHolder(View view) {
				iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				tv_fname = (TextView) view.findViewById(R.id.tv_fname);
				view.setTag(this);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(roundBar!=null){
			roundBar.dismiss();
			roundBar = null;
		}
		// Also runs when the screen first starts, so the initial list is loaded here rather than
		// in `init`.
		onRefresh();
	}
}
