/*
 * Mutable holder for one annual inspection entry: result, date, validity and operator, each a
 * String with plain accessors and no checks; unset fields read as null.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

//车辆年度审验类
public class CheLNDShY {
	private String nianShJG;//年审结果
	private String nianShRQ;//年审日期
	/**
	 * Validity is plain text, and nothing here compares it with nianShRQ.
	 */
	private String nianShYXQ;//年审有效期
	private String caoZY;//操作员
	
	public String getNianShRQ() {
		return nianShRQ;
	}
	public void setNianShRQ(String nianShRQ) {
		this.nianShRQ = nianShRQ;
	}
	public String getNianShYXQ() {
		return nianShYXQ;
	}
	public void setNianShYXQ(String nianShYXQ) {
		this.nianShYXQ = nianShYXQ;
	}
	public String getCaoZY() {
		return caoZY;
	}
	public void setCaoZY(String caoZY) {
		this.caoZY = caoZY;
	}
	public String getNianShJG() {
		return nianShJG;
	}
	public void setNianShJG(String nianShJG) {
		this.nianShJG = nianShJG;
	}
	
	
}
