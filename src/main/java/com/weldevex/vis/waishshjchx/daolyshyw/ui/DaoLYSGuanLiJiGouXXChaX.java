/*
 * Lets the user search road transport management organizations either by name or by code, narrowed
 * by the province picked in the spinner, and lists the paged results. A search click validates the
 * field for the active mode, resets to page 1 and calls the model. The model calls back
 * OnHttpResponse, which builds or extends the adapter and turns pull-to-load off once the last
 * page is reached. Pull-to-refresh and load-more reuse the last query values with a new page
 * number. Tapping a row copies its fields into labelled ItemInfo rows and opens the detail screen
 * with them.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.daolyshyw.domain.OrganInfo;
import com.weldevex.vis.waishshjchx.daolyshyw.model.DaoLuModel;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 道路运输管理机构信息查询
 * 类名：DaoLYSGuanLiJiGouXXChaX
 */
public class DaoLYSGuanLiJiGouXXChaX extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,View.OnClickListener, AdapterView.OnItemClickListener{
	/** 返回 */
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/** 查询 */
	@AppInjectorView(id = R.id.daoluyunshujigouxx_sous_ll)
	LinearLayout sous_ll;
	/** 空布局文字 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/** 空布局 */
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;

	@AppInjectorView(id = R.id.daoluyunshujigouxx_lv)
	private SwipeMenuRefreshListView mListView;
	/** 省份 */
	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;
	/** 机构名称 */
	@AppInjectorView(id = R.id.daoluyunshujigouxx_et)
	private EditText daoluyunshujigouxx_et;
	/** 机构代码 */
	@AppInjectorView(id = R.id.jigdm_et)
	private EditText jigdmEt;
    /** 机构名称选择框 */
    @AppInjectorView(id = R.id.jigmch_img)
    private ImageView jigmchImg;
    /** 机构代码选择框 */
    @AppInjectorView(id = R.id.jigdm_img)
    private ImageView jigdmImg;
    /** 机构名称布局 */
    @AppInjectorView(id = R.id.jigmch_ll)
    private LinearLayout jigmchLl;
    /** 机构代码布局 */
    @AppInjectorView(id = R.id.jigdm_ll)
    private LinearLayout jigdmLl;
    /** 机构名称 */
    @AppInjectorView(id = R.id.jigmch_rl)
    private RelativeLayout jigmchRl;
    /** 机构代码 */
    @AppInjectorView(id = R.id.jigdm_rl)
    private RelativeLayout jigdmRl;
    /** 道路运输管理机构信息查询接口名 */
	@AppInjectorResource(id = R.string.dalouguanliJiGouXXCode)
	private String dalouguanliJiGouXXCode;
	/** 接口信息 */
	private DaoLuModel model;
	/** 列表适配器 */
	private QuickAdapter<OrganInfo> adapter;
    /** 详细信息集合 */
    private List<ItemInfo> mItemList = new ArrayList<ItemInfo>();
    /**
     * Province name last read from the spinner; shenFBM below is the code ShengFen derives from
     * it, and only that code is sent with the request.
     */
    private String shenfen="";
    private String shenFBM="";
    /** 机构名称 */
    private String jiGMCh ="";
    /** 机构代码 */
    private String jiGDM ="";
    /** 是否查询机构名称 */
    private boolean chaXFSh=true;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setEmptyView(empty_layout);
		sous_ll.setOnClickListener(this);
		back.setOnClickListener(this);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);

		jigmchRl.setOnClickListener(this);
		jigdmRl.setOnClickListener(this);

		// The model is created only once, and this activity is registered as its listener, which
		// is how OnHttpResponse receives the query results.
		if (model == null) {
			model = new DaoLuModel(this);
		}
		model.addResponseListener(this);
        // Starts in name mode, matching the initial true value of chaXFSh.
        jigmchImg.setImageResource(R.drawable.check_on);
        jigdmImg.setImageResource(R.drawable.check);
	}
	
	/**
	 * 功能描述: 返回调用时触发
	 * @param apiCode
	 * @param data  
	 */
	@Override
	public void OnHttpResponse( String apiCode, String data ) {
		// Only responses for the organization query code are handled. The refresh and load-more
		// indicators stop first, so they end even when no rows come back.
		if (apiCode == dalouguanliJiGouXXCode) {
			mListView.stopRefresh();
			mListView.stopLoadMore();
			if (model.getRespInfo().getOrganInfoList() != null
					&& model.getRespInfo().getOrganInfoList().size() >0) {
				// Page 1 replaces the adapter with a new one built over the reply's list, showing
				// a fixed icon, the organization name and the address per row. Later pages append
				// to the existing adapter instead.
				if(page==1){
					adapter = new QuickAdapter<OrganInfo>( this, R.layout.item_list_app, model.getRespInfo().getOrganInfoList() ) {
						@Override
						protected void convert( BaseAdapterHelper helper, OrganInfo item) {
							helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.dlgljg_ic));
							helper.setText( R.id.tv_name, item.getManageOrganName());
							helper.setText( R.id.tv_fname, item.getAddress());
						}
					};
					mListView.setAdapter( adapter );
				}else{
					adapter.addAll(model.getRespInfo().getOrganInfoList());
					adapter.notifyDataSetChanged();
				}
			//判断加载全部

			if (page >= Integer.parseInt(model.getRespInfo().getPageInfo().getTotalpages()))
				mListView.setPullLoadEnable(false);
			else {
				// Pages remain while page is below the total: for example, with a total of "3",
				// page 2 lands here and keeps pull-to-load on, while page 3 took the branch above
				// and turned it off.
				mListView.setPullLoadEnable(true);
			}
			if (Integer.parseInt(model.getRespInfo().getPageInfo().getTotalpages()) == 1)
				mListView.setPullLoadEnable(false);

			} else if (page == 1) {
				// An empty first page clears the rows of the previous search and switches the
				// empty view to the text view. An empty later page changes nothing, so the
				// existing rows and the pull-to-load state stay as they were.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
			}
        }

    /**
     * Reads both input fields into jiGMCh and jiGDM, then requires the one for the active mode to
     * be non-empty, showing a toast and returning false otherwise. The values are assigned even
     * when the check fails, and refresh and load-more send whatever they hold.
     */
    public boolean vailde(){
        boolean valid=false;
        //取值
        jiGMCh = daoluyunshujigouxx_et.getText().toString().trim();
        jiGDM = jigdmEt.getText().toString().trim();
        if(chaXFSh){
            if (TextUtils.isEmpty(jiGMCh)) {
                Toast.makeText(this, "请输入机构名称", Toast.LENGTH_SHORT).show();
                return valid;
            }
        }else{
            if (TextUtils.isEmpty(jiGDM)) {
                Toast.makeText(this, "请输入8位道路运输管理机构代码", Toast.LENGTH_SHORT).show();
                return valid;
            }
        }
        return true;
    }
	
		@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_back_btn:
				finish();
				break;
			case R.id.daoluyunshujigouxx_sous_ll:
				if (vailde()) {
					// The province is read only on a search that passes validation, so refresh and
					// load-more keep sending the province of the last such search.
					shenfen = shengfSp.getSelectedItem().toString().trim();
					shenFBM = ShengFen.getShengFBM(shenfen);
					//新查询从第一页开始
					page = 1;
					//调接口 请求数据
					model.getDaoLuYunShuGuanLiJGXX(dalouguanliJiGouXXCode, jiGMCh, jiGDM, shenFBM, page);
				}
				break;

			// Switching to name mode clears the code field and its stored value and resets the
			// spinner through ShengFen with an empty value, so the next search carries no code
			// from the other mode.
			case R.id.jigmch_rl:
                jigmchImg.setImageResource(R.drawable.check_on);
                jigdmImg.setImageResource(R.drawable.check);
				chaXFSh=true;
				jigmchLl.setVisibility(View.VISIBLE);
				jigdmLl.setVisibility(View.GONE);
				//清空内容
                jiGDM="";
                jigdmEt.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp,"");
				break;

			// Mirror of the name case: code mode hides the name input and clears the name field
			// and its stored value.
			case R.id.jigdm_rl:
				jigmchImg.setImageResource(R.drawable.check);
				jigdmImg.setImageResource(R.drawable.check_on);
				chaXFSh=false;
				jigmchLl.setVisibility(View.GONE);
				jigdmLl.setVisibility(View.VISIBLE);
                //清空内容
                jiGMCh="";
                daoluyunshujigouxx_et.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp,"");
				break;
		}
	}
	/**
	 * 下拉刷新数据加载
	 */
	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 and empties the list at once; the page 1 response then builds
		// a fresh adapter.
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		//调接口 请求数据
		model.getDaoLuYunShuGuanLiJGXX(dalouguanliJiGouXXCode, jiGMCh, jiGDM, shenFBM, page);
	}
	
	/**
	 * 下拉加载跟多数据
	 */
	@Override
	public void onLoadMore() {
		// The pre-increment advances page before the call, so after page 1 this requests page 2,
		// and the response handler then compares that page with the total.
		model.getDaoLuYunShuGuanLiJGXX(dalouguanliJiGouXXCode, jiGMCh, jiGDM, shenFBM, ++page);
	}
	/** 
     * Item点击事件
     */  
	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		// The list position runs one ahead of the adapter index, so position 1 maps to adapter
		// item 0.
		OrganInfo infos = adapter.getItem(position - 1);
		goXianLuDetails(infos);
	}
	 /**
     * 功能描述: 跳转到机构详细信息页面
     * @param infos 机构信息
     */
    public void goXianLuDetails(OrganInfo infos) {
        //传值 进入详细信息界面
        ItemInfo item1 = new ItemInfo();
        // Builds eight labelled rows in display order from the tapped record and appends them to
        // mItemList, which is then sent whole as the "DataList" extra that the detail screen casts
        // back to a List of ItemInfo.
        item1.setItemName("机构名称");
        item1.setItemValue(infos.getManageOrganName());
        mItemList.add(item1);

        ItemInfo item9 = new ItemInfo();
        item9.setItemName("机构代码");
        item9.setItemValue(infos.getManageOrganCode());
        mItemList.add(item9);

        ItemInfo item2 = new ItemInfo();
        item2.setItemName("机构地址");
        item2.setItemValue(infos.getAddress());
        mItemList.add(item2);



        ItemInfo item4 = new ItemInfo();
        item4.setItemName("机构联系电话");
        item4.setItemValue(infos.getTelephone());
        mItemList.add(item4);

        ItemInfo item5 = new ItemInfo();
        item5.setItemName("机构传真");
        item5.setItemValue(infos.getFax());
        mItemList.add(item5);

        ItemInfo item6 = new ItemInfo();
        item6.setItemName("机构值班电话");
        item6.setItemValue(infos.getEmergencyCall());
        mItemList.add(item6);

        ItemInfo item7 = new ItemInfo();
        item7.setItemName("机构投诉电话");
        item7.setItemValue(infos.getComplaintsCall());
        mItemList.add(item7);

        ItemInfo item8 = new ItemInfo();
        item8.setItemName("机构负责人");
        item8.setItemValue(infos.getPrincipal());
        mItemList.add(item8);

        Intent intent = new Intent(this, DaoLYSGuanLiJiGouXXChaXInfo.class);

        Bundle bundle = new Bundle();
        // The cast to Serializable succeeds because mItemList is an ArrayList, which implements
        // Serializable.
        bundle.putSerializable("DataList", (Serializable) mItemList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    protected void onRestart() {
    	super.onRestart();
        // Clearing the list on return from the detail screen keeps the next tap from sending the
        // previous organization's rows ahead of the new ones.
        mItemList.clear();
    }
}
