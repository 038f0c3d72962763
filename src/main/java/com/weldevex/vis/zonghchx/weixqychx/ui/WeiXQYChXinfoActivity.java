/*
 * Shows a detail list for the record whose id arrives in the launching intent, and offers a
 * title-bar menu that opens WeiXQYChXGDXXActivity for one of three sections. onCreateAfter sets
 * the layout, then init reads the intent extras and hides the review controls when FROM is
 * "CHAXLIST", then initdata asks CommonModel for the details. OnHttpResponse takes the reply from
 * commonModel.xiangXXX and either binds it through XiangXAdapter or shows the empty-data view. The
 * id field is shared by the request and every menu launch, so init must run before initdata.
 */
package com.weldevex.vis.zonghchx.weixqychx.ui;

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
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class WeiXQYChXinfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.fuShen)
	private Button fuShen;
	@AppInjectorView(id = R.id.shenhe)
	private Button shenhe;
	@AppInjectorView(id = R.id.title)
	private View view;
	/**
	 * Transaction code of the detail request; OnHttpResponse compares the incoming code with it to
	 * pick out this reply.
	 */
	@AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
	private String getXiangXtc;
	@AppInjectorView(id = R.id.fushen_ll)
	private LinearLayout fushen_ll;
	@AppInjectorView(id = R.id.kaiBShJ_time)
	private TextView kaiBShJ_time;
	@AppInjectorView(id = R.id.time_layout2)
	private LinearLayout time_layout2;

	private PopupWindow popupWindow;
	private CommonModel commonModel;
	private List<String> XiangX;
	private XiangXAdapter xiangXAdapter;
	private String id;
	private String From = "";
	private LinearLayout layout;
	private ListView functionList;
	/**
	 * The entry clicked at index 0, 1 or 2 opens the next screen with that same text as its title
	 * and type "1", "2" or "3".
	 */
	private String[] menu = new String[]{"设备情况", "厂区情况", "质量信誉考核"};

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.xiangxxxactivity);
		// init must come first because it sets id, which initdata sends.
		init();
		initdata();
	}

	/**
	 * 加载详细数据
	 */
	private void initdata() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// Registers this activity so the model's replies reach OnHttpResponse.
		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc, id, "1");
	}

	private void init() {
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id = getIntent().getStringExtra("id");
		// Opened from the query list, the screen is read-only: the review row, the second time row
		// and both review buttons are hidden.
		if (From.equals("CHAXLIST")) {
			fushen_ll.setVisibility(View.GONE);
			time_layout2.setVisibility(View.GONE);
			fuShen.setVisibility(View.GONE);
			shenhe.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getXiangXtc) {
			XiangX = commonModel.xiangXXX;
			// An empty list sets no adapter, so emptyData_tv is shown in the list's place.
			if (XiangX.size() == 0) {
				xiangXXXLv.setEmptyView(emptyData_tv);
			} else {
				xiangXAdapter = new XiangXAdapter(this, XiangX);
				xiangXXXLv.setAdapter(xiangXAdapter);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back_btn:
				finish();
				break;
			case R.id.title_menu_btn:
				onClickFunction();
				break;
			default:
				break;
		}
	}

	private void onClickFunction() {
		int x, y;
		y = view.getBottom();
		// Places the popup two thirds across the screen, less the inherited right margin;
		// multiplying before dividing keeps integer precision, e.g. width 1001 gives 2002 / 3 =
		// 667 rather than 1001 / 3 * 2 = 666.
		x = (MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright);
		System.out.println("x,y===============" + x + "," + y);
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList
				.setAdapter(new ArrayAdapter<String>(this,
						R.layout.map_popwindow_dialog_context, R.id.item_txt,
						menu));

		// The returned window is kept so that an item click can dismiss it.
		popupWindow = showPopupWindow(x, y, this, layout);
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
				// Each branch closes the popup and starts the same activity with id, a title and a
				// type number; a position outside 0 to 2 does nothing.
				switch (position) {
					case 0:
						popupWindow.dismiss();
						popupWindow = null;
						Intent intent = new Intent(WeiXQYChXinfoActivity.this, WeiXQYChXGDXXActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("id", id);
						bundle.putString("yeMTitlt", "设备情况");
						bundle.putString("type", 1 + "");
						intent.putExtras(bundle);
						startActivity(intent);
						break;
					case 1:
						popupWindow.dismiss();
						popupWindow = null;
						Intent intent1 = new Intent(WeiXQYChXinfoActivity.this, WeiXQYChXGDXXActivity.class);
						Bundle bundle1 = new Bundle();
						bundle1.putString("id", id);
						bundle1.putString("yeMTitlt", "厂区情况");
						bundle1.putString("type", 2 + "");
						intent1.putExtras(bundle1);
						startActivity(intent1);
						break;
					case 2:
						popupWindow.dismiss();
						popupWindow = null;
						Intent intent2 = new Intent(WeiXQYChXinfoActivity.this, WeiXQYChXGDXXActivity.class);
						Bundle bundle2 = new Bundle();
						bundle2.putString("id", id);
						bundle2.putString("yeMTitlt", "质量信誉考核");
						bundle2.putString("type", 3 + "");
						intent2.putExtras(bundle2);
						startActivity(intent2);
						break;
				}
			}
		});
	}
}
