/*
 * Shows one image full screen with zoom through PhotoViewAttacher and closes on a tap on the
 * photo. When the intent's path extra names an existing file, the image is decoded from disk
 * through BitmapUtil; otherwise the path is fetched as a URL on a background task while the round
 * progress dialog shows.
 */
package com.weldevex.vis.common.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.photoview.PhotoViewAttacher;
import com.weldevex.vis.common.util.BitmapUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class ImgShowActivity extends CommonActivity {
	@AppInjectorView(id=R.id.show_img)
	private ImageView showImv;
	private Bitmap bitmap;
	private BitmapUtil bitmapUtil;
	private String path;
	private PhotoViewAttacher mAttacher;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
	}
	
	private void init() {
		showRoundBar();
		bitmapUtil = new BitmapUtil();
		// A missing path extra makes new File throw, so callers must supply it.
		path = this.getIntent().getStringExtra("path");
		File file = new File(path);
		if (file.exists()) {
			bitmap = bitmapUtil.disposeBitmap(this, path);
			if (roundBar.isShowing()) {
				roundBar.dismiss();
			}
			showImv.setImageBitmap(bitmap);
		} else {
			// not a local file: load it from the path as a URL
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					try {
						URL url = new URL(path);
						InputStream in = url.openStream();
						try {
							// On any failure bitmap stays null, so onPostExecute sets an empty
							// image.
							bitmap = BitmapFactory.decodeStream(in);
						} finally {
							in.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return "";
				}
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (roundBar != null && roundBar.isShowing()) {
						roundBar.dismiss();
					}
					showImv.setImageBitmap(bitmap);
				}
			}.execute();

		}

		mAttacher = new PhotoViewAttacher(showImv);
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
		
	}

	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			// A tap on the photo closes the screen.
			finish();
		}
	}
	
	@Override
	public void OnHttpResponse(String url, String response) {
		
	}
	
	@Override
	protected void onDestroy() {
		// Recycles the bitmap at teardown; the null and isRecycled checks cover a failed load and
		// a bitmap that was already recycled.
		if (bitmap != null && !bitmap.isRecycled()) {
    		System.out.println("bitmap.recycle()");
    		bitmap.recycle();
			bitmap = null;
    		System.gc();
    	}
		super.onDestroy();
	}
}
