package com.weldevex.vis.common.photoview.gestures;

/**
 * Gesture listener definition
 */
public interface OnGestureListener {
    /**
     * Responds to drag gesture
     *
     * @param dx The horizontal scroll distance in pixels
     * @param dy The vertical scroll distance in pixels
     */
    public void onDrag(float dx, float dy);

    /**
     * Responds to flick (velocity) gesture
     *
     * @param velocityX The horizontal velocity in pixels per second
     * @param velocityY The vertical velocity in pixels per second
     */
    public void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * Responds to scale gesture
     *
     * @param scaleFactor The relative scale factor
     * @param focusX
     * @param focusY
     */
    public void onScale(float scaleFactor, float focusX, float focusY);

}
