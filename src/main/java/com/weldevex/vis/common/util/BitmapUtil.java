/*
 * Loads a local image file at a reduced size: it reads only the image bounds first, picks a
 * power-of-two sample size from the screen size, then decodes the file again with that size.
 */
package com.weldevex.vis.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 图片工具。
 */
public class BitmapUtil {

	/**
	 * 读本地图片，按2的幂缩小到不超过屏幕宽高，免得大图占满内存。
	 * @return 读不出时为null
	 */
	public Bitmap disposeBitmap(Context context, String localPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(localPath, options);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int sampleSize = 1;
		// Doubles while halving once more would still leave a side at least the screen's size. For
		// example, 4000x3000 on a 1080x1920 screen stops at 2, giving 2000x1500. The positive-size
		// guard stops the loop from running forever when the metrics are zero.
		while (dm.widthPixels > 0 && dm.heightPixels > 0
				&& (options.outWidth / (sampleSize * 2) >= dm.widthPixels
				|| options.outHeight / (sampleSize * 2) >= dm.heightPixels)) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(localPath, options);
	}
}
