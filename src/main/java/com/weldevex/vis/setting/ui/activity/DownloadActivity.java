/*
 * Displays the download list screen: onCreateAfter sets the layout and then init wires the title
 * bar and the list adapter. The adapter receives the preset DownloadUrls entries only while the
 * application-wide first-visit flag is set. That flag is cleared right after, so later visits
 * build the adapter without adding them here. Only the back button gets a click handler, and it
 * closes the screen.
 */
package com.weldevex.vis.setting.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.setting.data.DownloadUrls;
import com.weldevex.vis.setting.ui.adapter.DownloadAdapter;

public class DownloadActivity extends CommonActivity implements
		View.OnClickListener {
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton titleBackBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleTv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private Button titleMenuBtn;
	@AppInjectorView(id = R.id.no_data_ll)
	private LinearLayout noDataLay;
	@AppInjectorView(id = R.id.download_list)
	private ListView downloadList;
	private DownloadAdapter downloadListAdapter;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreateAfter(Bundle paramBundle) {
		super.onCreateAfter(paramBundle);
		// init runs after the layout is set because it works on the title, list and no-data views.
		setContentView(R.layout.downloadactivity);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		}
	}

	private void init() {
		setTitle();
		// The empty-state layout is hidden whatever the adapter ends up holding.
		noDataLay.setVisibility(View.GONE);
		titleBackBtn.setOnClickListener(this);
		
		downloadListAdapter = new DownloadAdapter(this,downloadList);
		
		// Fill the list with the predefined URLs only on the first visit
		if(((ProjectNameApp)ProjectNameApp.getAPP()).isFirst()){
			// URLs are added in array order, so the list shows them in that order.
			for (int i = 0; i < DownloadUrls.url.length; i++) {
				downloadListAdapter.addItem(DownloadUrls.url[i]);
			}
			((ProjectNameApp)ProjectNameApp.getAPP()).setFirst(false);
		}
		
		// The adapter is attached after any preset URLs are added, so the list draws them on its
		// first layout.
		downloadList.setAdapter(downloadListAdapter);
	}

	private void setTitle() {
		titleTv.setText(R.string.update_str);
		titleMenuBtn.setVisibility(View.GONE);
	}

	public void OnHttpResponse(String tranCode, String data) {
	}

}
