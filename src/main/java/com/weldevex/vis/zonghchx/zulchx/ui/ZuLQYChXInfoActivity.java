/*
 * Loads and shows the detail rows for a company opened from the company list. init reads the
 * title, id and FROM extras. initdata registers for replies and calls CommonModel.getXiangXXX with
 * "1" as the third argument. OnHttpResponse binds each returned string, split on "@", into two
 * text views followed by a thin divider, or shows emptyData_tv when the list is null or empty.
 */
package com.weldevex.vis.zonghchx.zulchx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ZuLQYChXInfoActivity extends CommonActivity implements View.OnClickListener{

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;

	@AppInjectorView(id = R.id.title_menu_btn)

	private ImageButton title_menu_btn;

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title)
	private View view;

	
	/**
	 * OnHttpResponse acts only on replies carrying this injected code, which is also the code
	 * initdata sends.
	 */
	@AppInjectorResource(id = R.string.getzuLChLChXinfoList_trancode)

	private String getXiangXtc;
	

	private CommonModel commonModel;

	QuickAdapter adapter;
	
	private List<String> XiangX;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	private String id,From = "";
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// Order matters: initdata sends id, which init has to read from the Intent first.
		init();
		initdata();

	}
	
	private void initdata() {
		if (commonModel == null)
			commonModel = new CommonModel(this);

		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc,id,"1");

	}
	
	private void init(){
		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));

		XiangX = new ArrayList<String>();
		From =getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		
	}
	
	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if(tranCode==getXiangXtc){
			XiangX = commonModel.xiangXXX;
			
			if (XiangX!=null&&XiangX.size()>0) {
				
				adapter =new  QuickAdapter<String>(getApplicationContext(),R.layout.xiangxxx_lv_item,XiangX)  {

					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// Limit -1 keeps empty fields in place: "a@" gives ["a", ""] and "@b"
						// gives ["", "b"].
						String[] is = item.split("@", -1);
						// Either the text "null" or an empty part leaves the field blank.
						if (is[0].equals("null")||is[0].equals("")) {
							
							helper.setText(R.id.ziDM_tv, "");
						}else{
							
							helper.setText(R.id.ziDM_tv, is[0]);
						}
						if (is[1].equals("null")||is[1].equals("")) {
							
							helper.setText(R.id.ziDZh_tv, "");
						}else{
							
							helper.setText(R.id.ziDZh_tv, is[1]);
						}
						
						XuXView v = new XuXView(ZuLQYChXInfoActivity.this);
						LinearLayout.LayoutParams para;
						// The divider is 1 pixel high, with a left margin of 10 and a right margin
						// of 20.
						para = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);
						v.setLayoutParams(para);
						
						LinearLayout l1 = helper.getView(R.id.fubuju_ll);
						LinearLayout l2 = helper.getView(R.id.fubuju2_ll);
						// Rebuilding the container on each bind leaves a reused row holding l2
						// plus exactly one divider.
						l1.removeAllViews();
						l1.addView(l2);
						l1.addView(v);
						
					}};
					
					
					xiangXXXLv.setAdapter(adapter);
				
			}else {
				// A reply with no rows empties any adapter from an earlier reply before the empty
				// view is set.
				if(adapter!=null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
			
 		}
		
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
			case R.id.title_back_btn:
				finish();
				break;
			default:
				break;
		 }
		
	}

}
