/*
 * Read-only deregistration record: who and when, the reason, and whether, by whom and when it was
 * restored; with no setters, fields stay null unless filled reflectively.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

/**
 * 企业注销信息（元素 yeHZhX）
 */
public class qiYZX {
	private String zhuXR;// 注销人
	private String zhuXShJ;// 注销时间
	private String zhuXYY;// 注销原因
	private String shiFHY;// 是否恢复
	private String huanYR;// 恢复人
	private String huanYShJ;// 恢复时间

	public String getZhuXR() {
		return zhuXR;
	}

	public String getZhuXShJ() {
		return zhuXShJ;
	}

	public String getZhuXYY() {
		return zhuXYY;
	}

	public String getShiFHY() {
		return shiFHY;
	}

	public String getHuanYR() {
		return huanYR;
	}

	public String getHuanYShJ() {
		return huanYShJ;
	}
}
