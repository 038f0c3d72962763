/*
 * Query parameters for a violation-case lookup: province code, case id, vehicle number, plate
 * colour code, certificate code and road owner name. Unlike the result beans it is not
 * Serializable, and it can only be built through its six-argument constructor.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.domain;

public class ParWeiZhangXX {
	private String provinceCode;
	private String caseId;
	private String vehicleNo;
	private String plateColorCode;
	private String certificateCode;
	private String roadOwnerName;
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public String getVehicleNo() {
		return vehicleNo;
	}
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}
	public String getPlateColorCode() {
		return plateColorCode;
	}
	public void setPlateColorCode(String plateColorCode) {
		this.plateColorCode = plateColorCode;
	}
	public String getCertificateCode() {
		return certificateCode;
	}
	public void setCertificateCode(String certificateCode) {
		this.certificateCode = certificateCode;
	}
	public String getRoadOwnerName() {
		return roadOwnerName;
	}
	public void setRoadOwnerName(String roadOwnerName) {
		this.roadOwnerName = roadOwnerName;
	}
	/**
	 * The only constructor, so every caller must supply all six values in this order. Any of them
	 * may be null or empty, since nothing is checked here.
	 */
	public ParWeiZhangXX( String provinceCode, String caseId,
			String vehicleNo, String plateColorCode, String certificateCode,
			String roadOwnerName) {
		// Calls the Object constructor explicitly; it has no effect beyond the implicit call.
		super();
		this.provinceCode = provinceCode;
		this.caseId = caseId;
		this.vehicleNo = vehicleNo;
		this.plateColorCode = plateColorCode;
		this.certificateCode = certificateCode;
		this.roadOwnerName = roadOwnerName;
	}
	
	
}
