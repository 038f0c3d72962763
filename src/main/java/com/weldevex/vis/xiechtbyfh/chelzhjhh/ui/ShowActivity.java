/*
 * Displays one vehicle image in che_img: the URL is the app_img_pre string resource followed by a
 * fixed relative file path, loaded through Universal Image Loader's shared instance, which must be
 * initialized before this screen starts.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjhh.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowActivity extends CommonActivity {
	
	@AppInjectorView(id=R.id.che_img)
	private ImageView che_img;

	@Override
	public void OnHttpResponse(String requestTag, String result) {

	}
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		
		ImageLoader.getInstance().displayImage(getString(R.string.app_img_pre) + "DownLoadFilePath/2016-05/2832a63a-0613-436a-8adb-44d2902a0388.jpg", che_img);
		
	}

}
