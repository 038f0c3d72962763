/*
 * Lists the qiYZX records for the yeHId passed in through the Intent. init fills the title, turns
 * off pull-to-refresh and load-more on the list, registers with a qiYZXModel as its listener, and
 * then issues the query. The model answers through OnHttpResponse, which takes the model's list
 * and attaches a qiYZXAdapter when there are entries, or gives the list emptyData_tv as its empty
 * view when there are none. The adapter and the activity share mQiYZXList, and every row caches
 * its six TextViews in a ViewHolder held in the view tag.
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
import com.weldevex.vis.zonghchx.enterprise.domain.qiYZX;
import com.weldevex.vis.zonghchx.yehchx.model.qiYZXModel;

import java.util.List;

public class qiYZXActivity extends CommonActivity{
	
	
	
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	/**
	 * Only created while null, so init can run again without replacing the model.
	 */
	private qiYZXModel qiyzxmodel;

	/**
	 * The model receives this as the request code, and OnHttpResponse compares the reply url
	 * against it.
	 */
	@AppInjectorResource(id = R.string.getqiyzx_By_yeHId_trancode)
	private String getqiyzx_By_yeHId_trancode;
	
	private String yeHId;
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	
	/**
	 * Both OnHttpResponse and the adapter constructor assign this; the adapter's count and item
	 * lookups read it.
	 */
	private List<qiYZX> mQiYZXList;
	private qiYZXAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiyzxactivity);
		// init reads views from this layout, which is why it follows setContentView.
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

		if (qiyzxmodel == null) {
			qiyzxmodel = new qiYZXModel(this);
		}
		// Registering first means the reply to the request sent next has a listener to reach.
		qiyzxmodel.addResponseListener(this);
		getqiYZXDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
               finish();		
			}
		});

	}

	private void getqiYZXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		qiyzxmodel.qiYZX(getqiyzx_By_yeHId_trancode,yeHId);	
	}
	/**
	 * 接口数据回来，进行更新显示列表
	 */
	@Override
	public void OnHttpResponse(String url, String ip) {
		// Only the reply for this activity's code is handled; any other code falls through
		// untouched.
		if ((url == getqiyzx_By_yeHId_trancode)) {	
			mQiYZXList=qiyzxmodel.getqiYZXList();
			Log.i("mQiYZXList.sizessss==", mQiYZXList.size()+"");
			// Four records give a visible list whose adapter serves positions 0 to 3; zero records
			// attach no adapter and make emptyData_tv the empty view.
			if (mQiYZXList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mAdapter=new qiYZXAdapter(mQiYZXList);
				mListView.setAdapter(mAdapter);		

			}else{
				mListView.setEmptyView(emptyData_tv);
			}	
		}		
	}
	/**
	 * Fills one qiyzx_item row per record with six fields.
	 */
	class qiYZXAdapter extends BaseAdapter{

		public qiYZXAdapter(List<qiYZX> ma) {
			// Assigns the outer activity's field, keeping the adapter and the activity on a single
			// shared list.
			mQiYZXList =ma;	
		}
		@Override
		public int getCount() {
			return mQiYZXList.size();
		}
		@Override
		public qiYZX getItem(int position) {
			return mQiYZXList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only fresh views need a holder; a recycled convertView brings its holder along in
			// the tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.qiyzx_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			qiYZX ci = getItem(position);
			holder.zhuxr.setText(ci.getZhuXR());
			holder.zhuxsj.setText(ci.getZhuXShJ());
			holder.zhuxyy.setText(ci.getZhuXYY());
			holder.shifhy.setText(ci.getShiFHY());
			holder.huanyr.setText(ci.getHuanYR());
			holder.huanysj.setText(ci.getHuanYShJ());
			return convertView;
		}
		class ViewHolder {

			TextView zhuxr,zhuxsj,zhuxyy,shifhy,huanyr,huanysj;
			public ViewHolder(View view) {
			 
							
				zhuxr = (TextView) view.findViewById(R.id.zhuxr);
				zhuxsj = (TextView) view.findViewById(R.id.zhuxsj); 
				zhuxyy = (TextView) view.findViewById(R.id.zhuxyy);
				shifhy = (TextView) view.findViewById(R.id.shifhy); 
				huanyr = (TextView) view.findViewById(R.id.huanyr);
				huanysj = (TextView) view.findViewById(R.id.huanysj); 

				// This tag is what getView casts back to a ViewHolder on every call.
				view.setTag(this);
			}
		}
	
	}

}
