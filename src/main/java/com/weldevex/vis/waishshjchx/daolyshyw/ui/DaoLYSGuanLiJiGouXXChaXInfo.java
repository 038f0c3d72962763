/*
 * Shows one organization's details as a list of label and value rows, taken from the "DataList"
 * extra that the search screen puts in its launch intent. The title is fixed, and the back button
 * closes the screen. No request is made here, so OnHttpResponse has nothing to handle.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 道路运输管理机构信息查询Info
 * 类名：DaoLYSGuanLiJiGouXXChaXInfo
 */
public class DaoLYSGuanLiJiGouXXChaXInfo extends CommonActivity implements View.OnClickListener{
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	/** 标题布局 */
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/** 空布局文字 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	 
	QuickAdapter adapter;
	
	@Override
	public void OnHttpResponse(String apiCode, String data) {
		
		
	}
	/** 机构详细信息列表 */
	@AppInjectorView(id = R.id.daoluguanlixx_xiangXXX_Lv)
	private ListView xiangXXXLv;
	/** 详细信息集合 */
	private List<ItemInfo> mDatas = new ArrayList<ItemInfo>();
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText("管理机构信息");
		//从Intent中得到数据
		mDatas = (List<ItemInfo>) getIntent().getSerializableExtra("DataList");
		
		 // Each row gets the label and value of its ItemInfo, plus a new XuXView that is
		 // wrap-content wide and 1 pixel high, with a 10-pixel left margin and a 20-pixel right
		 // margin.
		 adapter = new QuickAdapter<ItemInfo>(getApplicationContext(),R.layout.xiangxxx_lv_item, mDatas) {
			@Override
			protected void convert(BaseAdapterHelper helper,final ItemInfo item) {
				//主体信息
				helper.setText(R.id.ziDM_tv, item.getItemName());	
				helper.setText(R.id.ziDZh_tv, item.getItemValue());
				XuXView v = new XuXView(DaoLYSGuanLiJiGouXXChaXInfo.this);
				final LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        1);
        para.setMargins(10, 0, 20, 0);
				v.setLayoutParams(para);
				 
				LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
				LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
				// l1 is emptied before l2 and then v are added. A reused row therefore ends up
				// with exactly those two children, instead of gaining another XuXView each time it
				// is bound.
				l1.removeAllViews();
				l1.addView(l2);
				l1.addView(v);
			}
		}; 
		xiangXXXLv.setAdapter(adapter);
	}


 

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_back_btn:
				finish();
				break;
		}
	}

}
