/*
 * Shows a QR code image. When the share layout is tapped, the image is passed to ShareTGActivity
 * as PNG bytes in the "bitmap" extra, the key that screen reads. The back button closes the
 * screen.
 */
package com.weldevex.vis.setting.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;

import java.io.ByteArrayOutputStream;

public class YiJShareActivity extends CommonActivity implements
		View.OnClickListener {

	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton titleBtn;
	@AppInjectorView(id = R.id.YiJShare_btn)
	private LinearLayout YiJShare_btn;
	@AppInjectorView(id = R.id.erWm)
	private ImageView erwm;

	@Override
	protected void onCreateAfter(Bundle paramBundle) {
		super.onCreateAfter(paramBundle);
		init();
	}

	private void init() {
		titleBtn.setOnClickListener(this);
		YiJShare_btn.setOnClickListener(this);
	}

	public void OnHttpResponse(String tranCode, String data) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.YiJShare_btn:
			// Pass the QR code image as PNG bytes to the share screen
			erwm.buildDrawingCache();
			Bitmap bitmap = erwm.getDrawingCache();
			Intent intent = new Intent(this,ShareTGActivity.class);
			ByteArrayOutputStream baos=new  ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 does not change the output; the whole
			// encoded image travels in the intent.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bitmapByte =baos.toByteArray();
			intent.putExtra("bitmap", bitmapByte);
			startActivity(intent);
			break;
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
