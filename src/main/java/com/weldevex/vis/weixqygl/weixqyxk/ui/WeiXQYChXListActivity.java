/*
 * Searches repair enterprises by name within the staff member's department and shows the results
 * in a pull-to-refresh, pull-to-load list. A validated search, a refresh or a load-more each calls
 * the shared model's chaXList with the current term, department id, page size and page number. The
 * model then calls OnHttpResponse, which builds the adapter on page 1 and appends to it on later
 * pages. It also switches between the load-more state and an end-of-list footer by comparing page
 * with the model's pageCount. Tapping a row opens the detail screen in licensing mode.
 */
package com.weldevex.vis.weixqygl.weixqyxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.weixqygl.weixqyxk.model.CommonModel;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修企业查询列表
 * 
 *
 */
public class WeiXQYChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener{
	
	/**控件*/
	@AppInjectorView(id = R.id.title_back_btn)//返回view
	private ImageButton back;
	@AppInjectorView(id = R.id.companyListInfoListView)
	private SwipeMenuRefreshListView mListView;
	/**
	 * End-of-list footer. It is set when the footer is added and cleared when it is removed, so a
	 * later response removes it at most once.
	 */
	private LinearLayout appendItem;
    @AppInjectorView(id = R.id.title_menu_btn)//查询view
	private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.search_et_name)
    private EditText qiYMChEt;
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;
    @AppInjectorView(id = R.id.empty_layout)//无数据view
    private LinearLayout empty_layout;
    QuickAdapter adapter;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.xukzhh_layout)//许可证号
    private LinearLayout xukzhhLl;
    @AppInjectorView(id = R.id.title_title_tv)//标题
	private TextView title_title_tv;
    private List<ListData> list;
    
    /** 数据 */
    @AppInjectorResource(id = R.string.getweiXQYList_trancode)
	private String getListtc;
    /**
     * Holds the last search term read by valida; it stays "" until a non-empty term is entered,
     * which keeps onResume from querying.
     */
    private String qiYMCh="";//查询条件企业名称.
    private String departmentId="";//机构ID

	/** 数据请求类 */
	private CommonModel commonModel;
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqychxlistactivity);
		init() ;
		initData();
	
	}
//初始化数据
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		list=new ArrayList<>();
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		xukzhhLl.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));//标题
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		search_button.setOnClickListener(this);
		 // The department id from the stored Staff config is sent with every list query.
		 departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
	}

	private void initData() {
		if(commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// Registering here is what routes the model's responses back into OnHttpResponse, so
		// requests must not be sent before initData runs.
		commonModel.addResponseListener(this);
	}
	/**
	 * tranCode 请求code
	 */
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		if(tranCode == getListtc) {//获取查询到的列表
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Every branch below runs only when the model returned at least one row; an empty
			// result is handled at the page == 1 branch further down.
			if(commonModel.list != null && commonModel.list.size() > 0) {
				// Page 1 builds a fresh adapter over the model's list, replacing whatever was
				// shown; later pages append to the existing adapter, so page 1 must arrive before
				// any later page.
				if(page == 1) {
					adapter = new QuickAdapter<ListData>(WeiXQYChXListActivity.this, R.layout.item_list_app, commonModel.list) {
						
						@Override
						protected void convert(BaseAdapterHelper helper, ListData item) {
							helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.yh_img));
							helper.setText(R.id.tv_name, item.getBiaoT());
							helper.setText(R.id.tv_fname, item.getFuBT());
							
						}

					};
					mListView.setAdapter(adapter);
				}else {
					adapter.addAll(commonModel.list);
					adapter.notifyDataSetChanged();
				}
				// page already holds the number just requested. With pageCount 3, loading page 3
				// gives 3 >= 3, which disables pull-load and shows the end footer; pages 1 and 2
				// re-enable loading and drop any footer.
				if(page >= commonModel.pageCount) {
					mListView.setPullLoadEnable(false);
					// The footer is added only while the list has exactly one footer, so repeated
					// last-page responses do not stack copies.
					if(mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(WeiXQYChXListActivity.this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}else {
					if (appendItem != null) {
						mListView.removeFooterView(appendItem);
						appendItem = null;
					}
					mListView.setPullLoadEnable(true);
				}

				if(commonModel.pageCount == 1) {
					mListView.setPullLoadEnable(false);
					if(mListView.getFooterViewsCount() == 1) {
						appendItem = (LinearLayout) LinearLayout.inflate(WeiXQYChXListActivity.this, R.layout.appending_item, null);
						mListView.addFooterView(appendItem);
					}
				}
			}else if (page == 1) {
				if(adapter != null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}
	private void getDate() {
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);//获得查询后的列表
	}
	//刷新
	@Override
	public void onRefresh() {
		// Resets to page 1 and empties the rows before querying, so the page-1 response rebuilds
		// the list with the last accepted term.
		page = 1;
		if(adapter != null){
			adapter.clear();
			adapter.notifyDataSetChanged(); }
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);
	}
	//加载更多
	@Override
	public void onLoadMore() {
		// The pre-increment sets page before the request, so the response compares the requested
		// page with pageCount.
		commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, ++page);
	}
	@Override
	public void onResume() {
		super.onResume();
		if(roundBar!=null){
			roundBar.dismiss();
			roundBar=null;
		}
		// Returning to this screen reloads from page 1, but only once a search has been accepted.
		if(!qiYMCh.equals("")){
		onRefresh();
		}
	}
	/**listview点击事件*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		// The adapter index is one less than the list position, so position 1 maps to the first
		// row.
		ListData itemInfo =(ListData) adapter.getItem(position-1);
		ToXXActivity(itemInfo);
	}



	/**
	 * FROM "XUKE" is what makes the detail screen wire up its licence and refuse buttons.
	 */
	public void ToXXActivity(ListData data) {
		Intent intent = new Intent(this, WeiXQYInfoActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("id", data.getId());//id
		bundle.putString("FROM", "XUKE");//判断
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "维修企业详细信息");//标题
		startActivity(intent);	
	}	
	public boolean valida(){
		boolean b=false;
		// The trimmed text is stored even when empty, so clearing the field and searching also
		// stops later onResume refreshes.
		qiYMCh=qiYMChEt.getText().toString().trim();
		if(TextUtils.isEmpty(qiYMCh)){
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
		}else{
			b=true;
		}
		return b;
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.search_companyinfo:
			// A new search always starts from page 1, so its response rebuilds the adapter.
			if(valida()){
				page = 1;
				getDate();
			}						
			break;
		default:
			break;
		}
	}
}
