package com.weldevex.vis.common.datedialog;

/**
 * Wheel scrolled listener interface.
 * <p>Notified when the wheel starts and stops scrolling
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling wheel is started
	 * @param wheel the wheel view
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling wheel is stopped
	 * @param wheel the wheel view
	 */
	void onScrollingFinished(WheelView wheel);
}
