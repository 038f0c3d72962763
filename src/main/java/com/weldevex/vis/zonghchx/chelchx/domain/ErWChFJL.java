/*
 * Mutable holder for one penalty record: due maintenance date, amount, decision, decision number,
 * fine ticket number, who imposed it and the date, all Strings. Its fields match DengJPDChFJL
 * except the first.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

//二维处罚记录类
public class ErWChFJL {
	private String yingWHRQ;//应维护日期
	/**
	 * The amount is text, not a number, so callers must parse it before any arithmetic; the setter
	 * accepts any string.
	 */
	private String jinE;//金额
	private String chuFJD;//处罚决定
	private String chuFJDShBH;//处罚决定书号
	private String faKPH;//罚款票号
	private String chuFR;//处罚人
	private String chuFRQ;//处罚日期
	public String getYingWHRQ() {
		return yingWHRQ;
	}
	public void setYingWHRQ(String yingWHRQ) {
		this.yingWHRQ = yingWHRQ;
	}
	public String getJinE() {
		return jinE;
	}
	public void setJinE(String jinE) {
		this.jinE = jinE;
	}
	public String getChuFJD() {
		return chuFJD;
	}
	public void setChuFJD(String chuFJD) {
		this.chuFJD = chuFJD;
	}
	public String getChuFJDShBH() {
		return chuFJDShBH;
	}
	public void setChuFJDShBH(String chuFJDShBH) {
		this.chuFJDShBH = chuFJDShBH;
	}
	public String getFaKPH() {
		return faKPH;
	}
	public void setFaKPH(String faKPH) {
		this.faKPH = faKPH;
	}
	public String getChuFR() {
		return chuFR;
	}
	public void setChuFR(String chuFR) {
		this.chuFR = chuFR;
	}
	public String getChuFRQ() {
		return chuFRQ;
	}
	public void setChuFRQ(String chuFRQ) {
		this.chuFRQ = chuFRQ;
	}
	
	
}
