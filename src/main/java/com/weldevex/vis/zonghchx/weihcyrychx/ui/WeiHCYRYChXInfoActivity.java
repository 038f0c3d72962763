/*
 * Shows the details of one record, fetched by the "id" extra, as rows of the form label@value. It
 * also offers a menu that opens the training hours page or the exam score page, using the
 * application id found in those rows. onCreateAfter sets the layout, init reads the extras and
 * wires the title buttons, and initdata creates the model and sends the request. OnHttpResponse
 * keeps the value of the "申请id" row in shenqID and binds a QuickAdapter. The title menu button
 * opens a popup whose choices start the next page and show a progress bar, which onResume closes.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.congyjshychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class WeiHCYRYChXInfoActivity extends CommonActivity implements
		View.OnClickListener {
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	/** 标题栏 */
	@AppInjectorView(id = R.id.title)
	private View view;

	/**
	 * Replaced by the model's list on each matching reply; the empty ArrayList made in init only
	 * stands until then.
	 */
	private List<String> XiangX;
	/** ListView为空的情况 */
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	/** 获取详情的交易码 */
	@AppInjectorResource(id = R.string.getcongYJShYChXInfo_trancode)
	private String getXiangXtc;

	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	private String id;

	private String From = "";

	private CommonModel commonModel;

	/** 功能选择列表 */
	private ListView functionList;
	/** 弹出窗口视图 */
	private LinearLayout layout;
	/** popWindow对象 */
	private PopupWindow popupWindow;
	/** 功能按钮 */
	private String[] menu = { "培训学时记录", "考试成绩" };

	/**
	 * Taken from the "申请id" row when the detail reply arrives. Until then the menu passes null
	 * as "shenqid".
	 */
	private String shenqID;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		this.setContentView(R.layout.zulqychxinfoactivity);
		init();
		initdata();
	}

	private void initdata() {
		// One model is kept for the life of the page, and this activity registers on it before the
		// request goes out.
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
		// Sends the id from the intent with the fixed arguments "2" and ""; the reply comes back
		// through OnHttpResponse under the same trancode.
		commonModel.getXiangXXX(getXiangXtc, id, "2", "");
	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
	}

	/** 设置功能菜单 */
	@SuppressWarnings("deprecation")
	private void onClickFunction() {
		// The popup is placed just under the title bar and to the right. For example, a screen
		// 1080 wide gives x = 720 minus popwindowMagingright.
		int y = view.getBottom();
		int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);

		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList
				.setAdapter(new ArrayAdapter<String>(this,
						R.layout.map_popwindow_dialog_context, R.id.item_txt,
						menu));

		// The window returned is kept so that an item click can dismiss it before leaving the
		// page.
		popupWindow = showPopupWindow(x, y, this, layout);

		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				switch (position) {
				case 0:
					popupWindow.dismiss();
					popupWindow = null;
					// The progress bar stays up while the next page starts; onResume closes it
					// when the user comes back here.
					showRoundBar();
					Intent mintent = new Intent(WeiHCYRYChXInfoActivity.this,
							peiXXSJLActivity.class);

					mintent.putExtra("title_title_tv", "培训学时记录");
					// shenqID is still null if the menu is used before the detail reply arrives,
					// or if no row was labelled "申请id".
					mintent.putExtra("shenqid", shenqID);// 业户的ID用于查询

					startActivity(mintent);
					break;
				case 1:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					Intent intent = new Intent(WeiHCYRYChXInfoActivity.this,
							KaoSCJActivity.class);
					intent.putExtra("title_title_tv", "考试成绩");
					intent.putExtra("shenqid", shenqID);// 业户的ID用于查询
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});
	}

	/** QuickAdapter适配器 */
	QuickAdapter adapter;

	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		if (arg0 == getXiangXtc) {
			XiangX = commonModel.xiangXXX;

			if (XiangX != null && XiangX.size() > 0) {
				/** 准备给业户ID传给对应的页面发请求 */
				for (String row : XiangX) {
					// The -1 limit keeps trailing empty values. For example, "申请id@" splits into
					// ["申请id", ""], so rs[1] is "" and not missing.
					String rs[] = row.split("@", -1);
					// If more than one row carries this label, the last one wins.
					if (rs[0].equals("申请id")) {
						shenqID = rs[1];
					}
				}
				adapter = new QuickAdapter<String>(getApplicationContext(),
						R.layout.xiangxxx_lv_item, XiangX) {
					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// 保留末尾的空值，以免值为空时缺少第二项
						String is[] = item.split("@", -1);
						// Both the text "null" and an empty string show as a blank label, and the
						// same holds for the value below.
						if (!is[0].equals("null") && !is[0].equals("")) {
							helper.setText(R.id.ziDM_tv, is[0]);// 显示项目名称
																// 例如姓名
						} else {
							helper.setText(R.id.ziDM_tv, "");
						}

						if (!is[1].equals("null") && !is[1].equals("")) {
							helper.setText(R.id.ziDZh_tv, is[1]);// 显示项目类容
																// 例如张三
						} else {
							helper.setText(R.id.ziDZh_tv, "");
						}

						// A new XuXView, 1 pixel high with side margins of 10 and 20, is created
						// for every row bind.
						XuXView v = new XuXView(WeiHCYRYChXInfoActivity.this);
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);// 分别到屏幕边界的距离
						v.setLayoutParams(para);
						LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
						LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
						// The row's children are cleared and added back on each bind, so recycled
						// rows do not pile up views. The "申请id" row gets only the line, which
						// hides its label and value.
						l1.removeAllViews();
						// 如果不是申请ID就显示该行内容
						if (!is[0].equals("申请id")) {
							l1.addView(l2);
						}
						// 添加虚线
						l1.addView(v);
					}
				};
				xiangXXXLv.setAdapter(adapter);
			} else {
				// An empty reply removes any rows shown by an earlier adapter before the empty
				// view is set.
				if (adapter != null) {
					// 清空数据列表
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the progress bar that a menu choice opened when the user returns to this page.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.title_back_btn:// 返回
			finish();
			break;
		case R.id.title_menu_btn:
			onClickFunction();
			break;
		}
	}

}
