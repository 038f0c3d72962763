/*
 * Holds one record of 26 String fields, each with a getter and setter and each marked with an
 * XStream alias that gives its XML element name when an XStream instance processes these
 * annotations. Values come in through the setters, the two-argument constructor or XML mapping,
 * and go out through the getters. No field is validated, derived or tied to another, so every
 * value is kept exactly as received.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization computes one
 * from the class shape; adding, removing or retyping a field changes it, and instances serialized
 * earlier then fail to deserialize with InvalidClassException.
 */
public class YeH implements Serializable {
    /**
     * Each alias repeats its field name, so a Java field can be renamed without changing the XML,
     * provided the alias string stays the same.
     */
    @XStreamAlias("yeHID")
    private String yeHID;
    @XStreamAlias("yeHMCh")
    private String yeHMCh;
    @XStreamAlias("xuKZhH")
    private String xuKZhH;
    /**
     * Held as a String like every other field here, so no format is parsed or checked, and any
     * comparison on it is a text comparison.
     */
    @XStreamAlias("xuKRQ")
    private String xuKRQ;
    @XStreamAlias("youXQZh")
    private String youXQZh;
    /**
     * youXQZh and youXQZ are separate fields with separate aliases; each getter returns only its
     * own value, and nothing links the two.
     */
    @XStreamAlias("youXQZ")
    private String youXQZ;
    @XStreamAlias("zhuangTBZh")
    private String zhuangTBZh;
    @XStreamAlias("diZh")
    private String diZh;
    @XStreamAlias("jingYFW")
    private String jingYFW;
    @XStreamAlias("jingJXZh")
    private String jingJXZh;
    @XStreamAlias("xuKDW")
    private String xuKDW;
    @XStreamAlias("deptName")
    private String deptName;
    @XStreamAlias("xuKDeptName")
    private String xuKDeptName;
    @XStreamAlias("lianXDH")
    private String lianXDH;
    @XStreamAlias("fuZR")
    private String fuZR;
    @XStreamAlias("jingBR")
    private String jingBR;
    @XStreamAlias("youZhBM")
    private String youZhBM;
    /**
     * This is the one alias that differs from its field: jingyXZh maps to element yingYXZh, and
     * its accessors are getJingyXZh and setJingyXZh, so Java callers and the XML use different
     * names for the same value.
     */
    @XStreamAlias("yingYXZh")
    private String jingyXZh;
    @XStreamAlias("banXLX")
    private String banXLX;
    @XStreamAlias("chengLRQ")
    private String chengLRQ;
    @XStreamAlias("qiYDJ")
    private String qiYDJ;

    /**
     * The fields from here on are aliased the same way; their accessors come first in the class,
     * ahead of the constructors.
     */
    @XStreamAlias("shenFZhH")
    private String shenFZhH;
    @XStreamAlias("puHWHKYBZh")
    private String puHWHKYBZh;
    @XStreamAlias("luRR")
    private String luRR;
    @XStreamAlias("luRRQ")
    private String luRRQ;
    @XStreamAlias("muGSYXQZh")
    private String muGSYXQZh;

    public String getPuHWHKYBZh() {
        return puHWHKYBZh;
    }

    public void setPuHWHKYBZh(String puHWHKYBZh) {
        this.puHWHKYBZh = puHWHKYBZh;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    public String getLuRR() {
        return luRR;
    }

    public void setLuRR(String luRR) {
        this.luRR = luRR;
    }

    public String getLuRRQ() {
        return luRRQ;
    }

    public void setLuRRQ(String luRRQ) {
        this.luRRQ = luRRQ;
    }

    public String getMuGSYXQZh() {
        return muGSYXQZh;
    }

    public void setMuGSYXQZh(String muGSYXQZh) {
        this.muGSYXQZh = muGSYXQZh;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public YeH() {

    }

    /**
     * Sets only yeHMCh and xuKZhH; the other 24 fields stay null, so code reading them must handle
     * null.
     */
    public YeH(String yeHMCh, String xuKZhH) {
        this.yeHMCh = yeHMCh;
        this.xuKZhH = xuKZhH;
    }

    public String getJingyXZh() {
        return jingyXZh;
    }

    public void setJingyXZh(String jingyXZh) {
        this.jingyXZh = jingyXZh;
    }

    public String getYeHMCh() {
        return yeHMCh;
    }

    public void setYeHMCh(String yeHMCh) {
        this.yeHMCh = yeHMCh;
    }

    public String getXuKZhH() {
        return xuKZhH;
    }

    public void setXuKZhH(String xuKZhH) {
        this.xuKZhH = xuKZhH;
    }

    public String getXuKRQ() {
        return xuKRQ;
    }

    public void setXuKRQ(String xuKRQ) {
        this.xuKRQ = xuKRQ;
    }

    public String getYouXQZh() {
        return youXQZh;
    }

    public void setYouXQZh(String youXQZh) {
        this.youXQZh = youXQZh;
    }

    public String getJingYFW() {
        return jingYFW;
    }

    public void setJingYFW(String jingYFW) {
        this.jingYFW = jingYFW;
    }

    public String getYeHID() {
        return yeHID;
    }

    public void setYeHID(String yeHID) {
        this.yeHID = yeHID;
    }

    public String getYouXQZ() {
        return youXQZ;
    }

    public void setYouXQZ(String youXQZ) {
        this.youXQZ = youXQZ;
    }

    public String getZhuangTBZh() {
        return zhuangTBZh;
    }

    public void setZhuangTBZh(String zhuangTBZh) {
        this.zhuangTBZh = zhuangTBZh;
    }

    public String getDiZh() {
        return diZh;
    }

    public void setDiZh(String diZh) {
        this.diZh = diZh;
    }

    public String getJingJXZh() {
        return jingJXZh;
    }

    public void setJingJXZh(String jingJXZh) {
        this.jingJXZh = jingJXZh;
    }

    public String getXuKDW() {
        return xuKDW;
    }

    public void setXuKDW(String xuKDW) {
        this.xuKDW = xuKDW;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getXuKDeptName() {
        return xuKDeptName;
    }

    public void setXuKDeptName(String xuKDeptName) {
        this.xuKDeptName = xuKDeptName;
    }

    public String getLianXDH() {
        return lianXDH;
    }

    public void setLianXDH(String lianXDH) {
        this.lianXDH = lianXDH;
    }

    public String getFuZR() {
        return fuZR;
    }

    public void setFuZR(String fuZR) {
        this.fuZR = fuZR;
    }

    public String getJingBR() {
        return jingBR;
    }

    public void setJingBR(String jingBR) {
        this.jingBR = jingBR;
    }

    public String getYouZhBM() {
        return youZhBM;
    }

    public void setYouZhBM(String youZhBM) {
        this.youZhBM = youZhBM;
    }

    public String getChengLRQ() {
        return chengLRQ;
    }

    public void setChengLRQ(String chengLRQ) {
        this.chengLRQ = chengLRQ;
    }

    public String getBanXLX() {
        return banXLX;
    }

    public void setBanXLX(String banXLX) {
        this.banXLX = banXLX;
    }

    public String getQiYDJ() {
        return qiYDJ;
    }

    public void setQiYDJ(String qiYDJ) {
        this.qiYDJ = qiYDJ;
    }
}
