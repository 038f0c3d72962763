/*
 * Holds the plate number, plate colour code, body number and province code sent in a motor vehicle
 * check query.
 */
package com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.jidongche;

/**
 * 参数实体类  机动车验证
 * ClassName:ParJiDongCheYanZheng
 *
 */
public class ParJiDongCheYanZheng {
	private String vehicleNo;//车牌号码
	private String plateColorCode;//车牌颜色
	private String vinNo;//车身号
	private String provinceCode;//省级区域编码
	
	
	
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



	public String getVinNo() {
		return vinNo;
	}



	public void setVinNo(String vinNo) {
		this.vinNo = vinNo;
	}



	public String getProvinceCode() {
		return provinceCode;
	}



	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}



	/**
	 * JidongCheXingShiZXXChaX passes the prefixed, upper-cased plate, a code from
	 * TongYChXModel.YANSDM, and empty strings for vinNo and provinceCode. The values are stored
	 * unchecked.
	 */
	public ParJiDongCheYanZheng(String vehicleNo, String plateColorCode,
			String vinNo, String provinceCode) {
		super();
		this.vehicleNo = vehicleNo;
		this.plateColorCode = plateColorCode;
		this.vinNo = vinNo;
		this.provinceCode = provinceCode;
	}


	

}
