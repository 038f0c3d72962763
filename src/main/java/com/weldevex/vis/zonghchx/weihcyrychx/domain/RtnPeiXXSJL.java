/*
 * Extends Rtn with a list of PeiXXSJL records, which PeiXXSJLModel copies after a query.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnPeiXXSJL extends Rtn {

    private List<PeiXXSJL> peiXJLList;

    public List<PeiXXSJL> getPeiXJLList() {
        return peiXJLList;
    }

    public void setPeiXJLList(List<PeiXXSJL> peiXJLList) {
        this.peiXJLList = peiXJLList;
    }
}
