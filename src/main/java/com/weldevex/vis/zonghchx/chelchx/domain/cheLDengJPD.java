/*
 * Plain record of seven String fields, each with a getter and setter that pass the value through
 * unchanged. Lists of these travel inside RtnCheLDengJPD, and CheLDengJPDModel exposes that list
 * once its web service call succeeds.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

public class cheLDengJPD {
	
	/**
	 * Every field is a String with no checks in its setter, so null or any format is stored as
	 * given and must be handled wherever it is read.
	 */
	private String baoGDBH;
	private String jianCDW;
	private String jianCRQ;
	private String pingDDJ;
	private String tieHR;
	private String tieHRQ;
	private String xiaCDJShJ;
	
	
	public String getJianCDW() {
		return jianCDW;
	}
	public void setJianCDW(String jianCDW) {
		this.jianCDW = jianCDW;
	}
	public String getTieHRQ() {
		return tieHRQ;
	}
	public void setTieHRQ(String tieHRQ) {
		this.tieHRQ = tieHRQ;
	}
	public String getTieHR() {
		return tieHR;
	}
	public void setTieHR(String tieHR) {
		this.tieHR = tieHR;
	}
	public String getBaoGDBH() {
		return baoGDBH;
	}
	public void setBaoGDBH(String baoGDBH) {
		this.baoGDBH = baoGDBH;
	}
	public String getPingDDJ() {
		return pingDDJ;
	}
	public void setPingDDJ(String pingDDJ) {
		this.pingDDJ = pingDDJ;
	}
	public String getXiaCDJShJ() {
		return xiaCDJShJ;
	}
	public void setXiaCDJShJ(String xiaCDJShJ) {
		this.xiaCDJShJ = xiaCDJShJ;
	}
	public String getJianCRQ() {
		return jianCRQ;
	}
	public void setJianCRQ(String jianCRQ) {
		this.jianCRQ = jianCRQ;
	}
}
