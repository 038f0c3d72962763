/*
 * Carries a vehicle ID, a reason text and a staff ID. The constructor sets all three, and setters
 * can change them later.
 */
package com.weldevex.vis.keygl.banxchlshh.domain;

/**
 * 领导审批车辆信息驳回参数
 */
public class ParChLShHBTG {
    private String cheLID ;// 车id
    public String getCheLID() {
        return cheLID;
    }

    public void setCheLID(String cheLID) {
        this.cheLID = cheLID;
    }

    public String getBuYShHYY() {
        return buYShHYY;
    }

    public void setBuYShHYY(String buYShHYY) {
        this.buYShHYY = buYShHYY;
    }

    private String buYShHYY ;// 不予审核原因
    private String staffID;

    /**
     * All three parameters are Strings, so callers must keep the order cheLID, buYShHYY, staffID;
     * a swapped pair still compiles.
     */
    public ParChLShHBTG(String cheLID, String buYShHYY, String staffID) {
        this.cheLID = cheLID;
        this.buYShHYY = buYShHYY;
        this.staffID = staffID;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }
}
