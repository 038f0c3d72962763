/*
 * Extends Rtn with a qiYZX list held in field yeHZhXList but reached through getQiYZXList and
 * setQiYZXList, so accessor-based tools see it as qiYZXList.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnqiYZX extends Rtn {
    private List<qiYZX> yeHZhXList;

    public List<qiYZX> getQiYZXList() {
        return yeHZhXList;
    }

    public void setQiYZXList(List<qiYZX> qiYZXList) {
        this.yeHZhXList = qiYZXList;
    }
}
