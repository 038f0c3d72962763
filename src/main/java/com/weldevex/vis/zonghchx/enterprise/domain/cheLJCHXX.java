/*
 * Holds four Strings with plain accessors and only the default constructor, so every field starts
 * null.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

public class cheLJCHXX {
    private String anJBH;
    private String anY;
    private String liAnDW;
    /**
     * Every field is stored as given, with no trimming or change of case, so callers comparing the
     * text see the raw value.
     */
    private String shiFJAn;

    public String getAnJBH() {
        return anJBH;
    }

    public void setAnJBH(String anJBH) {
        this.anJBH = anJBH;
    }

    public String getAnY() {
        return anY;
    }

    public void setAnY(String anY) {
        this.anY = anY;
    }

    public String getLiAnDW() {
        return liAnDW;
    }

    public void setLiAnDW(String liAnDW) {
        this.liAnDW = liAnDW;
    }

    public String getShiFJAn() {
        return shiFJAn;
    }

    public void setShiFJAn(String shiFJAn) {
        this.shiFJAn = shiFJAn;
    }
}
