/*
 * Shows the training records for one application ID passed in the launching Intent. onCreate sets
 * the layout and calls init, which reads the Intent extras, sets up the list view, registers this
 * activity with PeiXXSJLModel and starts the query. The reply comes back through OnHttpResponse,
 * which either builds a PeiXXSJLAdapter over the model's list or shows the empty-data view. The
 * adapter reads the activity's mPeiXXSJLList field directly rather than keeping its own copy.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.ui;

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
import com.weldevex.vis.zonghchx.weihcyrychx.domain.PeiXXSJL;
import com.weldevex.vis.zonghchx.weihcyrychx.model.PeiXXSJLModel;

import java.util.List;

/**
 * 
 * <p>
 * 配训信息页面
 * </p >
 * 
 */

public class peiXXSJLActivity extends CommonActivity {

	// 返回按钮
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	// 无资料信息
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/**
	 * Application ID taken from the "shenqid" Intent extra in init and sent as the only query key.
	 */
	private String shenqid;
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;

	private PeiXXSJLAdapter mAdapter;
	private PeiXXSJLModel mPeiXXSJLModel;
	/**
	 * Shared with PeiXXSJLAdapter, whose constructor reassigns it and whose methods all read it.
	 */
	private List<PeiXXSJL> mPeiXXSJLList;

	// 配训信息查询接口编码
	@AppInjectorResource(id = R.string.getpeixxsjl_trancode)
	private String getpeixxsjl_trancode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before init, which works on the views of this layout.
		setContentView(R.layout.qiyzxactivity);
		init();
	}

	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		shenqid = getIntent().getStringExtra("shenqid");
		System.out.println("1111111111业户的ID" + shenqid);
		mListView.setListViewId(R.id.zhiLXYKHListView);
		// 设置底部加载省略更多item
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		
		// 禁用上拉加载和下拉刷新
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		// The model is created only on the first init and reused afterwards.
		if (mPeiXXSJLModel == null) {
			mPeiXXSJLModel = new PeiXXSJLModel(this);
		}

		// The listener is registered before the request is sent so that the reply can reach
		// OnHttpResponse.
		mPeiXXSJLModel.addResponseListener(this);
		getcheLXXDateByyeHId();
		// 返回按钮
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * <p>
	 * 根据申请ID查询配训信息记录
	 * </p>
	 */
	private void getcheLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		mPeiXXSJLModel.peixxsjl(getpeixxsjl_trancode, shenqid);
	}

	/**
	 * <p>
	 * 接口调用成功，返回解析后的数据
	 * </p>
	 */
	@Override
	public void OnHttpResponse(String tranCode, String response) {

		// Replies carrying any other transaction code are ignored.
		if (tranCode == getpeixxsjl_trancode) {

			mPeiXXSJLList = mPeiXXSJLModel.getPeiXXSJLList();
			Log.i("mZhiLXYKHList.size==", "" + (mPeiXXSJLList == null ? 0 : mPeiXXSJLList.size()));
			// A null list and an empty list are handled the same way: no adapter is set and the
			// empty-data view is shown.
			if (mPeiXXSJLList != null && mPeiXXSJLList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);

				mAdapter = new PeiXXSJLAdapter(mPeiXXSJLList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}

		}

	}

	// 配训信息列表适配器
	class PeiXXSJLAdapter extends BaseAdapter {

		/**
		 * The list is written into the activity's field rather than an adapter field, so getCount
		 * and getItem read whatever the activity holds.
		 */
		public PeiXXSJLAdapter(List<PeiXXSJL> list2) {
			mPeiXXSJLList = list2;
		}

		@Override
		public int getCount() {
			return mPeiXXSJLList.size();
		}

		@Override
		public PeiXXSJL getItem(int position) {
			return mPeiXXSJLList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row's position is used as its ID, so IDs are 0 to getCount() - 1.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row view is inflated only when there is no recycled view; the ViewHolder
			// constructor stores itself as the view's tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.peixxsjl_item, null);
				holder = new ViewHolder(convertView);
			}
			// Reading the tag here gives the holder for both new and recycled rows, because each
			// inflated view was tagged at creation.
			holder = (ViewHolder) convertView.getTag();
			final PeiXXSJL ci = getItem(position);
			//配训开始时间
			holder.peixkssj.setText(ci.getPeiXKShShJ());
			//配训结束时间
			holder.peixjssj.setText(ci.getPeiXJShShJ());
			//借用时间
			holder.jieysj.setText(ci.getJieYShJ());
			//借用账户
			holder.jieyzh.setText(ci.getJieYZhH());
			return convertView;
		}

		class ViewHolder {
			TextView jieysj;
			TextView peixkssj;
			TextView peixjssj;
			TextView jieyzh;
			
			

			public ViewHolder(View view) {
				jieysj = (TextView) view.findViewById(R.id.jieysj);
				peixkssj = (TextView) view.findViewById(R.id.peixkssj);
				peixjssj = (TextView) view.findViewById(R.id.peixjssj);
				jieyzh = (TextView) view.findViewById(R.id.jieyzh);
				view.setTag(this);
			}

		}

	}
}
