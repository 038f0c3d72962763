/*
 * Fetches one list of rows for an ID taken from the launching intent and shows four text fields
 * per row through an inner adapter. The request is sent once from init with paging and refresh
 * off, and a footer is attached first since all rows come in one reply. The model calls
 * OnHttpResponse when data arrives. The handler then makes the list visible and installs a new
 * adapter, or shows the empty text view.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.fragment;

import android.os.Bundle;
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
import com.weldevex.vis.zonghchx.enterprise.domain.yeHNSh;
import com.weldevex.vis.zonghchx.yehchx.model.zhiLXYKHModel;

import java.util.List;

public class zhiLXYKHFragment extends CommonFragment implements View.OnClickListener {
	
	@AppInjectorResource(id = R.string.getyeHNSh_By_yeHId_trancode)
	private String getyeHNSh_By_yeHId_trancode;
	
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	private zhiLXYKHAdapter mAdapter;//数据适配器
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton  titleMenyBtn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	
	private zhiLXYKHModel zhilxykhmodel;
	/**
	 * Shared with the inner adapter, whose constructor assigns this field. getCount, getItem and
	 * getView all read it.
	 */
	private List<yeHNSh> mZhiLXYKHList;
	/**
	 * Comes from the intent extra "yeHId" and is the single parameter of the request.
	 */
	private String yeHId;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getActivity().getIntent().getStringExtra("title_title_tv"));
		yeHId=getActivity().getIntent().getStringExtra("yeHId");
		System.out.println("1111111111业户的ID"+yeHId);
		mListView.setListViewId(R.id.zhiLXYKHListView);
		// The footer count is checked first, so a second init does not add a duplicate footer.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// With both pull actions off, nothing but init triggers a request.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		// 实例化网络处理类
		if (zhilxykhmodel == null) {
			zhilxykhmodel = new zhiLXYKHModel(getActivity());
		}
		// Registering before sending means the reply from the call that follows is delivered here.
		zhilxykhmodel.addResponseListener(this);
		getyeHNShDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getActivity().finish();
			}
		});
	}
	
	// 根据业户ID查询相应的年审信息
	private void getyeHNShDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		zhilxykhmodel.yeHNSh(getyeHNSh_By_yeHId_trancode,yeHId);
	}
	
//处理网络请求返回的结果
	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if (tranCode == getyeHNSh_By_yeHId_trancode) {
			mZhiLXYKHList = zhilxykhmodel.getYeHNShList();
			if (mZhiLXYKHList.size()>0) {
				// Forces the list visible before attaching rows. The empty branch only swaps the
				// empty view.
				mListView.setVisibility(View.VISIBLE);
				// Each reply builds a fresh adapter over the model's current list.
				mAdapter = new zhiLXYKHAdapter(mZhiLXYKHList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}
	@Override
	public void onClick(View v) {
		
	}
	
	class zhiLXYKHAdapter extends BaseAdapter {
		
		/**
		 * Looks up the row's four text views once and tags the row with itself for reuse when the
		 * list recycles it.
		 */
		class ViewHolder{
			TextView kaoHR;
			TextView kaoHJG;
			TextView kaoHRQ;
			TextView caoZRQ;
			
			public ViewHolder(View view) {
				kaoHR = (TextView) view.findViewById(R.id.kaoHR);
				kaoHJG = (TextView) view.findViewById(R.id.kaoHJG);
				kaoHRQ = (TextView) view.findViewById(R.id.kaoHRQ);
				caoZRQ = (TextView) view.findViewById(R.id.caoZRQ);		
				view.setTag(this);
			}
		}
		
		public zhiLXYKHAdapter(List<yeHNSh> ma) {
			// Assigns the outer field, which here is the same list the handler read from the
			// model.
			mZhiLXYKHList = ma;
		}
		
		@Override
		public int getCount() {
			return mZhiLXYKHList.size();
		}

		@Override
		public yeHNSh getItem(int position) {
			return mZhiLXYKHList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Position serves as the id; nothing else identifies a row here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity().getApplicationContext(), R.layout.zhilxykh_item, null);			
				// Its constructor tags the new row, which is what makes the getTag call below
				// succeed.
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// 获取到当前item的数据封装到对象中
			yeHNSh ci = getItem(position);
			// The four views are filled by position: first from getCaoZR, then getNianShJG,
			// getNianShRQ and getCaoZShJ. Changing one means keeping the layout ids and getters in
			// step.
			holder.kaoHR.setText(ci.getCaoZR());
			holder.kaoHJG.setText(ci.getNianShJG());			
			holder.kaoHRQ.setText(ci.getNianShRQ());
			holder.caoZRQ.setText(ci.getCaoZShJ());
			
			return convertView;
		}

	}
	

}
