/*
 * Shows the label@value strings of one transfer-file notification and collects the notified
 * province, transfer type, file description and file list. init reads the "DataList" and
 * "yeMTitlt" extras and routes the back, menu and upload buttons to onClick. initData then binds
 * the strings to a CheLChXInfoAdapter. The menu button opens a popup with a single entry, placed
 * under the title bar, and upload validates the four inputs in order and reports the result by
 * toast.
 */
package com.weldevex.vis.xiechtbyfh.congyry.ui;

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
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业人员跨省转籍文件抄告-详细信息-列表 Activity
 */
public class KuaShZhJWJChGInfoActivity extends CommonActivity implements View.OnClickListener {
	// 标题栏
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	// 主体内容
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.chaogshf_sp)
	private Spinner chaogshfSp;
	@AppInjectorView(id = R.id.zhuanjlx_sp)
	private Spinner zhuanjlxSp;
	@AppInjectorView(id = R.id.wenjshm_et)
	private EditText wenjshmEt;
	@AppInjectorView(id = R.id.wenjlb_et)
	private EditText wenjlbEt;
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;

	// 本类成员变量
	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	// 提交内容
	private String chaoGShF = "";
	private String zhuanJLX = "";
	private String wenJShM = "";
	private String wenJLB = "";
	private LinearLayout layout;
	private PopupWindow popupWindow;
	private ListView functionList;
	/**
	 * The popup list has one entry, so position 0 is the only case the item listener handles.
	 */
	private String[] menu = { "从业人员跨省转籍抄告记录" };

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void initData() {
		xiangXAdapter = new CheLChXInfoAdapter(this, XiangX);
		xiangXXXLv.setAdapter(xiangXAdapter);
	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		// If the "DataList" extra is absent, XiangX becomes null before the adapter is built.
		XiangX = getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back_btn:// 返回
			finish();
			break;
		case R.id.title_menu_btn:// 菜单
			onClickFunction();
			break;
		case R.id.upload_btn:
			// Checks go province, transfer type, file description, then file list. The first empty
			// one gets its own toast, and the saved toast appears only when all four are filled.
			chaoGShF = chaogshfSp.getSelectedItem().toString().trim();
			zhuanJLX = zhuanjlxSp.getSelectedItem().toString().trim();
			wenJShM = wenjshmEt.getText().toString().trim();
			wenJLB = wenjlbEt.getText().toString().trim();
			if (!chaoGShF.equals("")) {
				if (!zhuanJLX.equals("")) {
					if (!wenJShM.equals("")) {
						if (!wenJLB.equals("")) {
							DialogUtil.showToastShort(this, "保存成功。");
						} else {
							DialogUtil.showToastShort(this, "请填写文件列表。");
						}
					} else {
						DialogUtil.showToastShort(this, "请填写文件说明。");
					}
				} else {
					DialogUtil.showToastShort(this, "请选择转籍类型。");
				}
			} else {
				DialogUtil.showToastShort(this, "请选择抄告省份。");
			}
			break;
		default:
			break;
		}
	}

	// 菜单
	private void onClickFunction() {
		// y is the bottom edge of the title view, so the popup opens just under the title bar. x
		// is two thirds of the screen width less popwindowMagingright; on a 1080-pixel-wide screen
		// that is 720 before the margin is taken off.
		int y = view.getBottom();
		int x = (MobileUtil.getScreenWidth(this) * 2) / 3 - popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(
				new ArrayAdapter<String>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
		// The returned window is kept in popupWindow so the item listener can dismiss it.
		popupWindow = showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				switch (position) {
				case 0:// 转籍抄告记录
					// Dismisses and drops the popup, then reports by toast that there is no data
					// yet. The next menu click builds a new popup.
					popupWindow.dismiss();
					popupWindow = null;
					DialogUtil.showToastShort(KuaShZhJWJChGInfoActivity.this, "暂时无数据。");
					break;
				default:
					break;
				}
			}
		});
	}
}
