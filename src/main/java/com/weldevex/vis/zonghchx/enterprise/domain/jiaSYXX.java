/*
 * Holds four String fields with getters and setters, each under an XStream alias equal to its
 * field name; only the default constructor exists, so all four start null.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 司机列表信息
 */
public class jiaSYXX {
    /**
     * Keeping each alias string when renaming a field keeps the XML element names stable.
     */
    @XStreamAlias("xingM")
    private String xingM;
    @XStreamAlias("shenFZhH")
    private String shenFZhH;
    @XStreamAlias("congYLB")
    private String congYLB;
    @XStreamAlias("ziGZhYXQ")
    private String ziGZhYXQ;

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    public String getCongYLB() {
        return congYLB;
    }

    public void setCongYLB(String congYLB) {
        this.congYLB = congYLB;
    }

    public String getZiGZhYXQ() {
        return ziGZhYXQ;
    }

    public void setZiGZhYXQ(String ziGZhYXQ) {
        this.ziGZhYXQ = ziGZhYXQ;
    }
}
