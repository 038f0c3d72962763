/*
 * Plain data holder for one record: a random UUID plus string fields, with accessors whose names
 * differ from several field names. Values are stored as given, with no checks or parsing,
 * including the two validity strings.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

import java.util.UUID;

/**
 * 维修企业信息的实体类
 *
 */
public class weiXQY {
	/**
	 * Fresh from UUID.randomUUID() for every new instance and never settable, so the id identifies
	 * the object, not the record it holds.
	 */
	private UUID id=UUID.randomUUID();
	/**
	 * 法人姓名
	 */
	private String legalPerson;
	/**
	 * 企业名称
	 */
	private String enterpriseName;
	/**
	 * 企业地址
	 */
	private String enterpriseAddress;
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
	/**
	 * 维修类别
	 */
	private String repairCategory;
	
	public UUID getId() {
		return id;
	}
	
	public String getGuanLDW() {
		return guanLDW;
	}
	public void setGuanLDW(String guanLDW) {
		this.guanLDW = guanLDW;
	}
	public String getQiYMCh() {
		return enterpriseName;
	}
	public void setQiYMCh(String qiYMCh) {
		this.enterpriseName = qiYMCh;
	}
	public String getQiYDZh() {
		return enterpriseAddress;
	}
	public void setQiYDZh(String qiYDZh) {
		this.enterpriseAddress = qiYDZh;
	}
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
	/**
	 * validFrom and validTo are plain strings with no format rule, so nothing here compares them
	 * or checks that the start comes before the end.
	 */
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
	public String getWeiXLB() {
		return repairCategory;
	}
	public void setWeiXLB(String weiXLB) {
		this.repairCategory = weiXLB;
	}
	
	

}
