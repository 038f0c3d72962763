/*
 * Holds two Strings, heGZhBH and youXQ, with plain accessors; both are null until set and are
 * stored without checks.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class cheLGTHGZh {
    private String heGZhBH;
    private String youXQ;

    public String getHeGZhBH() {
        return heGZhBH;
    }

    public void setHeGZhBH(String heGZhBH) {
        this.heGZhBH = heGZhBH;
    }

    public String getYouXQ() {
        return youXQ;
    }

    public void setYouXQ(String youXQ) {
        this.youXQ = youXQ;
    }
}
