/*
 * Searches vehicles awaiting review and shows them in a paged pull-to-refresh list. Search text
 * and two spinner choices are turned into query parameters. Every load calls getCheliangchaxun
 * with the shared page counter, and OnHttpResponse adds the model's rows to cheLXXs. Refresh and a
 * new search clear the list and start again at page 1, while load-more raises the page. Tapping a
 * row opens BanXChLShHXXActivity with that vehicle. onResume refreshes the list, so it reloads
 * both on first display and when the user comes back from a review.
 */
package com.weldevex.vis.keygl.banxchlshh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
 * 车辆审核查询
 */
public class BanXChLShhActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener{
	
	/** 标题	*/
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton back;
    @AppInjectorView(id=R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id=R.id.title_title_tv)
    private TextView title_title_tv;
    
    /** 分页头部*/
	@AppInjectorView(id=R.id.banx_empty_layout)
	private LinearLayout  empty_layout;	//显示"无内容"布局		
	@AppInjectorView(id=R.id.banx_emptyData_tv)
	private TextView emptyData_tv;		//"无内容"			
	
    /** 车辆查询	*/
	private SwipeMenuRefreshListView  mListView;       //分页列表
	/**
	 * The end-of-list footer; it is non-null only while it is attached to the list.
	 */
	private LinearLayout appendItem;
	@AppInjectorView(id=R.id.banx_search_companyinfo)//查询按钮
	private LinearLayout search_button;
	@AppInjectorView(id=R.id.banx_search_tv)
	private TextView search_tv;
	
	/**输入框名称*/
	@AppInjectorView(id = R.id.banx_search_et_name)
	private EditText search_et_name;
	/**输入框车牌号*/
	@AppInjectorView(id = R.id.banx_search_et_name2)
	private EditText chepaihaoEdit;
	/** 自投状态	*/
	@AppInjectorView(id=R.id.banx_zitouspinner)
	private Spinner zitouSpinner;
	/** 车牌颜色	*/
	@AppInjectorView(id=R.id.banx_yansespinner)
	private Spinner yanseSpinner;
	
	private String departmentId;//机构编码ID
	
	/**输入的查询名称*/
	private String input_name = "";
	/**输入的查询车牌号*/
	private String input_chepainum = "";
    /**输入的查询自投状态*/
    private int parzitoucode = 2;;
	/** 输入的车牌颜色	*/
    private int paryansecode = 0;
    /**初始化后获得的适配器*/
    private CheLShHAdapter mAdapter;
    /**车辆审核查询model*/
	private BanXChLShHModel banxchlshhmodel;
	 /**
	  * Collects the rows of every page loaded so far; the adapter built in UpdateListView shows
	  * this same list.
	  */
	 private List<CheLInfo> cheLXXs;   
	 @AppInjectorResource(id = R.string.chlshhchx_trancode)
	 private String chelshhchx_trancode;
    
    /*
     * 创建
     */
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.chelshhchxactivity);//车辆审核查询界面
        init();
    }
    
    /**
     * 初始化
     */
    private void init(){
    	titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        
        mListView = (SwipeMenuRefreshListView) findViewById(R.id.banx_companyListInfoListView);
     	mListView.setEmptyView(empty_layout);
        // Both pull directions start enabled; OnHttpResponse turns load-more off once the last
        // page is reached.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        cheLXXs=new ArrayList<CheLInfo>();
    	if(banxchlshhmodel==null){
			banxchlshhmodel = new BanXChLShHModel(this);
    	}
    	banxchlshhmodel.addResponseListener(this);
    	departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
    	 String[] zitouItem = getResources().getStringArray(R.array.zitou);//自投状态
         ArrayAdapter<String> zitouadapter = new ArrayAdapter<String>(this,
   				R.layout.simple_spinner_item1, zitouItem);
   		zitouadapter.setDropDownViewResource(R.layout.drop_down_item);
   		zitouSpinner.setAdapter(zitouadapter);
   		zitouSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   			@Override
   			public void onItemSelected(AdapterView<?> parent, View view,
   					int position, long id) {
   				// Position 0 sends 2 and position 1 sends 3; any other position keeps the previous
   				// code.
   				if (position == 0) {
   					parzitoucode = 2;
   				}
   				if (position == 1) {
   					parzitoucode = 3;
   				}
   			}

   			@Override
   			public void onNothingSelected(AdapterView<?> arg0) {
   				
   			}
   		});
        	
   		String[] yanseItem = getResources().getStringArray(R.array.cheyanse);
   		ArrayAdapter<String> yanseadapter = new ArrayAdapter<String>(this,
   				R.layout.simple_spinner_item1, yanseItem);
   		yanseadapter.setDropDownViewResource(R.layout.drop_down_item);
   		yanseSpinner.setAdapter(yanseadapter);
   		yanseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   			@Override
   			public void onItemSelected(AdapterView<?> parent, View view,
   					int position, long id) {
   				// Position 0 sends 0, and positions 1 to 5 send one more than the position; for
   				// example, position 3 sends 4.
   				if (position == 0) {
   					paryansecode = 0;
   				}
   				if (position == 1) {
   					paryansecode = 2;
   				}
   				if (position == 2) {
   					paryansecode = 3;
   				}
   				if (position == 3) {
   					paryansecode = 4;
   				}
   				if (position == 4) {
   					paryansecode = 5;
   				}
   				if (position == 5) {
   					paryansecode = 6;
   				}
   			}

   			@Override
   			public void onNothingSelected(AdapterView<?> arg0) {
   				
   			}
   		});
    	
        back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list's first position is not an adapter row, so position 1 opens adapter
				// item 0.
				CheLInfo chelinfo=mAdapter.getItem(position - 1);
				ToBanXChLShHXXActivity(chelinfo);//班线车辆审核详细信息
			}
		});
        
        //车辆信息查询按钮
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields are trimmed, and a search runs only if at least one of them is
				// non-empty.
				input_name=search_et_name.getText().toString().trim();
				input_chepainum=chepaihaoEdit.getText().toString().trim();
				if(input_name.equals("")&&input_chepainum.equals("")){
					ShowDialog(1);
				}else{
					// Old rows are cleared first, so the new results are not appended after the
					// previous search.
					if(cheLXXs.size()>0){
						cheLXXs.clear();
						mAdapter.notifyDataSetChanged();
						mListView.setPullLoadEnable(false);
					}
					if (page != 1) {
						page = 1;
					}
					getchelxxDate();//获取班线车辆审核信息
				}
			}
		});
    }
    
    /**
	 * 点击详情
	 * 班线车辆审核详细信息
	 */
	private void ToBanXChLShHXXActivity(CheLInfo chelinfo){
		// The wait bar shown here is dismissed in onResume when the user comes back from the
		// detail screen.
		showRoundBar();//显示等待条
    	Intent intent=new Intent(BanXChLShhActivity.this,BanXChLShHXXActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putSerializable("CheLInfo", chelinfo);//数据
		intent.putExtras(bundle);
		intent.putExtra("banxchelshhTitlt", "班线车辆审核详细信息");
		startActivity(intent);
	}

	/**
	 * 获取车辆信息
	 */
	private void getchelxxDate(){
		// Uses the current filters and page; refresh and load-more send the same arguments,
		// including the fixed 3 and 0.
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode,parzitoucode,paryansecode,input_chepainum,input_name,departmentId,3,0,page,pageSize);
	}
	
	public void UpdateListView(){
		// Builds a new adapter over the shared cheLXXs list; it is used only for page 1.
		mAdapter = new CheLShHAdapter(BanXChLShhActivity.this, cheLXXs);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Only case 1 is used in this class, when a search has no name and no plate.
	 */
	public  void ShowDialog(int i){
		SweetAlertDialog  sd=new SweetAlertDialog(this);
		switch (i) {
		case 1:
			Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG).show();
			break;
		case 2:
			sd.setTitleText("无用户信息！");
			search_et_name.setText("");
			break;
		}
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(true);
	}
	
	// 车辆信息
	 @Override
	 public void OnHttpResponse(String apiCode, String response) {
		// Both indicators are stopped before the rows are handled, so a refresh or load-more never
		// stays spinning.
		if(apiCode==chelshhchx_trancode){
			mListView.stopLoadMore();
			mListView.stopRefresh();
				// Rows are appended, so later pages add to earlier ones; page 1 starts from a list
				// already cleared by onRefresh or the search button.
				for(int i=0;i<banxchlshhmodel.getReCheLList().size();i++){
					cheLXXs.add(banxchlshhmodel.getReCheLList().get(i));
				}
				// The empty view appears only when no page has returned any rows.
				if(cheLXXs.size()==0){
		      		mListView.setEmptyView(emptyData_tv);
		      	}else{
		      		//加载数据 
					if (page == 1) {
						UpdateListView();
					}else{
						mAdapter.notifyDataSetChanged();
					}
					// On or past the last page, load-more is turned off. The end footer is added only
					// while exactly one footer exists, so repeated responses don't stack it.
					if (page >= banxchlshhmodel.getPageCount()) {
						mListView.setPullLoadEnable(false);
						if (mListView.getFooterViewsCount() == 1) {
							appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
							mListView.addFooterView(appendItem);
						}
					} else {
						// When more pages remain, any end footer left from an earlier last page is
						// removed and load-more is turned back on.
						if (appendItem != null) {
							mListView.removeFooterView(appendItem);
							appendItem = null;
						}
						mListView.setPullLoadEnable(true);
					}
					// A single-page result also ends paging. For example, a page count of 1 on
					// page 1 is handled here as well as by the check above.
					if(banxchlshhmodel.getPageCount()==1){
						mListView.setPullLoadEnable(false);
						if (mListView.getFooterViewsCount() == 1) {
							appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
							mListView.addFooterView(appendItem);
						}
					}
		      	}
			}
	 }

	/*
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// The adapter is notified after the clear so the list does not show rows that are gone.
		if(cheLXXs.size()>0){
			cheLXXs.clear();
			mAdapter.notifyDataSetChanged();
			mListView.setPullLoadEnable(false);
		}
		page = 1;
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode,parzitoucode,paryansecode,input_chepainum,input_name,departmentId,3,0,page,pageSize);
		Log.i("更新了数据", "第一次更新数据");
	}

	/*
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page is raised before the request; for example, with page 2 shown, this requests
		// page 3.
		page++;
		banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode,parzitoucode,paryansecode,input_chepainum,input_name,departmentId,3,0,page,pageSize);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// roundBar is set to null after dismissal, so a later resume does not dismiss it again.
		if(roundBar != null){
			roundBar.dismiss();
			roundBar = null;
		}
		// This refresh also runs when the screen first opens, so the first query uses empty name
		// and plate, which the search button would reject.
		onRefresh();// 车辆信息列表数据
	}
}
