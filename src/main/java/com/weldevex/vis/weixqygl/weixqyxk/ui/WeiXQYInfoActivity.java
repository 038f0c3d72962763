/*
 * Shows one repair enterprise's detail fields for the id passed in the intent, offers a popup menu
 * of three sub-views, and in licensing mode submits a grant or refusal. On creation, init reads
 * the intent and staff config, and initdata then requests the detail. OnHttpResponse handles two
 * transaction codes. The detail response fills the list, and the licence-operation response
 * reports its outcome. The grant and refuse buttons open other screens for a result, and
 * onActivityResult sends the operation with the staff and department ids.
 */
package com.weldevex.vis.weixqygl.weixqyxk.ui;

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

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.weixqygl.weixqyxk.model.CommonModel;
import com.weldevex.vis.zonghchx.weixqychx.ui.WeiXQYChXGDXXActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 维修企业监管企业详细信息,根据from标志.
 *
 * 
 */
public class WeiXQYInfoActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface {
	
	/** 控件 */
	@AppInjectorView(id = R.id.title)
    private View view;	
	@AppInjectorView(id = R.id.xuk_btn)//许可
	private Button xuKBtn;
	@AppInjectorView(id = R.id.buyxk_btn)//不予许可
	private Button buyxkBtn;
	@AppInjectorView(id = R.id.title_back_btn)//返回view
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)//查询view
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)//标题
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xiangXXX_Lv)//listview
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.emptyData_tv)//暂无数据
	private TextView emptyData_tv;
	private ListView functionList;
	private LinearLayout layout; //弹出菜单布局
	private PopupWindow popupWindow;  //弹出菜单
	/**
	 * Menu order matters: positions 0, 1 and 2 map to types "1", "2" and "3" in the popup click
	 * handler.
	 */
	private String[] menu = {"设备情况", "厂区情况", "质量信誉考核"};  //查看弹出菜单项内容
	private List<String> XiangX;
	QuickAdapter adapter;

	/** 数据 */
	private String From = "";
	@AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
	private String getXiangXtc;
	@AppInjectorResource(id = R.string.getweiXQYXKCZ_trancode)
	private String getXuKCZ;
	private String id;
	private String staffId;
	private String departmentId = "";//机构ID
	
	/**
	 * Request codes that let onActivityResult tell the grant screen (11) from the refusal screen
	 * (3).
	 */
	public static final int REQUSET11 = 11;
	public static final int REQUSET3 = 3;
	//数据请求类
	private CommonModel commonModel;



	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// init must run before initdata because it sets id, which the detail request sends.
		init();
		initdata();
	
		
	}
	
	private void initdata() {
		if(commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc, id, "1");//获取对应的信息.
	}

	private void init() {
		
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX=new ArrayList();
		From = getIntent().getStringExtra("FROM");//字符串判断
		id = getIntent().getStringExtra("id");//获取id
		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		// Only in "XUKE" mode are the grant and refuse buttons given a listener; otherwise tapping
		// them does nothing.
		if(From.equals("XUKE")){
			xuKBtn.setOnClickListener(this);
			buyxkBtn.setOnClickListener(this);
		}
	}
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		if(tranCode == getXiangXtc){//获得信息
			// XiangX refers to the model's own list, so the removals below also change
			// commonModel.xiangXXX.
			XiangX=commonModel.xiangXXX;
			if(XiangX!=null&&XiangX.size()>0){
				// Each entry is "label@value". Entries whose label is one of the four licence
				// fields are dropped here, and removing through the iterator lets them be removed
				// while looping.
				for(Iterator<String> iter = XiangX.iterator(); iter.hasNext();){
				    String [] is = iter.next().split("@");
				    if (is[0].equals("许可证号")||is[0].equals("许可日期")||is[0].equals("有效期自")||is[0].equals("有效期止")) {
				    	iter.remove();
				    }
				}
				adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item,XiangX) {

					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// The -1 limit keeps trailing empty fields: "label@" splits into ["label",
						// ""], so is[1] exists, where a plain split would give one element.
						String[] is = item.split("@", -1);
						// A field that is empty or the literal text "null" is shown blank.
						if(is[0].equals("null") || is[0].equals("")){
							helper.setText(R.id.ziDM_tv, "");
						}else {
							helper.setText(R.id.ziDM_tv, is[0]);
						}
						if(is[1].equals("null") || is[1].equals("")){
							helper.setText(R.id.ziDZh_tv, "");
						}else {
							helper.setText(R.id.ziDZh_tv, is[1]);
						}
						
						// A new dashed divider, one pixel high, is built on every bind.
						XuXView v = new XuXView(WeiXQYInfoActivity.this);
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);
						v.setLayoutParams(para);
						//在内容布局下方追加虚线
						LinearLayout l1=(LinearLayout) helper.getView(R.id.fubuju_ll);
						LinearLayout l2=(LinearLayout) helper.getView(R.id.fubuju2_ll);
						// Clearing l1 and re-adding l2 and then the divider keeps recycled rows
						// from piling up dividers.
						l1.removeAllViews();
						l1.addView(l2);
						l1.addView(v);
					}
				};
				xiangXXXLv.setAdapter(adapter);
			}else {
				if(adapter != null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}
		if(tranCode== getXuKCZ){
			// 1000 means success: show the message and close. 1001 opens the message on its own
			// screen. Any other code only shows a toast and leaves this screen open.
			if (commonModel.xuKCZRtn.getRtnCode().equals("1000")) {
				DialogUtil.showToast(this,commonModel.xuKCZRtn.getRtnMsg());
				finish();
			}else{
				if (commonModel.xuKCZRtn.getRtnCode().equals("1001")) {
					Intent intent=new Intent(this, ShowMessageActivity.class);
					intent.putExtra("Message", commonModel.xuKCZRtn.getRtnMsg());
					startActivity(intent);
				}else{
					DialogUtil.showToast(this,commonModel.xuKCZRtn.getRtnMsg());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_menu_btn:
			onClickFunction();
			break;
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.xuk_btn: //许可申请提交
			Intent intent=new Intent(this, ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET11);
			break;
		case R.id.buyxk_btn: //不予许可提交
			Intent intent1=new Intent(this, ShenChBTGActivity.class);
			intent1.putExtra("flag", "xuk");
			startActivityForResult(intent1, REQUSET3);
			break;
		default:
			break;
		}		
	}
	
	/**
	 * 查看明细
	 */
	private void onClickFunction() {
		int y = view.getBottom();
		// The popup's x is two thirds of the screen width minus the inherited right margin. Its y
		// is the bottom of the title view, so the menu opens just below the title bar.
		int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		//加载弹出菜单布局
				layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
				functionList = (ListView) layout.findViewById(R.id.lv_dialog);
				functionList.setAdapter(new ArrayAdapter<String>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
				popupWindow = showPopupWindow(x, y, this, layout);
				functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,int position, long itemId) {
						Intent intent;
						Bundle bundle;
						// Each item closes the popup first, then opens the same detail-list screen
						// with this enterprise's id, the item's title and its type.
						switch (position) {
						case 0:
							popupWindow.dismiss();
							popupWindow=null;
							intent=new Intent(WeiXQYInfoActivity.this, WeiXQYChXGDXXActivity.class);
							bundle=new Bundle();
							bundle.putString("id", id);
							bundle.putString("yeMTitlt", "设备情况");
							bundle.putString("type", "1");
							intent.putExtras(bundle);
							startActivity(intent);
							break;
						case 1:							
							popupWindow.dismiss();
							popupWindow=null;
							intent=new Intent(WeiXQYInfoActivity.this, WeiXQYChXGDXXActivity.class);
							bundle=new Bundle();
							bundle.putString("id", id);
							bundle.putString("yeMTitlt", "厂区情况");
							bundle.putString("type", "2");
							intent.putExtras(bundle);
							startActivity(intent);
							break;
						case 2:						
							popupWindow.dismiss();
							popupWindow=null;
							intent=new Intent(WeiXQYInfoActivity.this, WeiXQYChXGDXXActivity.class);
							bundle=new Bundle();
							bundle.putString("id", id);
							bundle.putString("yeMTitlt", "质量信誉考核");
							bundle.putString("type", "3");
							intent.putExtras(bundle);
							startActivity(intent);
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
		// A granted licence is sent as operation "1" with an empty reason.
		if(requestCode == REQUSET11&&resultCode ==RESULT_OK){//许可
			commonModel.xuKCZ(getXuKCZ, id, "1", "", staffId, departmentId);
		}
		if(requestCode == REQUSET3&&resultCode ==RESULT_OK){//不予许可
			// A refusal is sent as operation "2" with the reason returned by the refusal screen in
			// the "yuany" extra.
			String yuany = data.getStringExtra("yuany");
			commonModel.xuKCZ(getXuKCZ, id, "2", yuany, staffId, departmentId);
		}
	}
}
