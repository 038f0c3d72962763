/*
 * Shows a list of extra details for one station. It reads the title, id and type from the intent,
 * asks CommonModel for the details, and on the model's callback either shows the empty text or
 * fills the list with GengDXXListAdapter.
 */
package com.weldevex.vis.zonghchx.keyzhch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.weixqychx.adapter.GengDXXListAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

/**
 * 客运站更多信息（从业人员、客运站设施设备情况）：按"id"、"type"查询，标题取"yeMTitlt"
 */
public class KeYZhChGDXXActivity extends CommonActivity implements View.OnClickListener {

	/**
	 * Transaction code taken from resources; the response callback compares against it to pick out
	 * this request.
	 */
	@AppInjectorResource(id = R.string.getkeYZhChChXGD_trancode)
	private String getGengDXXtc;
	@AppInjectorView(id = R.id.gengDXX_Lv)
	private ListView gengDXXLv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	private CommonModel commonModel;
	private String type = "";
	private String id;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		// The layout is set first, before init touches the title views.
		setContentView(R.layout.commongdxxactivity);
		// 先读id、type，再发请求
		init();
		initdata();
	}

	private void init() {
		title_menu_btn.setVisibility(View.GONE);
		title_back_btn.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		id = getIntent().getStringExtra("id");
		// getStringExtra returns null for a missing extra, replacing the empty default of type.
		type = getIntent().getStringExtra("type");
	}

	private void initdata() {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		// The listener is registered before the request is sent, so the reply reaches
		// OnHttpResponse.
		commonModel.addResponseListener(this);
		commonModel.getGengDXX(getGengDXXtc, id, type);
	}

	@Override
	public void OnHttpResponse(String trancode, String result) {
		if (trancode == getGengDXXtc) {
			if (commonModel.gengDXX.size() == 0) {
				// The empty view is set only when there are no rows; in that case the list gets no
				// adapter.
				gengDXXLv.setEmptyView(emptyData_tv);
			} else {
				gengDXXLv.setAdapter(new GengDXXListAdapter(this, commonModel.gengDXX));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener, and it closes the page.
		if (v.getId() == R.id.title_back_btn) {
			finish();
		}
	}
}
