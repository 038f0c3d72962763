/*
 * Bundles paging and three string filters into one request value; the fields have no accessors, so
 * they are set only through the constructor.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

public class ParChXList {

    public ParChXList(int page, int pageSize, String xingM, String shenFZhH, String ziGZhH) {
        this.page = page;
        this.pageSize = pageSize;
        this.xingM = xingM;
        this.shenFZhH = shenFZhH;
        this.ziGZhH = ziGZhH;
    }

    private int page;

    private int pageSize;

    private String xingM;

    private String shenFZhH;

    private String ziGZhH;
}
