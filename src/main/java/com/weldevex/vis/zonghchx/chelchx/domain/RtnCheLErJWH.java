/*
 * Extends Rtn with a list of cheLErJWH records; its accessors use the name CheLErJWHList, which is
 * what CheLErJWHModel reads.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnCheLErJWH extends Rtn {

    private List<cheLErJWH> erJWHList;

    public List<cheLErJWH> getCheLErJWHList() {
        return erJWHList;
    }

    public void setCheLErJWHList(List<cheLErJWH> cheLErJWHList) {
        this.erJWHList = cheLErJWHList;
    }
}
