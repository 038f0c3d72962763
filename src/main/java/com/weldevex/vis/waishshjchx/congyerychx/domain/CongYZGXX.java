/*
 * Serializable bean for a single certificate record: a work type code, the certificate code, its
 * first issue, issue and expiry dates, the issuing organ and that organ's location code, a state
 * and type, an IC card code, and create and modify dates. Every field, dates included, is a
 * String, so nothing here parses, checks or orders values, and a value keeps whatever format the
 * data source gives it. Implementing Serializable lets an instance travel in a Bundle through
 * putSerializable.
 */
package com.weldevex.vis.waishshjchx.congyerychx.domain;

import java.io.Serializable;

public class CongYZGXX implements Serializable{
	private String workTypeCode;
	private String certificateCode;
	/**
	 * The three certificate dates are plain strings; comparing them uses string order, not
	 * calendar order, unless the caller parses them first.
	 */
	private String certificateFirstIssueDate;
	private String certificateIssueDate;
	private String certificateExpireDate;
	private String issueOrgan;
	/**
	 * Separate from issueOrgan: this field holds a code, while issueOrgan holds the organ's own
	 * value.
	 */
	private String issueOrganLocCode;
	private String certificateState;
	private String certificateType;
	/**
	 * The odd field name is mirrored in its getter and setter, so renaming it means renaming all
	 * three.
	 */
	private String icCardCertificateCodeic;
	private String createDate;
	private String modifyDate;
	public String getWorkTypeCode() {
		return workTypeCode;
	}
	public void setWorkTypeCode(String workTypeCode) {
		this.workTypeCode = workTypeCode;
	}
	public String getCertificateCode() {
		return certificateCode;
	}
	public void setCertificateCode(String certificateCode) {
		this.certificateCode = certificateCode;
	}
	public String getCertificateFirstIssueDate() {
		return certificateFirstIssueDate;
	}
	public void setCertificateFirstIssueDate(String certificateFirstIssueDate) {
		this.certificateFirstIssueDate = certificateFirstIssueDate;
	}
	public String getCertificateIssueDate() {
		return certificateIssueDate;
	}
	public void setCertificateIssueDate(String certificateIssueDate) {
		this.certificateIssueDate = certificateIssueDate;
	}
	public String getCertificateExpireDate() {
		return certificateExpireDate;
	}
	public void setCertificateExpireDate(String certificateExpireDate) {
		this.certificateExpireDate = certificateExpireDate;
	}
	public String getIssueOrgan() {
		return issueOrgan;
	}
	public void setIssueOrgan(String issueOrgan) {
		this.issueOrgan = issueOrgan;
	}
	public String getIssueOrganLocCode() {
		return issueOrganLocCode;
	}
	public void setIssueOrganLocCode(String issueOrganLocCode) {
		this.issueOrganLocCode = issueOrganLocCode;
	}
	public String getCertificateState() {
		return certificateState;
	}
	public void setCertificateState(String certificateState) {
		this.certificateState = certificateState;
	}
	public String getCertificateType() {
		return certificateType;
	}
	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}
	public String getIcCardCertificateCodeic() {
		return icCardCertificateCodeic;
	}
	public void setIcCardCertificateCodeic(String icCardCertificateCodeic) {
		this.icCardCertificateCodeic = icCardCertificateCodeic;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getModifyDate() {
		return modifyDate;
	}
	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}
}
