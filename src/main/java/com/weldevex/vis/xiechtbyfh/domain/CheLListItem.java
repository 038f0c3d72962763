/*
 * Serializable holder for one vehicle entry: a title, a subtitle, a flat list of basic vehicle
 * strings and a nested list of string rows. Each setter stores the list reference it is given, and
 * each getter returns that same reference, with no copying.
 */
package com.weldevex.vis.xiechtbyfh.domain;

import java.io.Serializable;
import java.util.List;

public class CheLListItem implements Serializable {

    private String CheLBT;           //标题
    private String CheLFBT;        //子标题
    private List<String> CheLJBXXList; //车辆基础数据
    /**
     * Each inner list is one row of strings, and the field stays null until its setter is called.
     */
    private List<List<String>> DaoLYShZhList;

    public String getCheLBT() {
        return CheLBT;
    }

    public void setCheLBT(String cheLBT) {
        CheLBT = cheLBT;
    }

    public String getCheLFBT() {
        return CheLFBT;
    }

    public void setCheLFBT(String cheLFBT) {
        CheLFBT = cheLFBT;
    }

    public List<String> getCheLJBXXList() {
        return CheLJBXXList;
    }

    public void setCheLJBXXList(List<String> cheLJBXXList) {
        CheLJBXXList = cheLJBXXList;
    }

    public List<List<String>> getDaoLYShZhList() {
        return DaoLYShZhList;
    }

    public void setDaoLYShZhList(List<List<String>> daoLYShZhList) {
        DaoLYShZhList = daoLYShZhList;
    }

}
