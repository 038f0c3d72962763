/*
 * Holds the search inputs yeHMCh and xuKZhH, each with a getter and setter, plus pageSize, page
 * and leiB, which only the constructors assign.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class ParyeHXXChX {
    // 业户名称
    private String yeHMCh;

    // 许可证号
    private String xuKZhH;

    private int pageSize;
    private int page;
    private String leiB;

    public ParyeHXXChX() {
    }

    /**
     * The arguments go in the order yeHMCh, xuKZhH, leiB, then pageSize before page; swapping the
     * two int arguments still compiles, so callers must keep this order.
     */
    public ParyeHXXChX(String yeHMCh, String xuKZhH, String leiB, int pageSize, int page) {
        this.yeHMCh = yeHMCh;
        this.xuKZhH = xuKZhH;
        this.page = page;
        this.pageSize = pageSize;
        this.leiB = leiB;
    }

    /**
     * Leaves xuKZhH and leiB null, and keeps the same pageSize-before-page argument order.
     */
    public ParyeHXXChX(String yeHMCh, int pageSize, int page) {
        this.yeHMCh = yeHMCh;
        this.page = page;
        this.pageSize = pageSize;
    }

    public String getYeHMCh() {
        return yeHMCh;
    }

    public void setYeHMCh(String yeHMCh) {
        this.yeHMCh = yeHMCh;
    }

    public String getXuKZhH() {
        return xuKZhH;
    }

    public void setXuKZhH(String xuKZhH) {
        this.xuKZhH = xuKZhH;
    }
}
