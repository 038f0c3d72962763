/*
 * Shows the detail fields of one record, whose id comes from the launching intent, and lets the
 * user submit a permit decision for it. onCreateAfter runs init, which reads the intent extras and
 * the stored Staff config, and then initdata, which registers this activity with CommonModel and
 * requests the detail list. Responses come back through OnHttpResponse, keyed by transaction code.
 * The permit, temporary-permit and not-permit buttons open a confirmation screen first.
 * onActivityResult then sends xuKCZ with an operation code, and a success reply closes the screen.
 */
package com.weldevex.vis.jiaxgl.jiaxxk.ui;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.jiaxgl.jiaxxk.model.CommonModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.jiax.ui.JiaXChXGDXXActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JiaXXKInfoActivity  extends CommonActivity implements View.OnClickListener, BuYXKDialog.ClickInterface, XuanZGLDWDialog.XuanZGLDWListener{
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id=R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id=R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	/**
	 * Popup entries by position: index 0 opens type "1" and index 1 opens type "2" in
	 * onClickFunction.
	 */
	private String[] menu = new String[] { "办公及教室", "教练场" };
	private ListView functionList;
	private PopupWindow popupWindow;
	private LinearLayout layout;
	@AppInjectorResource(id=R.string.getjiaXXKCZ_trancode)
	private String getXuKCZ;
	@AppInjectorView(id=R.id.xuk_btn)
	private Button xuKBtn;
	@AppInjectorView(id=R.id.buyxk_btn)
	private Button buyxkBtn;
	@AppInjectorView(id=R.id.linshxk_btn)
	private Button linshxkBtn;
	@AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
	private String getXiangXtc;
	@AppInjectorView(id=R.id.xiangXXX_Lv)
 	private ListView xiangXXXLv;
	@AppInjectorView(id=R.id.guanldwxz_ll)
	private LinearLayout guanldwxzLl;
	@AppInjectorView(id=R.id.displayselecttv)
	private TextView xuanZGLDW;
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView  emptyData_tv;
	@AppInjectorView(id=R.id.title)
	private View view;
	/**
	 * Holds the "FROM" extra once init has run; only the value "XUKE" attaches the action
	 * listeners.
	 */
	private String From = "";
	
	private CommonModel commonModel;
	private List<String> XiangX;
	private String id;
	private String staffId;
	private String departmentId;
	/**
	 * Request code for permit; its RESULT_OK sends xuKCZ with operation "1".
	 */
	public static final int REQUSET11 = 11;
	/**
	 * Both stay empty until the unit dialog calls refreshPriorityUI, and the permit and
	 * temporary-permit buttons refuse to proceed while the id is empty.
	 */
	private String selectDanwei = "";
	private String selectDanweiId = "";
	/**
	 * Request code for temporary permit, sent as operation "0".
	 */
	public static final int REQUSET21 = 21;
	/**
	 * Request code for not-permit, sent as operation "2" together with the returned reason.
	 */
	public static final int REQUSET3 = 3;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqyinfoactivity);
		init();
		initdata();
	}

	private void initdata() {
		if(commonModel == null){
			commonModel = new CommonModel(this);
		}
		// Registers this activity so the request results below are delivered to OnHttpResponse.
		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc,id,"2");
	}

	/**
	 * 初始赋值，添加监听等
	 */
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		guanldwxzLl.setVisibility(View.VISIBLE);
		linshxkBtn.setVisibility(View.VISIBLE);		
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		// The staff id and department are passed to the unit dialog and to every xuKCZ call.
		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		// Outside "XUKE" mode the buttons and unit selector stay visible but get no listener from
		// this activity.
		if(From.equals("XUKE")){
			xuKBtn.setOnClickListener(this);
			buyxkBtn.setOnClickListener(this);
			linshxkBtn.setOnClickListener(this);
			xuanZGLDW.setOnClickListener(this);
		}
	}
	QuickAdapter adapter;
	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if(tranCode == getXiangXtc){	
			// XiangX refers to the model's own list, so the removals below also change
			// commonModel.xiangXXX.
			XiangX = commonModel.xiangXXX;
			if(XiangX!=null && XiangX.size()>0){
				// Iterator.remove is used because removing inside a for-each loop would throw
				// ConcurrentModificationException. The six labels differ from each other, so each
				// element is removed at most once per next().
				Iterator<String> iter = XiangX.iterator();
				while (iter.hasNext()) {  
				    String s = iter.next();  
				   // Each entry has the form "label@value". An entry with no "@" keeps the whole
				   // string as ziD[0] and is never removed.
				   String[] ziD = s.split("@");
				   if(ziD[0].equals("许可证号"))
					   iter.remove();
				   if(ziD[0].equals("许可日期"))
					   iter.remove();
				   if(ziD[0].equals("有效期自"))
					   iter.remove();
				   if(ziD[0].equals("有效期止"))
					   iter.remove();
				   if(ziD[0].equals("许可时间"))
					   iter.remove();
				   if(ziD[0].equals("许可人"))
					   iter.remove();
				} 
				adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item, XiangX) {
					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// A limit of -1 keeps trailing empty parts, so "名称@" becomes ["名称",""]. An
						// entry with no "@" has length 1, and the length check below shows it with
						// a blank value. The literal text "null" is also shown as blank.
						String[] ziD = item.split("@", -1);
						if(ziD[0].equals("null") || ziD[0].equals("")){
							helper.setText(R.id.ziDM_tv, "");
						}else{
							helper.setText(R.id.ziDM_tv, ziD[0]);
						}
						if(ziD.length < 2 || ziD[1].equals("null") || ziD[1].equals("")){
							helper.setText(R.id.ziDZh_tv, "");
						}else{
							helper.setText(R.id.ziDZh_tv, ziD[1]);
						}
						//画虚线
						XuXView v = new XuXView(JiaXXKInfoActivity.this);
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,1);
						para.setMargins(10, 0, 20, 0);
						v.setLayoutParams(para);
						LinearLayout l1 = helper.getView(R.id.fubuju_ll);
						LinearLayout l2 = helper.getView(R.id.fubuju2_ll);
						// Clearing first means a recycled row ends with exactly l2 followed by one
						// new 1-pixel dashed separator, instead of gaining an extra separator on
						// each bind.
						l1.removeAllViews();
						l1.addView(l2);
						l1.addView(v);			
					}
				};
				xiangXXXLv.setAdapter(adapter);
			}else{
				// An empty or null list clears rows left from an earlier response and shows the
				// empty-data text.
				if(adapter!=null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}
		if(tranCode == getXuKCZ){	
			// Code "1000" means success: the message is shown and the screen closes. Any other
			// code shows the message and keeps the screen open.
			if(commonModel.xuKCZRtn.getRtnCode().equals("1000")){
				DialogUtil.showToast(JiaXXKInfoActivity.this, commonModel.xuKCZRtn.getRtnMsg());
				JiaXXKInfoActivity.this.finish();
			}else{
				DialogUtil.showToast(JiaXXKInfoActivity.this, commonModel.xuKCZRtn.getRtnMsg());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.title_menu_btn:
			onClickFunction();
			break;
		case R.id.xuk_btn:
			// The permit itself is not sent here. It is sent in onActivityResult once
			// ShenChTGActivity returns RESULT_OK.
			if(selectDanweiId.equals("") || selectDanweiId == null){
				Toast.makeText(JiaXXKInfoActivity.this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(this, ShenChTGActivity.class);
				startActivityForResult( intent, REQUSET11);
			}
			break;
		case R.id.buyxk_btn:
			// Not-permit does not check for a selected unit. ShenChBTGActivity returns the reason
			// in the "yuany" extra.
			Intent intent1 = new Intent(this, ShenChBTGActivity.class);
			intent1.putExtra("flag", "xuk");
			startActivityForResult( intent1, REQUSET3);
			break;
		case R.id.linshxk_btn://临时许可
			if(selectDanweiId.equals("") || selectDanweiId == null){
				Toast.makeText(JiaXXKInfoActivity.this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(this, ShenChTGActivity.class);
				startActivityForResult( intent, REQUSET21);
			}
			break;
		case R.id.displayselecttv://选择管理单位
			// The dialog reports the chosen unit back through refreshPriorityUI.
			Dialog guanLDW = new XuanZGLDWDialog(this, staffId, departmentId, this);
            guanLDW.show();
			break;
		}
	}

	private void onClickFunction() {
		// The popup is anchored below the title view, horizontally at two thirds of the screen
		// width minus popwindowMagingright.
		int y = view.getBottom();
		int x = MobileUtil.getScreenWidth(this) * 2 / 3-popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		layout =  (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
		popupWindow = showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					// The popup is dismissed and the field cleared before navigating, so the next
					// menu tap builds a new one.
					popupWindow.dismiss();
					popupWindow = null;			
					Intent intent = new Intent(JiaXXKInfoActivity.this,
							JiaXChXGDXXActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("id", JiaXXKInfoActivity.this.id);
					bundle.putString("yeMTitlt", "办公及教室");
					bundle.putString("type", "1");
					intent.putExtras(bundle);
					startActivity(intent);
					break;
				case 1:
					popupWindow.dismiss();
					popupWindow = null;	
					Intent intent2 = new Intent(JiaXXKInfoActivity.this,JiaXChXGDXXActivity.class);
					Bundle bundle2 = new Bundle();
					bundle2.putString("id", JiaXXKInfoActivity.this.id);
					bundle2.putString("yeMTitlt", "教练场");
					bundle2.putString("type", "2");
					intent2.putExtras(bundle2);
					startActivity(intent2);
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	public void click(String yuanY) {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code maps to one xuKCZ operation code, and all three send the same record
		// id, staff, department and selected unit id. A result other than RESULT_OK sends nothing.
		if(requestCode == REQUSET11){
			if(resultCode == RESULT_OK){
				commonModel.xuKCZ(getXuKCZ, id,"1","", staffId, departmentId, selectDanweiId);
			}
		}
		if(requestCode == REQUSET3){
			if(resultCode == RESULT_OK){
				// Reads the reason the user entered in ShenChBTGActivity.
				String yuany = data.getStringExtra("yuany");
				commonModel.xuKCZ(getXuKCZ, id,"2",yuany, staffId, departmentId, selectDanweiId);
			}
		}
		if(requestCode == REQUSET21){
			if(resultCode == RESULT_OK){
				commonModel.xuKCZ(getXuKCZ, id,"0","", staffId, departmentId, selectDanweiId);
			}
		}
	}
	@Override
	public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
		selectDanwei = selectGLDW;
		selectDanweiId = selectGLDWID;
		xuanZGLDW.setText(selectDanwei);
		
	}
}
