/*
 * Shows the jiaSYXX records for the yeHId taken from the launching Intent. init sets the title
 * from an extra, prepares the list widget, registers this activity as the response listener of a
 * jiaSYXXModel, and then asks the model for the data. When the model calls back, OnHttpResponse
 * reads the records and either attaches a JiaSYXXAdapter or sets emptyData_tv as the list's empty
 * view. The activity and the adapter read and write the same mJiasyxxList field.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.enterprise.domain.jiaSYXX;
import com.weldevex.vis.zonghchx.yehchx.model.jiaSYXXModel;

import java.util.List;

public class jiaSYXXActivity extends CommonActivity{
	
	
	
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/**
	 * Built in init only when null, so calling init again keeps the existing model.
	 */
	private jiaSYXXModel mjiaSYXXmodel;
	/**
	 * Used both as the request code sent to the model and as the key that OnHttpResponse checks.
	 */
	@AppInjectorResource(id = R.string.getjiasyxx_By_yeHId_trancode)
	private String getjiasyxx_By_yeHId_trancode;
	private String yeHId;
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	
	/**
	 * Set by OnHttpResponse and again by the adapter constructor; the adapter's getCount and
	 * getItem read it.
	 */
	private List<jiaSYXX> mJiasyxxList;
	private JiaSYXXAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiyzxactivity);
		// The injected views used by init come from this layout, so setContentView has to come
		// first.
		init();
	}


	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		yeHId=getIntent().getStringExtra("yeHId");  //传过来的 业户id
		System.out.println("1111111111业户的ID"+yeHId);
		//刷新控件的组件ID
		mListView.setListViewId(R.id.zhiLXYKHListView);
		//给实现的刷新控件加上一条item
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout footerView = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
			mListView.addFooterView(footerView);
		}
		//设置不能够下拉刷新和上拉加载数据
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);

		if (mjiaSYXXmodel == null) {
			mjiaSYXXmodel = new jiaSYXXModel(this);
		}
		// Registration precedes the request made on the next line, so the reply finds this
		// listener.
		mjiaSYXXmodel.addResponseListener(this);
		getxianLXXDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
              finish();		
			}
		});

	}

	private void getxianLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		mjiaSYXXmodel.jiasyxx(getjiasyxx_By_yeHId_trancode,yeHId);	
	}
	/**
	 * 接口数据回来，进行更新显示列表
	 */
	@Override
	public void OnHttpResponse(String url, String ip) {
		// Replies for other codes are ignored here; only the matching one refreshes the list.
		if ((url == getjiasyxx_By_yeHId_trancode)) {	
			mJiasyxxList=mjiaSYXXmodel.getJiaSYXXList();
			Log.i("mZhiLXYKHList.size==", mJiasyxxList.size()+"");
			// For example, 2 records give an adapter with rows 0 and 1 and a visible list; an
			// empty result sets no adapter and uses emptyData_tv as the empty view.
			if (mJiasyxxList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mAdapter=new JiaSYXXAdapter(mJiasyxxList);
				mListView.setAdapter(mAdapter);		

			}else{
				mListView.setEmptyView(emptyData_tv);
			}	
		}		
	}
	/**
	 * Shows four fields of each record per row from the jiasyxx_item layout.
	 */
	class JiaSYXXAdapter extends BaseAdapter{

		public JiaSYXXAdapter(List<jiaSYXX> ma) {
			// Writes into the activity's list field, so both classes work on the same list.
			mJiasyxxList =ma;	
		}
		@Override
		public int getCount() {
			return mJiasyxxList.size();
		}
		@Override
		public jiaSYXX getItem(int position) {
			return mJiasyxxList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows get a holder; recycled rows reuse the one already stored in their tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.jiasyxx_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			jiaSYXX ci = getItem(position);
			holder.xingm.setText(ci.getXingM());
			holder.shenfzh.setText(ci.getShenFZhH());
			holder.congylb.setText(ci.getCongYLB());
			holder.zhengjyxq.setText(ci.getZiGZhYXQ());
			return convertView;
		}
		class ViewHolder {

			TextView xingm,shenfzh,congylb,zhengjyxq;
			public ViewHolder(View view) {
			 
							
				xingm = (TextView) view.findViewById(R.id.xingm);
				shenfzh = (TextView) view.findViewById(R.id.shenfzh); 
				congylb = (TextView) view.findViewById(R.id.congylb);
				zhengjyxq = (TextView) view.findViewById(R.id.zhengjyxq); 


				// getView depends on this tag to get the holder back for reused rows.
				view.setTag(this);
			}
		}
	
	}

}
