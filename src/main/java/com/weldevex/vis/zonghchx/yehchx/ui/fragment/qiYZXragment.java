/*
 * Shows the qiYZX records that belong to the yeHId passed in the hosting activity's intent. On
 * activity creation, init reads the title and yeHId extras and sets up the list with a footer and
 * with pull refresh and load-more turned off. It then creates the qiYZXModel once, registers this
 * fragment as its response listener and sends the request with the injected tran code. When the
 * model answers through OnHttpResponse, the fragment takes the model's list and either binds it
 * with the inner adapter or shows the empty-data text. The fragment and adapter share mQiYZXList,
 * and each row caches its views in a ViewHolder stored as the row's tag.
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
import com.weldevex.vis.zonghchx.enterprise.domain.qiYZX;
import com.weldevex.vis.zonghchx.yehchx.model.qiYZXModel;

import java.util.List;

public class qiYZXragment extends CommonFragment implements View.OnClickListener {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;

	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	/**
	 * A new adapter is built on each non-empty response rather than being reused.
	 */
	private zhiLXYKHAdapter mAdapter;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private List<qiYZX> mQiYZXList;
	private qiYZXModel qiyzxmodel;
	/**
	 * Sent with the request and compared against the tranCode of each response, so one string ties
	 * the call to its result.
	 */
	@AppInjectorResource(id = R.string.getqiyzx_By_yeHId_trancode)
	private String getyeHNSh_By_yeHId_trancode;
	private String yeHId;// 业户的ID

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after the fragment's view exists, so init can use the views and
		// the activity's intent.
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getActivity().getIntent().getStringExtra(
				"title_title_tv"));
		yeHId = getActivity().getIntent().getStringExtra("yeHId");
		System.out.println("1111111111业户的ID" + yeHId);
		mListView.setListViewId(R.id.zhiLXYKHListView);
		// Adds the footer only when none is present, so running init again on the same list view
		// does not stack footers.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(
					getActivity(), R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);// 是否开启下拉刷新功能

		// Keeps an existing model, but the listener is still registered on every init.
		if (qiyzxmodel == null) {
			qiyzxmodel = new qiYZXModel(getActivity());
		}
		// Registering before the request means the response can reach OnHttpResponse.
		qiyzxmodel.addResponseListener(this);
		getyeHNShDateByyeHId();

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();

			}
		});

	}

	// 根据业户ID查询注销信息
	private void getyeHNShDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		qiyzxmodel.qiYZX(getyeHNSh_By_yeHId_trancode, yeHId);

	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getyeHNSh_By_yeHId_trancode) {
			mQiYZXList = qiyzxmodel.getqiYZXList();
			Log.i("mZhiLXYKHList.size==", "" + mQiYZXList.size());
			// A non-empty list is shown through a new adapter; for an empty list the list view
			// falls back to emptyData_tv, which an AdapterView shows when its adapter is empty or
			// absent.
			if (mQiYZXList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mAdapter = new zhiLXYKHAdapter(mQiYZXList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}

	class zhiLXYKHAdapter extends BaseAdapter {

		/**
		 * Assigns the outer field, so getCount and getItem read the same list the fragment holds.
		 */
		public zhiLXYKHAdapter(List<qiYZX> resultList) {
			mQiYZXList = resultList;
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
			// The position doubles as the item id, because the records carry no id that this
			// adapter uses.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only new rows are inflated; recycled rows keep the holder that was attached when
			// they were first created.
			if (convertView == null) {
				convertView = View.inflate(getActivity()
						.getApplicationContext(), R.layout.qiyzx_item,
						null);
				// The instance is not kept here because its constructor saves itself as the view's
				// tag, which getTag reads back below.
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
			TextView zhuxr;
			TextView zhuxsj;
			TextView zhuxyy;
			TextView shifhy;
			TextView huanyr;
			TextView huanysj;

			public ViewHolder(View view) {
				zhuxr = (TextView) view.findViewById(R.id.zhuxr);
				zhuxsj = (TextView) view.findViewById(R.id.zhuxsj);
				zhuxyy = (TextView) view.findViewById(R.id.zhuxyy);
				shifhy = (TextView) view.findViewById(R.id.shifhy);
				huanyr = (TextView) view.findViewById(R.id.huanyr);
				huanysj = (TextView) view.findViewById(R.id.huanysj);
				view.setTag(this);
			}
		}
	}

	/**
	 * Required by the interface but does nothing; the back button has its own listener.
	 */
	@Override
	public void onClick(View v) {

	}

}
