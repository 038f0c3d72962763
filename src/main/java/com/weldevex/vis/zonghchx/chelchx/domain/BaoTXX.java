/*
 * Plain mutable holder of six String fields for one stop-report entry, each with a getter and
 * setter that copy the value unchecked. Times and dates stay in whatever text form the caller
 * sets.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

//报停信息
public class BaoTXX {
	/**
	 * Every field starts null, so a getter returns null for any value never set.
	 */
	private String baoTShJ;//报停时间
	private String jieZhShJ;//截止时间
	private String huiFR;//回复人
	private String huiFYYRQ;//回复原因日期
	private String baoTCZ;//报停操作
	private String baoTCZShJ;//报停操作时间
	
	public String getBaoTShJ() {
		return baoTShJ;
	}
	public void setBaoTShJ(String baoTShJ) {
		this.baoTShJ = baoTShJ;
	}
	public String getJieZhShJ() {
		return jieZhShJ;
	}
	public void setJieZhShJ(String jieZhShJ) {
		this.jieZhShJ = jieZhShJ;
	}
	public String getHuiFR() {
		return huiFR;
	}
	public void setHuiFR(String huiFR) {
		this.huiFR = huiFR;
	}
	public String getHuiFYYRQ() {
		return huiFYYRQ;
	}
	public void setHuiFYYRQ(String huiFYYRQ) {
		this.huiFYYRQ = huiFYYRQ;
	}
	public String getBaoTCZ() {
		return baoTCZ;
	}
	public void setBaoTCZ(String baoTCZ) {
		this.baoTCZ = baoTCZ;
	}
	public String getBaoTCZShJ() {
		return baoTCZShJ;
	}
	public void setBaoTCZShJ(String baoTCZShJ) {
		this.baoTCZShJ = baoTCZShJ;
	}
	
	
}
