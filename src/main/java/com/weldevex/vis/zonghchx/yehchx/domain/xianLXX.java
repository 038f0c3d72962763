/*
 * Holds four string fields that XStream, when configured for these annotations, binds to the XML
 * elements named in each XStreamAlias. routeType and routeValidity are reached through getBanXLX
 * and getXianLYXQ, which follow their aliases rather than their field names.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class xianLXX {
	
	@XStreamAlias("qiD")
	private String qiD;
	
	@XStreamAlias("qiDian")
	private String qiDian;
	
	@XStreamAlias("banXLX")
	private String routeType;
	
	@XStreamAlias("xianLYXQ")
	private String routeValidity;
	
	public String getQiD() {
		return qiD;
	}
	public void setQiD(String qiD) {
		this.qiD = qiD;
	}
	
	public String getQiDian() {
		return qiDian;
	}
	public void setQiDian(String qiDian) {
		this.qiDian = qiDian;
	}
	
	public String getBanXLX() {
		return routeType;
	}
	public void setBanXLX(String banXLX) {
		this.routeType = banXLX;
	}
	
	public String getXianLYXQ() {
		return routeValidity;
	}
	public void setXianLYXQ(String xianLYXQ) {
		this.routeValidity = xianLYXQ;
	}
}
