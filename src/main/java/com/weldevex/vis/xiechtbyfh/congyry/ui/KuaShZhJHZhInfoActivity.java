/*
 * Shows the label@value strings of one transfer-receipt record and collects a transfer result and
 * a remark. init reads the "DataList" and "yeMTitlt" extras set by KuaShZhJHZhActivity and adds a
 * footer whose view link opens ShowActivity. initData then binds the strings to a
 * CheLChXInfoAdapter, so init must run first for XiangX to be set. Clicks on the back and upload
 * buttons both go through the single onClick.
 */
package com.weldevex.vis.xiechtbyfh.congyry.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询-业务处理-跨省转籍回执-详细信息-列表 Activity
 */
public class KuaShZhJHZhInfoActivity extends CommonActivity implements View.OnClickListener {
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
	@AppInjectorView(id = R.id.zhuanjjg_sp)
	private Spinner zhuanjjgSp;
	@AppInjectorView(id = R.id.beizh_et)
	private EditText beizhEt;
	@AppInjectorView(id = R.id.upload_btn)
	private LinearLayout uploadBtn;

	// 本类成员变量
	private List<String> XiangX;
	private CheLChXInfoAdapter xiangXAdapter;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	// 提交内容
	private String zhuanJJG = "";
	private String beiZh = "";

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
		// The menu button is hidden, and its click falls to the default case in onClick, which
		// does nothing.
		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		// XiangX takes the list carried by the intent. If the "DataList" extra is absent, this
		// returns null and the adapter is built with null.
		XiangX = getIntent().getStringArrayListExtra("DataList");
		uploadBtn.setOnClickListener(this);

		View footView = LayoutInflater.from(this).inflate(R.layout.congyrylv_footer_item, null);
		// The footer is added as selectable with no data object, and tapping its item_chakan text
		// opens ShowActivity.
		xiangXXXLv.addFooterView(footView, null, true);
		TextView item_img = (TextView) footView.findViewById(R.id.item_chakan);
		item_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(ShowActivity.class);
			}
		});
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
		case R.id.upload_btn:
			// Checks run in order, transfer result first and then remark. The first empty value
			// gets its own toast, and the saved toast appears only when both are filled.
			zhuanJJG = zhuanjjgSp.getSelectedItem().toString().trim();
			beiZh = beizhEt.getText().toString().trim();
			if (!zhuanJJG.equals("")) {
				if (!beiZh.equals("")) {
					DialogUtil.showToastShort(this, "保存成功。");
				} else {
					DialogUtil.showToastShort(this, "请填写备注。");
				}
			} else {
				DialogUtil.showToastShort(this, "请选择转籍结果。");
			}
			break;
		default:
			break;
		}
	}

}
