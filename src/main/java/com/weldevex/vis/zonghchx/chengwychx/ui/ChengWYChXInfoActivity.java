/*
 * Shows the detail of one record whose id comes in the launching intent. init reads the intent
 * extras and sets up the title bar, then initdata asks CommonModel for the detail. OnHttpResponse
 * fills the list from commonModel.xiangXXX, and each string there is one row made of two
 * "@"-separated parts. An empty or missing result clears any rows already shown and displays
 * emptyData_tv instead.
 */
package com.weldevex.vis.zonghchx.chengwychx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.congyjshychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ChengWYChXInfoActivity extends CommonActivity implements View.OnClickListener{
	@AppInjectorResource(id = R.string.getcongYJShYChXInfo_trancode)
	private String getXiangXtc;
	private List<String> XiangX;
	QuickAdapter adapter;
	private CommonModel commonModel;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;
	@AppInjectorView(id = R.id.title)
	private View view;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	private String id;
	private String From = "";

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The layout is set before init, which reads the title and list views from it.
		setContentView(R.layout.zulqychxinfoactivity);
		// init must run first because it stores the id that initdata sends.
		init();
		initdata();
	}

	private void initdata() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// Registering before the request lets the reply reach OnHttpResponse.
		commonModel.addResponseListener(this);
		commonModel.getXiangXXX(getXiangXtc, id, "4", "");
	}

	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setOnClickListener(this);
		// The title comes from the "yeMTitlt" extra, which ChengWYChXListActivity sets when it
		// opens this screen.
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		XiangX = new ArrayList<String>();
		From = getIntent().getStringExtra("FROM");
		id=getIntent().getStringExtra("id");
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		if (tranCode == getXiangXtc) {
			XiangX = commonModel.xiangXXX;
			if (XiangX != null && XiangX.size() > 0) {
				
				adapter = new QuickAdapter<String>(getApplicationContext(),
						R.layout.xiangxxx_lv_item, XiangX) {

					@Override
					protected void convert(BaseAdapterHelper helper, String item) {
					// Example: "a@b" shows "a" in ziDM_tv and "b" in ziDZh_tv. "a" or "a@" splits
					// into a one-element array, so the length check below blanks the second field
					// instead of reading past the end.
					String[]	Daat=item.split("@");
					// The literal text "null" is shown as blank, the same as an empty string.
					if (!Daat[0].toString().equals("null")&&!Daat[0].toString().equals("")) {
						helper.setText(R.id.ziDM_tv,Daat[0]);
					} else {
						helper.setText(R.id.ziDM_tv,"");
					}
					if (Daat.length > 1 && !Daat[1].toString().equals("null")&&!Daat[1].toString().equals("")) {
						helper.setText(R.id.ziDZh_tv,Daat[1]);
					} else {
						helper.setText(R.id.ziDZh_tv,"");
					}
				
						XuXView v = new XuXView(ChengWYChXInfoActivity.this);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						params.setMargins(10, 0, 20, 0);
						v.setLayoutParams(params);
						LinearLayout fubuju = helper
								.getView(R.id.fubuju_ll);
						LinearLayout fubuju2 = helper
								.getView(R.id.fubuju2_ll);
						// Rows are recycled, so each bind rebuilds the row as fubuju2 followed by
						// one separator, 1 pixel high with a left margin of 10 and a right margin
						// of 20. Without removeAllViews, every reuse would add another separator.
						fubuju.removeAllViews();
						fubuju.addView(fubuju2);
						fubuju.addView(v);
					}
				};
				xiangXXXLv.setAdapter(adapter);
			} else {
				// adapter is null if no earlier reply had data, and then there is nothing to
				// clear.
				if (adapter != null) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				xiangXXXLv.setEmptyView(emptyData_tv);
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
