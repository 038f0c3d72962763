/*
 * Shows, in a single text view, the string passed in the launching intent's "Message" extra; the
 * detail screen opens it when a licence operation returns code 1001.
 */
package com.weldevex.vis.weixqygl.weixqyxk.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;

public class ShowMessageActivity extends CommonActivity{

	@AppInjectorView(id = R.id.message_tv)
	private TextView messageTv;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();

	}

	private void init() {
		messageTv.setText(getIntent().getStringExtra("Message"));
	}

	@Override
	public void OnHttpResponse(String tranCode, String result) {

	}
}
