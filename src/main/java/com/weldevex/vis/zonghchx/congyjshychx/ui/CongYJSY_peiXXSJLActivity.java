/*
 * Shows the training-hour records for the application id passed in the launching Intent. init
 * reads the title and "shenqid" extras, sets up the list view as a plain, non-paging list,
 * registers on a CongYJSY_PeiXXSJLModel and starts the query. The model later calls
 * OnHttpResponse, which reads the model's list and either binds a CongYJSY_PeiXXSJLAdapter or
 * shows the empty text. The adapter reads the activity's own list field rather than a field of its
 * own, so both share one list.
 */
package com.weldevex.vis.zonghchx.congyjshychx.ui;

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
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_PeiXXSJL;
import com.weldevex.vis.zonghchx.congyjshychx.model.CongYJSY_PeiXXSJLModel;

import java.util.List;

/**
 * @Description: 从业记事查询--培训学时记录界面
 *
 */
public class CongYJSY_peiXXSJLActivity extends CommonActivity {
	/** 标题 **/
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/** 返回 **/
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	/**
	 * Hidden in init, so this screen shows no title menu.
	 */
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	/** 培训学时记录列表 **/
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	/** 数据为空时 **/
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/** 接口 **/
	@AppInjectorResource(id = R.string.cyjsy_getpeixxsjl_trancode)
	private String cyjsy_getpeixxsjl_trancode;
	/** 业户id **/
	private String shenqid;
	
	/**
	 * Shared with the adapter: its constructor writes this field and every adapter method reads
	 * it.
	 */
	private List<CongYJSY_PeiXXSJL> mcongyjsy_PeiXXSJList;
	private CongYJSY_PeiXXSJLModel mcongyjsy_PeiXXSJLModel;
	private CongYJSY_PeiXXSJLAdapter mcongyjsy_Adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiyzxactivity);
		init();
	}

	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		shenqid = getIntent().getStringExtra("shenqid");
		System.out.println("1111111111业户的ID"+shenqid);
		mListView.setListViewId(R.id.zhiLXYKHListView);
		// Adds the footer only when the list has none, so footers never stack on the same view.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appending_item = (LinearLayout) LinearLayout.inflate(
					this, R.layout.appending_item, null);
			mListView.addFooterView(appending_item);
		}
		// Both pull gestures are off because peixxsjl takes no page arguments and returns all
		// records in one response.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);

		if (mcongyjsy_PeiXXSJLModel == null) {
			mcongyjsy_PeiXXSJLModel = new CongYJSY_PeiXXSJLModel(this);
		}
		// Registered before the request starts so that the model's OnHttpResponse call reaches
		// this activity.
		mcongyjsy_PeiXXSJLModel.addResponseListener(this);
		getcheLXXDateByyeHId();
		
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	/**
	 * @Description:根据申请id加载培训学时记录
	 */
	private void getcheLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		mcongyjsy_PeiXXSJLModel.peixxsjl(cyjsy_getpeixxsjl_trancode,shenqid);
	}

	@Override
	public void OnHttpResponse(String tranCode, String data) {
		// Compared with ==, so this matches only when tranCode is the very String object passed to
		// peixxsjl. The model meets this by forwarding its trancode argument unchanged.
		if (tranCode == cyjsy_getpeixxsjl_trancode) {
			mcongyjsy_PeiXXSJList = mcongyjsy_PeiXXSJLModel.getPeiXXSJLList();
			Log.i("mZhiLXYKHList.size==", "" + (mcongyjsy_PeiXXSJList == null ? 0 : mcongyjsy_PeiXXSJList.size()));
			// Null and empty lists are handled the same way: no adapter is set and emptyData_tv
			// becomes the list's empty view.
			if (mcongyjsy_PeiXXSJList != null && mcongyjsy_PeiXXSJList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mcongyjsy_Adapter = new CongYJSY_PeiXXSJLAdapter(mcongyjsy_PeiXXSJList);
				mListView.setAdapter(mcongyjsy_Adapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}

	}

	class CongYJSY_PeiXXSJLAdapter extends BaseAdapter {

		public CongYJSY_PeiXXSJLAdapter(List<CongYJSY_PeiXXSJL> mcongyjsy_PeiXXSJList) {
			// Writes the given list into the activity's field instead of a field of its own. Here
			// that is the same list OnHttpResponse has just assigned.
			CongYJSY_peiXXSJLActivity.this.mcongyjsy_PeiXXSJList = mcongyjsy_PeiXXSJList;
		}

		@Override
		public int getCount() {
			// Needs a non-null list; the adapter is only created after OnHttpResponse has found
			// the list non-null and non-empty.
			return mcongyjsy_PeiXXSJList.size();
		}

		@Override
		public CongYJSY_PeiXXSJL getItem(int position) {

			return mcongyjsy_PeiXXSJList.get(position);
		}

		@Override
		public long getItemId(int position) {

			// Rows carry no ids of their own, so the position is returned as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a new row only when there is no recycled one. The ViewHolder constructor
			// tags the row with itself, so the getTag that follows works for both new and recycled
			// rows.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.congyjsy_peixxsjl_item, null);
				holder = new ViewHolder(convertView);

			}
			holder = (ViewHolder) convertView.getTag();
			CongYJSY_PeiXXSJL appInfo = getItem(position);
			holder.peixkm.setText(appInfo.getPeiXKM());
			holder.peixkssj.setText(appInfo.getPeiXKShShJ());
			holder.peixjssj.setText(appInfo.getPeiXJShShJ());
			holder.peixxs.setText(appInfo.getPeiXXSh());

		
			return convertView;
		}

		/**
		 * Caches the four TextViews of one congyjsy_peixxsjl_item row, so findViewById runs once
		 * per inflated row rather than on every bind.
		 */
		class ViewHolder {

			TextView peixkm;
			TextView peixkssj;
			TextView peixjssj;
			TextView peixxs;

			public ViewHolder(View root) {

				peixkm = (TextView) root.findViewById(R.id.peixkm);
				peixkssj = (TextView) root.findViewById(R.id.peixkssj);
				peixjssj = (TextView) root.findViewById(R.id.peixjssj);
				peixxs = (TextView) root.findViewById(R.id.peixxs);
				root.setTag(this);
			}

		}

	}

	

}
