/*
 * Loads every row for one ID taken from the launching intent in a single request, and shows each
 * row's four text fields through an inner adapter. Paging and refresh are off, and an end footer
 * is added up front because the whole result arrives at once. The model calls OnHttpResponse when
 * the reply comes. The handler then either installs a new adapter over the model's list or shows
 * the empty text view.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.fragment;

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
import com.weldevex.vis.common.ui.fragment.CommonFragment;
import com.weldevex.vis.zonghchx.enterprise.domain.yeHZHJDY;
import com.weldevex.vis.zonghchx.yehchx.model.zhengJDYModel;

import java.util.List;

public class zhengJDYFragment extends CommonFragment implements View.OnClickListener {
	
	@AppInjectorResource(id = R.string.getYeHZhJDYXX_By_yeHId_trancode)
	private String getYeHZhJDYXX_By_yeHId_trancode;
	
	@AppInjectorView(id = R.id.zhengJDYListView)
	private SwipeMenuRefreshListView mListView;
	private zhengJDYAdapter mAdapter;//数据适配器
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton  titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	private zhengJDYModel zhengJDYModel;
	/**
	 * Written both by the response handler and by the adapter's constructor. The adapter reads
	 * this outer field for count, items and rows.
	 */
	private List<yeHZHJDY> mZhengJDYList;
	/**
	 * Read from the intent extra "yeHId" and sent unchanged as the only query parameter; a missing
	 * extra sends null.
	 */
	private String yeHId;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getActivity().getIntent().getStringExtra("title_title_tv"));
		yeHId=getActivity().getIntent().getStringExtra("yeHId");
		System.out.println("1111111111业户的ID"+yeHId);
		mListView.setListViewId(R.id.zhengJDYListView);
		Log.i("33333底部分割线：", ""+mListView.getFooterViewsCount()); 
		// Adds the footer only when none is present, so running init again does not stack a second
		// one.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// Both pull gestures are off; the request sent from init is the only fetch.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		// 实例化网络处理类
		if (zhengJDYModel == null) {
			zhengJDYModel = new zhengJDYModel(getActivity());
		}
		// The listener is registered before the request goes out, so the reply reaches this
		// fragment.
		zhengJDYModel.addResponseListener(this);
		getyeHNShDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getActivity().finish();
			}
		});
	}
	
	// 根据业户ID查询相应的证件打印信息
	private void getyeHNShDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		zhengJDYModel.zhengJDY(getYeHZhJDYXX_By_yeHId_trancode,yeHId);
	}
	
//处理网络请求返回的结果
	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if (tranCode == getYeHZhJDYXX_By_yeHId_trancode) {
			mZhengJDYList = zhengJDYModel.getYeHZhJDYList();
			Log.i("mZhengJDYList.size==", ""+mZhengJDYList.size());
			// A non-empty list gets a new adapter on every reply. An empty one shows emptyData_tv
			// instead of any rows.
			if (mZhengJDYList.size()>0) {
				mAdapter = new zhengJDYAdapter(mZhengJDYList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}
	@Override
	public void onClick(View v) {
		
	}
	
	class zhengJDYAdapter extends BaseAdapter {
		
		/**
		 * Finds the four text views once per inflated row and stores itself in the row's tag, so
		 * recycled rows skip the lookups.
		 */
		class ViewHolder{
			TextView zhengJLB;
			TextView daYLB;
			TextView daYShJ;
			TextView caoZY;
			
			public ViewHolder(View view) {
				zhengJLB = (TextView) view.findViewById(R.id.zhengJLB);
				daYLB = (TextView) view.findViewById(R.id.daYLB);
				daYShJ = (TextView) view.findViewById(R.id.daYShJ);
				caoZY = (TextView) view.findViewById(R.id.caoZY);		
				view.setTag(this);
			}
		}
		
		public zhengJDYAdapter(List<yeHZHJDY> zhengJDYList) {
			// Points the outer field at the given list, which is the same list the handler just
			// read from the model.
			mZhengJDYList = zhengJDYList;
		}
		
		@Override
		public int getCount() {
			return mZhengJDYList.size();
		}

		@Override
		public yeHZHJDY getItem(int position) {
			return mZhengJDYList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, since the rows carry no id of their own that is used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity().getApplicationContext(), R.layout.zhengjdy_item, null);			
				// The holder is not kept in a local; its constructor's setTag is what makes the
				// getTag below work for new and recycled rows alike.
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// 获取到当前item的数据封装到对象中
			yeHZHJDY ci = getItem(position);		
			// Each row view is filled from the item's getter of the matching name. A null from a
			// getter leaves that view empty.
			holder.zhengJLB.setText(ci.getZhengJLB());
			holder.daYLB.setText(ci.getDaYLB());		
			holder.daYShJ.setText(ci.getDaYShJ());
			holder.caoZY.setText(ci.getCaoZY());
			
			return convertView;
		}

	}
	

}
