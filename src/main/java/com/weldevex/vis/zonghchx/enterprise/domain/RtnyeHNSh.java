/*
 * Extends Rtn with a yeHNSh list; it is null until set, and the getter returns the caller's own
 * list reference.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnyeHNSh extends Rtn {
    private List<yeHNSh> yeHNShList;

    public List<yeHNSh> getYeHNShList() {
        return yeHNShList;
    }

    public void setYeHNShList(List<yeHNSh> yeHNShList) {
        this.yeHNShList = yeHNShList;
    }
}
