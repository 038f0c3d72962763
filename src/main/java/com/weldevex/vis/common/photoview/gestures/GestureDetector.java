package com.weldevex.vis.common.photoview.gestures;

import android.view.MotionEvent;

/**
 * Detector for gestures from android.view.MotionEvent events
 * and translating them into interaction events
 */
public interface GestureDetector {

    /**
     * The return value follows the Android touch convention, where true means the event was
     * handled.
     */
    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();

    public void setOnGestureListener(OnGestureListener listener);
}
