/*
 * Wraps one yeHID string, passed to the only constructor and replaceable later through the setter.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class ParyeHNShChX {
    // 业户ID
    private String yeHID;

    public ParyeHNShChX(String yeHID) {
        this.yeHID = yeHID;
    }

    public String getYeHID() {
        return yeHID;
    }

    public void setYeHID(String yeHID) {
        this.yeHID = yeHID;
    }
}
