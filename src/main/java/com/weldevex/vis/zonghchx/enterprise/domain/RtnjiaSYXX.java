/*
 * Extends Rtn with a jiaSYXX list kept in jiaShYList; it is null until the setter runs, and the
 * getter returns the same reference.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 司机列表
 */
public class RtnjiaSYXX extends Rtn {
    private List<jiaSYXX> jiaShYList;

    public List<jiaSYXX> getJiaShYList() {
        return jiaShYList;
    }

    public void setJiaShYList(List<jiaSYXX> jiaShYList) {
        this.jiaShYList = jiaShYList;
    }
}
