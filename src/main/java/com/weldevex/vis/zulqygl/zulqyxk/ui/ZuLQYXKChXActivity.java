/*
 * Lists leasing companies whose name matches a search term and opens the detail screen for a
 * tapped one. A search click checks the name field, resets the page to 1 and asks CommonModel for
 * that page together with the staff's department id. OnHttpResponse then builds a new adapter for
 * page 1 or appends to the current one for later pages, and adds an end footer once the last page
 * is reached. Pull-to-refresh restarts at page 1 and load-more asks for the next page, so the page
 * counter is shared by all of these paths.
 */
package com.weldevex.vis.zulqygl.zulqyxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zulqygl.zulqyxk.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 租赁企业许可查询
 */
public class ZuLQYXKChXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Title back button; onClick finishes the activity when it is tapped.
	 */
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText qiYMChEt;
	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView mListView ;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout  empty_layout;//空视图
	@AppInjectorView(id = R.id.mingcheng_tv)
	private TextView mingchengTv;
	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhhLl;
	
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	QuickAdapter adapter;
	private CommonModel commonModel;
	/*查询的企业名称*/
	private String jiaXMCh = "";
	/**
	 * Read from the logged-in Staff config in init and sent with every list query.
	 */
	private String departmentId ="";
	private List<ListData> list;
	/**
	 * End-of-list footer; the field is kept so the footer can be removed if a later response
	 * reports more pages.
	 */
	private LinearLayout appendItem;
	/**
	 * 查询接口*/
	@AppInjectorResource(id = R.string.getzuLQYXKChXList_trancode)
	private String getListtc;
	
	
	
	 @Override
		protected void onCreateAfter(Bundle savedInstanceState) {
			super.onCreateAfter(savedInstanceState);
			// The layout is set before init, so the texts and listeners there apply to its views.
			setContentView(R.layout.weixqychxlistactivity);
			init();
			initData();
			
		}
		
		private void init() {
			titleMenuBtn.setVisibility(View.GONE);//设置菜单按钮隐藏
			list = new ArrayList<ListData>();

			// Shown when the adapter has no rows; an empty first page switches this to
			// emptyData_tv.
			mListView.setEmptyView(empty_layout);
			back.setOnClickListener(this);
			xukzhhLl.setVisibility(View.GONE);//设置许可证号的布局隐藏
			mingchengTv.setText("租赁企业名称");
			title_title_tv.setText(this.getIntent().getStringExtra("title_title_tv"));
			mListView.setPullLoadEnable(true);
			mListView.setPullRefreshEnable(true);
			mListView.setXListViewListener(this);
			mListView.setOnItemClickListener(this);
			search_button.setOnClickListener(this);
			departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
			
		}
		
		private void initData() {
			// An existing model is reused, so a second call does not create another one.
			if(commonModel==null){
				commonModel = new CommonModel(this);
			}
			// Without this registration, query results would never reach OnHttpResponse.
			commonModel.addResponseListener(this);
		}
		
		@Override
		public void OnHttpResponse(String tranCode, String message) {
			if(tranCode == getListtc){
				// Both indicators are stopped before the result is checked, so an empty or failed
				// page does not leave a spinner running.
				mListView.stopLoadMore();
				mListView.stopRefresh();
				
				if(commonModel.list!=null&&commonModel.list.size()>0){
					
					// Page 1 replaces the adapter; a later page, e.g. page 2 after onLoadMore, is
					// appended to the rows already shown.
					if(page==1){
						adapter = new QuickAdapter<ListData>(this,R.layout.item_list_app,commonModel.list) {
							
							@Override
							protected void convert(BaseAdapterHelper helper, ListData item) {
								helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.yh_img));
								helper.setText(R.id.tv_name, item.getBiaoT());
								helper.setText(R.id.tv_fname, item.getFuBT());
							}
							
						};
						mListView.setAdapter(adapter);
					}else{
						adapter.addAll(commonModel.list);
						adapter.notifyDataSetChanged();
					}
					
					// On the last page, loading more is turned off and the footer is added only
					// while the list has exactly one footer, so repeated responses do not stack
					// it.
					if (page >= commonModel.pageCount) {
						mListView.setPullLoadEnable(false);
						if (mListView.getFooterViewsCount() == 1) {
							appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
				    		mListView.addFooterView(appendItem);
				    	}
					}else{
						// More pages remain, so a footer left from an earlier last page is removed
						// and loading more is enabled again.
						if (appendItem != null) {
							mListView.removeFooterView(appendItem);
							appendItem = null;
						}
						mListView.setPullLoadEnable(true);
					}
					
					// A one-page result also ends paging, even when the check above already did
					// so.
					if(commonModel.pageCount==1){
						mListView.setPullLoadEnable(false);
						if (mListView.getFooterViewsCount() == 1) {
							appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
				    		mListView.addFooterView(appendItem);
				    	}
					}
				}else if (page == 1){
					if(adapter!=null){
						adapter.clear();
						adapter.notifyDataSetChanged();
					}
					mListView.setEmptyView(emptyData_tv);
					
				}
			}
		}
		
		private void getDate() {
			// Sends the query for the current page; callers set page first.
			commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, page);
		}

		@Override
		public void onRefresh() {
			// Rows are cleared before the request, so stale entries do not stay if page 1 comes
			// back empty.
			page = 1;
			if(adapter!=null){
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
			commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, page);
	
		}

		@Override
		public void onLoadMore() {
			// The counter is incremented before the call: after page 1, this asks for page 2.
			commonModel.chaXList(getListtc, jiaXMCh, departmentId, pageSize, ++page);
		}

		@Override
		public void onResume() {
			super.onResume();
			if (roundBar != null) {
				roundBar.dismiss();
				roundBar = null;
			}
			// Refreshes only after a search term has been entered.
			if(!jiaXMCh.equals(""))
			onRefresh();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// List positions are offset by one against adapter indexes: a tap at position 1 reads
			// item 0.
			ListData itemInfo = (ListData)adapter.getItem(position-1);
			ToXXActivity(itemInfo);
			
		}
		
		
		public void ToXXActivity(ListData listData) {
			Intent intent = new Intent(this,ZuLQYXKInfoActivity.class);
			Bundle bundle = new Bundle();
			// FROM "XUKE" makes the detail screen enable its grant, refuse and date controls.
			bundle.putString("id", listData.getId());
			bundle.putString("FROM", "XUKE");
			intent.putExtras(bundle);
			intent.putExtra("yeMTitlt", "租赁企业详细信息");
			startActivity(intent);
		}
		
		/**
		 * 验证输入信息
		 */
		public boolean valida() {
			boolean r = false;
			// The trimmed text is stored even when it is empty, and an empty term stops the
			// search.
			jiaXMCh = qiYMChEt.getText().toString().trim();
			if (TextUtils.isEmpty(jiaXMCh)) {
				Toast.makeText(getApplicationContext(), "请输入查询条件",
						Toast.LENGTH_SHORT).show();
				r = false;
			} else {
				r = true;
			}
			return r;
		}


			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.search_companyinfo:
					if (valida()) {
						// A new search always starts again from page 1.
						page = 1;
						getDate();
					}
					break;
				case R.id.title_back_btn:
					finish();
					break;
					
				default:
					break;
				}
			}
	
}
