/*
 * Extends Rtn with a list of yeHZHJDY items; the setter stores the caller's list and the getter
 * returns that same reference, so later changes to it show through.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnYeHZhJDY extends Rtn {
    private List<yeHZHJDY> yeHXKZhDYList;

    public List<yeHZHJDY> getYeHXKZhDYList() {
        return yeHXKZhDYList;
    }

    public void setYeHXKZhDYList(List<yeHZHJDY> yeHXKZhDYList) {
        this.yeHXKZhDYList = yeHXKZhDYList;
    }
}
