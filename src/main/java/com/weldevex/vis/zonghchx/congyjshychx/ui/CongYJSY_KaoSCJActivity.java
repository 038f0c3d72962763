/*
 * Shows the exam score records for the application id passed in the launching Intent. init reads
 * the title and "shenqid" extras, sets up the list view as a plain, non-paging list, registers on
 * a CongYJSY_KaoSCJModel and starts the query. The model later calls OnHttpResponse, which reads
 * the model's list and either binds a CongYJSY_kaoscjAdapter or shows the empty text. The adapter
 * reads the activity's own list field rather than a field of its own, so both share one list.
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
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_Kaoscj;
import com.weldevex.vis.zonghchx.congyjshychx.model.CongYJSY_KaoSCJModel;

import java.util.List;

/**
 * @Description: 从业记事查询--考试成绩界面
 *
 */
public class CongYJSY_KaoSCJActivity extends CommonActivity {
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
	/** 考试成绩列表 **/
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	/** 数据为空时 **/
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/** 接口 **/
	@AppInjectorResource(id = R.string.cyjsy_getkaoscj_trancode)
	private String cyjsy_getkaoscj_trancode;
	/** 业户id **/
	private String shenqid;
	
	/**
	 * Shared with the adapter: its constructor writes this field and every adapter method reads
	 * it.
	 */
	private List<CongYJSY_Kaoscj> mcongyjsy_KaoscjList;
	private CongYJSY_KaoSCJModel mcongyjsy_kaoscjmodel;
	private CongYJSY_kaoscjAdapter mcongyjsy_Adapter;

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
		// Both pull gestures are off because kaoscjcx takes no page arguments and returns all
		// records in one response.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);

		if (mcongyjsy_kaoscjmodel == null) {
			mcongyjsy_kaoscjmodel = new CongYJSY_KaoSCJModel(this);
		}
		// Registered before the request starts so that the model's OnHttpResponse call reaches
		// this activity.
		mcongyjsy_kaoscjmodel.addResponseListener(this);
		getcheLXXDateByyeHId();
		
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	/**
	 * @Description:根据申请id加载考试成绩
	 */
	private void getcheLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		mcongyjsy_kaoscjmodel.kaoscjcx(cyjsy_getkaoscj_trancode,shenqid);
	}

	@Override
	public void OnHttpResponse(String tranCode, String data) {
		// Compared with ==, so this matches only when tranCode is the very String object passed to
		// kaoscjcx. The model meets this by forwarding its trancode argument unchanged.
		if (tranCode == cyjsy_getkaoscj_trancode) {
			mcongyjsy_KaoscjList = mcongyjsy_kaoscjmodel.getKaoscjList();
			Log.i("mZhiLXYKHList.size==", "" + (mcongyjsy_KaoscjList == null ? 0 : mcongyjsy_KaoscjList.size()));
			// Null and empty lists are handled the same way: no adapter is set and emptyData_tv
			// becomes the list's empty view.
			if (mcongyjsy_KaoscjList != null && mcongyjsy_KaoscjList.size() > 0) {
				mListView.setVisibility(View.VISIBLE);
				mcongyjsy_Adapter = new CongYJSY_kaoscjAdapter(mcongyjsy_KaoscjList);
				mListView.setAdapter(mcongyjsy_Adapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}
		}

	}

	class CongYJSY_kaoscjAdapter extends BaseAdapter {

		/**
		 * Writes the given list into the activity's field instead of a field of its own. Here that
		 * is the same list OnHttpResponse has just assigned.
		 */
		public CongYJSY_kaoscjAdapter(List<CongYJSY_Kaoscj> mcongyjsy_KaoscjList) {
			CongYJSY_KaoSCJActivity.this.mcongyjsy_KaoscjList = mcongyjsy_KaoscjList;
		}

		@Override
		public int getCount() {
			// Needs a non-null list; the adapter is only created after OnHttpResponse has found
			// the list non-null and non-empty.
			return mcongyjsy_KaoscjList.size();
		}

		@Override
		public CongYJSY_Kaoscj getItem(int position) {

			return mcongyjsy_KaoscjList.get(position);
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
						R.layout.kaoscjcx_item, null);
				holder = new ViewHolder(convertView);

			}
			holder = (ViewHolder) convertView.getTag();
			CongYJSY_Kaoscj appInfo = getItem(position);
			holder.kaoskm.setText(appInfo.getKaoShKM());
			holder.kaossj.setText(appInfo.getKaoShShJ());
			holder.kaoscj.setText(appInfo.getKaoShChJ());
			holder.kaohy.setText(appInfo.getKaoHY());
			holder.kaosjg.setText(appInfo.getKaoShJG());
		
			return convertView;
		}

		/**
		 * Caches the five TextViews of one kaoscjcx_item row, so findViewById runs once per
		 * inflated row rather than on every bind.
		 */
		class ViewHolder {

			TextView kaoskm;
			TextView kaossj;
			TextView kaoscj;
			TextView kaosjg;
			TextView kaohy;

			public ViewHolder(View root) {

				kaoskm = (TextView) root.findViewById(R.id.kaoskm);
				kaossj = (TextView) root.findViewById(R.id.kaossj);
				kaoscj = (TextView) root.findViewById(R.id.kaoscj);
				kaosjg = (TextView) root.findViewById(R.id.kaosjg);
				kaohy = (TextView) root.findViewById(R.id.kaohy);
				root.setTag(this);
			}

		}

	}

	

}
