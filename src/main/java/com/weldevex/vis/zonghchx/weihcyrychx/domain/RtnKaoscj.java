/*
 * Extends Rtn with a list of Kaoscj records, which KaoSCJModel copies into its own field after a
 * query.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnKaoscj extends Rtn {

    private List<Kaoscj> kaoShChJList;

    public List<Kaoscj> getKaoShChJList() {
        return kaoShChJList;
    }

    public void setKaoShChJList(List<Kaoscj> kaoShChJList) {
        this.kaoShChJList = kaoShChJList;
    }
}
