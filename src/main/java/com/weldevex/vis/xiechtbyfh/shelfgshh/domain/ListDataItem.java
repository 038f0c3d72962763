/*
 * A plain holder of two strings and a list of strings, filled either through the three-argument
 * constructor or through the setters and read back through the getters.
 */
package com.weldevex.vis.xiechtbyfh.shelfgshh.domain;

import java.util.List;

public class ListDataItem{
    private String biaoT;
    private String fuBT;
    private List<String> data;

    public ListDataItem() {
    }

    public ListDataItem(String biaoT, String fuBT, List<String> data) {
        this.biaoT = biaoT;
        this.fuBT = fuBT;
        // The caller's list reference is stored as is, so later changes to that list show through
        // getData.
        this.data = data;
    }

    public String getBiaoT() {
        return biaoT;
    }

    public void setBiaoT(String biaoT) {
        this.biaoT = biaoT;
    }

    public String getFuBT() {
        return fuBT;
    }

    public void setFuBT(String fuBT) {
        this.fuBT = fuBT;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
