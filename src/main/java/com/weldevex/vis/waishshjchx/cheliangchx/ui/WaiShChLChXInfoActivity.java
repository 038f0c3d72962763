/*
 * Shows one vehicle's details as a list of label and value rows, with a popup menu that opens its
 * road transport certificates on another screen. onCreateAfter runs init, which reads the page
 * title and the vehicleInfo from the launching intent. init then calls setInfo to fill mItemList
 * and binds it to the ListView through a QuickAdapter. Certificates appear in two forms: setInfo
 * puts only the first one into the main list, while mItemList1 holds one list of "label@value"
 * strings per certificate. The popup's only entry passes mItemList1 to WaiShCYRYChXGDXXActivity,
 * or shows a toast when mItemList1 is empty.
 */
package com.weldevex.vis.waishshjchx.cheliangchx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.cheliangchx.domain.certificateInfo;
import com.weldevex.vis.waishshjchx.cheliangchx.domain.vehicleInfo;
import com.weldevex.vis.waishshjchx.congyerychx.ui.WaiShCYRYChXGDXXActivity;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.StringToDateUtil;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**车辆详细信息页面
 *
 */
public class WaiShChLChXInfoActivity extends CommonActivity implements View.OnClickListener {
	//标题
	@AppInjectorView(id=R.id.title_back_btn) private ImageButton title_back_btn;
	@AppInjectorView(id=R.id.title_menu_btn) private ImageButton title_menu_btn;
	@AppInjectorView(id=R.id.title_title_tv) private TextView title_title_tv;
	//无数据页面
	@AppInjectorView(id=R.id.emptyData_tv) private TextView emptyData_tv;
	@AppInjectorView(id = R.id.xiangXXX_Lv) private ListView xiangXXXLv;
	
	/**
	 * Anchor view for the popup; onClickFunction uses its bottom edge as the popup's y position.
	 */
	@AppInjectorView(id = R.id.title) private View view;
	/**
	 * Created in init only when mItemList has rows; stays null otherwise.
	 */
	QuickAdapter adapter;
	private LinearLayout layout;
	private PopupWindow popupWindow;
	private ListView functionList;
	/**
	 * One ItemInfo per displayed row. The order rows are added in setInfo is the order they are
	 * shown.
	 */
	private List<ItemInfo> mItemList = new ArrayList<ItemInfo>();
	/**
	 * Each inner list describes one certificate as six "label@value" strings built by
	 * setCertificateInfo.
	 */
	private List<List<String>> mItemList1 = new ArrayList<List<String>>(); //道路运输证信息
	/**
	 * Popup labels; the index of each label is the position handled by the switch in
	 * onClickFunction.
	 */
	private String[] menu;
	
	/**
	 * Set in init from the "CheLXX" extra. setInfo reads it without a null check, so a launch
	 * without that extra ends in a NullPointerException.
	 */
	private vehicleInfo cheL; //车辆信息
	
	@Override
		protected void onCreateAfter(Bundle savedInstanceState) {
			super.onCreateAfter(savedInstanceState);
			menu = new String[]{"道路运输证信息"};
			
			init();
			initdata();
		}


		private void initdata() {

		}


		private void init() {
			title_back_btn.setOnClickListener(this);
			title_menu_btn.setVisibility(View.GONE);
			
			title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
			
			// The cast needs the extra to be a vehicleInfo; any other Serializable type throws
			// ClassCastException here.
			cheL = (vehicleInfo)getIntent().getSerializableExtra("CheLXX");
			
			// Must run before the size check below; otherwise the list is still empty and no
			// adapter is attached. After setInfo the list holds 23 vehicle rows plus 5 certificate
			// rows.
			setInfo();
			
			//判断车信息list中是否存在数据
			if(mItemList != null && mItemList.size() > 0){
				adapter = new QuickAdapter<ItemInfo>(getApplicationContext(),R.layout.xiangxxx_lv_item, mItemList){
					@Override
					protected void convert(BaseAdapterHelper helper, ItemInfo item) {
						// ziDM_tv shows the row label and ziDZh_tv shows its value.
						helper.setText(R.id.ziDM_tv, item.getItemName());

						helper.setText(R.id.ziDZh_tv, item.getItemValue());

						// A new one-pixel-high XuXView is built on every bind, with a 10 px left
						// margin and a 20 px right margin, since LayoutParams sizes are in pixels.
						XuXView v = new XuXView(WaiShChLChXInfoActivity.this);
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);
						v.setLayoutParams(para);
						LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
				LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
						// Removing all children of fubuju_ll and adding back fubuju2_ll and the
						// new line leaves exactly two children. A recycled row therefore does not
						// pile up separator lines across binds.
						l1.removeAllViews();
				l1.addView(l2);
						l1.addView(v);

					}
				};
				xiangXXXLv.setAdapter(adapter);
				
			}
		}
		
		/**
		 * 证照
		 */
		private void setCertificateInfo (){
			// Appends one list per certificate to mItemList1, so each call adds more entries. Word
			// and code are joined around "字": word "A" and code "123" give "运输证号@A字123". Dates are
			// kept as raw strings, not passed through strTodate as in setInfo. There is no null
			// check on the certificate list here.
			for(int i = 0; i < cheL.getCertificateInfoList().size(); i++){
				List<String> daolyshzh= new ArrayList<String>();
				certificateInfo daoLYShZH = new certificateInfo();
				daoLYShZH = cheL.getCertificateInfoList().get(i);
				daolyshzh.add("运输证号@"+daoLYShZH.getTransCertificateWord() +"字"+ daoLYShZH.getTransCertificateCode());
				daolyshzh.add("发证机构@"+daoLYShZH.getTransCertificateGrantOrgan());
				daolyshzh.add("有效期起"+"@"+daoLYShZH.getCertificateBeginDate());
				daolyshzh.add("有效期止"+"@"+daoLYShZH.getCertificateExpireDate());
				daolyshzh.add("经营范围"+"@"+daoLYShZH.getBusinessScopeDesc());
				daolyshzh.add("证照介质类型"+"@"+daoLYShZH.getCertificateType());
				mItemList1.add(daolyshzh);
			}
		}


		@Override
		public void OnHttpResponse(String requestName, String response) {
			
		}

		@Override
		public void onClick(View v) {
			// The back button closes the page; the menu button opens the popup.
			switch (v.getId()) {
			case R.id.title_back_btn:
				finish();
				break;
			case R.id.title_menu_btn:
				onClickFunction();
				break;
			default:
				break;
			}
		}

		/**
		 * Builds every row of the main list in a fixed order: identity, dates, fuel, dimensions,
		 * capacity, positioning platform, status, division code, then certificate rows.
		 */
		private void setInfo(){
			ItemInfo item1 = new ItemInfo();
			item1.setItemName("号        牌");
			item1.setItemValue(cheL.getVehicleNo());
			mItemList.add(item1);
			
			ItemInfo item2 = new ItemInfo();
			item2.setItemName("颜        色");
			item2.setItemValue(cheL.getPlateColor());
			mItemList.add(item2);
			
			ItemInfo item9 = new ItemInfo();
			item9.setItemName("厂牌型号");
			// Brand and model are joined with no separator. Java string concatenation writes a
			// null part as the text "null".
			item9.setItemValue(cheL.getBrand()+cheL.getModel());
			mItemList.add(item9);
			
			ItemInfo item10 = new ItemInfo();
			item10.setItemName("发动机号");
			item10.setItemValue(cheL.getEngineNo());
			mItemList.add(item10);
			
			ItemInfo item3 = new ItemInfo();
			item3.setItemName("识别VIN码");
			item3.setItemValue(cheL.getVin());
			mItemList.add(item3);
			
			ItemInfo item4 = new ItemInfo();
			item4.setItemName("车辆类型");
			item4.setItemValue(cheL.getVehicleType());
			mItemList.add(item4);
			
			ItemInfo item6 = new ItemInfo();
			item6.setItemName("出厂日期");
			// Date fields go through StringToDateUtil.strTodate before display, unlike the other
			// vehicle fields.
			item6.setItemValue(StringToDateUtil.strTodate(cheL.getOutFactoryDate()));
			mItemList.add(item6);
			
			ItemInfo item11 = new ItemInfo();
			item11.setItemName("注册日期");
			item11.setItemValue(StringToDateUtil.strTodate(cheL.getRegistrationDate()));
			mItemList.add(item11);
			
			ItemInfo item5 = new ItemInfo();
			item5.setItemName("燃料类型");
			// 1汽油、2柴油、3天然气、4液化气、5电动、9其他
			if("1".equals(cheL.getFuelType())){
				item5.setItemValue("汽油");
			} else if("2".equals(cheL.getFuelType())) {
				item5.setItemValue("柴油");
			} else if("3".equals(cheL.getFuelType())) {
				item5.setItemValue("天然气");
			} else if("4".equals(cheL.getFuelType())) {
				item5.setItemValue("液化气");
			} else if("5".equals(cheL.getFuelType())) {
				item5.setItemValue("电动");
			} else if("9".equals(cheL.getFuelType())) {
				item5.setItemValue("其他");
			} else {
				item5.setItemValue("");
			}
			mItemList.add(item5);
			
			ItemInfo item7 = new ItemInfo();
			item7.setItemName("轴        距");
			// Numeric values get a unit suffix by string concatenation. If a getter returns a null
			// reference, the row reads "null毫米".
			item7.setItemValue(cheL.getWheelBase()+"毫米");
			mItemList.add(item7);
			
			ItemInfo item8 = new ItemInfo();
			item8.setItemName("车        长");
			item8.setItemValue(cheL.getVehicleLength()+"毫米");
			mItemList.add(item8);
			
			ItemInfo item12 = new ItemInfo();
			item12.setItemName("车        高");
			item12.setItemValue(cheL.getVehicleHigh()+"毫米");
			mItemList.add(item12);
			
			ItemInfo item13 = new ItemInfo();
			item13.setItemName("车        宽");
			item13.setItemValue(cheL.getVehicleWidth()+"毫米");
			mItemList.add(item13);
			
			ItemInfo item14 = new ItemInfo();
			item14.setItemName("轴        数");
			item14.setItemValue(cheL.getAxlesAmount()+"根");
			mItemList.add(item14);
			
			ItemInfo item15 = new ItemInfo();
			item15.setItemName("准牵引总质量");
			item15.setItemValue(cheL.getTractionTonnage()+"吨");
			mItemList.add(item15);
			
			ItemInfo item16 = new ItemInfo();
			item16.setItemName("发动机功率");
			item16.setItemValue(cheL.getEnginePower()+"千瓦");
			mItemList.add(item16);
			
			ItemInfo item17 = new ItemInfo();
			item17.setItemName("核定载客位数");
			item17.setItemValue(cheL.getApproveSeat()+"座");
			mItemList.add(item17);
			
			ItemInfo item18 = new ItemInfo();
			item18.setItemName("总  质  量");
			item18.setItemValue(cheL.getApproveTon()+"吨");
			mItemList.add(item18);
			
			ItemInfo item19 = new ItemInfo();
			item19.setItemName("接入卫星定位平台名称");
			item19.setItemValue(cheL.getSatellitePlatformName());
			mItemList.add(item19);
			
			ItemInfo item22 = new ItemInfo();
			item22.setItemName("接入卫星定位平台代码");
			item22.setItemValue(cheL.getSatellitePlatformCode());
			mItemList.add(item22);
			
			ItemInfo item20 = new ItemInfo();
			item20.setItemName("卫星定位终端型号");
			item20.setItemValue(cheL.getGpsTerminalModel());
			mItemList.add(item20);
			
			ItemInfo item21 = new ItemInfo();
			item21.setItemName("营运状态");
			item21.setItemValue(cheL.getBusinessState());
			mItemList.add(item21);
			
			ItemInfo item23 = new ItemInfo();
			item23.setItemName("车籍地行政区域代码");
			item23.setItemValue(cheL.getVehicleDivision());
			mItemList.add(item23);
			// Only the first certificate is shown in the main list. The else branch adds the same
			// five labels with empty values, so the row count and order stay the same either way.
			if(cheL.getCertificateInfoList() != null && cheL.getCertificateInfoList().size() > 0){
				certificateInfo daoLYShZH = cheL.getCertificateInfoList().get(0); //取证照信息中第一个空间里的值
				ItemInfo item24 = new ItemInfo();
				item24.setItemName("道路运输证号");
				item24.setItemValue(daoLYShZH.getTransCertificateWord()+"字"+daoLYShZH.getTransCertificateCode());
				mItemList.add(item24);
				
				ItemInfo item25= new ItemInfo();
				item25.setItemName("发证机构名称");
				item25.setItemValue(daoLYShZH.getTransCertificateGrantOrgan());
				mItemList.add(item25);
				
				ItemInfo item26= new ItemInfo();
				item26.setItemName("有效期起");
				item26.setItemValue(StringToDateUtil.strTodate(daoLYShZH.getCertificateBeginDate()));
				mItemList.add(item26);
				
				ItemInfo item27= new ItemInfo();
				item27.setItemName("有效期止");
				item27.setItemValue(StringToDateUtil.strTodate(daoLYShZH.getCertificateExpireDate()));
				mItemList.add(item27);
				
				ItemInfo item28= new ItemInfo();
				item28.setItemName("经营范围");
				item28.setItemValue(daoLYShZH.getBusinessScopeDesc());
				mItemList.add(item28);
			}else {
				ItemInfo item24 = new ItemInfo();
				item24.setItemName("道路运输证号");
				item24.setItemValue("");
				mItemList.add(item24);
				
				ItemInfo item25= new ItemInfo();
				item25.setItemName("发证机构名称");
				item25.setItemValue("");
				mItemList.add(item25);
				
				ItemInfo item26= new ItemInfo();
				item26.setItemName("有效期起");
				item26.setItemValue("");
				mItemList.add(item26);
				
				ItemInfo item27= new ItemInfo();
				item27.setItemName("有效期止");
				item27.setItemValue("");
				mItemList.add(item27);
				
				ItemInfo item28= new ItemInfo();
				item28.setItemName("经营范围");
				item28.setItemValue("");
				mItemList.add(item28);
			}
		}
		
		/**
		 * Sums each row's measured height, creating every row with a null convertView and
		 * measuring with (0,0), which is UNSPECIFIED in both dimensions. It then adds the divider
		 * height once per gap between rows. Example: 28 rows of 60 px with a 1 px divider give
		 * 1680 + 27 = 1707 px. With no adapter, the layout params are left untouched.
		 */
		public void setListViewHeight(ListView listView) {  
	        //获取ListView对应的Adapter  
	        ListAdapter listAdapter = listView.getAdapter();  
	        if (listAdapter == null) {  
	            return;  
	        }  
	        int totalHeight = 0;  
	        for (int i = 0; i < listAdapter.getCount(); i++) {// listAdapter.getCount()返回数据项的数目  
	            View listItem = listAdapter.getView(i, null, listView);  
	            listItem.measure(0, 0);// 计算子项View的宽、高  
	            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度  
	        }  
	   
	        ViewGroup.LayoutParams params = listView.getLayoutParams();  
	        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度  
	        // params.height最后得到整个ListView完整显示需要的高度  
	        listView.setLayoutParams(params);  
	    }
		/**
		 * 点击自定义菜单事件
		 */
		private void onClickFunction() {
			// x is two thirds of the screen width minus the popwindowMagingright offset, which is
			// not declared here. Example: width 1080 and offset 40 give 720 - 40 = 680.
			int y =view.getBottom();
			int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
			System.out.println("x,y===============" + x + "," + y);
			// The popup layout, its list and its click listener are built anew on every call,
			// replacing the previous ones.
			layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
			functionList = (ListView) layout.findViewById(R.id.lv_dialog);
			functionList.setAdapter(new ArrayAdapter<String>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
			// The returned window is kept so the item click handler can dismiss it.
			popupWindow = showPopupWindow(x, y, this, layout);
			functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					switch (position) {
					case 0:
						// Clearing the reference after dismissing stops a later click from using
						// the closed window.
						popupWindow.dismiss();
						popupWindow = null;
						// mItemList1 holds entries only after setCertificateInfo has run; while it
						// is empty, a toast is shown instead of opening the next page.
						if(mItemList1.size() > 0){
							Intent intent = new Intent(WaiShChLChXInfoActivity.this, WaiShCYRYChXGDXXActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("yeMTitlt", "道路运输证信息");
							// The cast works because ArrayList is Serializable. The receiver reads
							// the certificates from "data" and its title from "yeMTitlt".
							bundle.putSerializable("data", (Serializable)mItemList1);
							intent.putExtras(bundle);
							startActivity(intent);
						}
						else {
							DialogUtil.showToastShort(WaiShChLChXInfoActivity.this, "暂无道路运输证信息。");
						}
						break;

					default:
						break;
					}
				}
			});
		}
}
