/*
 * Plain record of eight String fields, each with a getter and setter that pass the value through
 * unchanged. RtnCheLErJWH carries a list of these, and CheLErJWHModel exposes that list after its
 * web service call completes.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

public class cheLErJWH {

    /**
     * The fields are independent: no setter checks or derives another field, so a null or empty
     * value is stored exactly as given.
     */
    private String benCWHRQ;
    private String xiaCWHRQ;
    private String heGZhBH;
    /**
     * tieHR, tieHRQ and jianCDW share names with fields in cheLDengJPD, but the two classes have
     * no common type, so values must be copied field by field.
     */
    private String tieHR;
    private String jianCBGDBH;
    private String tieHLB;
    private String tieHRQ;
    private String jianCDW;

    public String getBenCWHRQ() {
        return benCWHRQ;
    }

    public void setBenCWHRQ(String benCWHRQ) {
        this.benCWHRQ = benCWHRQ;
    }

    public String getXiaCWHRQ() {
        return xiaCWHRQ;
    }

    public void setXiaCWHRQ(String xiaCWHRQ) {
        this.xiaCWHRQ = xiaCWHRQ;
    }

    public String getHeGZhBH() {
        return heGZhBH;
    }

    public void setHeGZhBH(String heGZhBH) {
        this.heGZhBH = heGZhBH;
    }

    public String getTieHR() {
        return tieHR;
    }

    public void setTieHR(String tieHR) {
        this.tieHR = tieHR;
    }

    public String getJianCBGDBH() {
        return jianCBGDBH;
    }

    public void setJianCBGDBH(String jianCBGDBH) {
        this.jianCBGDBH = jianCBGDBH;
    }

    public String getTieHLB() {
        return tieHLB;
    }

    public void setTieHLB(String tieHLB) {
        this.tieHLB = tieHLB;
    }

    public String getTieHRQ() {
        return tieHRQ;
    }

    public void setTieHRQ(String tieHRQ) {
        this.tieHRQ = tieHRQ;
    }

    public String getJianCDW() {
        return jianCDW;
    }

    public void setJianCDW(String jianCDW) {
        this.jianCDW = jianCDW;
    }
}
