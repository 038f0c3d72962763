/*
 * A paged search screen whose results come from CommonModel and whose rows open a detail screen.
 * The search button runs valida, resets page to 1 and sends the query. The query carries the
 * entered name and plate, the codes picked in both spinners and the staff's department id. Each
 * reply arrives in OnHttpResponse, which builds a new adapter for page 1 and appends rows for
 * later pages, switching load-more and an end-of-list footer on or off. Pull-to-refresh and
 * load-more resend the last validated query with page, a field inherited from CommonActivity,
 * reset or advanced.
 */
package com.weldevex.vis.zulqygl.zulqyxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.util.ChePHMJY;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zulqygl.zulqyxk.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ZuLChLXKChXActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.chax_lv)
	private SwipeMenuRefreshListView mListView;
	/**
	 * Not injected: built in OnHttpResponse as the end-of-list footer, and set back to null when
	 * that footer is removed.
	 */
	private LinearLayout appendItem;
	@AppInjectorView(id = R.id.chelemptyData_tv)
	private TextView chelemptyDataTv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.search_btn)
	private LinearLayout search_button;
	@AppInjectorView(id = R.id.mingcheng_tv)
	private TextView mingchengTv;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText qiYMChEt;
	@AppInjectorView(id = R.id.chephm_et)
	private EditText chephmEt;
	@AppInjectorResource(id = R.string.getzuLChLXKChXList_trancode)
	private String getListtc;
	private CommonModel commonModel;
	private List<ListData> list;
	QuickAdapter adapter;
	@AppInjectorView(id = R.id.zit_sp)
	private Spinner zitSp;
	@AppInjectorView(id = R.id.yans_sp)
	private Spinner yansSp;
	/**
	 * yeHMCh and chePHM are set only by valida, and ziT and yanS only by the spinners, so refresh
	 * and load-more reuse the last validated search.
	 */
	private String yeHMCh = "";
	private String ziT = "";
	private String yanS = "";
	private String chePHM = "";
	private String departmentId = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list = new ArrayList<ListData>();
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		search_button.setOnClickListener(this);
		// Sent with every list query, so results follow the logged-in staff's department.
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		zitSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 maps to "2" and position 1 to "3"; any other position leaves the
				// previous value, and ziT stays "" until a selection arrives.
				if(position==0){
					ziT="2";
				}
				if(position==1){
					ziT="3";
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 clears the filter with "", and positions 1 to 5 map to "2" to "6".
				if(position==0){
					yanS="";
				}
				if(position==1){
					yanS="2";
				}
				if(position==2){
					yanS="3";
				}
				if(position==3){
					yanS="4";
				}
				if(position==4){
					yanS="5";
				}
				if(position==5){
					yanS="6";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}});
	}

	private void initData() {
		// Registering this activity as a listener is what routes model replies into
		// OnHttpResponse.
		if (commonModel == null)
			commonModel = new CommonModel(this);
		commonModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getListtc) {
			// Both indicators stop whatever the reply holds.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			if (commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 replaces the adapter with the new rows; later pages add to it.
				if (page == 1) {
					adapter = new QuickAdapter<ListData>(this,
							R.layout.item_list_app, commonModel.list) {

						@Override
						protected void convert(BaseAdapterHelper helper,
								ListData item) {
							helper.setImageDrawable(
									R.id.iv_icon,
									context.getResources().getDrawable(
											R.drawable.yh_img));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());

						}

					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// Once the last page is reached, load-more is disabled and appendItem is added
				// only while the list has one footer, so repeated replies add it once.
				if (page >= commonModel.pageCount) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} else {
					// More pages remain, so any end marker is removed and load-more is turned back
					// on.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}
				if (commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}

				}
			} else if (page == 1) {
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(chelemptyDataTv);

			}

		}
	}

	private void getDate() {
		commonModel.cheLChXList(getListtc, ziT, yanS, chePHM, yeHMCh,departmentId, pageSize,
				page);
	}

	/**
	 * Reads both fields and uppercases the plate. At least one must be filled, and a filled plate
	 * must make ChePHMJY.chePHMJY return "yes", otherwise its returned text is shown. A name with
	 * an empty plate is valid at once.
	 */
	public boolean valida() {
		boolean valid = false;
		yeHMCh = qiYMChEt.getText().toString().trim();
		chePHM = chephmEt.getText().toString().toUpperCase().trim();
		if (TextUtils.isEmpty(chePHM) && TextUtils.isEmpty(yeHMCh)) {
			Toast.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u4e1a\u6237\u540d\u79f0\u6216\u8f66\u724c\u53f7\u3002", Toast.LENGTH_SHORT).show();
		}else if(!TextUtils.isEmpty(chePHM)){
			if(ChePHMJY.chePHMJY(chePHM).equals("yes")){
				valid =true;
			}else{
				DialogUtil.showToastShort(this, ChePHMJY.chePHMJY(chePHM));
			}
		}else{
			valid =true;
		}
		return valid;
	}

	@Override
	public void onRefresh() {
		// Rows are cleared before the request so the page-1 reply rebuilds the list from scratch.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		commonModel.cheLChXList(getListtc, ziT, yanS, chePHM, yeHMCh,departmentId, pageSize,
				page);
	}

	@Override
	public void onLoadMore() {
		page = page + 1;
		commonModel.cheLChXList(getListtc, ziT, yanS, chePHM, yeHMCh,departmentId, pageSize,
				page);
	}

	@Override
	public void onResume() {
		super.onResume();
		// roundBar is inherited from CommonActivity and is dismissed on every return to this
		// screen.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		// Searches are re-run on resume only when a name was entered; plate-only searches are not
		// refreshed.
		if (!yeHMCh.equals("")) {
			onRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One is subtracted to turn the list-view position into an adapter index, because the list
		// view places one row before the data.
		ListData itemInfo = (ListData) adapter.getItem(position - 1);
		ToXXActivity(itemInfo);
	}

	public void ToXXActivity(ListData data) {

		// FROM "XUKE" is what makes the detail screen attach its action listeners.
		Intent intent = new Intent(this, ZuLChLXKInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", data.getId());// 记录id
		bundle.putString("FROM", "XUKE");
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "\u79df\u8d41\u8f66\u8f86\u8be6\u7ec6\u4fe1\u606f");
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:// 查询
			if (valida() == true) {
				page = 1;
				getDate();
			}
			break;
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

}
