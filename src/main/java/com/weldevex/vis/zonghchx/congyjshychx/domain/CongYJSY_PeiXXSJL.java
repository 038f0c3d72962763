/*
 * Holds four string fields that XStream maps from XML elements of the same names, with a getter
 * and setter for each. CongYJSY_RtnPeiXXSJL carries a list of these objects.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class CongYJSY_PeiXXSJL {
	
	/**
	 * Each alias repeats its field name, so renaming a field leaves its XML element name
	 * unchanged.
	 */
	@XStreamAlias("peiXKM")
	private String peiXKM;
	@XStreamAlias("peiXKShShJ")
	private String peiXKShShJ;
	@XStreamAlias("peiXJShShJ")
	private String peiXJShShJ;
	@XStreamAlias("peiXXSh")
	private String peiXXSh;
	public String getPeiXKM() {
		return peiXKM;
	}
	public void setPeiXKM(String peiXKM) {
		this.peiXKM = peiXKM;
	}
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
	public String getPeiXXSh() {
		return peiXXSh;
	}
	public void setPeiXXSh(String peiXXSh) {
		this.peiXXSh = peiXXSh;
	}

}
