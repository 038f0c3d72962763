/*
 * Holds one road transport management organization record as plain serializable string fields,
 * each with a getter and setter and no validation or defaults, so any field may be null. The list
 * screen shows the name and address of each record. Tapping a record copies name, code, address,
 * telephone, fax, duty phone, complaints phone and principal into labelled rows for the detail
 * screen. Province code and zone are carried but not displayed on either screen.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.domain;

import java.io.Serializable;

/**
 * 类名：OrganInfo
 */
public  class OrganInfo implements Serializable {

    /**
     * Fixed version id for Java serialization; if it changes, instances serialized under the old
     * id can no longer be read back.
     */
    private static final long serialVersionUID = 1L;
    /** 省份简码 */
    private String provinceCode;
    /** 机构名称 */
    private String manageOrganName;
    /** 机构代码 */
    private String manageOrganCode;
    /** 机构地址 */
    private String address;
    /** 区域 */
    private String zone;
    /** 联系电话 */
    private String telephone;
    /** 机构传真 */
    private String fax;
    /** 机构值班电话 */
    private String emergencyCall;
    /** 机构投诉电话 */
    private String complaintsCall;
    /** 负责人 */
    private String principal;
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getManageOrganName() {
		return manageOrganName;
	}
	public void setManageOrganName(String manageOrganName) {
		this.manageOrganName = manageOrganName;
	}
	public String getManageOrganCode() {
		return manageOrganCode;
	}
	public void setManageOrganCode(String manageOrganCode) {
		this.manageOrganCode = manageOrganCode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getEmergencyCall() {
		return emergencyCall;
	}
	public void setEmergencyCall(String emergencyCall) {
		this.emergencyCall = emergencyCall;
	}

	public String getComplaintsCall() {
		return complaintsCall;
	}
	public void setComplaintsCall(String complaintsCall) {
		this.complaintsCall = complaintsCall;
	}
	public String getPrincipal() {
		return principal;
	}
	public void setPrincipal(String principal) {
		this.principal = principal;
	}
}
