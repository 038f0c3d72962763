/*
 * Holds three Strings with plain accessors; all start null under the default constructor, and the
 * setters accept any value, including null.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class cheLBXD {
    private String baoXDH;
    private String youXQ;
    private String baoXJE;

    public String getBaoXDH() {
        return baoXDH;
    }

    public void setBaoXDH(String baoXDH) {
        this.baoXDH = baoXDH;
    }

    public String getYouXQ() {
        return youXQ;
    }

    public void setYouXQ(String youXQ) {
        this.youXQ = youXQ;
    }

    public String getBaoXJE() {
        return baoXJE;
    }

    public void setBaoXJE(String baoXJE) {
        this.baoXJE = baoXJE;
    }
}
