/*
 * Extends Rtn with a xianLXX list held in field xianLList, reached only through methods named
 * getQiYZXList and setQiYZXList, so accessor-based tools see it as qiYZXList.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 线路
 */
public class RtnxianLXX extends Rtn {
    private List<xianLXX> xianLList;

    public List<xianLXX> getQiYZXList() {
        return xianLList;
    }

    public void setQiYZXList(List<xianLXX> qiYZXList) {
        this.xianLList = qiYZXList;
    }
}
