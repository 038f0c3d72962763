/*
 * Read-only certificate print record: certificate category, print category, print time and
 * operator, exposed through getters only.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

/**
 * 业户证件打印信息（元素 yeHXKZhDY）
 */
public class yeHZHJDY {
	private String zhengJLB;// 证件类别
	private String daYLB;// 打印类别
	private String daYShJ;// 打印时间
	private String caoZY;// 操作员

	public String getZhengJLB() {
		return zhengJLB;
	}

	public String getDaYLB() {
		return daYLB;
	}

	public String getDaYShJ() {
		return daYShJ;
	}

	public String getCaoZY() {
		return caoZY;
	}
}
