/*
 * Holds a line id, a staff id and an optional reason string, filled by one of two constructors.
 * The two-argument constructor leaves buYShHYY null, and the three-argument one sets all three
 * fields.
 */
package com.weldevex.vis.keygl.xianlshch.domain;

public class ParShCh {
    /**
     * 线路id
     */
    private String xianLID;

    /**
     * 审核人员ID
     */
    private String staffID;

    /**
     * 不审核原因
     */
    private String buYShHYY;

    /**
     * Use this form when no reason applies; buYShHYY stays null.
     */
    public ParShCh(String xianlid, String staffid) {
        staffID = staffid;
        xianLID = xianlid;
    }

    public ParShCh(String xianlid, String staffid, String buyshhyy) {
        staffID = staffid;
        xianLID = xianlid;
        buYShHYY = buyshhyy;
    }

    public String getXianLID() {
        return xianLID;
    }

    public void setXianLID(String xianLID) {
        this.xianLID = xianLID;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getBuYShHYY() {
        return buYShHYY;
    }

    public void setBuYShHYY(String buYShHYY) {
        this.buYShHYY = buYShHYY;
    }
}
