/*
 * Holds the paging values and three text search criteria for a list query, all set once through
 * the constructor.
 */
package com.weldevex.vis.zonghchx.keyxlchx.domain;

public class ParChXList {
    private int page;
    private int pageSize;
    private String yeJMCh;
    private String qiD1;
    private String qiD2;

    public ParChXList(int page,int pageSize, String yeJMCh, String qiD1, String qiD2) {
        this.page = page;
        this.pageSize = pageSize;
        this.yeJMCh = yeJMCh;
        this.qiD1 = qiD1;
        this.qiD2 = qiD2;
    }
}
