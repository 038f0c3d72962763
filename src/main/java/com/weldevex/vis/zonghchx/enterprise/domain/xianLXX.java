/*
 * Read-only route record with start point, end point, route type and validity period; without
 * setters, its fields stay null unless filled reflectively.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

/**
 * 线路信息（元素 xianL）
 */
public class xianLXX {
	private String qiD;// 起点
	private String qiDian;// 讫点
	private String banXLX;// 班线类型
	private String xianLYXQ;// 线路有效期

	public String getQiD() {
		return qiD;
	}

	public String getQiDian() {
		return qiDian;
	}

	public String getBanXLX() {
		return banXLX;
	}

	public String getXianLYXQ() {
		return xianLYXQ;
	}
}
