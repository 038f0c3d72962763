/*
 * Shows the cheLXX records for the yeHId passed in the launching Intent. init reads the Intent
 * extras, configures the list widget, registers this activity with a cheLXXModel and sends the
 * request. The model later calls OnHttpResponse, which takes the records from the model and either
 * attaches a cheLXXAdapter or hands emptyData_tv to the list as its empty view. The activity and
 * the adapter share the mCheLXXList field, and each row keeps its ViewHolder in the row view's
 * tag.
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
import com.weldevex.vis.zonghchx.enterprise.domain.cheLXX;
import com.weldevex.vis.zonghchx.yehchx.model.cheLXXModel;

import java.util.List;

public class cheLXXActivity extends CommonActivity{
	
	
	
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	/**
	 * Created in init only while null, so a repeated init reuses the same model.
	 */
	private cheLXXModel chelxxmodel;

	/**
	 * Passed to the model as the request code and compared in OnHttpResponse to recognise this
	 * request's reply.
	 */
	@AppInjectorResource(id = R.string.getchelxx_By_yeHId_trancode)
	private String getchelxx_By_yeHId_trancode;
	
	private String yeHId;
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	
	/**
	 * Written both by OnHttpResponse and by the adapter constructor; getCount and getItem read it.
	 */
	private List<cheLXX> mCheLXXList;
	private cheLXXAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run after setContentView because every view it touches belongs to this layout.
		setContentView(R.layout.qiyzxactivity);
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

		if (chelxxmodel == null) {
			chelxxmodel = new cheLXXModel(this);
		}
		// The listener is registered before the request goes out at the next step, so the reply
		// has a receiver.
		chelxxmodel.addResponseListener(this);
		getcheLXXDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
               finish();		
			}
		});

	}

	private void getcheLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		chelxxmodel.cheLXX(getchelxx_By_yeHId_trancode,yeHId);	
	}
	/**
	 * 接口数据回来，进行更新显示列表
	 */
	@Override
	public void OnHttpResponse(String url, String ip) {
		// Only a reply whose url matches the code given to the model updates the list; any other
		// reply reaching this listener is ignored.
		if ((url == getchelxx_By_yeHId_trancode)) {	
			mCheLXXList=chelxxmodel.getCheLXXList();
			Log.i("mZhiLXYKHList.size==", mCheLXXList.size()+"");
			// With 3 records the list is made visible and a new adapter shows rows 0 to 2; with 0
			// records no adapter is set and emptyData_tv becomes the empty view.
			if (mCheLXXList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mAdapter=new cheLXXAdapter(mCheLXXList);
				mListView.setAdapter(mAdapter);		

			}else{
				mListView.setEmptyView(emptyData_tv);
			}	
		}		
	}
	/**
	 * Binds one record per row using the chelxx_item layout.
	 */
	class cheLXXAdapter extends BaseAdapter{

		public cheLXXAdapter(List<cheLXX> ma) {
			// Assigns the activity's field rather than a field of its own, so the adapter reads
			// whatever list the activity holds.
			mCheLXXList =ma;	
		}
		@Override
		public int getCount() {
			return mCheLXXList.size();
		}
		@Override
		public cheLXX getItem(int position) {
			return mCheLXXList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A holder is created only for freshly inflated views; a recycled convertView already
			// carries one in its tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.chelxx_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			cheLXX ci = getItem(position);
			holder.chelzt.setText(ci.getZhuangTBZh());
			holder.cheph.setText(ci.getChePHM());
			holder.yunszh.setText(ci.getYunShZhH());
			holder.chellx.setText(ci.getCheLLX());
			holder.pinpxh.setText(ci.getPinPXH());
			holder.jingyfw.setText(ci.getJingYFW());
			return convertView;
		}
		class ViewHolder {

			TextView chelzt,cheph,yunszh,chellx,pinpxh,jingyfw;
			public ViewHolder(View view) {
			 
							
				chelzt = (TextView) view.findViewById(R.id.chelzt);
				cheph = (TextView) view.findViewById(R.id.cheph); 
				yunszh = (TextView) view.findViewById(R.id.yunszh);
				chellx = (TextView) view.findViewById(R.id.chellx); 
				pinpxh = (TextView) view.findViewById(R.id.pinpxh);
				jingyfw = (TextView) view.findViewById(R.id.jingyfw); 

				// Storing the holder in the tag is what lets getView read it back with getTag.
				view.setTag(this);
			}
		}
	
	}


}
