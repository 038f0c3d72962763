/*
 * Mutable holder for one penalty record: due inspection date, amount, decision, decision number,
 * fine ticket number, who imposed it and the date, all Strings. Its fields match ErWChFJL except
 * the first.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

public class DengJPDChFJL {
	private String yingJCRQ;//应检查日期
	/**
	 * The amount is kept as text, so any sum or comparison needs the caller to parse it; no format
	 * is enforced here.
	 */
	private String jinE;//金额
	private String chuFJD;//处罚决定
	private String chuFJDShBH;//处罚决定书编号
	private String faKPH;//罚款票号
	private String chuFR;//处罚人
	private String chuFRQ;//处罚日期
	
	public String getYingJCRQ() {
		return yingJCRQ;
	}
	public void setYingJCRQ(String yingJCRQ) {
		this.yingJCRQ = yingJCRQ;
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
