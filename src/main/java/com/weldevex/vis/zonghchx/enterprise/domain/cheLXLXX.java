/*
 * Holds eight String values, each with one getter and one setter, and only the default
 * constructor, so a new instance has every field null. No method relates one field to another;
 * values are stored and returned as given, without trimming, parsing or checks.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class cheLXLXX {
    private String xianLJB;
    private String jingYQY;
    private String qiD;
    private String zhongD;
    /**
     * cheLJYQSHSHJ and cheLJYJZhSHJ are independent fields; setting one never changes or validates
     * the other.
     */
    private String cheLJYQSHSHJ;
    private String cheLJYJZhSHJ;
    private String tuJD;
    /**
     * The setters accept null, and the getters then return it unchanged.
     */
    private String tingKZHD;

    public String getXianLJB() {
        return xianLJB;
    }

    public void setXianLJB(String xianLJB) {
        this.xianLJB = xianLJB;
    }

    public String getJingYQY() {
        return jingYQY;
    }

    public void setJingYQY(String jingYQY) {
        this.jingYQY = jingYQY;
    }

    public String getQiD() {
        return qiD;
    }

    public void setQiD(String qiD) {
        this.qiD = qiD;
    }

    public String getZhongD() {
        return zhongD;
    }

    public void setZhongD(String zhongD) {
        this.zhongD = zhongD;
    }

    public String getCheLJYQSHSHJ() {
        return cheLJYQSHSHJ;
    }

    public void setCheLJYQSHSHJ(String cheLJYQSHSHJ) {
        this.cheLJYQSHSHJ = cheLJYQSHSHJ;
    }

    public String getCheLJYJZhSHJ() {
        return cheLJYJZhSHJ;
    }

    public void setCheLJYJZhSHJ(String cheLJYJZhSHJ) {
        this.cheLJYJZhSHJ = cheLJYJZhSHJ;
    }

    public String getTuJD() {
        return tuJD;
    }

    public void setTuJD(String tuJD) {
        this.tuJD = tuJD;
    }

    public String getTingKZHD() {
        return tingKZHD;
    }

    public void setTingKZHD(String tingKZHD) {
        this.tingKZHD = tingKZHD;
    }
}
