/*
 * Shows the details of one leasing company and lets the user grant or refuse it. The company id,
 * title and FROM flag come from the intent, and the staff and department ids come from the Staff
 * config. A detail request goes out at once; its "label@value" rows are filtered and shown in a
 * list. When FROM is "XUKE", granting requires a level from the spinner and a date from the
 * picker, then a confirmation screen. Refusing requires a reason screen. Only a RESULT_OK from
 * either screen sends the xuKCZ operation, and its return code decides whether the screen closes,
 * shows a full message or only a toast.
 */
package com.weldevex.vis.zulqygl.zulqyxk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.weixqygl.weixqyxk.ui.ShowMessageActivity;
import com.weldevex.vis.zonghchx.jiax.ui.JiaXChXGDXXActivity;
import com.weldevex.vis.zulqygl.zulqyxk.model.CommonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 租赁企业详情
 */
public class ZuLQYXKInfoActivity extends CommonActivity implements 
		View.OnClickListener,BuYXKDialog.ClickInterface{
	/**
	 * Request code for the confirmation screen; a RESULT_OK return sends the grant operation.
	 */
	public static final int REQUSET11 = 11;//许可 请求码
	public static final int REQUSET21 = 21;
	/**
	 * Request code for the reason screen; its "yuany" extra is sent with the refusal.
	 */
	public static final int REQUSET3 = 3;//选择原因 请求码
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;	

	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.xuk_btn)
	private Button xuKBtn;
	@AppInjectorView(id = R.id.buyxk_btn)
	private Button buyxkBtn;
		
	private CommonModel commonModel;
	
	/**
	 * Company id from the intent; it is sent with the detail request, with both operations and
	 * with the popup screens.
	 */
	private String id;
	private String staffId;
	private String departmentId;
	/**
	 * The intent must carry FROM, because init calls equals on it.
	 */
	private String From="";
	/*企业等级*/
	private String qiYZZH ="" ;
	/*许可日期*/
	private String xuKRQ ="" ;
	private List<String> XiangX ;
	@AppInjectorView(id = R.id.edittime)
	private TextView edittime;
	@AppInjectorResource(id = R.string.getzuLChLChXinfoList_trancode)
	private String getXiangXtc;
	
	@AppInjectorResource(id = R.string.getzuLQYXK_trancode)
	private String getXuKCZ;
	
	/**
	 * Title bar; onClickFunction uses its bottom edge as the popup's y position.
	 */
	@AppInjectorView(id = R.id.title)
	private View view;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	
	@AppInjectorView(id = R.id.qiydj_sp)
	private Spinner qiydjSp;
	@AppInjectorView(id = R.id.edittime_ly)
	private RelativeLayout edittimeRL;
	
	QuickAdapter adapter;
	
	 @Override
		protected void onCreateAfter(Bundle savedInstanceState) {
			super.onCreateAfter(savedInstanceState);
			init();
			initdata();
			
		}
	
	 /**
		 * 初始化数据并请求详细信息
		 * */
		private void initdata() {
			if (commonModel == null) {
				commonModel = new CommonModel(this);
			}
			commonModel.addResponseListener(this);
			// init has to run first, because this request uses the id it reads from the intent.
			commonModel.getXiangXXX(getXiangXtc,id ,"1");
		}
		/**
		 * 初始化控件
		 * */
		private void init() {
			title_back_btn.setOnClickListener(this);
			title_menu_btn.setVisibility(View.GONE);//设置菜单按钮隐藏
			title_title_tv.setText(this.getIntent().getStringExtra("yeMTitlt"));
			XiangX = new ArrayList<String>();
			From = this.getIntent().getStringExtra("FROM");
			id = this.getIntent().getStringExtra("id");
			staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
			departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
			
			// Only a screen opened with FROM "XUKE" responds to grant, refuse and date taps;
			// otherwise those views have no click listener.
			if(From.equals("XUKE")){
			xuKBtn.setOnClickListener(this);
			buyxkBtn.setOnClickListener(this);
			edittimeRL.setOnClickListener(this);}
			
			qiydjSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Example: selecting the second item (position 1) sets the level code to "3";
					// any other position leaves it unchanged.
					if(position==0){
						qiYZZH = "2";
					}
					if(position==1){
						qiYZZH = "3";
					}
					if(position==2){
						qiYZZH = "4";
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});		
		}
		
		@Override
		public void OnHttpResponse(String tranCode, String message) {
			if(tranCode == getXiangXtc){
				XiangX = commonModel.xiangXXX;
				
				if(XiangX!=null&&XiangX.size()>0){
					// The iterator's remove is used so that rows can be dropped while looping
					// without breaking the iteration.
					Iterator<String> iter = XiangX.iterator();
					while (iter.hasNext()) {
						// Each row is "label@value"; rows whose label is one of the six listed
						// names are dropped before display.
						String[] fields = iter.next().split("@");
						if (fields[0].equals("经营许可证号")||fields[0]
								.equals("许可日期") || fields[0].equals("有效期自")
								|| fields[0].equals("有效期止")
								|| fields[0].equals("管理机构")
								|| fields[0].equals("企业等级"))
								iter.remove();

					}
					
					adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item, XiangX) {
						@Override
						protected void convert(BaseAdapterHelper helper, String item) {
							// The limit -1 keeps trailing empty parts, so "名称@" gives ["名称", ""]
							// and fields[1] always exists.
							String[] fields = item.split("@", -1);
							// A field that is the text "null" or empty is shown as blank.
							if(!fields[0].equals("null")&&!fields[0].equals(""))
								helper.setText(R.id.ziDM_tv, fields[0]);
							else
								helper.setText(R.id.ziDM_tv,"");
							if(!fields[1].equals("null")&&!fields[1].equals(""))
								helper.setText(R.id.ziDZh_tv, fields[1]);
							else
								helper.setText(R.id.ziDZh_tv,"");
								
								
							// A view one pixel high with side margins is built for each row and
							// added below the row's content.
							XuXView line = new XuXView(ZuLQYXKInfoActivity.this);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, 1);
							params.setMargins(10, 0, 20, 0);
							line.setLayoutParams(params);

							LinearLayout fuBuJuLl = (LinearLayout) helper.getView(R.id.fubuju_ll);
							LinearLayout fuBuJu2Ll = (LinearLayout) helper.getView(R.id.fubuju2_ll);
							// All children are removed before fuBuJu2Ll and the new line are
							// added, so a recycled row never collects more than one line.
							fuBuJuLl.removeAllViews();

							fuBuJuLl.addView(fuBuJu2Ll);
							fuBuJuLl.addView(line);
						}
					};
					
					xiangXXXLv.setAdapter(adapter);
				}else{
					if(adapter!=null){
						adapter.clear();
						adapter.notifyDataSetChanged();
					}
					
					xiangXXXLv.setEmptyView(emptyData_tv);
					
				}
			}
			
			// Operation result: code "1000" shows the message and closes the screen, "1001" opens
			// ShowMessageActivity with the message, and any other code only shows it as a toast.
			if(tranCode == getXuKCZ){
				if(tranCode == getXuKCZ){
					if(commonModel.xuKCZRtn.getRtnCode().equals("1000")){
						DialogUtil.showToast(this, commonModel.xuKCZRtn.getRtnMsg());
						finish();
					}else if(commonModel.xuKCZRtn.getRtnCode().equals("1001")){
						Intent intent = new Intent(this,ShowMessageActivity.class);
						intent.putExtra("Message", commonModel.xuKCZRtn.getRtnMsg());
						startActivity(intent);
					}else{
						DialogUtil.showToast(this, commonModel.xuKCZRtn.getRtnMsg());
					}
			}
			}
		
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.buyxk_btn://不予许可按钮
				// The reason screen is opened with flag "xuk"; the refusal is sent from
				// onActivityResult, not here.
				Intent intent = new Intent(this,ShenChBTGActivity.class);
				intent.putExtra("flag", "xuk");
				startActivityForResult(intent, REQUSET3);
				break;
				
			case R.id.edittime_ly://时间
				selectDate();
				break;
			case R.id.title_back_btn:
				finish();
				break;
				
			// The level is checked first and then the date; only when both are set does the
			// confirmation screen open.
			case R.id.xuk_btn://许可
				
				if(qiYZZH.equals("")||qiYZZH==null){
					Toast.makeText(this, "企业等级。", Toast.LENGTH_LONG).show();
				}else if(xuKRQ==null||xuKRQ.equals("")){
					Toast.makeText(this, "请选择许可日期。", Toast.LENGTH_SHORT).show();
					
				}else{
					Intent intent1 = new Intent(this,ShenChTGActivity.class);
					startActivityForResult(intent1, REQUSET11);
				}
				break;
			default:
				break;
			}
		}

		
		private ListView functionList;
		private LinearLayout layout;
		private PopupWindow popupWindow;
		/*弹出菜单项*/
		private String[] menu = {"办公及教室","教练场"};
		private void onClickFunction() {
			// 获取title的底部坐标，让popwindow显示在标签下面，实现下来菜单的效果
			int y = view.getBottom();
			// 获取屏幕的宽度，除以3后计算在乘以2就可以让popwindow显示在right上面了
			int x = MobileUtil.getScreenWidth(this)*2/3-popwindowMagingright;
			System.out.println("x,y==============="+x+","+y);
			
			layout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.map_popwindow_dialog, null);
			functionList = (ListView) layout.findViewById(R.id.lv_dialog);
			functionList.setAdapter(new ArrayAdapter<String>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
			// 调用自定义的popWindow事件
			popupWindow = showPopupWindow(x, y, ZuLQYXKInfoActivity.this,layout);
			functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(
						AdapterView<?> arg0,
						View arg1, 
						int position,
						long arg3) {
					// Each choice dismisses the popup first, then opens JiaXChXGDXXActivity with
					// the company id and type "1" or "2".
					switch (position) {
					case 0:
						popupWindow.dismiss();
						popupWindow = null;
						Intent intent = new Intent(ZuLQYXKInfoActivity.this,JiaXChXGDXXActivity.class);
						Bundle bundle = new Bundle();	
						bundle.putString("id", id);
						bundle.putString("yeMTitlt", "办公及教室");
						bundle.putString("type", "1");
						intent.putExtras(bundle);
						startActivity(intent);
						break;
					case 1:
						popupWindow.dismiss();
						popupWindow = null;
						Intent intent1 = new Intent(ZuLQYXKInfoActivity.this,JiaXChXGDXXActivity.class);
						Bundle bundle1 = new Bundle();	
						bundle1.putString("id", id);
						bundle1.putString("yeMTitlt", "教练场");
						bundle1.putString("type", "2");
						intent1.putExtras(bundle1);
						startActivity(intent1);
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
			// Grant: action "1", an empty reason, and the chosen level and date.
			if(requestCode == REQUSET11 && resultCode == Activity.RESULT_OK){
				commonModel.xuKCZ(getXuKCZ, id, "1","", staffId, departmentId,qiYZZH,xuKRQ);
			}
			if (requestCode == REQUSET3 && resultCode == Activity.RESULT_OK) {
				// Refusal: action "2" with the returned reason, and empty level and date.
				String yuany = data.getStringExtra("yuany");//企业不予许可
				commonModel.xuKCZ(getXuKCZ, id, "2",yuany,staffId,departmentId,"","");
			}
		}

		private void selectDate(){
			Dialog timeDialog = new TPCDateTimeDialog(this,
					R.style.alert_dialog, false, new TPCDateTimeDialog.OnDateSetListener() {

						

						@Override
						public void onDateSet(String year, String month, String day,
								String hour, String minute, String time) {
							time.replace("-", "").replace(" ", "").replace(":", "");
							edittime.setText(time);
							// The date is kept as year年month月day日, e.g. Y, M and D give "Y年M月D日";
							// the picker's time text is shown in edittime.
							xuKRQ = year+"年"+month+"月"+day+"日";
						}

						@Override
						public void onDismiss(DialogInterface arg0) {
							
						}

					});
			timeDialog.show();
		}

}
