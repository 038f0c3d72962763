/*
 * Plain holder of four string fields with no XML aliases or checks. The accessors are named
 * differently from the fields (getZhengJLB returns certificateType, getCaoZY returns
 * operatorNote), so code that binds by property name must use the accessor names.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

/**
 * @ClassName: yeHZHJDY
 * @Description: 业户证件打印实体类
 */
public class yeHZHJDY {
	/**
	 * 证件类别
	 */
	private String certificateType;
	/**
	 * 打印类别
	 */
	private String printType;
	/**
	 * 操作员
	 */
	private String operatorNote;
	/**
	 * 打印时间
	 */
	private String printTime;
	
	public String getZhengJLB() {
		return certificateType;
	}
	public void setZhengJLB(String zhengJLB) {
		this.certificateType = zhengJLB;
	}

	public String getDaYLB() {
		return printType;
	}
	public void setDaYLB(String daYLB) {
		this.printType = daYLB;
	}
	public String getCaoZY() {
		return operatorNote;
	}
	public void setCaoZY(String caoZY) {
		this.operatorNote = caoZY;
	}

	public String getDaYShJ() {
		return printTime;
	}
	public void setDaYShJ(String daYShJ) {
		this.printTime = daYShJ;
	}
	
	
	
}
