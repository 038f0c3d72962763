/*
 * Shows the exam results for one application id that the calling page passes in the intent. init
 * reads the title and "shenqid" extras, sets up the list with no pull paging, creates the model,
 * registers this activity for replies and sends the query. OnHttpResponse picks out the reply
 * whose code matches the exam trancode, takes the list from the model, and either binds a
 * kaoscjAdapter or shows the empty view. The adapter reads the activity's mKaoscjList and fills
 * each row through a ViewHolder that is stored on the row view as its tag.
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
import com.weldevex.vis.zonghchx.weihcyrychx.domain.Kaoscj;
import com.weldevex.vis.zonghchx.weihcyrychx.model.KaoSCJModel;

import java.util.List;

public class KaoSCJActivity extends CommonActivity {

	/** 列表适配器 */
	private kaoscjAdapter mAdapter;
	/** 列表数据 */
	private List<Kaoscj> mKaoscjList;

	/** 标题返回按钮 */
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	/** 列表 */
	@AppInjectorView(id = R.id.zhiLXYKHListView)
	private SwipeMenuRefreshListView mListView;
	/** ListView为空的情况 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenyBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/**
	 * Query key sent to the model, taken as is from the "shenqid" extra, so it is null when the
	 * caller put none.
	 */
	private String shenqid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.qiyzxactivity);

		init();
	}

	/**
	 * Created only once in init: the null check keeps a later init from replacing the model that
	 * this activity already listens to.
	 */
	private KaoSCJModel kaoscjmodel;

	/** 获取考试成绩的交易码 */
	@AppInjectorResource(id = R.string.getkaoscj_trancode)
	private String getkaoscj_trancode;

	private void init() {
		titleMenyBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		shenqid = getIntent().getStringExtra("shenqid");
		System.out.println("1111111111业户的ID" + shenqid);
		mListView.setListViewId(R.id.zhiLXYKHListView);
		// Adds the footer only when none exists, so running init again does not stack a second
		// footer.
		if (mListView.getFooterViewsCount() == 0) {
			LinearLayout appendItem = (LinearLayout) LinearLayout
					.inflate(this, R.layout.appending_item, null);
			mListView.addFooterView(appendItem);
		}
		// Both pull actions are off because the whole result arrives in one reply, with no later
		// page to ask for.
		mListView.setPullLoadEnable(false);// 没有分页
		mListView.setPullRefreshEnable(false);// 没有分页
		// 实例化Model
		if (kaoscjmodel == null) {
			kaoscjmodel = new KaoSCJModel(this);
		}
		// Registration comes before the request at the call below, so the reply can reach
		// OnHttpResponse.
		kaoscjmodel.addResponseListener(this);

		this.getcheLXXDateByyeHId();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				KaoSCJActivity.this.finish();
			}
		});
	}

	/**
	 * 调用接口
	 */
	private void getcheLXXDateByyeHId() {
		System.out.println("调用+getyeHNShDateByyeHId()");
		// Fires the query only; the rows are read later through getKaoscjList once the reply for
		// this trancode comes back.
		kaoscjmodel.kaoscjcx(getkaoscj_trancode, shenqid);
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Replies carrying any other code fall through and change nothing.
		if (arg0 == getkaoscj_trancode) {
			mKaoscjList = kaoscjmodel.getKaoscjList();
			Log.i("mZhiLXYKHList.size==", "" + (mKaoscjList == null ? 0 : mKaoscjList.size()));
			// A null list and an empty list take the same branch and show the empty view.
			if (mKaoscjList != null && mKaoscjList.size() > 0) {
				// 显示列表
				mListView.setVisibility(View.VISIBLE);
				// A new adapter is built for each matching reply, wrapping the list just read from
				// the model.
				mAdapter = new kaoscjAdapter(mKaoscjList);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setEmptyView(emptyData_tv);
			}

		}
	}

	/************************************ kaoscjAdapter ***********************************/
	/**
	 * 考试成绩列表的Adapter
	 */
	class kaoscjAdapter extends BaseAdapter {

		/**
		 * Writes the list into the activity's own mKaoscjList, so the activity and the adapter
		 * share one list; it is only built above with a non-empty list.
		 */
		public kaoscjAdapter(List<Kaoscj> ma) {
			mKaoscjList = ma;
		}

		@Override
		public int getCount() {
			return mKaoscjList.size();
		}

		@Override
		public Kaoscj getItem(int position) {
			return mKaoscjList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so they change if the list is reordered.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Kaoscj ci;
			ViewHolder holder;
			// A new row is inflated and its ViewHolder stores itself as the tag; a recycled row
			// gets its holder back from that tag and skips the findViewById calls.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.kaoscjcx_item, null);
				holder = new ViewHolder(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ci = getItem(position);

			holder.kaoskm.setText(ci.getKaoShKM());// 考试科目
			holder.kaossj.setText(ci.getKaoShShJ());// 考试时间
			holder.kaoscj.setText(ci.getKaoShChJ());// 考试成绩
			holder.kaohy.setText(ci.getKaoHY());
			holder.kaosjg.setText(ci.getKaoShJG());// 考试结果

			return convertView;
		}

		class ViewHolder {

			TextView kaoskm;// 考试科目
			TextView kaossj;// 考试时间
			TextView kaoscj;// 考试成绩
			TextView kaosjg;// 考试结果
			TextView kaohy;

			public ViewHolder(View view) {

				kaoskm = (TextView) view.findViewById(R.id.kaoskm);
				kaossj = (TextView) view.findViewById(R.id.kaossj);
				kaoscj = (TextView) view.findViewById(R.id.kaoscj);
				kaosjg = (TextView) view.findViewById(R.id.kaosjg);
				kaohy = (TextView) view.findViewById(R.id.kaohy);
				// This tag is what getView casts back when convertView is reused; without it the
				// recycled branch would get null.
				view.setTag(this);
			}
		}
	}

}
