/*
 * Holds one record of string fields mapped to XML element names by XStreamAlias. When XStream is
 * configured to read these annotations, it fills the fields directly by reflection, while Java
 * callers use the getters and setters.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * @ClassName: qiYZX
 * @Description: 企业注销信息实体类
 */
public class qiYZX {
	/**
	 * The alias, not the field name, is the XML element name: renaming reviewFlag still maps to
	 * shiFHY, but changing the alias breaks reading XML already written with shiFHY.
	 */
	@XStreamAlias("shiFHY")
	private String reviewFlag;
	/**
	 * 注销人
	 */
	@XStreamAlias("zhuXR")
	private String cancelPerson;
	/**
	 * 注销时间
	 */
	@XStreamAlias("zhuXShJ")
	private String cancelTime;
	/**
	 * 注销原因
	 */
	@XStreamAlias("zhuXYY")
	private String cancelReason;
	@XStreamAlias("huanYR")
	private String huanYR;
	@XStreamAlias("huanYShJ")
	private String huanYShJ;
	
	
	public String getZhuXR() {
		return cancelPerson;
	}
	public void setZhuXR(String zhuXR) {
		this.cancelPerson = zhuXR;
	}
	
	public String getZhuXShJ() {
		return cancelTime;
	}
	public void setZhuXShJ(String zhuXShJ) {
		this.cancelTime = zhuXShJ;
	}
	
	public String getZhuXYY() {
		return cancelReason;
	}
	public void setZhuXYY(String zhuXYY) {
		this.cancelReason = zhuXYY;
	}
	
	public String getShiFHY() {
		return reviewFlag;
	}
	public void setShiFHY(String shiFHY) {
		this.reviewFlag = shiFHY;
	}
	
	public String getHuanYR() {
		return huanYR;
	}
	public void setHuanYR(String huanYR) {
		this.huanYR = huanYR;
	}
	
	public String getHuanYShJ() {
		return huanYShJ;
	}
	public void setHuanYShJ(String huanYShJ) {
		this.huanYShJ = huanYShJ;
	}
	
	
}
