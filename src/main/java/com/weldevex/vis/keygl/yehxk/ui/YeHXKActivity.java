/*
 * Lets the user pick a managing unit from a department tree and then grant a long-term or
 * temporary permit, or refuse one, for the YeH passed in the intent. init requests the root list
 * through YeHXKModel. OnHttpResponse pushes that list onto the ssmenus stack, onItemClick pushes
 * child lists, and the lujing row pops them. The permit buttons compare yyyyMMdd dates as numbers
 * against the parent company's validity date, then open a confirmation screen whose request code
 * records the permit kind and which end date to use. onActivityResult sends the matching model
 * call, and OnHttpResponse shows the outcome and closes the screen.
 */
package com.weldevex.vis.keygl.yehxk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.vis.R;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.domain.Department;
import com.weldevex.vis.keygl.yehxk.model.YeHXKModel;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YeHXKActivity extends CommonActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, BuYXKDialog.ClickInterface {
	private TextView titleTv;
	private ImageButton chaX_back_btu;
	/**
	 * OnHttpResponse matches these codes with ==, by reference; YeHXKModel hands back the same
	 * String object it was given, so the comparison holds for its replies.
	 */
	@AppInjectorResource(id = R.string.company_select_apicode)
	private String companyTranCode;
	@AppInjectorResource(id = R.string.permit_apicode)
	private String permit_apicode;
	@AppInjectorResource(id = R.string.nopermit_apicode)
	private String nopermit_apicode;
	private YeHXKModel dmodel;
	private List<String> titleStrs;
	private List<Department> remenus;
	/**
	 * Stack of department lists whose top is the list on screen; titleStrs grows and shrinks with
	 * it, and backStrs holds one entry per drill-down, so backStrs.size() equals ssmenus.size() -
	 * 1.
	 */
	private List<List<Department>> ssmenus;
	private List<String> backStrs;
	private MyAdapter myAdapter;
	private ListView listView;
	private TextView displayTv;
	private EditText editText;
	private String staffId;// 业务员ID
	private String departmentId;// 管理单位ID

	private Button buyxk_btn, xuk_btn, linshxk_btn;
	private LinearLayout backLayout;
	private Button backBtn;
	private RelativeLayout edittime_ly;// 年月日选择界面
	private TextView edittime;
	/**
	 * Becomes a digit-only yyyyMMdd string when a permit button is pressed; the date dialog also
	 * writes raw text into it, but the buttons rebuild it from edittime before any use.
	 */
	private String begintime = "";
	private String endTimeTemppermit = "";// 临时许可的截止时间
	private String endTimemypermit="";
	private String selectDanwei = "";
	/**
	 * Empty until a row is clicked; both permit buttons refuse to continue while it is empty.
	 */
	private String selectDanweiId = "";
	private String rtnCode;
	private YeHShCH_XKModel yehxukemodel;
	private BuYXKDialog bd;
	/**
	 * Empty means no limit applies and every date check is skipped; otherwise it must be all
	 * digits in yyyyMMdd form so Long.valueOf can parse it.
	 */
	private String recieveTime = "";// 母公司有效期
	/**
	 * Set only when recieveTime is non-empty, and read only under that same condition.
	 */
	private Long longstrrecieve;
	private Long longcureDate;// 当前时间
	private String yehuid="";
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.democompanyselect);
		init();
	}

	private void init() {
		chaX_back_btu = (ImageButton) findViewById(R.id.chaX_back_btu);
		chaX_back_btu.setOnClickListener(this);
		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		departmentId = getAPP().getAppConfig().getConfig(Staff.class)
				.getDepartmentId();
		// The intent must carry a serializable YeH under "YEHXX"; its identifier and validity date
		// are copied out here.
		YeH ci=(YeH) getIntent().getSerializableExtra("YEHXX");
		recieveTime=ci.getMuGSYXQZh();
		if(!recieveTime.equals(""))
		longstrrecieve = Long.valueOf(recieveTime);
		yehuid=ci.getYeHID();
		if (dmodel == null) {
			dmodel = new YeHXKModel(this);
		}
		// Registering on both models sends their results to OnHttpResponse, which tells them apart
		// by apiCode.
		dmodel.addResponseListener(this);
		if (yehxukemodel == null) {
			yehxukemodel = new YeHShCH_XKModel(this);
		}
		yehxukemodel.addResponseListener(this);

		titleTv = (TextView) findViewById(R.id.select_title_tv);
		titleTv.setText(getIntent().getStringExtra("yeMTitlt"));
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		displayTv = (TextView) findViewById(R.id.displayselecttv);
		edittime_ly = (RelativeLayout) findViewById(R.id.edittime_ly);
		edittime_ly.setOnClickListener(this);
		edittime = (TextView) findViewById(R.id.edittime);
		edittime.setText(TimeUtil.getCurrentDate());

		xuk_btn = (Button) findViewById(R.id.xuk_btn);
		xuk_btn.setOnClickListener(this);

		linshxk_btn = (Button) findViewById(R.id.linshxk_btn);
		linshxk_btn.setOnClickListener(this);

		buyxk_btn = (Button) findViewById(R.id.buyxk_btn);
		buyxk_btn.setOnClickListener(this);

		backBtn = (Button) findViewById(R.id.back_btn);
		backLayout = (LinearLayout) findViewById(R.id.lujing);
		backLayout.setVisibility(View.GONE);
		backLayout.setOnClickListener(this);

		backStrs = new ArrayList<String>();
		titleStrs = new ArrayList<String>();
		ssmenus = new ArrayList<List<Department>>();
		// The root list arrives asynchronously and is first shown when OnHttpResponse receives
		// companyTranCode.
		dmodel.getselectcompany(companyTranCode, staffId, departmentId);
	}
	/**
	 * Builds a fresh adapter over the given list each time, so the list view always shows the top
	 * of ssmenus.
	 */
	public void initlistview(List<Department> menus) {
		myAdapter = new MyAdapter(this, menus);
		listView.setAdapter(myAdapter);
		myAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void OnHttpResponse(String apiCode, String errMsg) {
		// Root level: pushed together with the current title so that ssmenus and titleStrs keep the
		// same depth.
		if (apiCode == companyTranCode) {
			remenus = dmodel.getRemenus();
			ssmenus.add(remenus);
			titleStrs.add(titleTv.getText().toString());
			initlistview(remenus);
		}
		if (apiCode == nopermit_apicode) {
			// The refusal reply counts as success only when yehxukemodel reports "1000"; any other
			// code keeps the screen open so the user can retry.
			rtnCode = yehxukemodel.getRtnCode();
			if (rtnCode.equals("1000")) {
				Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
				finish();
			} else {
				Toast.makeText(this, "许可失败。", Toast.LENGTH_LONG).show();
			}
		}
		// YeHXKModel only calls OnHttpResponse on an OK code, so no check is needed here;
		// tempPermit and myPermit both report through permit_apicode.
		if (apiCode == permit_apicode) {
			Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row with a non-empty child list is selected and also opened; a row with no children is
		// only selected, so a parent unit can also be the chosen one.
		if (ssmenus.get(ssmenus.size() - 1).get(position).getDepartments() != null
				&& ssmenus.get(ssmenus.size() - 1).get(position)
						.getDepartments().size() > 0) {
			displayTv.setText(ssmenus.get(ssmenus.size() - 1).get(position)
					.getName());
			selectDanwei = ssmenus.get(ssmenus.size() - 1).get(position)
					.getName();
			selectDanweiId = ssmenus.get(ssmenus.size() - 1).get(position)
					.getId();
			backLayout.setVisibility(View.VISIBLE);
			backBtn.setText("返回上级单位 ");
			backStrs.add(backBtn.getText().toString());
			titleStrs.add(titleTv.getText().toString());
			ssmenus.add(ssmenus.get(ssmenus.size() - 1).get(position)
					.getDepartments());
			initlistview(ssmenus.get(ssmenus.size() - 1));
		} else {
			displayTv.setText(ssmenus.get(ssmenus.size() - 1).get(position)
					.getName());
			selectDanwei = ssmenus.get(ssmenus.size() - 1).get(position)
					.getName();
			selectDanweiId = ssmenus.get(ssmenus.size() - 1).get(position)
					.getId();
			// Redraws the current list without changing levels.
			myAdapter.notifyDataSetInvalidated();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chaX_back_btu:
			finish();
			break;
		case R.id.lujing:
			// The root level is never popped, so at least one list always stays on the stack.
			if (ssmenus.size() > 1) {
				ssmenus.remove(ssmenus.size() - 1);
				if (backStrs.size() > 0) {
					backStrs.remove(backStrs.size() - 1);
					titleStrs.remove(titleStrs.size() - 1);
					// Shows the title saved when the level being returned to was entered.
					titleTv.setText(titleStrs.get(titleStrs.size() - 1));
					if (backStrs.size() == 0) {
						// Back at the root there is nothing to go back to, so the row is hidden
						// again.
						backLayout.setVisibility(View.GONE);
					} else {
						backBtn.setText(backStrs.get(backStrs.size() - 1));
					}
				}
				initlistview(ssmenus.get(ssmenus.size() - 1));
			}
			break;
		case R.id.edittime_ly:
			selectDate();
			break;

		case R.id.xuk_btn:
			if (selectDanweiId.equals("") || selectDanweiId == null) {
				Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			} else {
				// yyyyMMdd puts year, month and day in falling significance, so a later day always
				// parses to a larger number and dates can be compared as longs.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				// 获取当前时间
				Date curDate = new Date(System.currentTimeMillis());
				String cureDate = formatter.format(curDate);
				Long longcureDate = Long.valueOf(cureDate);
				// 判断有效期是否已经到期
				if(!recieveTime.equals("")){
				// Stops when today is already past the parent company's validity date; break
				// leaves the whole switch.
				if (longcureDate > longstrrecieve) {
					Toast.makeText(this, "该业户的母公司经营有效期已超期。", Toast.LENGTH_LONG)
							.show();
					break;
				}
				}
				begintime = edittime.getText().toString().trim();
				// Removing dashes makes the shown date a digit string for Long.valueOf and
				// TimeUtil.
				begintime = begintime.replace("-", "");
				//加4个自然年
				endTimemypermit = TimeUtil.dateCount(begintime,4, -1);
				// With no validity date the computed end is used as is, under REQUSET11.
				if(recieveTime.equals("")){
					Intent intent = new Intent(this, ShenChTGActivity.class);
					startActivityForResult(intent, REQUSET11);
				}else{
				Long longstrrecieve = Long.valueOf(recieveTime);
				Long longstrendtime = Long.valueOf(endTimemypermit);
				Long longbegintime = Long.valueOf(begintime);
				// The start must be before the validity date. If the validity date falls before
				// the computed end, REQUSET12 later sends recieveTime as the end date, cutting the
				// permit short; otherwise REQUSET13 keeps the computed end.
				if (longstrrecieve > longbegintime) {
					if (longstrrecieve < longstrendtime) {
						Intent intent = new Intent(this, ShenChTGActivity.class);
						startActivityForResult(intent, REQUSET12);
					} else {
						Intent intent = new Intent(this, ShenChTGActivity.class);
						startActivityForResult(intent, REQUSET13);
					}
				} else {
					Toast.makeText(this, "选择的起始时间不能超过母公司截止时间。",
							Toast.LENGTH_LONG).show();
				}
				}
			}
			break;

		case R.id.linshxk_btn:
			if (selectDanweiId.equals("") || selectDanweiId == null) {
				Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				// 获取当前时间
				Date curDate = new Date(System.currentTimeMillis());
				String cureDate = formatter.format(curDate);
				Long longcureDate = Long.valueOf(cureDate);
				// 判断有效期是否已经到期
				if (!recieveTime.equals("")) {
					if (longcureDate > longstrrecieve) {
						Toast.makeText(this, "该业户的母公司经营有效期已超期。",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
				begintime = edittime.getText().toString().trim();
				begintime = begintime.replace("-", "");
				// 临时，加3个自然月
				endTimemypermit = TimeUtil.dateCount_month(begintime,3, -1);
				if(recieveTime.equals("")){
					Intent intent = new Intent(this, ShenChTGActivity.class);
					startActivityForResult(intent, REQUSET21);
				}else{
				Long longstrrecieve = Long.valueOf(recieveTime);
				Long longstrendtime = Long.valueOf(endTimemypermit);
				Long longbegintime = Long.valueOf(begintime);
				// Same three-way choice as the long-term branch, using the 21, 22 and 23 request
				// codes.
				if (longstrrecieve > longbegintime) {
					if (longstrrecieve < longstrendtime) {
						Intent intent = new Intent(this, ShenChTGActivity.class);
						startActivityForResult(intent, REQUSET22);
					} else {
						Intent intent = new Intent(this, ShenChTGActivity.class);
						startActivityForResult(intent, REQUSET23);
					}
				} else {
					Toast.makeText(this, "选择的起始时间不能超过母公司截止时间。",
							Toast.LENGTH_LONG).show();
				}
				}
			}

			break;
		case R.id.buyxk_btn:
			// Refusal needs no selected unit or date check; the confirmation screen returns the
			// reason under "yuany".
			Intent intent1 = new Intent(this, ShenChBTGActivity.class);
			startActivityForResult(intent1, REQUSET3);
			break;
		}
	}

	private void selectDate() {
		Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog,
				false, new TPCDateTimeDialog.OnDateSetListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}

			@Override
			public void onDateSet(String year, String monthOfYear,
								  String dayOfMonth, String hour, String minute,
								  String dateTime) {

				String datetime = dateTime.replace("-", "").replace(" ", "").replace(":", "");
				Long longtime = Long.valueOf(datetime);
				edittime.setText(dateTime);
				// Only the text in edittime matters later, because the permit buttons re-read and
				// clean it.
				begintime = dateTime;
			}
		});
		timeDialog.show();
	}

	/**
	 * Shows each department's name, with an arrow on rows that have children; it holds the
	 * caller's list by reference, without copying it.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Department> menus;

		public MyAdapter(Context context, List<Department> remenus) {
			this.mInflater = LayoutInflater.from(context);
			menus = remenus;
		}

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// New rows are inflated once and keep their view lookups in a ViewHolder tag, so
			// recycled rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.demo_item_menus,
						parent, false);

				viewHolder = new ViewHolder();
				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.file_img);
				viewHolder.textView = (TextView) convertView
						.findViewById(R.id.file_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Uses the same non-empty-children test as onItemClick, so arrow rows are exactly the
			// ones that open a deeper level; resetting to 0 clears an arrow left on a recycled
			// row.
			if (menus.get(position).getDepartments() != null
					&& menus.get(position).getDepartments().size() != 0) {
				viewHolder.imageView
						.setBackgroundResource(R.drawable.ic_h_arrow);
			} else {
				viewHolder.imageView.setBackgroundResource(0);
			}
			viewHolder.textView.setText(menus.get(position).getName());
			return convertView;
		}

		public final class ViewHolder {
			private ImageView imageView;
			private TextView textView;
		}

	}
	/**
	 * Tens digit 1 means long-term (myPermit, flag 1) and 2 means temporary (tempPermit, flag 0).
	 * Units digit 1 means no validity date, 2 means the end is cut to recieveTime, and 3 means the
	 * computed end is kept; 3 alone means refusal.
	 */
	public static final int REQUSET11 = 11;
	public static final int REQUSET12 = 12;
	public static final int REQUSET13 = 13;
	public static final int REQUSET21 = 21;
	public static final int REQUSET22 = 22;
	public static final int REQUSET23 = 23;
	public static final int REQUSET3 = 3;

    @Override
    public void click(String yuanY) {
        // Sends a refusal straight from BuYXKDialog with the given reason, the same call the
        // REQUSET3 result makes.
        yehxukemodel.shenChBTG(nopermit_apicode,yehuid,staffId,yuanY);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch needs RESULT_OK, so backing out of the confirmation screen sends nothing.
		if (requestCode == REQUSET21 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit,0, staffId, departmentId);
		}
		if (requestCode == REQUSET22 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, recieveTime, 0, staffId, departmentId);
		}
		if (requestCode == REQUSET23 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit, 0, staffId, departmentId);
		}
		if (requestCode == REQUSET11 && resultCode == RESULT_OK) {
			dmodel.myPermit(permit_apicode, yehuid, selectDanweiId, begintime,
                    endTimemypermit, 1, staffId, departmentId);
		}
		if (requestCode == REQUSET12 && resultCode == RESULT_OK) {
			dmodel.myPermit(permit_apicode, yehuid, selectDanweiId, begintime,
                    recieveTime, 1, staffId, departmentId);
		}
		if (requestCode == REQUSET13 && resultCode == RESULT_OK) {
            dmodel.myPermit(permit_apicode, yehuid, selectDanweiId, begintime,
                    endTimemypermit, 1, staffId, departmentId);
		}
		if (requestCode == REQUSET3 && resultCode == RESULT_OK) {
			// An OK refusal result must carry an Intent with the "yuany" reason.
			String yuany=data.getStringExtra("yuany");
			yehxukemodel.shenChBTG(nopermit_apicode,yehuid,staffId,yuany);
		}
	}
}
