/*
 * Mutable holder for a paged vehicle query. page and pageSize pick the slice, and the other seven
 * fields carry filter values. All nine are set through the constructor and exposed through getters
 * and setters.
 */
package com.weldevex.vis.keygl.banxchlshh.domain;

/**
 * 车辆审核参数
 */
public class Parchlshh {
    /**
     * No range check is made anywhere in this class; zero or negative page values are stored as
     * given.
     */
    private int page;//页码
    private int pageSize;//页面大小
    private String yeHMCh;
    private int chePZT;
    private int chePYS;//车牌颜色
    private String chePHM;//车牌号码
    private String departmentID;//部门ID
    private int cheLFLBZh;
    private int cheLZhL;


    /**
     * Five of the nine parameters are int and four are String, so swapping two of the same type,
     * such as chePZT and chePYS, compiles without warning. Keep the declared order page, pageSize,
     * yeHMCh, chePZT, chePYS, chePHM, departmentID, cheLFLBZh, cheLZhL.
     */
    public Parchlshh(int page, int pageSize, String yeHMCh, int chePZT, int chePYS, String chePHM, String departmentID, int cheLFLBZh, int cheLZhL) {
        this.page = page;
        this.pageSize = pageSize;
        this.yeHMCh = yeHMCh;
        this.chePZT = chePZT;
        this.chePYS = chePYS;
        this.chePHM = chePHM;
        this.departmentID = departmentID;
        this.cheLFLBZh = cheLFLBZh;
        this.cheLZhL = cheLZhL;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getYeHMCh() {
        return yeHMCh;
    }

    public void setYeHMCh(String yeHMCh) {
        this.yeHMCh = yeHMCh;
    }

    public int getChePZT() {
        return chePZT;
    }

    public void setChePZT(int chePZT) {
        this.chePZT = chePZT;
    }

    public int getChePYS() {
        return chePYS;
    }

    public void setChePYS(int chePYS) {
        this.chePYS = chePYS;
    }

    public String getChePHM() {
        return chePHM;
    }

    public void setChePHM(String chePHM) {
        this.chePHM = chePHM;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public int getCheLFLBZh() {
        return cheLFLBZh;
    }

    public void setCheLFLBZh(int cheLFLBZh) {
        this.cheLFLBZh = cheLFLBZh;
    }

    public int getCheLZhL() {
        return cheLZhL;
    }

    public void setCheLZhL(int cheLZhL) {
        this.cheLZhL = cheLZhL;
    }
}
