/*
 * Displays the xianLXX records for the yeHId passed in the starting Intent. init fills the title,
 * disables pull-to-refresh and load-more, registers with an xianLXXModel as listener and then
 * sends the request. OnHttpResponse later takes the model's list and attaches an xianLXXAdapter
 * when it has entries, otherwise it makes emptyData_tv the list's empty view. The adapter writes
 * the activity's mXianLXXList field, so both work on one list, and each row holds its ViewHolder
 * in its tag.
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
import com.weldevex.vis.zonghchx.enterprise.domain.xianLXX;
import com.weldevex.vis.zonghchx.yehchx.model.xianLXXModel;

import java.util.List;

public class xianLXXActivity extends CommonActivity{
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	/**
	 * Instantiated in init only if still null, so the same model survives a second init.
	 */
	private xianLXXModel xianlxxmodel;

	/**
	 * Acts as the request code for the model and as the value OnHttpResponse checks replies
	 * against.
	 */
	@AppInjectorResource(id = R.string.getxianlxx_By_yeHId_trancode)
	private String getxianlxx_By_yeHId_trancode;
	
	private String yeHId;
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	
	/**
	 * Assigned in OnHttpResponse and in the adapter constructor; read by getCount and getItem.
	 */
	private List<xianLXX> mXianLXXList;
	private xianLXXAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiyzxactivity);
		// init expects the views of this layout, so it is called after setContentView.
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

		if (xianlxxmodel == null) {
			xianlxxmodel = new xianLXXModel(this);
		}
		// The listener is added before the request is made, so the callback can reach this
		// activity.
		xianlxxmodel.addResponseListener(this);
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
		xianlxxmodel.xianLXX(getxianlxx_By_yeHId_trancode,yeHId);	
	}
	/**
	 * 接口数据回来，进行更新显示列表
	 */
	@Override
	public void OnHttpResponse(String url, String ip) {
		// A reply is used only when its url matches this activity's request code.
		if ((url == getxianlxx_By_yeHId_trancode)) {	
			mXianLXXList=xianlxxmodel.getXianLXXList();
			Log.i("mZhiLXYKHList.size==", mXianLXXList.size()+"");
			// Five records produce a visible list with adapter positions 0 to 4; no records means
			// no adapter and emptyData_tv as the empty view.
			if (mXianLXXList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mAdapter=new xianLXXAdapter(mXianLXXList);
				mListView.setAdapter(mAdapter);		

			}else{
				mListView.setEmptyView(emptyData_tv);
			}	
		}		
	}
	/**
	 * Each row uses the xianlxx_item layout and shows four fields of a record.
	 */
	class xianLXXAdapter extends BaseAdapter{

		public xianLXXAdapter(List<xianLXX> ma) {
			// Stores the list in the activity's field, shared with OnHttpResponse.
			mXianLXXList =ma;	
		}
		@Override
		public int getCount() {
			return mXianLXXList.size();
		}
		@Override
		public xianLXX getItem(int position) {
			return mXianLXXList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Holders are created only for newly inflated rows; recycled rows already carry one in
			// their tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.xianlxx_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			xianLXX ci = getItem(position);
			holder.qid.setText(ci.getQiD());
			holder.qid2.setText(ci.getQiDian());
			holder.xianblx.setText(ci.getBanXLX());
			holder.xianlyxx.setText(ci.getXianLYXQ());
			return convertView;
		}
		class ViewHolder {

			TextView qid,qid2,xianblx,xianlyxx;
			public ViewHolder(View view) {
			 
							
				qid = (TextView) view.findViewById(R.id.qid);
				qid2 = (TextView) view.findViewById(R.id.qid2); 
				xianblx = (TextView) view.findViewById(R.id.xianblx);
				xianlyxx = (TextView) view.findViewById(R.id.xianlyxx); 

				// getView reads this tag back to fill a reused row without new lookups.
				view.setTag(this);
			}
		}
	
	}

}
