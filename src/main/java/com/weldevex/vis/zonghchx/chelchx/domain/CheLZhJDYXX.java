/*
 * Mutable holder for one certificate print record: who voided it and when, when it was handled and
 * by whom, a void flag, IC card number, certificate type and print type. All eight are Strings
 * whose accessors copy values without checks.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

//车辆证件打印信息
public class CheLZhJDYXX {
	private String zuoFR;//作废人
	private String zuoFShJ;//作废时间
	private String caoZShJ;//操作时间
	private String caoZY;//操作员
	/**
	 * The void flag is a String, not a boolean, and this class defines no allowed values for it.
	 */
	private String shiFZF;//是否作废
	/**
	 * This is spelled icCard_Num, unlike iCCard_Num in CheLInfo, so the accessors differ too:
	 * getIcCard_Num here versus getiCCard_Num there.
	 */
	private String icCard_Num;//IC卡号
	private String zhengJLB; //证件类别
	private String daYLB; //打印类别
	
	
	public String getZhengJLB() {
		return zhengJLB;
	}
	public void setZhengJLB(String zhengJLB) {
		this.zhengJLB = zhengJLB;
	}
	public String getDaYLB() {
		return daYLB;
	}
	public void setDaYLB(String daYLB) {
		this.daYLB = daYLB;
	}
	public String getCaoZShJ() {
		return caoZShJ;
	}
	public void setCaoZShJ(String caoZShJ) {
		this.caoZShJ = caoZShJ;
	}
	public String getCaoZY() {
		return caoZY;
	}
	public void setCaoZY(String caoZY) {
		this.caoZY = caoZY;
	}
	public String getIcCard_Num() {
		return icCard_Num;
	}
	public void setIcCard_Num(String icCard_Num) {
		this.icCard_Num = icCard_Num;
	}
	public String getShiFZF() {
		return shiFZF;
	}
	public void setShiFZF(String shiFZF) {
		this.shiFZF = shiFZF;
	}
	public String getZuoFR() {
		return zuoFR;
	}
	public void setZuoFR(String zuoFR) {
		this.zuoFR = zuoFR;
	}
	public String getZuoFShJ() {
		return zuoFShJ;
	}
	public void setZuoFShJ(String zuoFShJ) {
		this.zuoFShJ = zuoFShJ;
	}
	
	
	
}
