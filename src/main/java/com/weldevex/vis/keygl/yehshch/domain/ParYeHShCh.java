/*
 * Extends the paged business-query parameters with a classification flag, a flag number and a
 * department ID for the review list request.
 */
package com.weldevex.vis.keygl.yehshch.domain;

import com.weldevex.vis.zonghchx.enterprise.domain.ParyeHXXChX;

/**
 * 行业审查申请列表超参类
 */
public class ParYeHShCh extends ParyeHXXChX{

    private int yeHFLBZh; //	行业分类标志号
    private int biaoZh; //	行业标志号
    private String departmentID; //	部门ID
    /**
     * 构造函数
     * @param page 当前页
     * @param pageSize 每页条数
     */
    public ParYeHShCh(String yeHMCh,int page,int pageSize,String departmentID,int yeHFLBZh,int biaoZh) {
        // The superclass receives pageSize before page, the reverse of this constructor's own
        // parameter order, so the two must be passed in exactly this order.
        super(yeHMCh, pageSize, page);
        this.yeHFLBZh = yeHFLBZh;
        this.biaoZh = biaoZh;
        this.departmentID = departmentID;
    }

    public int getYeHFLBZh() {
        return yeHFLBZh;
    }

    public void setYeHFLBZh(int yeHFLBZh) {
        this.yeHFLBZh = yeHFLBZh;
    }

    public int getBiaoZh() {
        return biaoZh;
    }

    public void setBiaoZh(int biaoZh) {
        this.biaoZh = biaoZh;
    }
}
