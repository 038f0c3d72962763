/*
 * Holds five String values, each with a getter and setter; only the default constructor exists, so
 * all five start null.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class cheLBTXX {
    private String huiFYYRQ;
    private String huiFYYCZY;
    private String baoTCZY;
    /**
     * jieZhSHJ and qiShSHJ are stored independently, and nothing here checks one against the other
     * or against any other field.
     */
    private String jieZhSHJ;
    private String qiShSHJ;

    public String getQiShSHJ() {
        return qiShSHJ;
    }

    public void setQiShSHJ(String qiShSHJ) {
        this.qiShSHJ = qiShSHJ;
    }

    public String getJieZhSHJ() {
        return jieZhSHJ;
    }

    public void setJieZhSHJ(String jieZhSHJ) {
        this.jieZhSHJ = jieZhSHJ;
    }

    public String getHuiFYYRQ() {
        return huiFYYRQ;
    }

    public void setHuiFYYRQ(String huiFYYRQ) {
        this.huiFYYRQ = huiFYYRQ;
    }

    public String getBaoTCZY() {
        return baoTCZY;
    }

    public void setBaoTCZY(String baoTCZY) {
        this.baoTCZY = baoTCZY;
    }

    public String getHuiFYYCZY() {
        return huiFYYCZY;
    }

    public void setHuiFYYCZY(String huiFYYCZY) {
        this.huiFYYCZY = huiFYYCZY;
    }
}
