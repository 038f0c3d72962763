/*
 * Holds one enforcement case: the party, the vehicle, the details of the violation, and the lists
 * of penalty and closing records that belong to it. All scalar values, dates included, are kept as
 * plain strings with no parsing or checks. The class is Serializable, so its nested PunishInfo and
 * ClosingInfo lists must hold serializable elements as well.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaseInfo implements Serializable {
	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized forms readable with the
	 * default Java serialization rules.
	 */
	private static final long serialVersionUID = 1L;
	private String provinceCode;
	private String caseId;
	private String caseSource;
	private String caseReason;
	private String caseSourceCode;
	private String casePunishProcess;
	private String punishParty;
	private String partyName;
	private String certificateCode;
	private String roadOwnerName;
	private String licenseCode;
	private String illegalDate;
	private String illegalSites;
	private String illegalType;
	private String illegalTypeCode;
	private String illegalContent;
	private String vehicleNo;
	/**
	 * Named plateColorId, whereas the query parameter ParWeiZhangXX uses plateColorCode for the
	 * plate colour.
	 */
	private String plateColorId;
	private String vehicleNative;
	private String registerDate;
	private String operId;
	/**
	 * Both lists start empty, so their getters return a usable list unless a setter has replaced
	 * them with null.
	 */
	private List<PunishInfo> punishInfoList=new ArrayList<PunishInfo>();
	private List<ClosingInfo> closingInfoList=new ArrayList<ClosingInfo>();

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this case.
	 */
	public List<PunishInfo> getPunishInfoList() {
		return punishInfoList;
	}

	public List<ClosingInfo> getClosingInfoList() {
		return closingInfoList;
	}

	/**
	 * Stores the given list by reference without copying; null is accepted and later returned from
	 * the getter as null.
	 */
	public void setPunishInfoList(List<PunishInfo> punishInfoList) {
		this.punishInfoList = punishInfoList;
	}

	/**
	 * Same rule as setPunishInfoList: the caller's list is kept as passed, null included.
	 */
	public void setClosingInfoList(List<ClosingInfo> closingInfoList) {
		this.closingInfoList = closingInfoList;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCaseId() {
		return caseId;
	}

	public String getCaseSource() {
		return caseSource;
	}

	public String getCaseReason() {
		return caseReason;
	}

	public String getCaseSourceCode() {
		return caseSourceCode;
	}

	public String getCasePunishProcess() {
		return casePunishProcess;
	}

	public String getPunishParty() {
		return punishParty;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getCertificateCode() {
		return certificateCode;
	}

	public String getRoadOwnerName() {
		return roadOwnerName;
	}

	public String getLicenseCode() {
		return licenseCode;
	}

	public String getIllegalDate() {
		return illegalDate;
	}

	public String getIllegalSites() {
		return illegalSites;
	}

	public String getIllegalType() {
		return illegalType;
	}

	public String getIllegalTypeCode() {
		return illegalTypeCode;
	}

	public String getIllegalContent() {
		return illegalContent;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public String getPlateColorId() {
		return plateColorId;
	}

	public String getVehicleNative() {
		return vehicleNative;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public String getOperId() {
		return operId;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public void setCaseSource(String caseSource) {
		this.caseSource = caseSource;
	}

	public void setCaseReason(String caseReason) {
		this.caseReason = caseReason;
	}

	public void setCaseSourceCode(String caseSourceCode) {
		this.caseSourceCode = caseSourceCode;
	}

	public void setCasePunishProcess(String casePunishProcess) {
		this.casePunishProcess = casePunishProcess;
	}

	public void setPunishParty(String punishParty) {
		this.punishParty = punishParty;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setCertificateCode(String certificateCode) {
		this.certificateCode = certificateCode;
	}

	public void setRoadOwnerName(String roadOwnerName) {
		this.roadOwnerName = roadOwnerName;
	}

	public void setLicenseCode(String licenseCode) {
		this.licenseCode = licenseCode;
	}

	public void setIllegalDate(String illegalDate) {
		this.illegalDate = illegalDate;
	}

	public void setIllegalSites(String illegalSites) {
		this.illegalSites = illegalSites;
	}

	public void setIllegalType(String illegalType) {
		this.illegalType = illegalType;
	}

	public void setIllegalTypeCode(String illegalTypeCode) {
		this.illegalTypeCode = illegalTypeCode;
	}

	public void setIllegalContent(String illegalContent) {
		this.illegalContent = illegalContent;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public void setPlateColorId(String plateColorId) {
		this.plateColorId = plateColorId;
	}

	public void setVehicleNative(String vehicleNative) {
		this.vehicleNative = vehicleNative;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

}
