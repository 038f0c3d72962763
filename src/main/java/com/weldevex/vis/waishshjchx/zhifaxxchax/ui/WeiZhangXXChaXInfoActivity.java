/*
 * Shows the details of one violation case as a list of label and value rows. init reads the case
 * from the serialized "DataList" intent extra. setInfo then turns its fields into ItemInfo rows in
 * mItemList, in a fixed display order, mapping a few coded fields to Chinese text. Only after that
 * is the QuickAdapter built over the finished list and attached to the ListView. The back button
 * closes the screen, and HTTP responses are ignored because nothing is requested here.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.StringToDateUtil;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.waishshjchx.zhifaxxchax.domain.CaseInfo;
import com.weldevex.vis.waishshjchx.zhifaxxchax.domain.PunishInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 违章案件详细信息Activity
 * 
 */
public class WeiZhangXXChaXInfoActivity extends CommonActivity implements
		View.OnClickListener 
{

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title)

	private View view;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	
	/**
	 * Raw-typed list adapter, created in init only after mItemList has been filled.
	 */
	QuickAdapter adapter;
	
	/**
	 * The initial empty instance is overwritten in init by the intent extra; if the extra is
	 * absent the field becomes null and setInfo fails on its first getter call.
	 */
	private CaseInfo caseInfo = new CaseInfo();
	
	/**
	 * Rows backing the list, filled once by setInfo before the adapter exists, so the adapter
	 * starts with every row and no change notification is needed.
	 */
	private  List<ItemInfo> mItemList=new ArrayList<ItemInfo>();
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) 
	{
		super.onCreateAfter(savedInstanceState);
		init();
	}

	private void init() 
	{
		title_back_btn.setOnClickListener(this);
		title_title_tv.setText("违章案件详细信息");
		title_menu_btn.setVisibility(View.GONE);
		caseInfo = (CaseInfo) getIntent().getSerializableExtra("DataList");
		
		// Must run after caseInfo is read and before the adapter is created, or the list would
		// start empty.
		setInfo();
		
		adapter = new QuickAdapter<ItemInfo>(getApplicationContext(),R.layout.xiangxxx_lv_item,mItemList)
		{

			@Override
			protected void convert(BaseAdapterHelper helper, ItemInfo item) 
			{
				//设置数据项
				helper.setText(R.id.ziDM_tv, item.getItemName());
				helper.setText(R.id.ziDZh_tv, item.getItemValue());
				
				// Each bind creates a new XuXView used as a one-pixel-high divider with 10 px left
				// and 20 px right margins.
				XuXView v = new XuXView(WeiZhangXXChaXInfoActivity.this);
				LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				para.setMargins(10, 0, 20, 0);
				v.setLayoutParams(para);
				LinearLayout l1 = helper.getView(R.id.fubuju_ll);
				LinearLayout l2 = helper.getView(R.id.fubuju2_ll);
				// Clearing l1 and re-adding l2 plus the new divider keeps a recycled row at
				// exactly two children instead of piling up one divider per bind.
				l1.removeAllViews();
				l1.addView(l2);
				l1.addView(v);
			
			}
			
		};
		xiangXXXLv.setAdapter(adapter);
		
	}
	
	/**
	 * Required by CommonActivity; this screen sends no requests, so there is nothing to handle.
	 */
	@Override
	public void OnHttpResponse(String apiCode, String errorMsg) 
	{

	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Builds one row per field; most values are copied verbatim from caseInfo, so a null field
	 * gives a row with a null value.
	 */
	private void setInfo()
	{
		// 1.案件编号
		ItemInfo item1=new ItemInfo();
		item1.setItemName("案件编号");
		item1.setItemValue(caseInfo.getCaseId());
		mItemList.add(item1);
		// 2.案件来源
		ItemInfo item2=new ItemInfo();
		item2.setItemName("案件来源");
		item2.setItemValue(caseInfo.getCaseSource());
		mItemList.add(item2);
		// 3.违法行为立案理由
		ItemInfo item9=new ItemInfo();
		item9.setItemName("违法行为立案理由");
		item9.setItemValue(caseInfo.getCaseReason());
		mItemList.add(item9);
		// 4.案件行政处罚程序
		ItemInfo item3=new ItemInfo();
		item3.setItemName("案件行政处罚程序");
		// Process code "1" shows as the simple procedure; any other non-null value, including an
		// empty string, shows as the general procedure. A null code throws at the first equals
		// call.
		if(caseInfo.getCasePunishProcess().equals("1")||caseInfo.getCasePunishProcess().equals("1"))
		{
			item3.setItemValue("简易程序");
		}
		else
		{
			item3.setItemValue("一般程序");
		}
		mItemList.add(item3);
		// 5.行政处罚对象
		ItemInfo item10=new ItemInfo();
		item10.setItemName("行政处罚对象");
		// Accepts both zero-padded and plain codes, so "02" and "2" both map to the practitioner
		// label; an unmatched code gives an empty value rather than the raw code.
		if(caseInfo.getPunishParty().equals("01")||caseInfo.getPunishParty().equals("1"))
		{
			item10.setItemValue("经营业户");
		}
		else if(caseInfo.getPunishParty().equals("02")||caseInfo.getPunishParty().equals("2")){
			item10.setItemValue("从业人员");
		}
		else if(caseInfo.getPunishParty().equals("03")||caseInfo.getPunishParty().equals("3")){
			item10.setItemValue("其他");
		}
		else
		{
			item10.setItemValue("");
		}
		mItemList.add(item10);
		ItemInfo item4=new ItemInfo();
		// 6.违法从业人员姓名
		item4.setItemName("从业人员");
		item4.setItemValue(caseInfo.getPartyName());
		mItemList.add(item4);
		// 7.从业相关资格证号码
		ItemInfo item5=new ItemInfo();
		item5.setItemName("从业人员资格证");
		item5.setItemValue(caseInfo.getCertificateCode());
		mItemList.add(item5);
		// 8.违法经营业户名称
		ItemInfo item6=new ItemInfo();
		item6.setItemName("经营业户名称");
		item6.setItemValue(caseInfo.getRoadOwnerName());
		mItemList.add(item6);
		// 9.道路经营许可证号
		ItemInfo item7=new ItemInfo();
		item7.setItemName("经营业户道路运输经营许可证号");
		item7.setItemValue(caseInfo.getLicenseCode());
		mItemList.add(item7);
		
		// 11.案件发生时间
		ItemInfo item8=new ItemInfo();
		item8.setItemName("案件发生时间");
		item8.setItemValue(caseInfo.getIllegalDate());
		mItemList.add(item8);

		// 12.案件发生地点
		ItemInfo item11=new ItemInfo();
		item11.setItemName("案件发生地点");
		item11.setItemValue(caseInfo.getIllegalSites());
		mItemList.add(item11);
		
		// 13.违法类型
		ItemInfo item12=new ItemInfo();
		item12.setItemName("违法类型");
		item12.setItemValue(caseInfo.getIllegalType());
		mItemList.add(item12);
		// 14.违法内容
		ItemInfo item13=new ItemInfo();
		item13.setItemName("违法内容");
		item13.setItemValue(caseInfo.getIllegalContent());
		mItemList.add(item13);
		
		// 15.违法车辆号牌
		ItemInfo item14=new ItemInfo();
		item14.setItemName("违法车辆号牌");
		
		// The plate value is the vehicle number followed by a colour word; for example, number N
		// with code "2" gives N plus 黄色. Codes other than 1 to 5 and 9 set no value, but the row
		// is still added.
		if(caseInfo.getPlateColorId().equals("1"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"蓝色");
		}
		else if(caseInfo.getPlateColorId().equals("2"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"黄色");
		}
		else if(caseInfo.getPlateColorId().equals("3"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"黑色");
		}
		else if(caseInfo.getPlateColorId().equals("4"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"白色");
		}
		else if(caseInfo.getPlateColorId().equals("5"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"绿色");
		}
		else if(caseInfo.getPlateColorId().equals("9"))
		{
			item14.setItemValue(caseInfo.getVehicleNo()+"其他");
		}
		mItemList.add(item14);
		
		// 17.违法车辆车籍地
		ItemInfo item16=new ItemInfo();
		item16.setItemName("违法车辆车籍地");
		item16.setItemValue(caseInfo.getVehicleNative());
		mItemList.add(item16);
		// 16.立案日期
		ItemInfo item17=new ItemInfo();
		item17.setItemName("立案日期");
		// The registration date string is converted with StringToDateUtil.strTodate before
		// display.
		item17.setItemValue(StringToDateUtil.strTodate(caseInfo.getRegisterDate()));
		mItemList.add(item17);
		// 18.执法人员证件号码
		ItemInfo item18=new ItemInfo();
		item18.setItemName("执法人员证件号码");
		item18.setItemValue(caseInfo.getOperId());
		mItemList.add(item18);
		
		// 19.行政处罚信息，如果存在处罚信息，添加第一条处罚信息
		if(caseInfo.getPunishInfoList()!=null&&caseInfo.getPunishInfoList().size()>0)
		{
			PunishInfo pi=new PunishInfo();
			pi=caseInfo.getPunishInfoList().get(0);
			// 2.1.行政处罚决定日期
			ItemInfo item19=new ItemInfo();
			item19.setItemName("行政处罚决定日期");
			item19.setItemValue(StringToDateUtil.strTodate(pi.getPunishDate()));
			mItemList.add(item19);
			// 2.2.行政处罚类型
			ItemInfo item21=new ItemInfo();
			item21.setItemName("行政处罚类型");
			item21.setItemValue(pi.getPunishType());
			mItemList.add(item21);
			
			// 2.3.行政处罚 罚款金额
			ItemInfo item20=new ItemInfo();
			item20.setItemName("行政处罚罚款金额");
			// The fine amount is concatenated with 元, so an amount of 200 displays as "200元".
			item20.setItemValue(pi.getFineAmount()+"元");
			mItemList.add(item20);
		}
	}
}
