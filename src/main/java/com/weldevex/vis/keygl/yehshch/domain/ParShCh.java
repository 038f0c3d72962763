/*
 * Holds the reviewer's staff ID, the business record ID and, for a rejection, the reason text as
 * one parameter object. The two-argument constructor leaves buYShHYY null, so only the
 * three-argument form carries a reason.
 */
package com.weldevex.vis.keygl.yehshch.domain;

/**
 * 审查记录超参类
 */
public class ParShCh {
    private String staffID;
    private String yeHID;
    private String buYShHYY;

    public ParShCh(String yeHID, String staffID){
      this.staffID = staffID;
      this.yeHID = yeHID;
    }

    public ParShCh(String yeHID, String staffID,String buYShHYY) {
        this.staffID = staffID;
        this.yeHID = yeHID;
        this.buYShHYY = buYShHYY;
    }

    public String getYeHID() {
        return yeHID;
    }

    public void setYeHID(String yeHID) {
        this.yeHID = yeHID;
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
