/*
 * Shows one vehicle record in detail and collects a notice for it. The launching Intent gives the
 * title under "yeMTitlt" and the detail strings under "DataList", which a CheLChXInfoAdapter
 * displays. Back, menu, save and the date row all go through one onClick switch. The date row
 * opens a TPCDateTimeDialog whose chosen value overwrites the date text, which starts as the
 * current date. Save checks province, date and remark in that order and shows a toast. The menu
 * button opens a popup with a single entry; choosing it closes the popup and shows a no-data
 * toast.
 */
package com.weldevex.vis.xiechtbyfh.chelbaxxchg.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheLBAXXChGInfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id=R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id=R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id=R.id.xiangXXX_Lv)
	private ListView detailListView;
	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;
	@AppInjectorView(id=R.id.upload_btn)
	private LinearLayout uploadBtn;
	@AppInjectorView(id=R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id=R.id.chaogshf_sp)
	private Spinner chaogshfSp;
	@AppInjectorView(id=R.id.edittime)
	private TextView timeTv;
	@AppInjectorView(id=R.id.beizh_et)
	private EditText beizhEt;
	@AppInjectorView(id=R.id.title)
	private View view;
	private PopupWindow popupWindow;
	@AppInjectorView(id=R.id.edittime_ly)
	private RelativeLayout edittimeLy;
	private LinearLayout layout;// 对话框view
	private ListView functionList;// 列表
	/**
	 * The popup list is built from this array, so index 0 here is position 0 in the popup click
	 * switch.
	 */
	private String[] menu = new String[] { "抄告记录" };// 菜单选项
	private String chaoGShF="";
	private String noticeDate="";
	private String remarkText="";
	
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		// init fills XiangX from the Intent before initData passes it to the adapter; in the other
		// order the adapter would get null.
		initData();
	}

	private void initData() {
		xiangXAdapter=new CheLChXInfoAdapter(this, XiangX);
		detailListView.setAdapter(xiangXAdapter);
	}
	
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(this.getIntent().getStringExtra("yeMTitlt"));
		XiangX=new ArrayList<String>();
		XiangX=this.getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);
		// Prefilling the current date means the date check on save passes even if the dialog is
		// never opened.
		String intTime=TimeUtil.getCurrentDate();
		timeTv.setText(intTime);
		edittimeLy.setOnClickListener(this);
	}
	
	//监听返回的结果
	@Override
	public void OnHttpResponse(String t, String result) {
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.edittime_ly:
			selectQShDate();//时间对话框
			break;
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.title_menu_btn:
			onClickFunction();
			break;
		case R.id.upload_btn:
			chaoGShF=chaogshfSp.getSelectedItem().toString().trim();
			remarkText=beizhEt.getText().toString().trim();
			noticeDate=timeTv.getText().toString().trim();
			// The checks run as province, then date, then remark, all trimmed; only the prompt for
			// the first empty value is shown.
			if(!chaoGShF.equals("")){
				if (!noticeDate.equals("")) {
					if (!remarkText.equals("")) {
						DialogUtil.showToastShort(this, "保存成功。");
					}else {
						DialogUtil.showToastShort(this, "请填写备注。");
					}
				}else {
					DialogUtil.showToastShort(this, "请选择抄告备案日期。");
				}
				
			}else {
				DialogUtil.showToastShort(this, "请选择抄告省份。");
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 选择抄告备案日期
	 */
	private void selectQShDate() {
		Dialog timeDialog=new TPCDateTimeDialog(this, R.style.alert_dialog, false, new TPCDateTimeDialog.OnDateSetListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				
			}
			
			@Override
			public void onDateSet(String year, String month, String day,
					String hour, String minute,String alldate) {
				// Removes '-', ' ' and ':' and parses the rest as a long; any other non-digit
				// character left in alldate makes Long.valueOf throw NumberFormatException.
				String startDate=alldate.replace("-", "").replace(" ", "").replace(":", "");
				long qishdate=Long.valueOf(startDate);
				// The field shows alldate unchanged, not the stripped digits.
				timeTv.setText(alldate);
			}
		});
		timeDialog.show();
	}

	// 右上角图标点击处理事件
		private void onClickFunction() {
			// The popup is anchored at the bottom edge of the title view.
			int y = view.getBottom();
			// Integer arithmetic multiplies before it divides: on a 1000-pixel-wide screen,
			// 1000*2/3 gives 666, from which popwindowMagingright is subtracted.
			int x = MobileUtil.getScreenWidth(this) *2/3  - popwindowMagingright;
			System.out.println("x,y===============" + x + "," + y);
			// The layout and its list are inflated again on every menu tap, so each popup gets
			// fresh views.
			layout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.map_popwindow_dialog,null);
			functionList = (ListView) layout.findViewById(R.id.lv_dialog);
			functionList.setAdapter(new ArrayAdapter<String>(this,
					R.layout.map_popwindow_dialog_context,R.id.item_txt, menu));
			// The returned window is kept in popupWindow so that the item handler can dismiss it.
			popupWindow = showPopupWindow(x, y, this, layout);
			functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					switch (position) {
					case 0:// 抄告记录
						// Dismisses the popup before clearing the field, so the handler no longer
						// refers to a closed window.
						popupWindow.dismiss();
						popupWindow=null;
						DialogUtil.showToastShort(CheLBAXXChGInfoActivity.this, "暂时无数据。");
						break;
					}
				}
			});
		}
		
	}
