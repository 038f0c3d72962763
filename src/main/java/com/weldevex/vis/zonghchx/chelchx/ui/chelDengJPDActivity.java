/*
 * Shows the judgement records returned for one vehicle, whose ID and title come from the launching
 * intent. init prepares the title bar and list, registers this activity with the model and sends
 * one request keyed by the injected transaction code and the vehicle ID. When the reply arrives,
 * OnHttpResponse takes the model's list into mcheLDengJPDList and either binds a
 * cheLDengJPDAdapter over it or falls back to the empty-data text. Each row uses the
 * cheldengjpd_item layout and shows four fields of one record through a ViewHolder kept in the
 * row's tag.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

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
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.chelchx.domain.cheLDengJPD;
import com.weldevex.vis.zonghchx.chelchx.model.CheLDengJPDModel;

import java.util.List;

//车辆综合查询模块   “登记判定”综合查询中登记判定的详情界面
public class chelDengJPDActivity extends CommonActivity {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 标题返回按钮

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;// 标题名称

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;// 标题菜单按钮

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// 查询为空时显示文本

	/** SwipeMenuRefreshListView上拉菜单对应的ListView */
	@AppInjectorView(id = R.id.cheLDengJPDistView)
	private SwipeMenuRefreshListView mListView;
	/** 车辆综合查询下的“登记判定”查询对应的ListView的适配器对应的adapter */
	private cheLDengJPDAdapter mAdapter;

	/** 从综合查询中传递过来的车辆id */
	private String cheLID;

	/**
	 * Built lazily in init. The same instance both issues the request and supplies the list read
	 * back in OnHttpResponse.
	 */
	private CheLDengJPDModel cheLDengJPDModel;
	@AppInjectorResource(id = R.string.getChLDengJPDXX_trancode)
	private String getChLDengJPDXX_trancode;
	/**
	 * Filled in OnHttpResponse and reassigned by the adapter constructor; getCount and getItem
	 * index into it by list position.
	 */
	private List<cheLDengJPD> mcheLDengJPDList;


	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Only the reply carrying this screen's transaction code is handled.
		if (arg0 == getChLDengJPDXX_trancode) {
			mcheLDengJPDList = cheLDengJPDModel.getcheLDengJPDList();
			// An empty result never creates an adapter; the list then displays emptyData_tv as its
			// empty view.
			if (mcheLDengJPDList.size() > 0) {
				mAdapter = new cheLDengJPDAdapter(mcheLDengJPDList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}



	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		cheLID = getIntent().getStringExtra("cheLID");
		mListView.setListViewId(R.id.cheLDengJPDistView);
		// The footer is added only while the list has no footer, which prevents a duplicate row if
		// init runs more than once.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		mListView.setPullLoadEnable(false);// 上拉加载失效
		mListView.setPullRefreshEnable(false);// 下拉刷新失效
		if (cheLDengJPDModel == null) {
			cheLDengJPDModel = new CheLDengJPDModel(this);
		}
		// The listener is registered before the request is sent, so the reply reaches
		// OnHttpResponse.
		cheLDengJPDModel.addResponseListener(this);
		cheLDengJPDModel.cheLDengJPD(getChLDengJPDXX_trancode, cheLID);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}



	class cheLDengJPDAdapter extends BaseAdapter {
		public cheLDengJPDAdapter(List<cheLDengJPD> cheLDengJPDist) {
			mcheLDengJPDList = cheLDengJPDist;
		}

		@Override
		public int getCount() {
			return mcheLDengJPDList.size();
		}

		@Override
		public cheLDengJPD getItem(int position) {
			return mcheLDengJPDList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row ID is simply the position, for example 0 for the first record.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when there is no recycled view to reuse. The ViewHolder
			// constructor tags the view with itself, which is what lets the getTag cast below work
			// on both new and reused rows.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.cheldengjpd_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			cheLDengJPD ci = getItem(position);

			holder.jianCRQ.setText(ci.getJianCRQ());
			holder.xiaCDJShJ.setText(ci.getXiaCDJShJ());
			holder.pingDDJ.setText(ci.getPingDDJ());
			holder.tieHR.setText(ci.getTieHR());

			return convertView;
		}

		class ViewHolder {
			private TextView jianCRQ;// 日期
			private TextView xiaCDJShJ;// 下次登记时间
			private TextView pingDDJ;// 评定等级
			private TextView tieHR;// 贴号日

			public ViewHolder(View view) {
				jianCRQ = (TextView) view.findViewById(R.id.jianCRQ);
				xiaCDJShJ = (TextView) view.findViewById(R.id.xiaCDJShJ);
				pingDDJ = (TextView) view.findViewById(R.id.pingDDJ);
				tieHR = (TextView) view.findViewById(R.id.tieHR);
				view.setTag(this);
			}
		}

	}
}
