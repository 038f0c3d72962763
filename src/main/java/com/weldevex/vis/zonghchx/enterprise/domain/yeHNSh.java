/*
 * Read-only annual review record: business name, operator, result, review date and operation time;
 * with no setters, fields stay null unless filled reflectively.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

/**
 * 业户年审信息（元素 yeHNSh）
 */
public class yeHNSh {
	private String yeHMCh;// 业户名称
	private String caoZR;// 操作人
	private String nianShJG;// 年审结果
	private String nianShRQ;// 年审日期
	private String caoZShJ;// 操作时间

	public String getYeHMCh() {
		return yeHMCh;
	}

	public String getCaoZR() {
		return caoZR;
	}

	public String getNianShJG() {
		return nianShJG;
	}

	public String getNianShRQ() {
		return nianShRQ;
	}

	public String getCaoZShJ() {
		return caoZShJ;
	}
}
