/*
 * Mutable holder of five string values (yeHID, deptID, xuKType, staffID and xuKDeptID), all set
 * together by the constructor, each readable and replaceable through its own getter and setter.
 */
package com.weldevex.vis.puhgl.yehxk.domain;

public class ParYeHXK {
    private String yeHID;
    private String deptID;
    private String xuKType;
    private String staffID;
    private String xuKDeptID;

    /**
     * Arguments are stored as given and in this order; nothing is checked, so nulls or empty
     * strings pass straight into the fields.
     */
    public ParYeHXK(String yeHID, String deptID,
                    String xuKType, String staffID, String xuKDeptID) {
        this.yeHID = yeHID;
        this.deptID = deptID;
        this.xuKType = xuKType;
        this.staffID = staffID;
        this.xuKDeptID = xuKDeptID;
    }

    public String getYeHID() {
        return yeHID;
    }

    public void setYeHID(String yeHID) {
        this.yeHID = yeHID;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public String getXuKType() {
        return xuKType;
    }

    public void setXuKType(String xuKType) {
        this.xuKType = xuKType;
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
