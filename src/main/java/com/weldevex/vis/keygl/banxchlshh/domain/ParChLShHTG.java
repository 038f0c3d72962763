/*
 * Mutable holder for the four String IDs of an approval request. They are filled through the
 * constructor and can be changed through setters.
 */
package com.weldevex.vis.keygl.banxchlshh.domain;

/**
 * 领导审批车辆信息通过参数
 */
public class ParChLShHTG {
    private String cheLID ;// 车id
    private String deptID ;// 核查部门id
    private String staffID ;// 核查人id
    private String xuKDeptID ;// 许可部门id

    /**
     * Every parameter is a String, so an argument in the wrong position still compiles. Callers
     * must follow the order cheLID, deptID, staffID, xuKDeptID, the same order
     * BanXChLShHModel.chelshhtg forwards to its web service call.
     */
    public ParChLShHTG(String cheLID, String deptID, String staffID, String xuKDeptID) {
        this.cheLID = cheLID;
        this.deptID = deptID;
        this.staffID = staffID;
        this.xuKDeptID = xuKDeptID;
    }

    public String getCheLID() {
        return cheLID;
    }

    public void setCheLID(String cheLID) {
        this.cheLID = cheLID;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getXuKDeptID() {
        return xuKDeptID;
    }

    public void setXuKDeptID(String xuKDeptID) {
        this.xuKDeptID = xuKDeptID;
    }
}
