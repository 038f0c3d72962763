/*
 * Shows the detail fields of one record chosen on a list screen. init reads the record id and FROM
 * marker from the intent, sets the title and hides review controls for list callers. initdata then
 * requests the details through CommonModel.getXiangXXX, so it must run after init has set id. The
 * reply arrives in OnHttpResponse, which shows the returned strings through XiangXAdapter or falls
 * back to the empty view. A helper also builds a two-item popup menu below the title bar.
 */
package com.weldevex.vis.zonghchx.huoyzhch.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class HuoYZhChinfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
	 @AppInjectorView(id = R.id.title_back_btn)
	    private ImageButton title_back_btn;
	 @AppInjectorView(id = R.id.kaiBShJ_time)
	    private TextView kaiBShJ_time;
	 @AppInjectorView(id = R.id.title_title_tv)
	   	private TextView title_title_tv;
	 @AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
	 private String getXiangXtc;
	 @AppInjectorView(id = R.id.xiangXXX_Lv)
	 private ListView xiangXXXLv;
	 private XiangXAdapter xiangXAdapter;
	 /**
	  * Starts as an empty list and is replaced by the model's result list when the reply arrives.
	  */
	 private List<String> XiangX;
	 @AppInjectorView(id = R.id.emptyData_tv)
	 private TextView emptyData_tv;
	 private String id;
	 private String From = "";
	 
	 @AppInjectorView(id = R.id.fushen_ll)
	    private LinearLayout fushen_ll;
	 
	 @AppInjectorView(id = R.id.time_layout2)
	    private LinearLayout time_layout2;
	 
	 @AppInjectorView(id = R.id.fuShen)
	    private Button fuShen;
	 
	 @AppInjectorView(id = R.id.shenhe)
	    private Button shenhe;
	 
	 private CommonModel commonModel;	 
	 @AppInjectorView(id = R.id.title)
 	 private View view;
	/**
	 * Entry order matches the positions handled in the popup's item click switch: 0 and 1.
	 */
	private String[] menu = { "从业人员", "客运站设施设备情况" };
	private ListView functionList;
	private PopupWindow popupWindow;
	private LinearLayout layout;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.xiangxxxactivity);
		init();
		initdata();
	}
	
	
	private void initdata() {
		if(commonModel == null){
			commonModel = new CommonModel(HuoYZhChinfoActivity.this);
        }
		commonModel.addResponseListener(this);
			// Sends the id read in init; the third argument is a fixed "4".
			commonModel.getXiangXXX(getXiangXtc, id,"4");
	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>(); 
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");

		// Only callers that set FROM to "CHAXLIST" hide the review section, the second time row
		// and both review buttons.
		if(From.equals("CHAXLIST")){
			fushen_ll.setVisibility(View.GONE);
			time_layout2.setVisibility(View.GONE);
			fuShen.setVisibility(View.GONE);
			shenhe.setVisibility(View.GONE);
		}
	    }




	@Override
	 public void OnHttpResponse(String tranCode, String message) {
			  if (tranCode == getXiangXtc) {
				  // Takes the model's list itself rather than filling the local one, so the
				  // adapter shows exactly what the model parsed.
				  XiangX = commonModel.xiangXXX;
					if (XiangX.size() == 0) {
						xiangXXXLv.setEmptyView(emptyData_tv);
						} else {
				  
 								// A new adapter is set for each reply, so a repeated request
 								// replaces the rows instead of adding to them.
 								xiangXAdapter = new XiangXAdapter(HuoYZhChinfoActivity.this, XiangX);
 								xiangXXXLv.setAdapter(xiangXAdapter);
		 					 
				}
			}
			}
	

		@Override
		public void onClick(View v) {
			// The back button is the only view handled here; it closes the screen.
			switch (v.getId()) {
			case R.id.title_back_btn:

				finish();
				break;
			}
			}
		
		private void onClickFunction() {
			// The popup is placed just below the title view, at two-thirds of the screen width
			// minus popwindowMagingright.
			int y = view.getBottom();
			int x = MobileUtil.getScreenWidth(this) * 2 / 3
					- popwindowMagingright;
			System.out.println("x,y===============" + x + "," + y);
			layout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.map_popwindow_dialog, null);
			functionList = (ListView) layout.findViewById(R.id.lv_dialog);
			functionList.setAdapter(new ArrayAdapter<String>(this,
					R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
			popupWindow = showPopupWindow(x, y, this, layout);

			functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long rowId) {
					// Both entries only dismiss the popup and drop the reference, so the next call
					// builds a new popup.
					switch (position) {
					case 0://从业人员
						popupWindow.dismiss();
						popupWindow = null;
						break;
					case 1://客运站设施设备情况
						popupWindow.dismiss();
						popupWindow = null;
						break;

					}
				}
			});
		}

	}
