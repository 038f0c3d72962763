/*
 * Serializable record of one business owner, with fifteen string fields, a list of CertificateInfo
 * and a list of QualityExamInfo. Both lists start as empty ArrayLists, so on a fresh object their
 * getters return an empty list rather than null. Accessors store and return values and list
 * references exactly as given, with no copying or checks.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OwnerInfo implements Serializable {
	/**
	 * Changing this id makes previously serialized owners unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * If it holds a code from JingJLXMap's table, getJingJXZh gives its name; for example, "110"
	 * gives "国有全资".
	 */
	private String economicType; // 经济性质 EconomicType
	private String provinceCode; // 省份代码 ProvinceCode
	private String ownerId; // 经营者ID OwnerId
	private String ownerName; // 经营者名称 OwnerName
	private String ownerAddress; // 经营者地址 OwnerAddress
	private String organizationCode; // 组织机构代码 OrganizationCode
	private String nativeAreaCode; // 籍贯行政区划代码 NativeAreaCode
	/**
	 * operatingStatus and operatingCode are separate fields; neither is derived from the other.
	 */
	private String operatingStatus; // 经营状态 OperatingStatus
	private String operatingCode; // 经营者状态 OperatingCode
	/**
	 * Creation and modification dates are raw text with no format enforced.
	 */
	private String createDate; // 创建日期 CreateDate

	private String principalName; // 负责人名称 PrincipalName
	private String principalCellphone; // 负责人手机 PrincipalCellphone
	private String principalTelephone; // 负责人电话 PrincipalTelephone
	private String modifyDate; // 修改日期 ModifyDate

	// 证件信息
	private List<CertificateInfo> certificateInfoList = new ArrayList<CertificateInfo>();

	// 年审信息
	private List<QualityExamInfo> qualityExamInfoList = new ArrayList<QualityExamInfo>();

	// 集团公司名称
	private String parentOwnername;

	/**
	 * Returns the live list, so a caller that adds to it changes this owner's data.
	 */
	public List<CertificateInfo> getCertificateInfoList() {
		return certificateInfoList;
	}

	public List<QualityExamInfo> getQualityExamInfoList() {
		return qualityExamInfoList;
	}

	/**
	 * Replaces the list with the caller's own reference. Passing null makes the getter return
	 * null, and a list type that is not Serializable makes serializing the owner fail.
	 */
	public void setCertificateInfoList(
			List<CertificateInfo> certificateInfoList) {
		this.certificateInfoList = certificateInfoList;

	}

	/**
	 * Same reference-replacing behaviour as the certificate list, for annual-review entries.
	 */
	public void setQualityExamInfoList(
			List<QualityExamInfo> qualityExamInfoList) {
		this.qualityExamInfoList = qualityExamInfoList;
	}

	public String getPrincipalTelephone() {
		return principalTelephone;
	}

	public void setPrincipalTelephone(String principalTelephone) {
		this.principalTelephone = principalTelephone;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getEconomicType() {
		return economicType;
	}

	public void setEconomicType(String economicType) {
		this.economicType = economicType;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerAddress(String ownerAddress) {
		this.ownerAddress = ownerAddress;
	}

	public String getOwnerAddress() {
		return ownerAddress;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setNativeAreaCode(String nativeAreaCode) {
		this.nativeAreaCode = nativeAreaCode;
	}

	public String getNativeAreaCode() {
		return nativeAreaCode;
	}

	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	public String getPrincipalName() {
		return principalName;
	}

	public void setPrincipalCellphone(String principalCellphone) {
		this.principalCellphone = principalCellphone;
	}

	public String getPrincipalCellphone() {
		return principalCellphone;
	}

	public void setOperatingStatus(String operatingStatus) {
		this.operatingStatus = operatingStatus;
	}

	public String getOperatingStatus() {
		return operatingStatus;
	}

	public void setOperatingCode(String operatingCode) {
		this.operatingCode = operatingCode;
	}

	public String getOperatingCode() {
		return operatingCode;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getParentOwnername() {
		return parentOwnername;
	}

	/**
	 * Stored as given. Unlike the other scalar fields, its declaration carries no service tag
	 * name.
	 */
	public void setParentOwnername(String parentOwnername) {
		this.parentOwnername = parentOwnername;
	}
}
