/*
 * Shows the detail record of one entry chosen in the list screen and offers a menu that opens two
 * related pages for the same person. On create, init reads the title, id and congYLB from the
 * intent, and initdata registers this activity with a CommonModel and requests the details.
 * OnHttpResponse then turns the model's list of "name@value" strings into rows and remembers the
 * value of the staffid item. The title menu button opens a popup whose two choices pass that
 * staffid on to other activities.
 */
package com.weldevex.vis.zonghchx.congyjshychx.ui;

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

/**
 * 查询信息明细
 *
 */
public class CongYJShYChXInfoActivity extends CommonActivity implements View.OnClickListener {
	private CommonModel commonModel;// 详细信息受理
	@AppInjectorResource(id = R.string.getcongYJShYChXInfo_trancode)
	private String getXiangXtc;// 查询详细信息
	@AppInjectorView(id = R.id.title)
	private View view;

	private LinearLayout layout;
	private ListView functionList;
	private PopupWindow popupWindow;

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	private String From = "";
	QuickAdapter adapter;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	private List<String> XiangX;

	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private String id;// 详情页id
	private String congYLB;// 用于请求详详情

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.zulqychxinfoactivity);
		init();
		// init must run first, because initdata sends the id and congYLB that init reads from the
		// intent; in the other order the request would carry nulls.
		initdata();
	}

	private void initdata() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.addResponseListener(this);
		// The result comes back through OnHttpResponse, since this activity was registered as the
		// model's listener just above.
		commonModel.getXiangXXX(getXiangXtc, id, "1", congYLB);
	}

	// 初始化数据
	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		congYLB = getIntent().getStringExtra("congYLB");
	}

	/**
	 * This stays null until a response contains an item starting with "staffid@"; a menu choice
	 * made before that passes null as shenqid.
	 */
	private String shenqID;// 人员staffid

	@Override
	public void OnHttpResponse(String tradeCode, String response) {
		// 详细信息查询返回
		if (tradeCode == getXiangXtc) {
			XiangX = commonModel.xiangXXX;
			// 详细人员信息
			// 显示查询详细信息
			if (XiangX != null && XiangX.size() > 0) {
				// 人员staffid 取自返回的 staffid@… 项，两个菜单都传它
				for (String item : XiangX) {
					// If several items match, the last one wins; for example "staffid@A12" stores
					// "A12".
					if (item.startsWith("staffid@")) {
						shenqID = item.substring("staffid@".length());
					}
				}
				adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item, XiangX) {
					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
						// 每项格式：字段名@字段值
						String[] parts = item.split("@", -1);
						// Both the literal text "null" and an empty field are shown as blank.
						if (parts[0].equals("null") || parts[0].equals("")) {
							helper.setText(R.id.ziDM_tv, "");
						} else
							helper.setText(R.id.ziDM_tv, parts[0]);

						if (parts[1].equals("null") || parts[1].equals("")) {
							helper.setText(R.id.ziDZh_tv, "");
						} else
							helper.setText(R.id.ziDZh_tv, parts[1]);

						XuXView m = new XuXView(CongYJShYChXInfoActivity.this);
						// The separator is one pixel high, with a 10 px left and 20 px right
						// margin.
						LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						para.setMargins(10, 0, 20, 0);
						m.setLayoutParams(para);

						LinearLayout fubujuLayout = (LinearLayout) helper.getView(R.id.fubuju_ll);
						LinearLayout fubuju2Layout = (LinearLayout) helper.getView(R.id.fubuju2_ll);
						// Clearing the row container and adding its children again keeps repeated
						// convert calls on the same row from stacking separators. For the staffid
						// item the fubuju2_ll part is left out, so that row holds only the
						// separator.
						fubujuLayout.removeAllViews();
						if (!parts[0].equals("staffid")) {
							fubujuLayout.addView(fubuju2Layout);
						}
						fubujuLayout.addView(m);
					}
				};
				xiangXXXLv.setAdapter(adapter);
			} else {
				// An empty or missing result removes rows from an earlier response and shows the
				// empty-data text instead.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}

	}

	/**
	 * The order here must match the cases in onItemClick, where position 0 opens the training
	 * record and 1 the exam results.
	 */
	private String menu[] = { "培训学时记录", "考试成绩" };

	private void onClickFunction() {
		// 顶部标题的y值
		int y = view.getBottom();
		// 右上角按钮的x值
		int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
		System.out.println("x,y===============" + x + "," + y);
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(new ArrayAdapter(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
		// 显示popupwindow
		popupWindow = showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0: // 培训学时记录
					// The popup is closed before the progress bar appears; onResume closes that
					// bar when the user comes back.
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();

					Intent mintent = new Intent(CongYJShYChXInfoActivity.this, CongYJSY_peiXXSJLActivity.class);
					mintent.putExtra("title_title_tv", "培训学时记录");
					mintent.putExtra("shenqid", shenqID);

					startActivity(mintent);

					break;
				case 1: // 考试成绩
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();

					Intent intent = new Intent(CongYJShYChXInfoActivity.this, CongYJSY_KaoSCJActivity.class);
					intent.putExtra("title_title_tv", "考试成绩");
					intent.putExtra("shenqid", shenqID);
					startActivity(intent);
					break;

				}
			}
		});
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
		switch (v.getId()) {
		case R.id.title_back_btn:
			this.finish();
			break;
		case R.id.title_menu_btn:
			onClickFunction();
			break;
		}
	}

}
