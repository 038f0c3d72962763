/*
 * Holds eight String fields plus a random UUID id assigned when the object is created. The id has
 * a getter but no setter, so it stays fixed for the life of the instance and differs for every new
 * instance, even one built from identical values. The class does not override equals or hashCode,
 * so instances compare by identity.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import java.util.UUID;

public class hunYZhCh {
    private UUID id = UUID.randomUUID();
    private String ZhChMCh;
    private String ZhChDZh;
    private String faRXM;
    private String lianXDH;
    private String jingYFW;
    private String youXQQ;
    private String youXQZh;
    private String guanLDW;

    public UUID getId() {
        return id;
    }

    public String getZhChMCh() {
        return ZhChMCh;
    }

    /**
     * The parameter differs from the field ZhChMCh only in case, so the bare assignment targets
     * the field without needing this.
     */
    public void setZhChMCh(String zhChMCh) {
        ZhChMCh = zhChMCh;
    }

    public String getZhChDZh() {
        return ZhChDZh;
    }

    public void setZhChDZh(String zhChDZh) {
        ZhChDZh = zhChDZh;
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

    public String getGuanLDW() {
        return guanLDW;
    }

    public void setGuanLDW(String guanLDW) {
        this.guanLDW = guanLDW;
    }
}
