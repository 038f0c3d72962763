/*
 * Holds nine String fields plus a UUID id drawn from UUID.randomUUID when the instance is built.
 * Only id lacks a setter, so it cannot be reassigned through this class, and two instances with
 * identical field values still carry different ids. equals and hashCode are not overridden, so
 * collections compare these objects by identity.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import java.util.UUID;

public class jiaXXX {
    /**
     * Assigned in the field initializer, so every construction, including the default one, gets a
     * fresh id; a copy made by passing fields through the setters gets a new id, not the source's.
     */
    private UUID id = UUID.randomUUID();
    private String jiaXZZh;
    private String jiaXMCh;
    private String jiaXDZh;
    private String faRXM;
    private String lianXDH;
    private String jingYFW;
    private String youXQQ;
    private String youXQZh;
    private String guanLDW;

    public UUID getId() {
        return id;
    }

    public String getGuanLDW() {
        return guanLDW;
    }

    public void setGuanLDW(String guanLDW) {
        this.guanLDW = guanLDW;
    }

    public String getJiaXMCh() {
        return jiaXMCh;
    }

    public void setJiaXMCh(String jiaXMCh) {
        this.jiaXMCh = jiaXMCh;
    }

    public String getJiaXDZh() {
        return jiaXDZh;
    }

    public void setJiaXDZh(String jiaXDZh) {
        this.jiaXDZh = jiaXDZh;
    }

    public String getFaRXM() {
        return faRXM;
    }

    public void setFaRXM(String faRXM) {
        this.faRXM = faRXM;
    }

    public String getLianXDH() {
        return lianXDH;
    }

    public void setLianXDH(String lianXDH) {
        this.lianXDH = lianXDH;
    }

    public String getJingYFW() {
        return jingYFW;
    }

    public void setJingYFW(String jingYFW) {
        this.jingYFW = jingYFW;
    }

    public String getYouXQQ() {
        return youXQQ;
    }

    public void setYouXQQ(String youXQQ) {
        this.youXQQ = youXQQ;
    }

    public String getYouXQZh() {
        return youXQZh;
    }

    public void setYouXQZh(String youXQZh) {
        this.youXQZh = youXQZh;
    }

    public String getJiaXZZh() {
        return jiaXZZh;
    }

    public void setJiaXZZh(String jiaXZZh) {
        this.jiaXZZh = jiaXZZh;
    }
}
