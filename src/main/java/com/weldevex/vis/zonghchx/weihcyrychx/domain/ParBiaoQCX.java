/*
 * Wraps a single yeHID string as a request value; no accessor exists.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

public class ParBiaoQCX {

    private String yeHID;

    public ParBiaoQCX(String yeHID) {
        this.yeHID = yeHID;
    }
}
