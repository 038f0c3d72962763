/*
 * Holds five string fields that XStream maps from XML elements of the same names, with a plain
 * getter and setter for each. CongYJSY_RtnKaoscj carries a list of these objects.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class CongYJSY_Kaoscj {
	/**
	 * Each alias repeats its field name, so renaming a field leaves the XML element it maps to
	 * unchanged.
	 */
	@XStreamAlias("kaoShKM")
	private String kaoShKM;
	@XStreamAlias("kaoShShJ")
	private String kaoShShJ;
	@XStreamAlias("kaoShChJ")
	private String kaoShChJ;
	@XStreamAlias("kaoShJG")
	private String kaoShJG;
	@XStreamAlias("kaoHY")
	private String kaoHY;
	
	public String getKaoShKM() {
		return kaoShKM;
	}
	public void setKaoShKM(String kaoShKM) {
		this.kaoShKM = kaoShKM;
	}
	public String getKaoShShJ() {
		return kaoShShJ;
	}
	public void setKaoShShJ(String kaoShShJ) {
		this.kaoShShJ = kaoShShJ;
	}
	public String getKaoShChJ() {
		return kaoShChJ;
	}
	public void setKaoShChJ(String kaoShChJ) {
		this.kaoShChJ = kaoShChJ;
	}
	public String getKaoShJG() {
		return kaoShJG;
	}
	public void setKaoShJG(String kaoShJG) {
		this.kaoShJG = kaoShJG;
	}
	public String getKaoHY() {
		return kaoHY;
	}
	public void setKaoHY(String kaoHY) {
		this.kaoHY = kaoHY;
	}
	
}
