/*
 * Extends Rtn with a cheLXX list, which is null until set; the getter hands back the stored
 * reference itself.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtncheLXX extends Rtn {
    private List<cheLXX> cheLXXList;

    public List<cheLXX> getCheLXXList() {
        return cheLXXList;
    }

    public void setCheLXXList(List<cheLXX> cheLXXList) {
        this.cheLXXList = cheLXXList;
    }
}
