/*
 * Shows the fine records of one vehicle in a list: init reads the title and vehicle ID from the
 * launching intent, sets up the list, registers this activity with the model and sends one request
 * with the trancode and that ID. OnHttpResponse then takes the model's list and either attaches a
 * new adapter or falls back to the empty-data view. The adapter reads and writes the activity's
 * mcheLErWChFJLList field, so that field holds whatever list was last bound.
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
import com.weldevex.vis.zonghchx.chelchx.domain.ErWChFJL;
import com.weldevex.vis.zonghchx.chelchx.model.CheLErWChFJLModel;

import java.util.List;

public class chelErJWHChFJLActivity extends CommonActivity {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;     //右边按钮
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;               //空白页面
	// 二级维护罚款记录记录
	private CheLErWChFJLModel cheLErWChFJLModel;
	/**
	 * The same trancode is sent with the request and compared in OnHttpResponse, so changing one
	 * side alone makes the reply go unhandled.
	 */
	@AppInjectorResource(id = R.string.getChLEWChFJLXX_trancode)
	private String getChLErJWHChFJLXX_trancode;

	@AppInjectorView(id = R.id.cheLEWChFJLListView)
	private SwipeMenuRefreshListView mListView;
	/**
	 * Set both in OnHttpResponse and in the adapter constructor, and read by the adapter for its
	 * count and items.
	 */
	private List<ErWChFJL> mcheLErWChFJLList;
	private cheLErWChFJLAdapter mAdapter;
	// 车辆ID
	private String cheLID;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	@Override
	public void OnHttpResponse(String apiCode, String status) {
		// Replies for any other api code fall through and change nothing.
		if (apiCode == getChLErJWHChFJLXX_trancode) {
			mcheLErWChFJLList = cheLErWChFJLModel.getCheLErWChFJLList();
			// An empty reply never creates an adapter, so the list only shows the empty view.
			if (mcheLErWChFJLList.size() > 0) {
				mAdapter = new cheLErWChFJLAdapter(mcheLErWChFJLList);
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
		mListView.setListViewId(R.id.cheLEWChFJLListView);
		// The footer is added only while the list has none, so running init again does not stack a
		// second footer.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(
					this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// Pull-to-load and pull-to-refresh are both off, so the single request made in init is the
		// only load.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		// The model is created only once and then reused, and this activity must be registered as
		// its listener before the request goes out or the reply never reaches OnHttpResponse.
		if (cheLErWChFJLModel == null)
			cheLErWChFJLModel = new CheLErWChFJLModel(this);
		cheLErWChFJLModel.addResponseListener(this);

		// 获取车辆罚款记录
		getCheLErWChFJLDateByCheLID();

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	private void getCheLErWChFJLDateByCheLID() {
		// Sends the trancode and cheLID from the intent; if the intent has no "cheLID" extra, null
		// is passed.
		cheLErWChFJLModel.cheLErWChFJL(getChLErJWHChFJLXX_trancode, cheLID);
	}

	class cheLErWChFJLAdapter extends BaseAdapter {
		/**
		 * Points the activity's shared list field at the given list instead of keeping a private
		 * copy.
		 */
		public cheLErWChFJLAdapter(List<ErWChFJL> cheLErWChFJLList) {
			mcheLErWChFJLList = cheLErWChFJLList;
		}

		@Override
		public int getCount() {
			return mcheLErWChFJLList.size();
		}

		@Override
		public ErWChFJL getItem(int position) {
			return mcheLErWChFJLList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row IDs are just positions, so an ID does not follow a record if the list changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view gets its holder created here; the ViewHolder constructor stores
			// itself as the view's tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.chelerwchfjl_item, null);
				new ViewHolder(convertView);

			}
			// Recycled rows get the holder back from the tag that the ViewHolder constructor set,
			// which avoids calling findViewById again.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			final ErWChFJL cheLErWChFJL = getItem(position);
			holder.chuFJD.setText(cheLErWChFJL.getChuFJD());
			holder.faKPH.setText(cheLErWChFJL.getFaKPH());
			holder.chuFJDShBH.setText(cheLErWChFJL.getChuFJDShBH());
			holder.jinE.setText(cheLErWChFJL.getJinE());
			holder.yingWHRQ.setText(cheLErWChFJL.getYingWHRQ());
			holder.chuFR.setText(cheLErWChFJL.getChuFR());
			holder.chuFRQ.setText(cheLErWChFJL.getChuFRQ());
			return convertView;
		}

		class ViewHolder {
			public ViewHolder(View view) {
				chuFJD = (TextView) view.findViewById(R.id.chuFJD);
				faKPH = (TextView) view.findViewById(R.id.faKPH);
				chuFJDShBH = (TextView) view.findViewById(R.id.chuFJDShBH);
				// The amount field is filled from the view with ID chuFJE even though the field is
				// named jinE.
				jinE = (TextView) view.findViewById(R.id.chuFJE);
				yingWHRQ = (TextView) view.findViewById(R.id.yingWHRQ);
				chuFR = (TextView) view.findViewById(R.id.chuFR);
				chuFRQ = (TextView) view.findViewById(R.id.chuFRQ);
				view.setTag(this);
			}

			TextView chuFJD;
			TextView faKPH;
			TextView chuFJDShBH;
			TextView jinE;
			TextView yingWHRQ;
			TextView chuFR;
			TextView chuFRQ;
		}
	}

}
