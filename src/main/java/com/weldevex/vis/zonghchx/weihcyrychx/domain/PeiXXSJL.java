/*
 * Holds one record of four text values filled by XStream from XML, each field bound by
 * @XStreamAlias to an element of the same name; RtnPeiXXSJL carries a list of them for
 * PeiXXSJLModel.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class PeiXXSJL {

    /**
     * Fields stay null until set and are kept as raw strings, not parsed.
     */
    @XStreamAlias("peiXJShShJ")
    private String peiXJShShJ;

    @XStreamAlias("peiXKShShJ")
    private String peiXKShShJ;

    @XStreamAlias("jieYShJ")
    private String jieYShJ;

    @XStreamAlias("jieYZhH")
    private String jieYZhH;

    public String getPeiXKShShJ() {
        return peiXKShShJ;
    }

    public void setPeiXKShShJ(String peiXKShShJ) {
        this.peiXKShShJ = peiXKShShJ;
    }

    public String getPeiXJShShJ() {
        return peiXJShShJ;
    }

    public void setPeiXJShShJ(String peiXJShShJ) {
        this.peiXJShShJ = peiXJShShJ;
    }

    public String getJieYShJ() {
        return jieYShJ;
    }

    public void setJieYShJ(String jieYShJ) {
        this.jieYShJ = jieYShJ;
    }

    public String getJieYZhH() {
        return jieYZhH;
    }

    public void setJieYZhH(String jieYZhH) {
        this.jieYZhH = jieYZhH;
    }
}
