/*
 * Plain holder of four strings: biaoT, fuBT, id and congYLB. Each has a getter and setter, and
 * each stays null until it is set.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

public class ListData{
	private String biaoT;
	private String id;
	private String fuBT;
	private String congYLB;
	public String getCongYLB() {
		return congYLB;
	}
	public void setCongYLB(String congYLB) {
		this.congYLB = congYLB;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBiaoT() {
		return biaoT;
	}
	public void setBiaoT(String biaoT) {
		this.biaoT = biaoT;
	}
	public String getFuBT() {
		return fuBT;
	}
	public void setFuBT(String fuBT) {
		this.fuBT = fuBT;
	}
}
