/*
 * A static pass-through to AnimationUtils.loadAnimation with the same Context and resource
 * arguments.
 */
package com.weldevex.vis.common.sweetalert;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 从anim资源载入动画（根为&lt;set&gt;时得到AnimationSet）
 */
public class OptAnimationLoader {

	public static Animation loadAnimation(Context context, int animRes) {
		return AnimationUtils.loadAnimation(context, animRes);
	}
}
