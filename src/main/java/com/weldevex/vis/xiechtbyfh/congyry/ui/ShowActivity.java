/*
 * Shows one image: after the base setup in onCreateAfter, the shared ImageLoader loads a fixed
 * path appended to the app_img_pre string resource and draws it into the injected image view,
 * while HTTP responses are ignored.
 */
package com.weldevex.vis.xiechtbyfh.congyry.ui;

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
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);

        ImageLoader.getInstance().displayImage(getString(R.string.app_img_pre) + "DownLoadFilePath/2016-05/5d73dfd3-577f-4e40-859a-732845a42744.jpg",che_img);

    }

    @Override
    public void OnHttpResponse(String url, String json) {

    }


}
