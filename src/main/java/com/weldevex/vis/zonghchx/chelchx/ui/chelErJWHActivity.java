/*
 * Shows the maintenance records returned for one vehicle, whose ID and screen title arrive as
 * intent extras. init lays out the title bar and list, registers this activity with the model and
 * calls getChLErJWHDateByCheLID to send a single request. On reply, OnHttpResponse pulls the
 * model's list into mcheLErJWHist and either binds a cheLErJWHAdapter over it or shows the
 * empty-data text. Rows use the chelerjwh_item layout, and each one shows four fields of its
 * record through a ViewHolder kept in the row's tag.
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
import com.weldevex.vis.zonghchx.chelchx.domain.cheLErJWH;
import com.weldevex.vis.zonghchx.chelchx.model.CheLErJWHModel;

import java.util.List;

//车辆综合查询模块   “二级维护”综合查询中二级维护的详情界面
public class chelErJWHActivity extends CommonActivity {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 标题返回按钮

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;// 标题名称

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;// 标题菜单按钮

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// 查询为空时显示文本

	/** SwipeMenuRefreshListView上拉菜单对应的ListView */
	@AppInjectorView(id = R.id.cheLErJWHListView)
	private SwipeMenuRefreshListView mListView;
	/** 车辆综合查询下的“二级维护”查询对应的ListView的适配器对应的adapter */
	private cheLErJWHAdapter mAdapter;

	/** 从综合查询中传递过来的车辆id */
	private String cheLID;

	/**
	 * Instantiated in init only when still null. It both issues the request and holds the list
	 * that OnHttpResponse later reads.
	 */
	private CheLErJWHModel cheLErJWHModel;
	@AppInjectorResource(id = R.string.getChLErJWHXX_trancode)
	private String getChLErJWHXX_trancode;
	/**
	 * Written by OnHttpResponse and by the adapter constructor; the adapter's getCount and getItem
	 * read it by position.
	 */
	private List<cheLErJWH> mcheLErJWHist;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Only the reply tagged with this screen's transaction code is processed.
		if (arg0 == getChLErJWHXX_trancode) {
			mcheLErJWHist = cheLErJWHModel.getcheLErJWHList();
			// An empty result skips adapter creation, leaving emptyData_tv as the list's empty
			// view.
			if (mcheLErJWHist.size() > 0) {
				mAdapter = new cheLErJWHAdapter(mcheLErJWHist);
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
		mListView.setListViewId(R.id.cheLErJWHListView);
		// The footer is added only when the list has none yet, so repeated init calls do not
		// produce duplicate footer rows.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		mListView.setPullLoadEnable(false);// 上拉加载失效
		mListView.setPullRefreshEnable(false);// 下拉刷新失效
		if (cheLErJWHModel == null) {
			cheLErJWHModel = new CheLErJWHModel(this);
		}
		// Registration comes before the request so the reply can be routed back to OnHttpResponse.
		cheLErJWHModel.addResponseListener(this);
		getChLErJWHDateByCheLID();


		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Sends the request with the injected transaction code and the cheLID taken from the intent in
	 * init.
	 */
	private void getChLErJWHDateByCheLID() {
		cheLErJWHModel.cheLErJWH(getChLErJWHXX_trancode, cheLID);
	}

	/**
	 * The adapter is built only after a non-empty reply, so getCount is never asked to size a
	 * missing list.
	 */
	class cheLErJWHAdapter extends BaseAdapter {
		public cheLErJWHAdapter(List<cheLErJWH> cheLErJWHist) {
			mcheLErJWHist = cheLErJWHist;
		}

		@Override
		public int getCount() {
			return mcheLErJWHist.size();
		}

		@Override
		public cheLErJWH getItem(int position) {
			return mcheLErJWHist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered. The ViewHolder constructor
			// stores itself as the tag, so getTag returns a holder for both fresh and reused rows.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.chelerjwh_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			cheLErJWH ci = getItem(position);
			holder.benCWHRQ.setText(ci.getBenCWHRQ());
			holder.xiaCWHRQ.setText(ci.getXiaCWHRQ());
			holder.heGZhBH.setText(ci.getHeGZhBH());
			holder.tieHR.setText(ci.getTieHR());

			return convertView;
		}

		class ViewHolder {
			private TextView benCWHRQ;// 本次维护日期
			private TextView xiaCWHRQ;// 下次维护日期
			private TextView heGZhBH;// 合格证编号
			private TextView tieHR;// 贴号日

			public ViewHolder(View view) {
				benCWHRQ = (TextView) view.findViewById(R.id.benCWHRQ);
				xiaCWHRQ = (TextView) view.findViewById(R.id.xiaCWHRQ);
				heGZhBH = (TextView) view.findViewById(R.id.heGZhBH);
				tieHR = (TextView) view.findViewById(R.id.tieHR);

				view.setTag(this);
			}
		}
	}
}
