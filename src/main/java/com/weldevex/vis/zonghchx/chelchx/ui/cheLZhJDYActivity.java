/*
 * Shows the records that one server request returns for a single vehicle, whose ID comes from the
 * launching intent's "cheLID" extra. onCreateAfter runs init, which sets up the title bar and
 * list, registers this activity with the model and sends the request with the injected transaction
 * code and the vehicle ID. OnHttpResponse then reads the model's parsed list into mcheLZhJDYList.
 * If the list has records, it binds a new adapter over that list; if not, it shows the empty-data
 * text. The adapter and its ViewHolder read that same field to fill one chelzhjdy_item row per
 * record.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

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
import com.weldevex.vis.zonghchx.chelchx.domain.CheLZhJDYXX;
import com.weldevex.vis.zonghchx.chelchx.model.CheLZhJDYModel;

import java.util.List;

//车辆综合查询模块   “综合检定有”   综合查询中综合检定有模块界面
public class cheLZhJDYActivity extends CommonActivity {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 标题返回按钮

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;// 标题名称

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;// 标题菜单按钮

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;// 查询为空时显示文本

	/** SwipeMenuRefreshListView上拉菜单对应的ListView */
	@AppInjectorView(id = R.id.cheLZhJDYListView)
	private SwipeMenuRefreshListView mListView;
	/** 车辆综合查询下的“综合检定有”查询对应的ListView的适配器对应的adapter */
	private cheLZhJDYAdapter mAdapter;

	/** 从综合查询中传递过来的车辆id */
	private String cheLID;
	/**
	 * Created in init only if not already set, so a second init reuses the same model; it sends
	 * the request and holds the parsed list that OnHttpResponse reads.
	 */
	private CheLZhJDYModel cheLZhJDYModel;
	@AppInjectorResource(id = R.string.getChLZhJDYXX_trancode)
	private String getChLZhJDYXX_trancode;
	/**
	 * Shared by the activity and the adapter: OnHttpResponse writes it, the adapter constructor
	 * writes it again with the same list, and getCount and getItem read it.
	 */
	private List<CheLZhJDYXX> mcheLZhJDYList;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		cheLID = getIntent().getStringExtra("cheLID");
		System.out.println("1111111111车辆的ID" + cheLID);
		mListView.setListViewId(R.id.cheLZhJDYListView);
		// The footer is added only when the list has none, so running init again on the same list
		// view does not stack a second appending_item row.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this,
					R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// With both gestures off, the list holds only what the single request in init brings back.
		mListView.setPullLoadEnable(false);// 上拉加载失效
		mListView.setPullRefreshEnable(false);// 下拉刷新失效
		if (cheLZhJDYModel == null) {
			cheLZhJDYModel = new CheLZhJDYModel(this);
		}
		// The activity is registered as a listener before the request goes out, so the reply can
		// be routed to OnHttpResponse.
		cheLZhJDYModel.addResponseListener(this);
		getChLZhJDYDateByCheLID();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	// 调用方法，得到数据
	private void getChLZhJDYDateByCheLID() {
		System.out.println("调用+cheLZhJDY()");
		cheLZhJDYModel.cheLZhJDY(getChLZhJDYXX_trancode, cheLID);
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Replies tagged with any other transaction code are ignored here.
		if (arg0 == getChLZhJDYXX_trancode) {
			mcheLZhJDYList = cheLZhJDYModel.getCheLZhJDYList();
			Log.i("mcheLZhJDYList.size==", mcheLZhJDYList.size() + "");
			// With zero records no adapter is set, so the list shows emptyData_tv as its empty
			// view instead of rows.
			if (mcheLZhJDYList.size() > 0) {
				mAdapter = new cheLZhJDYAdapter(mcheLZhJDYList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	class cheLZhJDYAdapter extends BaseAdapter {
		public cheLZhJDYAdapter(List<CheLZhJDYXX> cheLZJDYList) {
			mcheLZhJDYList = cheLZJDYList;
		}

		@Override
		public int getCount() {
			return mcheLZhJDYList.size();
		}

		@Override
		public CheLZhJDYXX getItem(int position) {
			return mcheLZhJDYList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row layout is inflated only when the list offers no recycled view. The ViewHolder
			// constructor stores itself as the view's tag, so the getTag below returns a holder
			// whether the view is new or reused.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.chelzhjdy_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			CheLZhJDYXX ci = getItem(position);

			holder.zhengJLB.setText(ci.getZhengJLB());
			holder.daYLB.setText(ci.getDaYLB());
			holder.daYShJ.setText(ci.getCaoZShJ());
			holder.caoZY.setText(ci.getCaoZY());
			holder.icCardNum.setText(ci.getIcCard_Num());
			holder.shiFZF.setText(ci.getShiFZF());

			return convertView;
		}

		class ViewHolder {
			private TextView zhengJLB;
			private TextView daYLB;
			private TextView daYShJ;
			private TextView caoZY;
			private TextView icCardNum;
			private TextView shiFZF;

			public ViewHolder(View view) {
				zhengJLB = (TextView) view.findViewById(R.id.zhengJLB);
				daYLB = (TextView) view.findViewById(R.id.daYLB);
				daYShJ = (TextView) view.findViewById(R.id.daYShJ);
				caoZY = (TextView) view.findViewById(R.id.caoZY);
				icCardNum = (TextView) view.findViewById(R.id.icCardNum);
				shiFZF = (TextView) view.findViewById(R.id.shiFZF);

				view.setTag(this);
			}
		}

	}

}
