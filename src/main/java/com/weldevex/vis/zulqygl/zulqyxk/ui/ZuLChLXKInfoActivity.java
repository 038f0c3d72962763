/*
 * Shows one record's details and, when opened with FROM "XUKE", lets the user grant or refuse it.
 * On create, init reads the intent and staff settings, then initdata asks CommonModel for the
 * record's detail lines. Those lines arrive as "label@value" strings, and rows with six fixed
 * labels are dropped before display. Granting needs both validity dates and an end later than the
 * start, then opens ShenChTGActivity for a result. Refusing opens ShenChBTGActivity for a reason.
 * onActivityResult turns either result into cheLXKCZ, and its reply code decides whether to close,
 * show a message screen or only show a toast.
 */
package com.weldevex.vis.zulqygl.zulqyxk.ui;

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
 * @description: 租赁车辆许可详细信息
 */
public class ZuLChLXKInfoActivity extends CommonActivity implements
		View.OnClickListener, BuYXKDialog.ClickInterface {
	private CommonModel commonModel;
	@AppInjectorResource(id = R.string.getzuLChLChXinfoList_trancode)
	private String getXiangXtc;
	@AppInjectorResource(id = R.string.getzuLChLXK_trancode)
	private String getXuKCZ;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	QuickAdapter adapter;
	private List<String> XiangX;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xuk_btn)
	private Button xuKBtn;
	@AppInjectorView(id = R.id.buyxk_btn)
	private Button buyxkBtn;
	@AppInjectorView(id = R.id.youxqsh_tv)
	private TextView youxqshTv;
	@AppInjectorView(id = R.id.youxqzh_tv)
	private TextView youxqzhTv;
	@AppInjectorView(id = R.id.youxqsh_rl)
	private RelativeLayout youxqshRl;
	@AppInjectorView(id = R.id.youxqzh_rl)
	private RelativeLayout youxqzhRl;
	private String id;
	private String From = "";
	@AppInjectorView(id = R.id.title)
	private View view;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int REQUSET3 = 3;
	public static final int REQUSET11 = 11;
	public static final int REQUSET21 = 21;
	private ListView functionList;
	private PopupWindow popupWindow;
	private LinearLayout layout;
	/**
	 * Hold the chosen dates in the year-month-day form built by the date listeners; these are what
	 * the grant request sends, while the TextViews hold the dialog's dateTime text used for
	 * validation.
	 */
	private String youXQSh = "";
	private String youXQZh = "";
	private String staffId;
	private String departmentId;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initdata();
	}

	/**
	 * Must run after init, because id is read from the intent there.
	 */
	private void initdata() {
		if (commonModel == null)
			commonModel = new CommonModel(this);
		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc, id, "2");
	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		staffId=getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId=getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
		// The grant, refuse and date-row listeners are attached only for FROM "XUKE"; from any
		// other origin those views ignore taps.
		if (From.equals("XUKE")) {
			xuKBtn.setOnClickListener(this);
			buyxkBtn.setOnClickListener(this);
			youxqshRl.setOnClickListener(this);
			youxqzhRl.setOnClickListener(this);
		}
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getXiangXtc) {
			// XiangX points to the model's own list, so the removals below change
			// commonModel.xiangXXX as well.
			XiangX = commonModel.xiangXXX;
			if (XiangX != null && XiangX.size() > 0) {
				// Removing through the iterator allows dropping entries while looping without a
				// ConcurrentModificationException.
				Iterator<String> iter = XiangX.iterator();
				while (iter.hasNext()) {
					// Only the label before the first "@" matters here, so the split without a
					// limit is enough.
					String[] Xarray = iter.next().split("@");
					if (Xarray[0].equals("\u7ecf\u8425\u8bb8\u53ef\u8bc1\u53f7")
							|| Xarray[0].equals("\u8bb8\u53ef\u65e5\u671f")
							|| Xarray[0].equals("\u6709\u6548\u671f\u81ea")
							|| Xarray[0].equals("\u6709\u6548\u671f\u6b62")
							|| Xarray[0].equals("\u7ba1\u7406\u673a\u6784")
							|| Xarray[0].equals("\u4f01\u4e1a\u7b49\u7ea7")) {
						iter.remove();
					}
				}
				adapter = new QuickAdapter<String>(getApplicationContext(),
						R.layout.xiangxxx_lv_item, XiangX) {
					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// The limit -1 keeps trailing empty parts, so "label@" gives two elements
						// and Xarray[1] exists. The literal "null" and empty parts are both shown
						// as blank.
						String[] Xarray = item.split("@", -1);
						if (!Xarray[0].equals("null") && !Xarray[0].equals("")) {
							helper.setText(R.id.ziDM_tv, Xarray[0]);
						} else {
							helper.setText(R.id.ziDM_tv, "");
						}
						if (!Xarray[1].equals("null") && !Xarray[1].equals("")) {
							helper.setText(R.id.ziDZh_tv, Xarray[1]);
						} else {
							helper.setText(R.id.ziDZh_tv, "");
						}

						// The row container is emptied and refilled with its content view and a
						// 1-pixel-high XuXView with margins 10 and 20. Because it is emptied
						// first, a recycled row never gathers extra separators.
						XuXView xiano = new XuXView(
								ZuLChLXKInfoActivity.this);
						LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						layoutParams3.setMargins(10, 0, 20, 0);
						xiano.setLayoutParams(layoutParams3);
						LinearLayout fubuju2 = (LinearLayout) helper
								.getView(R.id.fubuju_ll);
						LinearLayout fubuju = (LinearLayout) helper
								.getView(R.id.fubuju2_ll);
						fubuju2.removeAllViews();
						fubuju2.addView(fubuju);
						fubuju2.addView(xiano);

					}

				};
				xiangXXXLv.setAdapter(adapter);

			} else {
				// With no detail lines, old rows are cleared and the empty-data view is shown.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}
		if (tranCode == getXuKCZ) {
			if (tranCode == getXuKCZ) {
				// Code "1000" shows the message and closes the screen, and "1001" shows the
				// message on ShowMessageActivity. Any other code only toasts the message.
				if (commonModel.xuKCZRtn.getRtnCode().equals("1000")) {
					DialogUtil.showToast(this, commonModel.xuKCZRtn.getRtnMsg());
					finish();
				} else if (commonModel.xuKCZRtn.getRtnCode().equals("1001")) {
					Intent intent = new Intent(this,
							ShowMessageActivity.class);
					intent.putExtra("Message", commonModel.xuKCZRtn.getRtnMsg());
					startActivity(intent);
				} else {
					DialogUtil.showToast(this, commonModel.xuKCZRtn.getRtnMsg());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.xuk_btn:
			// Both date texts must be non-empty. Then '-', ' ' and ':' are stripped and each text
			// is parsed as a Long. The numeric comparison matches time order when both texts share
			// the same fixed-width field order.
			String youxqsh = youxqshTv.getText().toString().trim();
			String youxqzh = youxqzhTv.getText().toString().trim();
			if (!youxqsh.equals("")) {
				if (!youxqzh.equals("")) {
					String begintime = youxqsh;
					begintime = begintime.replace("-", "");
					begintime = begintime.replace(" ", "");
					begintime = begintime.replace(":", "");
					Long longbegintime = Long.valueOf(begintime);
					String endtime = youxqzh;
					endtime = endtime.replace("-", "");
					endtime = endtime.replace(" ", "");
					endtime = endtime.replace(":", "");
					Long longendtime = Long.valueOf(endtime);
					// The end must be strictly later; equal times are refused.
					if (longendtime > longbegintime) {
						Intent intent = new Intent(this,
								ShenChTGActivity.class);
						startActivityForResult(intent, REQUSET11);
					} else {
						Toast.makeText(this, "\u622a\u6b62\u65e5\u671f\u5e94\u665a\u4e8e\u5f00\u59cb\u65e5\u671f\u3002",
								Toast.LENGTH_SHORT).show();
					}
				} else {

					Toast.makeText(this, "\u8bf7\u9009\u62e9\u6709\u6548\u671f\u6b62\u65e5\u671f\u3002", Toast.LENGTH_SHORT)
							.show();
				}
			} else {

				Toast.makeText(this, "\u8bf7\u9009\u62e9\u6709\u6548\u671f\u59cb\u65e5\u671f\u3002", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		case R.id.buyxk_btn:
			// The refusal screen receives flag "xuk" and returns the reason in the "yuany" extra.
			Intent buyIntent = new Intent(this, ShenChBTGActivity.class);
			buyIntent.putExtra("flag", "xuk");
			startActivityForResult(buyIntent, REQUSET3);
			break;
		case R.id.youxqsh_rl:
			selectBeginDate();
			break;
		case R.id.youxqzh_rl:
			selectEndDate();
			break;
		default:
			break;
		}
	}

	/**
	 * Labels of the two popup entries built in onClickFunction.
	 */
	private String[] menu = { "\u529e\u516c\u53ca\u6559\u5ba4", "\u6559\u7ec3\u573a" };

	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
	private void onClickFunction() {
		int y = view.getBottom();
		int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		// 添加需要放在PopWindow里面的layout
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
		popupWindow = showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int arg2,
					long arg3) {
				switch (arg2) {
				case 0:
					popupWindow.dismiss();
					popupWindow = null;
					Intent studyIntent = new Intent(ZuLChLXKInfoActivity.this,
							JiaXChXGDXXActivity.class);
					Bundle studyBundle = new Bundle();
					studyBundle.putString("id", id);
					studyBundle.putString("yeMTitlt", "\u529e\u516c\u53ca\u6559\u5ba4");
					studyBundle.putString("type", "1");
					studyIntent.putExtras(studyBundle);
					startActivity(studyIntent);
					break;
				case 1:
					popupWindow.dismiss();
					popupWindow = null;
					Intent fieldIntent = new Intent(ZuLChLXKInfoActivity.this,
							JiaXChXGDXXActivity.class);
					Bundle fieldBundle = new Bundle();
					fieldBundle.putString("id", id);
					fieldBundle.putString("yeMTitlt", "\u6559\u7ec3\u573a");
					fieldBundle.putString("type", "2");
					fieldIntent.putExtras(fieldBundle);
					startActivity(fieldIntent);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Required by BuYXKDialog.ClickInterface; does nothing here.
	 */
	@Override
	public void click(String xian) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A grant sends operation "1" with no reason and both stored dates.
		if (requestCode == REQUSET11 && resultCode == RESULT_OK) {
			commonModel.cheLXKCZ(getXuKCZ, id, "1", "", staffId,departmentId,
					youXQSh, youXQZh);
		}
		// A refusal sends operation "2" with the returned reason and empty dates.
		if (requestCode == REQUSET3 && resultCode == RESULT_OK) {
			String yuany = data.getStringExtra("yuany");
			commonModel.cheLXKCZ(getXuKCZ, id, "2", yuany, staffId,departmentId,
					"", "");
		}
	}

	/*************************************************
	 *
	 * @function :弹出时间选择框
	 */
	private void selectBeginDate() {
		// Shows the start-date picker. On confirm, the dialog's dateTime text is displayed for
		// validation and a year-month-day form is kept for the request.
		TPCDateTimeDialog.OnDateSetListener listener = new TPCDateTimeDialog.OnDateSetListener() {

			@Override
			public void onDateSet(String year, String monthOfYear,
					String dayOfMonth, String hour, String minute,
					String dateTime) {
				String time = dateTime;
				time = time.replace("-", "");
				time = time.replace(" ", "");
				time = time.replace(":", "");
				youxqshTv.setText(dateTime);
				youXQSh = year + "\u5e74" + monthOfYear + "\u6708" + dayOfMonth + "\u65e5";

			}

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		};
		Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog,
				false, listener);
		timeDialog.show();
	}

	/*************************************************
	 *
	 * @function :弹出时间选择框
	 */
	private void selectEndDate() {
		// Same as selectBeginDate, but fills the end-date view and youXQZh.
		TPCDateTimeDialog.OnDateSetListener listener = new TPCDateTimeDialog.OnDateSetListener() {

			@Override
			public void onDateSet(String year, String monthOfYear,
					String dayOfMonth, String hour, String minute,
					String dateTime) {
				String time = dateTime;
				time = time.replace("-", "");
				time = time.replace(" ", "");
				time = time.replace(":", "");
				youxqzhTv.setText(dateTime);
				youXQZh = year + "\u5e74" + monthOfYear + "\u6708" + dayOfMonth + "\u65e5";

			}

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		};
		Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog,
				false, listener);
		timeDialog.show();
	}
}
