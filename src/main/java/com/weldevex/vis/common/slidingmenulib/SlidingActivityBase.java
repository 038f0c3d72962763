package com.weldevex.vis.common.slidingmenulib;

import android.view.View;
import android.view.ViewGroup;

/*
 * SlidingActivityBase is the interface of SlidingActivity methods
 */
public interface SlidingActivityBase {

    /**
     * Set the behind view (menu) content to an explicit view. This
     * view is placed directly into the behind view's frame. It is recommended
     * to use a layout inflater to inflate a view hierarchy.
     *
     * @param v The desired content to display.
     */
    void setBehindContentView(View v);

    /**
     * Set the behind view (menu) content from a layout resource. The resource
     * will be inflated, adding all top-level views to the screen.
     *
     * @param layoutResID Resource ID to be inflated.
     */
    void setBehindContentView(int layoutResID);

    /**
     * Set the behind view (menu) content to an explicit view. This
     * view is placed directly into the behind view's frame. It is recommended
     * to use a layout inflater to inflate a view hierarchy.
     *
     * @param v The desired content to display.
     * @param params LayoutParams for the content.
     */
    void setBehindContentView(View v, ViewGroup.LayoutParams params);

    /**
     * Gets the SlidingMenu associated with this activity.
     *
     * @return the SlidingMenu associated with this activity.
     */
    SlidingMenu getSlidingMenu();

    /**
     * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
     */
    void toggle();

    /**
     * Close the SlidingMenu and show the content view.
     */
    void showContent();
    
    /**
     * Open the SlidingMenu and show the menu view.
     */
    void showMenu();
    
    /**
     * Open the SlidingMenu and show the secondary (right) menu view.
     * Will default to the regular menu if there is only one.
     */
    void showSecondaryMenu();

    /**
     * Controls whether the ActionBar slides along with the above view,
     * or stays in the same position.
     * 
     * @param slidingActionBarEnabled true if you wish the ActionBar to 
     * slide along with the above view
     */
    void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);
}
