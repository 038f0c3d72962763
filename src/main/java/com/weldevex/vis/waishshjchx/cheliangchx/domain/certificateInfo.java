/*
 * Serializable holder for one road transport certificate of a vehicle. Every value, dates
 * included, is kept as a raw string until a caller formats it.
 */
package com.weldevex.vis.waishshjchx.cheliangchx.domain;

import java.io.Serializable;

/**
 * 车辆的道路运输证 (回复 &lt;vehicleInfo&gt; 下的 &lt;certificateInfo&gt;); 日期为 yyyyMMdd
 */
public class certificateInfo implements Serializable {
	/**
	 * A serialized copy only reads back into a class with the same value here, so change it only
	 * when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	private String transCertificateWord; // 运输证字
	private String transCertificateCode; // 运输证号
	private String transCertificateGrantOrgan; // 发证机构
	private String certificateBeginDate; // 有效期起
	private String certificateExpireDate; // 有效期止
	private String businessScopeDesc; // 经营范围
	/**
	 * Only the expiry date, business scope and certificate type have setters; the other four
	 * fields can only be read.
	 */
	private String certificateType; // 证照介质类型

	public String getTransCertificateWord() {
		return transCertificateWord;
	}

	public String getTransCertificateCode() {
		return transCertificateCode;
	}

	public String getTransCertificateGrantOrgan() {
		return transCertificateGrantOrgan;
	}

	public String getCertificateBeginDate() {
		return certificateBeginDate;
	}

	public String getCertificateExpireDate() {
		return certificateExpireDate;
	}

	public void setCertificateExpireDate(String certificateExpireDate) {
		this.certificateExpireDate = certificateExpireDate;
	}

	public String getBusinessScopeDesc() {
		return businessScopeDesc;
	}

	public void setBusinessScopeDesc(String businessScopeDesc) {
		this.businessScopeDesc = businessScopeDesc;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}
}
