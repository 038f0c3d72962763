/*
 * Simple holder for eight license fields whose names match CertificateInfo's address, scope
 * description, license and issue fields. It is not Serializable and has no code, state or status
 * field. Values are stored and returned unchanged, and each stays null until its setter runs.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

public class PopCertificationInfo {
	/**
	 * Field names start with a capital letter, so they differ from the setter parameters only in
	 * case and the setters assign them without a this prefix.
	 */
	private String Address; // 经营地址 Address
	private String BusinessScopeDesc; // 经营范围描述 BusinessScopeDesc
	private String LicenseWord; // 许可证字 LicenseWord
	private String LicenseCode; // 经营许可证号 LicenseCode
	private String ValidBeginDate; // 有效起始日期 ValidBeginDate
	private String ExpireDate; // 到期日期 ExpireDate
	private String LicenseIssueOrgan; // 许可发证机关 LicenseIssueOrgan
	private String LicenseIssueDate; // 许可发证日期 LicenseIssueDate

	/**
	 * All getters come before all setters, unlike CertificateInfo; each returns the stored value
	 * as is.
	 */
	public String getBusinessScopeDesc() {
		return BusinessScopeDesc;
	}

	public String getLicenseWord() {
		return LicenseWord;
	}

	public String getLicenseCode() {
		return LicenseCode;
	}

	public String getValidBeginDate() {
		return ValidBeginDate;
	}

	public String getExpireDate() {
		return ExpireDate;
	}

	public String getLicenseIssueOrgan() {
		return LicenseIssueOrgan;
	}

	public String getLicenseIssueDate() {
		return LicenseIssueDate;
	}

	public String getAddress() {
		return Address;
	}

	/**
	 * Setters store the argument as given, null included.
	 */
	public void setBusinessScopeDesc(String businessScopeDesc) {
		BusinessScopeDesc = businessScopeDesc;
	}

	public void setLicenseWord(String licenseWord) {
		LicenseWord = licenseWord;
	}

	public void setLicenseCode(String licenseCode) {
		LicenseCode = licenseCode;
	}

	public void setValidBeginDate(String validBeginDate) {
		ValidBeginDate = validBeginDate;
	}

	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}

	public void setLicenseIssueOrgan(String licenseIssueOrgan) {
		LicenseIssueOrgan = licenseIssueOrgan;
	}

	public void setLicenseIssueDate(String licenseIssueDate) {
		LicenseIssueDate = licenseIssueDate;
	}

	public void setAddress(String address) {
		Address = address;
	}

}
