/*
 * Runs a paged search of records by a name field and a number field, and opens a detail screen for
 * the row that is tapped. A search, a pull-to-refresh or a load-more each call the model with the
 * stored inputs and the shared page counter. OnHttpResponse then appends the model's latest page
 * to yeHXXs. It uses that same counter to choose between building a new adapter and notifying the
 * old one, and to decide whether load-more stays on or the end footer is shown. Because the
 * request and its handling both read page, every path sets page before it sends.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.fragment;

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
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.fragment.CommonFragment;
import com.weldevex.vis.zonghchx.yehchx.adapter.YeHCXAdapter;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.yehchx.model.yeHXXChXModel;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.yeHXXActivity;

import java.util.ArrayList;
import java.util.List;

public class yeHXXListFragment extends CommonFragment implements SwipeMenuRefreshListView.IXListViewListener{
	
	@AppInjectorResource(id = R.string.getyeHXX_trancode)
	private String getyeHXX_trancode;
	
	@AppInjectorView(id = R.id.search_tv)
	private TextView search_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton  titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText search_et_name;
	@AppInjectorView(id = R.id.search_et_num)
	private EditText search_et_num;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;
	
	/**
	 * Holds the last submitted search, not the live field text. Refresh and load-more reuse these
	 * values, so editing the fields without pressing search changes nothing.
	 */
	private String input_name="";
    private String input_num="";
	
    //用来缓存主界面的model数据
	private List<YeH> yeHXXs;
	private List<YeH> tempList;
	private String  leib="";
	//数据适配器
	private YeHCXAdapter mAdapter;
	//主界面listView控件
	private SwipeMenuRefreshListView mListView;
	/**
	 * The end-of-results footer, set only while it is attached. It is nulled when removed so the
	 * next last page inflates a fresh one.
	 */
	private LinearLayout appendItem;
	private yeHXXChXModel yehxxchxmodel;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * 功能描述：初始化控件相关信息
	 */
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		yeHXXs = new ArrayList<YeH>();
		tempList = new ArrayList<YeH>();
		// 查找listView控件，并且实例化
		mListView = (SwipeMenuRefreshListView) getActivity().findViewById(R.id.companyListInfoListView);
		// Starts with the layout as the empty view. A response with no rows swaps in emptyData_tv.
		mListView.setEmptyView(empty_layout);
		title_title_tv.setText(getActivity().getIntent().getStringExtra("title_title_tv"));
		leib=getActivity().getIntent().getStringExtra("leib");
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		// 实例化网络处理类
		if (yehxxchxmodel == null) {
			yehxxchxmodel = new yeHXXChXModel(getActivity());
		}
		//添加监听
		yehxxchxmodel.addResponseListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// 根据当前点击的item获取到item对象，传入详情页面
				YeH yehxx = mAdapter.getItem(arg2 - 1);
				ToyeHXXFragmnet(yehxx);
            }
		});
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				input_name = search_et_name.getText().toString().trim();
				input_num = search_et_num.getText().toString().trim();
				// Empty inputs only show a toast and send no request; one filled field is enough
				// to search.
				if (input_name.equals("") && input_num.equals("")) {
					ShowDialog(1);
				} else {
					
					// Drops the previous results first and turns load-more off until the response
					// decides whether more pages exist.
					if (yeHXXs.size()>0) {
						yeHXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					// Resetting to 1 makes the response handler build a new adapter instead of
					// only notifying the old one.
					if(page!=1){
						page =1;
					}
					
					//根据两个任意输入框获取运输业户信息
					getyeHXXDate();
					
				}
				
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getActivity().finish();
				
			}
		});
		
	}
	// 根据输入的查询条件查询业户信息
	private void getyeHXXDate() {
				// Sends the fixed "0" argument with the page size and the current page. The result
				// comes back through OnHttpResponse, not as a return value.
				yehxxchxmodel.yeHXXChX(getyeHXX_trancode, input_name, input_num, "0", pageSize, page);
				
			}
	
	
	
	
	@Override
	public void OnHttpResponse(final String tranCode, final String response) {
		// 根据业务编码实现对网络请求返回的处理
		if (tranCode == getyeHXX_trancode) {
			// Stops both indicators, because the handler cannot tell whether a refresh or a
			// load-more sent the request.
			mListView.stopLoadMore();
			mListView.stopRefresh();	
			// Appends instead of replacing, so yeHXXs holds every page loaded since the last
			// clear.
			if(yehxxchxmodel.getYeHXXs().size()>0){
				//循环添加本地集合中
				for(int i=0;i<yehxxchxmodel.getYeHXXs().size();i++){
				yeHXXs.add(yehxxchxmodel.getYeHXXs().get(i));
				}
			}
			if (yeHXXs.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				// The first page creates the adapter. Later pages only notify, since the adapter
				// wraps the same yeHXXs list that was just appended to.
				if (page == 1) {
					UpdateListView();					
				} else {
					mAdapter.notifyDataSetChanged();
				}	
				// onLoadMore increments page before sending, so with a page count of 3 a page
				// value of 3 means the last page has arrived. Load-more is then turned off and the
				// end footer is added.
				if (page >= yehxxchxmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);								
					// Adds the end footer only when the count is 1. Once it is added the count is
					// 2, so a second last-page reply does not add it again.
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(getActivity(),
								R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// More pages remain, so any end footer left from an earlier search is removed
					// and load-more is turned back on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);	
				}
				// With a single page of results, load-more is turned off here as well.
				if (yehxxchxmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(getActivity(),
								R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}					
			}
			
		}
	}	
	
	
	
	//跳入详情页面
	public void ToyeHXXFragmnet(YeH yehxx ){
		// The progress bar shown here is dismissed in onResume when the user comes back from the
		// detail screen.
		showRoundBar();
		Intent intent = new Intent(getActivity(), yeHXXActivity.class);
		Bundle bundle=new Bundle();
		// The record travels as a Serializable extra under "YEHXX", so the detail screen must read
		// that key.
		bundle.putSerializable("YEHXX", yehxx);
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "运输企业详细信息");
		startActivity(intent);
		
	}
	
	
	//更新主界面ListView
	public void UpdateListView() {
		// The adapter wraps yeHXXs itself rather than a copy, which is why later pages only need
		// notifyDataSetChanged.
		mAdapter = new YeHCXAdapter(getActivity(), yeHXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	//根据类型弹出提示
	public void ShowDialog(int i) {
		SweetAlertDialog sd = new SweetAlertDialog(getActivity());
		switch (i) {
		case 1:
			// Case 1 is the empty-search prompt raised by the search button.
			Toast.makeText(getActivity(), "请输入查询条件。", Toast.LENGTH_LONG).show();
			break;
		case 2:
			sd.setTitleText("无用户信息！");
			search_et_name.setText("");
			break;

		}
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	
	}




		@Override
		public void onRefresh() {
			if (yeHXXs.size()>0) {
				yeHXXs.clear();
				mAdapter.notifyDataSetChanged();
				mListView.setPullLoadEnable(false);
			}
			// A refresh always restarts at page 1 with the last submitted inputs. The response
			// then rebuilds the adapter.
			page=1;
			yehxxchxmodel.yeHXXChX(getyeHXX_trancode, input_name,input_num, "0", pageSize, page);
		}
	
	
		@Override
		public void onLoadMore() {
			// The pre-increment raises page before the request, so the response handler compares
			// the page just requested with the page count. Going from page 2 gives 3.
			yehxxchxmodel.yeHXXChX(getyeHXX_trancode, input_name,input_num, "0", pageSize, ++page);
		}

		
		@Override
		public void onResume() {
			super.onResume();
			// Clears the bar set by ToyeHXXFragmnet. The null check covers a resume with no detail
			// screen opened.
			if (roundBar != null) {
				roundBar.dismiss();
				roundBar = null;
			}
		}
	}
