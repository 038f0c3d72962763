/*
 * Holds six String fields with getters and setters, each carrying an XStream alias equal to its
 * own name, so that annotation-aware XStream reads and writes elements with those names. Only the
 * default constructor exists, so all fields start null.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class cheLXX {
    /**
     * Because each alias repeats its field name, renaming a Java field leaves the XML unchanged
     * only if the alias string is kept.
     */
    @XStreamAlias("chePHM")
    private String chePHM;
    @XStreamAlias("zhuangTBZh")
    private String zhuangTBZh;
    @XStreamAlias("yunShZhH")
    private String yunShZhH;
    @XStreamAlias("cheLLX")
    private String cheLLX;
    @XStreamAlias("pinPXH")
    private String pinPXH;
    @XStreamAlias("jingYFW")
    private String jingYFW;

    public String getZhuangTBZh() {
        return zhuangTBZh;
    }

    public void setZhuangTBZh(String zhuangTBZh) {
        this.zhuangTBZh = zhuangTBZh;
    }

    public String getChePHM() {
        return chePHM;
    }

    public void setChePHM(String chePHM) {
        this.chePHM = chePHM;
    }

    public String getYunShZhH() {
        return yunShZhH;
    }

    public void setYunShZhH(String yunShZhH) {
        this.yunShZhH = yunShZhH;
    }

    public String getCheLLX() {
        return cheLLX;
    }

    public void setCheLLX(String cheLLX) {
        this.cheLLX = cheLLX;
    }

    public String getPinPXH() {
        return pinPXH;
    }

    public void setPinPXH(String pinPXH) {
        this.pinPXH = pinPXH;
    }

    public String getJingYFW() {
        return jingYFW;
    }

    public void setJingYFW(String jingYFW) {
        this.jingYFW = jingYFW;
    }
}
