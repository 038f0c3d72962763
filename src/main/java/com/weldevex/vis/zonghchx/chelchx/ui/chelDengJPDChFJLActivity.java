/*
 * Lists the penalty records returned for one vehicle, using the vehicle ID and title passed in the
 * launching intent. init sets up the title bar and list, hooks this activity to the model as its
 * response listener, and then calls getCheLDJPDChFJLDateByCheLID to send one request.
 * OnHttpResponse copies the model's parsed list into mcheLDJPDChFJLList. A non-empty list gets a
 * new adapter; an empty one leaves the empty-data text showing. The adapter reads the same list
 * field and binds seven text fields per cheldengjpdchfjl_item row through a ViewHolder stored as
 * the row's tag.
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
import com.weldevex.vis.zonghchx.chelchx.domain.DengJPDChFJL;
import com.weldevex.vis.zonghchx.chelchx.model.CheLDengJPDChFJLModel;

import java.util.List;

//车辆综合查询模块   “登记判定处罚记录”综合查询中登记判定处罚记录的详情界面
public class chelDengJPDChFJLActivity extends CommonActivity {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 标题返回按钮

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;// 标题名称

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;// 标题菜单按钮

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// 查询为空时显示文本

	/** SwipeMenuRefreshListView上拉菜单对应的ListView */
	@AppInjectorView(id = R.id.cheLDJPDChFJLListView)
	private SwipeMenuRefreshListView mListView;
	/** 车辆综合查询下的“登记判定处罚记录”查询对应的ListView的适配器对应的adapter */
	private cheLDJPDChFJLAdapter mAdapter;

	/** 从综合查询中传递过来的车辆id */
	private String cheLID;

	/**
	 * Created in init only when null, then reused. It sends the request and exposes the resulting
	 * list through getCheLDengJPDChFJLList.
	 */
	private CheLDengJPDChFJLModel cheLDengJPDChFJLModel;
	@AppInjectorResource(id = R.string.getChLDJPDChFJLXX_trancode)
	private String getChLDJPDChFJLXX_trancode;
	/**
	 * Written by OnHttpResponse and again by the adapter constructor, then read by getCount and
	 * getItem, so the activity and adapter always see the same list.
	 */
	private List<DengJPDChFJL> mcheLDJPDChFJLList;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Replies for any transaction code other than this screen's are skipped.
		if (arg0 == getChLDJPDChFJLXX_trancode) {
			mcheLDJPDChFJLList = cheLDengJPDChFJLModel
					.getCheLDengJPDChFJLList();
			// Zero records means no adapter is bound, and the list shows emptyData_tv in its
			// place.
			if (mcheLDJPDChFJLList.size() > 0) {
				mAdapter = new cheLDJPDChFJLAdapter(mcheLDJPDChFJLList);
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
		mListView.setListViewId(R.id.cheLDJPDChFJLListView);
		// Adding the footer only when none is present keeps a repeated init from attaching a
		// second appending_item row.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// Both gestures are disabled, so the only data shown is the reply to the request sent
		// below.
		mListView.setPullLoadEnable(false);// 上拉加载失效
		mListView.setPullRefreshEnable(false);// 下拉刷新失效
		if (cheLDengJPDChFJLModel == null) {
			cheLDengJPDChFJLModel = new CheLDengJPDChFJLModel(this);
		}
		// Registering first ensures the reply to the request sent on the next line is delivered to
		// this activity.
		cheLDengJPDChFJLModel.addResponseListener(this);
		getCheLDJPDChFJLDateByCheLID();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	/**
	 * Sends the request with the injected transaction code and the vehicle ID read in init; cheLID
	 * is null if the intent lacked the extra.
	 */
	private void getCheLDJPDChFJLDateByCheLID() {
		cheLDengJPDChFJLModel.cheLDengJPDChFJL(
				getChLDJPDChFJLXX_trancode, cheLID);
	}

	class cheLDJPDChFJLAdapter extends BaseAdapter {
		public cheLDJPDChFJLAdapter(List<DengJPDChFJL> cheDengJPDChFJLList) {
			mcheLDJPDChFJLList = cheDengJPDChFJLList;
		}

		@Override
		public int getCount() {
			return mcheLDJPDChFJLList.size();
		}

		@Override
		public DengJPDChFJL getItem(int position) {
			return mcheLDJPDChFJLList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflation happens only when the list has no recycled row. The ViewHolder constructor
			// then sets itself as the tag, so the cast after this block works for both new and
			// reused rows.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.cheldengjpdchfjl_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			DengJPDChFJL ci = getItem(position);

			holder.chuFJD.setText(ci.getChuFJD());
			holder.faKPH.setText(ci.getFaKPH());
			holder.chuFJDShBH.setText(ci.getChuFJDShBH());
			holder.jinE.setText(ci.getJinE());
			holder.yingJCRQ.setText(ci.getYingJCRQ());
			holder.chuFR.setText(ci.getChuFR());
			holder.chuFRQ.setText(ci.getChuFRQ());

			return convertView;
		}

		class ViewHolder {
			private TextView chuFJD;// 处罚决定
			private TextView faKPH;// 罚款凭号
			private TextView chuFJDShBH;// 处罚决定书编号
			private TextView jinE;// 金额
			private TextView yingJCRQ;// 应缴纳日期
			private TextView chuFR;// 处罚日
			private TextView chuFRQ;// 处罚日期

			public ViewHolder(View view) {
				chuFJD = (TextView) view.findViewById(R.id.chuFJD);
				faKPH = (TextView) view.findViewById(R.id.faKPH);
				chuFJDShBH = (TextView) view.findViewById(R.id.chuFJDShBH);
				// The amount field is looked up by R.id.chuFJE, not by an ID matching the field
				// name.
				jinE = (TextView) view.findViewById(R.id.chuFJE);
				yingJCRQ = (TextView) view.findViewById(R.id.yingJCRQ);
				chuFR = (TextView) view.findViewById(R.id.chuFR);
				chuFRQ = (TextView) view.findViewById(R.id.chuFRQ);

				view.setTag(this);
			}
		}
	}
}
