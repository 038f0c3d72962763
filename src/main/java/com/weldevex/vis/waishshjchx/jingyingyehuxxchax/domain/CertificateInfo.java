/*
 * Plain serializable holder for one certificate record with thirteen string fields, each with a
 * setter and getter that store and return the value unchanged. Nothing validates or converts, so
 * dates and codes keep whatever text form the caller supplies, and null is accepted everywhere.
 * OwnerInfo keeps a list of these, and serializing an OwnerInfo needs each element to be
 * Serializable.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.io.Serializable;

public class CertificateInfo implements Serializable {
	/**
	 * Java serialization rejects a stream whose id differs, so changing this value breaks reading
	 * instances written earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other fields, its comment carries no service tag name.
	 */
	private String certificateState; // 证书状态

	/**
	 * Dates are kept as raw text; no format is checked or parsed here.
	 */
	private String modifyDate; // 修改日期 ModifyDate
	private String createDate; // 创建日期 CreateDate

	private String address; // 经营地址 Address
	/**
	 * The scope code and its description are independent fields; setting one never updates the
	 * other.
	 */
	private String businessScopeCode; // 经营范围代码 BusinessScopeCode
	private String businessScopeDesc; // 经营范围描述 BusinessScopeDesc
	private String licenseWord; // 许可证字 LicenseWord
	private String licenseCode; // 经营许可证号 LicenseCode
	private String validBeginDate; // 有效起始日期 ValidBeginDate
	private String expireDate; // 到期日期 ExpireDate
	private String licenseIssueOrgan; // 许可发证机关 LicenseIssueOrgan
	private String licenseIssueDate; // 许可发证日期 LicenseIssueDate

	private String operatingStatus; // 经营状态 OperatingStatus

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * From here each field has a setter followed by its getter, in field order, except
	 * certificateState, whose pair comes last.
	 */
	public void setBusinessScopeCode(String businessScopeCode) {
		this.businessScopeCode = businessScopeCode;
	}

	public String getBusinessScopeCode() {
		return businessScopeCode;
	}

	public void setBusinessScopeDesc(String businessScopeDesc) {
		this.businessScopeDesc = businessScopeDesc;
	}

	public String getBusinessScopeDesc() {
		return businessScopeDesc;
	}

	public void setLicenseWord(String licenseWord) {
		this.licenseWord = licenseWord;
	}

	public String getLicenseWord() {
		return licenseWord;
	}

	public void setLicenseCode(String licenseCode) {
		this.licenseCode = licenseCode;
	}

	public String getLicenseCode() {
		return licenseCode;
	}

	public void setValidBeginDate(String validBeginDate) {
		this.validBeginDate = validBeginDate;
	}

	public String getValidBeginDate() {
		return validBeginDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setLicenseIssueOrgan(String licenseIssueOrgan) {
		this.licenseIssueOrgan = licenseIssueOrgan;
	}

	public String getLicenseIssueOrgan() {
		return licenseIssueOrgan;
	}

	public void setLicenseIssueDate(String licenseIssueDate) {
		this.licenseIssueDate = licenseIssueDate;
	}

	public String getLicenseIssueDate() {
		return licenseIssueDate;
	}

	public void setOperatingStatus(String operatingStatus) {
		this.operatingStatus = operatingStatus;
	}

	public String getOperatingStatus() {
		return operatingStatus;
	}

	public void setCertificateState(String certificateState) {
		this.certificateState = certificateState;
	}

	public String getCertificateState() {
		return certificateState;
	}

}
