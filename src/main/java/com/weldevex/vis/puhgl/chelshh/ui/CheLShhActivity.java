/*
 * Searches vehicles in the staff member's department and lists them page by page in a
 * pull-to-refresh list. The search row reads a name and a plate number, and the two spinners set a
 * type code and a colour code. getCheliangchaxun on BanXChLShHModel sends the query, and its reply
 * arrives in OnHttpResponse, which appends rows to cheLXXs and controls paging and the end-of-list
 * footer. onRefresh and onLoadMore reuse the same query with the page reset or incremented, and
 * tapping a row opens CheLShHXXActivity for that vehicle.
 */
package com.weldevex.vis.puhgl.chelshh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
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
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.banxchlshh.adapter.CheLShHAdapter;
import com.weldevex.vis.keygl.banxchlshh.model.BanXChLShHModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @说明 ：普货车辆汇总界面
 */
public class CheLShhActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener
{
	
	/**
	 * 普货车辆汇总（车辆查询）
	 * 
	 */
	@AppInjectorView(id = R.id.banx_empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.banx_emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorResource(id = R.string.chlshhchx_trancode)
	private String chelshhchx_trancode; 
	// 名称
	@AppInjectorView(id = R.id.banx_search_et_name)
	private EditText search_et_name;
	// 查询按钮
	@AppInjectorView(id = R.id.banx_search_tv)
	private TextView search_tv;
	// 车牌号查询框
	@AppInjectorView(id = R.id.banx_search_et_name2)
	private EditText chepaihaoEdit;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.banx_search_companyinfo)
	private LinearLayout search_button;
	private BanXChLShHModel banxchlshhmodel;
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	/**
	 * Rows shown in the list; each CheLShHAdapter is given this same list object, so clearing it
	 * and calling notifyDataSetChanged empties the view.
	 */
	private List<CheLInfo> cheLXXs;
	private CheLShHAdapter mAdapter;
	private String departmentId;
	/**
	 * Search terms kept from the last search tap; refresh and load-more reuse them, so both are
	 * empty before the first search.
	 */
	private String input_name = "";// 姓名（班组名称）
	private String input_chepainum = "";
	@AppInjectorView(id = R.id.banx_zitouspinner)
	private Spinner zitouSpinner;
	@AppInjectorView(id = R.id.banx_yansespinner)
	private Spinner yanseSpinner;
	/**
	 * Codes sent with each query, set from the spinner positions; the defaults 2 and 0 match
	 * position 0 of each spinner.
	 */
	private int parzitoucode = 2;
	private int paryansecode = 0;

	protected void onCreateAfter(Bundle savedInstanceState) 
	{
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.chelshhchxactivity);
		init();
	}

	private void init() {

		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.banx_companyListInfoListView);
		mListView.setEmptyView(empty_layout);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		this.cheLXXs = new ArrayList<CheLInfo>();
		if (banxchlshhmodel == null) {
			banxchlshhmodel = new BanXChLShHModel(this);
		}
		banxchlshhmodel.addResponseListener(this);
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		// 设置下拉框

		String[] zitouItem = getResources().getStringArray(R.array.zitou);
		ArrayAdapter<String> zitouadapter = new ArrayAdapter<String>(this,  
		R.layout.simple_spinner_item1, zitouItem);// 创建一个数据适配器  
		zitouadapter.setDropDownViewResource(R.layout.drop_down_item);  
		zitouSpinner.setAdapter(zitouadapter);  
		zitouSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {  
	       
			@Override  
			public void onItemSelected(AdapterView<?> parent, View view,  
					int position, long id) {  
				// Position 0 sends 2 and position 1 sends 3; any other position keeps the previous
				// code.
				if(position == 0){
					parzitoucode = 2;				//默认是承运
				}
				if(position == 1){
					parzitoucode = 3;				//自有
				}
			}  
	   
			@Override  
			public void onNothingSelected(AdapterView<?> parent) {  
	   
			}  
	    		  
		});
		
		String[] yanseItem = getResources().getStringArray(R.array.cheyanse);
		ArrayAdapter<String> yanseadapter = new ArrayAdapter<String>(this,  
		R.layout.simple_spinner_item1, yanseItem);// 创建一个数据适配器  
		yanseadapter.setDropDownViewResource(R.layout.drop_down_item);  
		yanseSpinner.setAdapter(yanseadapter);  
		yanseSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {  
	       
			@Override  
			public void onItemSelected(AdapterView<?> parent, View view,  
					int position, long id) {  
				// Positions 1 to 5 send position plus one, e.g. position 3 sends 4; position 0
				// sends 0, and later positions keep the last code.
				if(position == 0){
					paryansecode = 0;				//默认是不区分车辆颜色
				}
				if(position == 1){
					paryansecode = 2;				//白色的
				}
				if(position == 2){
					paryansecode = 3;				//黄色的
				}
				if(position == 3){
					paryansecode = 4;				//蓝色的
				}
				if(position == 4){
					paryansecode = 5;				//黄黑色
				}
				if(position == 5){
					paryansecode = 6;				//黑色的
				}
			}  
	   
			@Override  
			public void onNothingSelected(AdapterView<?> parent) {  
	   
			}  
	    		  
		});

		back.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) {
				CheLShhActivity.this.finish();

			}

		});
		;
		

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are offset by one from adapter indexes, so tapping position 1
				// opens adapter item 0.
				CheLInfo chelinfo = mAdapter.getItem(position - 1);
				ToPuHChLShHXXActivity(chelinfo);
			}
		});

		search_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// 获取用户输入的查询信息
				input_name = search_et_name.getText().toString().trim();
				input_chepainum = chepaihaoEdit.getText().toString().trim();
				// A search needs a name or a plate number; with both empty, only a toast is shown
				// and no request is sent.
				if (input_name.equals("") && input_chepainum.equals("")) {
					ShowDialog(1);
				} else {
					// Old rows are cleared and loading more is paused before the new query, and
					// page goes back to 1 so OnHttpResponse rebuilds the adapter.
					if (cheLXXs.size() > 0) {
						cheLXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					if (page != 1) {
						page = 1;
					}
					getchelxxDate();
				}
			}

		});
	}

	private void ToPuHChLShHXXActivity(CheLInfo chelinfo) {
		// The progress bar shown here is dismissed in onResume when this screen comes back.
		showRoundBar();
		Intent intent = new Intent(this, CheLShHXXActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CheLInfo", chelinfo);
		intent.putExtras(bundle);
		intent.putExtra("puhchelshhTitlt", "普货车辆审核详细信息");
		// 启动intent对应的Activity
		startActivity(intent);
	}

	private void getchelxxDate(){
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode, paryansecode, input_chepainum,
				input_name, departmentId, 1, 2, page, pageSize);
	}
	/**
	 * Creates a fresh adapter over cheLXXs for the first page; later pages only need
	 * notifyDataSetChanged.
	 */
	public void UpdateListView() {
		mAdapter = new CheLShHAdapter(this, cheLXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Case 1 shows a toast asking for search terms; case 2 sets a title on the dialog and clears
	 * the name field.
	 */
	public void ShowDialog(int i) {
		Toast toast;
		@SuppressWarnings("deprecation")
		SweetAlertDialog sd = new SweetAlertDialog(this);

		switch (i) {
		case 1:
			toast = Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG);
			toast.show();
			break;
		case 2:
			sd.setTitleText("无用户信息！");
			search_et_name.setText("");
			break;
		default:
			break;
		}
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	}

	@Override
	public void OnHttpResponse(String apiCode, String result) {
		if (apiCode == chelshhchx_trancode) 
		{
			// Both loading indicators are stopped first, whether the reply came from a refresh or
			// a load-more.
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Each reply's rows are appended, so page 2's rows follow page 1's; the list is
			// emptied only by a new search or a refresh.
			for (int i = 0; i < banxchlshhmodel.getReCheLList().size(); i++) {
				cheLXXs.add(banxchlshhmodel.getReCheLList().get(i));
			}
			// With no rows at all, the empty-data view replaces the list.
			if (cheLXXs.size() == 0) 
			{
				mListView.setEmptyView(emptyData_tv);
			} 
			else 
			{
				// Page 1 builds a new adapter; later pages reuse it, e.g. page 3 only notifies the
				// adapter about the appended rows.
				if (page == 1) {
					UpdateListView();
				} else {
					mAdapter.notifyDataSetChanged();
				}
				// Once page reaches the page count, loading more is turned off. The "appending"
				// footer is added only while exactly one footer exists, so it is added at most
				// once.
				if (page >= banxchlshhmodel.getPageCount()) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				} 
				else {
					// While more pages remain, any earlier end-of-list footer is removed and
					// load-more is enabled again.
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}// 全部条目加载完毕
				// A single-page result also turns off loading more and adds the footer under the
				// same one-footer check.
				if (banxchlshhmodel.getPageCount() == 1) {
					mListView.setPullLoadEnable(false);
					if (mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout
								.inflate(this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Rows are cleared before the request so that page 1's reply replaces them rather than
		// adding to them.
		if (this.cheLXXs.size() > 0) {
			this.cheLXXs.clear();
			mAdapter.notifyDataSetChanged();
			this.mListView.setPullLoadEnable(false);
		}
		// Resetting page to 1 makes OnHttpResponse build a new adapter.
		this.page = 1;
		
		// 获取数据
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode, paryansecode, input_chepainum,
				input_name, departmentId, 1, 2, page, pageSize);
		Log.i("更新了数据", "第一次更新数据");
	}

	@Override
	public void onLoadMore() {
		// page is increased before the query, so after page 1 the next load asks for page 2 and
		// its rows are appended.
		this.page++;
		
		// 获取数据
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode, paryansecode, input_chepainum,
				input_name, departmentId, 1, 2, page, pageSize);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dismisses the progress bar shown when a row was opened, then reloads page 1 with the
		// current search terms. This happens each time the screen comes to the front, including
		// the first showing, when both terms are still empty.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
		onRefresh();
	}

}
