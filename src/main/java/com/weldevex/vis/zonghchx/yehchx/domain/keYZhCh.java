/*
 * Plain data holder for one record of string fields plus a random UUID identity; values go in
 * through setters and come out through getters, and nothing here validates or parses them.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

import java.util.UUID;

public class keYZhCh {

	/**
	 * Set once per instance from UUID.randomUUID() and there is no setter, so two objects holding
	 * the same data still have different ids, and an id cannot be restored from stored data.
	 */
	private UUID id=UUID.randomUUID();
	/**
	 * 站场名称
	 */
	private String zhanChMCH;
	/**
	 * 站场地址
	 */
	private String zhanChDZh;
	/**
	 * 法人姓名
	 */
	private String legalPerson;
	/**
	 * 联系电话
	 */
	private String lianXDH;
	/**
	 * 经营范围
	 */
	private String jingYFW;
	/**
	 * 有效期起
	 */
	private String validFrom;
	/**
	 * 有效期至
	 */
	private String validTo;
	/**
	 * 管理单位
	 */
	private String guanLDW;
	
	public UUID getId() {
		return id;
	}
	
	public String getZhanChMCH() {
		return zhanChMCH;
	}
	public void setZhanChMCH(String zhanChMCH) {
		this.zhanChMCH = zhanChMCH;
	}
	public String getZhanChDZh() {
		return zhanChDZh;
	}
	public void setZhanChDZh(String zhanChDZh) {
		this.zhanChDZh = zhanChDZh;
	}
	/**
	 * The faRXM accessors read and write legalPerson, so property-based tools see faRXM rather
	 * than the field name.
	 */
	public String getFaRXM() {
		return legalPerson;
	}
	public void setFaRXM(String faRXM) {
		this.legalPerson = faRXM;
	}
	public String getLianXDH() {
		return lianXDH;
	}
	public void setLianXDH(String lianXDH) {
		this.lianXDH = lianXDH;
	}

	public String getJingYFW() {
		return jingYFW;
	}
	public void setJingYFW(String jingYFW) {
		this.jingYFW = jingYFW;
	}
	public String getYouXQQ() {
		return validFrom;
	}
	public void setYouXQQ(String youXQQ) {
		this.validFrom = youXQQ;
	}
	public String getYouXQZh() {
		return validTo;
	}
	public void setYouXQZh(String youXQZh) {
		this.validTo = youXQZh;
	}
	public String getGuanLDW() {
		return guanLDW;
	}
	public void setGuanLDW(String guanLDW) {
		this.guanLDW = guanLDW;
	}

}
