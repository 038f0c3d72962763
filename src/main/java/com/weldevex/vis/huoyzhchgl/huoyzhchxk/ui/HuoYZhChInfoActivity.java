/*
 * Shows the detail fields of one vehicle, picked by the "id" extra. When opened with FROM equal to
 * "XUKE", it also lets the user grant or refuse a licence. init reads the extras and the staff
 * config, then initdata asks CommonModel for the details, and OnHttpResponse filters and binds the
 * "label@value" items. The grant and refuse buttons start ShenChTGActivity or ShenChBTGActivity
 * for a result. onActivityResult then sends the operation with type "1" or "2", and the model's
 * reply shows its message and closes the screen on success.
 */
package com.weldevex.vis.huoyzhchgl.huoyzhchxk.ui;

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
import com.weldevex.vis.huoyzhchgl.huoyzhchxk.model.CommonModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 货运装车车辆信息Activity
 */
public class HuoYZhChInfoActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface {
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xuk_btn)
	private Button xuKBtn;
	@AppInjectorView(id = R.id.buyxk_btn)
	private Button buyxkBtn;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private CommonModel commonModel;
	private PopupWindow popupWindow;
	private LinearLayout layout;
	private ListView functionList;
	/**
	 * Entries for the popup menu built in onClickFunction.
	 */
	private String[] menu = { "从业人员", "客运站设施设备情况" };
	private List<String> XiangX;
	QuickAdapter adapter;
	public static final int REQUSET11 = 11;//业务许可
	public static final int REQUSET3 = 3;//不许可
	@AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
	private String getXiangXtc;//详细信息
	@AppInjectorResource(id = R.string.gethuoYZhChXKCZ_trancode)
	private String getXuKCZ;//许可操作
	private String departmentId;
	private String staffId;
	/**
	 * init overwrites this with the FROM extra, and that extra must be present because init calls
	 * equals on it.
	 */
	private String From = "";//添加activity的value
	private String id;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.weixqyinfoactivity);
		// init must run first: initdata sends the id that init reads from the intent.
		init();// 初始化
		initdata();
	}
	
	/**
	 * 获取数据
	 */
	private void initdata() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
		// The reply arrives in OnHttpResponse under getXiangXtc, and the items are then read from
		// commonModel.xiangXXX.
		commonModel.getXiangXXX(getXiangXtc, id, "4");
		

	}

	/**
	 * 初始化
	 */
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		// Staff id and department id are sent with every grant or refuse operation in
		// onActivityResult.
		staffId=getAPP().getAppConfig().getConfig(Staff.class).getId();//获取工号
		departmentId=getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();//获取部门ID
		// In any other mode the two buttons get no listener, so tapping them does nothing.
		if (From.equals("XUKE")) {// 许可
			xuKBtn.setOnClickListener(this);
			buyxkBtn.setOnClickListener(this);
		} 
	}

	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if (tranCode == getXiangXtc) {
			// XiangX refers to the model's own list, so iter.remove below also removes those items
			// from commonModel.xiangXXX.
			XiangX = commonModel.xiangXXX;
			if (XiangX != null && XiangX.size() > 0) {
				Iterator<String> iter = XiangX.iterator();
				while (iter.hasNext()) {
					// This split drops trailing empty strings, but is[0] always exists and holds
					// the label.
					String[] is = iter.next().split("@");
					// Items with any of these six licence labels are removed, so they never reach
					// the adapter.
					if (is[0].equals("许可证号") || is[0].equals("许可日期")
							|| is[0].equals("有效期自") || is[0].equals("有效期至")
							|| is[0].equals("发证日期") || is[0].equals("许可人")) {
						iter.remove();
						continue;
					}
				}
				adapter = new QuickAdapter<String>(getApplicationContext(),
						R.layout.xiangxxx_lv_item, XiangX) {

					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// A limit of -1 keeps trailing empty parts, so "label@" gives ["label",
						// ""] and is[1] exists; each item still needs at least one "@", or reading
						// is[1] throws.
						final String[] is = item.split("@", -1);
						// A literal "null" or an empty part is shown as blank text.
						if (is[0].equals("null") || is[0].equals("")) {
							helper.setText(R.id.ziDM_tv, "");
						} else {
							helper.setText(R.id.ziDM_tv, is[0]);
						}
						if (is[1].equals("null") || is[1].equals("")) {
							helper.setText(R.id.ziDZh_tv, "");
						} else {
							helper.setText(R.id.ziDZh_tv, is[1]);
						}
						// 添加虚线
						XuXView v = new XuXView(HuoYZhChInfoActivity.this);
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);
						v.setLayoutParams(para);
						LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
						LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
						l1.removeAllViews();
						l1.addView(l2);
						l1.addView(v);
					}
				};
				xiangXXXLv.setAdapter(adapter);
			} else {
				// If no items come back, the list is emptied and emptyData_tv is shown instead.
				if (adapter!=null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}

		if (tranCode == getXuKCZ) {
			// The model sets xuKCZRtn and calls back only on "1000", so in practice this branch
			// shows the message and closes the screen.
			if (commonModel.xuKCZRtn.getRtnCode().equals("1000")) {
				DialogUtil.showToast(this,commonModel.xuKCZRtn.getRtnMsg());
				finish();
			}else {
				DialogUtil.showToast(this,commonModel.xuKCZRtn.getRtnMsg());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.xuk_btn:// 业务许可
			Intent intent = new Intent(this,ShenChTGActivity.class);
			startActivityForResult(intent, REQUSET11);
			break;
		case R.id.buyxk_btn:// 不允许可
			Intent intent1 = new Intent(this,ShenChBTGActivity.class);
			// The "flag" extra tells the refusal screen which flow opened it.
			intent1.putExtra("flag", "xuk");
			startActivityForResult(intent1, REQUSET3);
			break;
		default:
			break;
		}
	}

	/**
	 * 菜单点击
	 */
	private void onClickFunction() {
		// The popup opens just below the title bar at two thirds of the screen width minus
		// popwindowMagingright; on a 1080-pixel-wide screen that is 720 minus the margin.
		int y = view.getBottom();
		int x = (MobileUtil.getScreenWidth(this) * 2 / 3)
				- popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(new ArrayAdapter(this,
				R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
		this.popupWindow = this.showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Both entries only dismiss the popup and clear the reference; neither opens
				// anything.
				switch (pos) {
				case 0:
					popupWindow.dismiss();
					popupWindow = null;
					break;
				case 1:
					popupWindow.dismiss();
					popupWindow = null;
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
		// A grant sends type "1" with an empty reason.
		if (requestCode == REQUSET11 && resultCode == RESULT_OK) {// 业务许可
			commonModel.xuKCZ(getXuKCZ, id, "1", "", staffId, departmentId);
		}
		if (requestCode == REQUSET3 && resultCode == RESULT_OK) {// 不允许可	
			// The refusal reason comes from the "yuany" extra of the returned intent and is sent
			// with type "2".
			String yuany = data.getStringExtra("yuany");
			commonModel.xuKCZ(getXuKCZ, id, "2", yuany, staffId, departmentId);
		}
	}
}
