/*
 * Shows a searchable, paged list of records and opens a detail screen for the one tapped. The
 * search button, pull-to-refresh and load-more all send the current name and number criteria with
 * the shared page and pageSize to CommonModel.chaXList. Search and refresh first reset page to 1
 * and clear the list; load-more advances page instead. Each reply reaches OnHttpResponse, which
 * appends CommonModel's rows to the local list. It then builds the adapter for page 1 or refreshes
 * it for later pages, and switches load-more and the end-of-list footer on or off by comparing
 * page with pageCount.
 */
package com.weldevex.vis.zonghchx.huoyzhch.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class HuoYZhChListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener{
	/**
	 * Transaction code sent with every list request and matched against each reply so that only
	 * list replies are handled here.
	 */
	@AppInjectorResource(id = R.string.gethuoYZhChChXList_trancode)
	private String getListtc;
	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	private ChaXListAdapter chaXListAdapter;
	 @AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	    @AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	    @AppInjectorView(id = R.id.search_et_name)
	    private EditText search_et_name;
	    @AppInjectorView(id = R.id.search_et_num)
	    private EditText search_et_num;
	    @AppInjectorView(id = R.id.search_companyinfo)
	    private LinearLayout search_button;
	    @AppInjectorView(id = R.id.title_title_tv)
	   	private TextView title_title_tv;
	    @AppInjectorView(id = R.id.mingcheng_tv)
		private TextView mingchengtv;
	    @AppInjectorView(id = R.id.empty_layout)
	    private LinearLayout empty_layout;
	    @AppInjectorView(id = R.id.emptyData_tv)
	    private TextView emptyData_tv;
	    /**
	     * Criteria are kept between requests so that refresh and load-more repeat the last search.
	     */
	    private String input_name = "";
	    private String input_num = "";
	    /**
	     * Rows from every page loaded so far; the adapter is built over this same list.
	     */
	    private List<XiangX> list;

	    @AppInjectorView(id = R.id.search_tv)
	    private TextView search_tv;
    private CommonModel commonModel;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqychxlistactivity );
		init();
		initData();
	}
	
	private void init() {
		// 8 is the value of View.GONE, so the menu button is hidden and takes no space.
		titleMenuBtn.setVisibility(8);
		mingchengtv.setText("站场名称");
		list = new ArrayList<XiangX>();
		mListView.setEmptyView(empty_layout);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);

    }
	private void initData() {
		 if(commonModel == null){
			 	commonModel = new CommonModel(this);
	        }
			// Registers this activity so that finished requests come back through OnHttpResponse.
			commonModel.addResponseListener(this);
	        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position,
	                    long id) {
					// the list view has a header row, so positions are shifted by one
					XiangX xx = chaXListAdapter.getItem(position -1);
					ToyeHXXFragmnet(xx);
	            }
	        });
	      
	        search_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					input_name = search_et_name.getText().toString().trim();
					input_num = search_et_num.getText().toString().trim();
							
					// A search needs at least one of the two fields after trimming; otherwise only
					// a toast is shown and no request is sent.
					if (input_name.equals("") && input_num.equals("") ) {
						Toast.makeText(HuoYZhChListActivity.this, "请输入查询条件。", Toast.LENGTH_LONG).show();
					} else {
						//查询条件不为空，在执行查询前把列表数据清空
						if(list.size() > 0) {
						list.clear();
						chaXListAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
						}
						// A new search always asks for the first page, so OnHttpResponse builds a
						// fresh adapter instead of appending.
						if (HuoYZhChListActivity.this.page != 1) {
							HuoYZhChListActivity.this.page = 1;
						}
						
						getListDate();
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
	
	private void getListDate()
	{
		// The third criterion is always empty here.
		commonModel.chaXList(getListtc,input_name,input_num,"", pageSize, page);   
	}
	
	@Override
	 public void OnHttpResponse(String tranCode, String message) {
			  if (tranCode == getListtc) {
				  mListView.stopLoadMore();
				  mListView.stopRefresh();
				  // New rows are appended, so later pages extend what is already shown.
				  if(commonModel.list.size()>0){
					  for(int i=0;i<commonModel.list.size();i++){
						  list.add(commonModel.list.get(i));
					  }
				  }
					// A reply with no rows and an empty list switches the empty view to the "no
					// data" text.
					if (list.size() == 0) {
						mListView.setEmptyView(emptyData_tv);
						} else {

 							// Page 1 gets a new adapter; later pages reuse the existing one and
 							// only notify it.
 							if(page==1){
		          	    	UpdateListView();
		            	}else{
		            		chaXListAdapter.notifyDataSetChanged();
		            	}
		 					// Once the last page is loaded, load-more is turned off and the appending_item
		 					// footer is added. The footer-count check keeps it from being added
		 					// twice.
		 					if(page>=commonModel.pageCount)
		 					{
		 						mListView.setPullLoadEnable(false);
		 						if(mListView.getFooterViewsCount()==1)
		 						{
		 							appendItem = (LinearLayout)LinearLayout.inflate(HuoYZhChListActivity.this, R.layout.appending_item, null);
		 							mListView.addFooterView(appendItem);
		 						}
		 					}
		 					else
		 					{
		 						// More pages remain, so any footer left over from an earlier
		 						// last-page reply is removed and load-more is enabled again.
		 						if (appendItem != null) {
		 							mListView.removeFooterView(appendItem);
		 							appendItem = null;
		 						}
		 						mListView.setPullLoadEnable(true);
		 					}
		 					
		 					// A result that fits on one page also turns off load-more and shows
		 					// the footer.
		 					if(commonModel.pageCount==1)
		 					{
		 						mListView.setPullLoadEnable(false);
		 						if(mListView.getFooterViewsCount()==1)
		 						{
		 							appendItem = (LinearLayout)LinearLayout.inflate(HuoYZhChListActivity.this, R.layout.appending_item, null);
		 							mListView.addFooterView(appendItem);
		 						}
		 					}
				}
			}
       }


	/**
	 * Passes the row id and FROM set to "CHAXLIST", which the detail screen checks to hide its
	 * review controls.
	 */
	public void ToyeHXXFragmnet(XiangX xx){
	
				
				Intent intent = new Intent(this, HuoYZhChinfoActivity.class);
				 Bundle bundle = new Bundle();
				 bundle.putString("id", xx.getId());
				 bundle.putString("FROM", "CHAXLIST");
				 intent.putExtras(bundle);
				
				 intent.putExtra("yeMTitlt", "货运站场详细信息");
				 startActivity(intent);
			}
	
	public void UpdateListView() 
	{
		// The adapter wraps the activity's own list, so later appends show up after
		// notifyDataSetChanged.
		chaXListAdapter = new ChaXListAdapter(HuoYZhChListActivity.this, list);
        mListView.setAdapter(chaXListAdapter);
        chaXListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// Clearing is guarded because the adapter exists only once a page with rows has been
		// shown.
		if(list.size() > 0) {
		list.clear();
		chaXListAdapter.notifyDataSetChanged();
		mListView.setPullLoadEnable(false);
		}
		page = 1;
		
		// Unlike the search button, refresh does not check that the criteria are non-empty.
		commonModel.chaXList(getListtc,input_name,input_num,"", pageSize, page);   
		
	}

	@Override
	public void onLoadMore() {
		// page is increased before the request, so the call asks for the next page.
		++page;
		commonModel.chaXList(getListtc,input_name,input_num,"", pageSize, page);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Any roundBar still set from CommonActivity is dismissed and cleared when the screen
		// comes back to the front.
		if (roundBar != null){
			roundBar.dismiss();
			roundBar=null;
		}
		
	}

}
