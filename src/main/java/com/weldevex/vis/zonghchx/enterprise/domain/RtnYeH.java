/*
 * Wraps a single YeH, which stays null until setYeH is called.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

/**
 * 业户信息查询
 */
public class RtnYeH {
    private YeH yeH;

    public YeH getYeH() {
        return yeH;
    }

    public void setYeH(YeH yeH) {
        this.yeH = yeH;
    }
}
