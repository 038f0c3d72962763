/*
 * Holds the four string parameters of a traffic accident query: ID number, ID type code, plate
 * number and province code.
 */
package com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.jiaotongshigu;

/**
 * 参数实体类  交通事故
 * ClassName:ParJiaoTongShigu
 *
 */
public class ParJiaoTongShigu {
	private String idCard;//证件编号
	private String idType;//证件类型编码
	private String vehicleNo;//车牌号码
	private String provinceCode;//省级区域编码
	
	
	
	public String getIdCard() {
		return idCard;
	}



	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}



	public String getIdType() {
		return idType;
	}



	public void setIdType(String idType) {
		this.idType = idType;
	}



	public String getVehicleNo() {
		return vehicleNo;
	}



	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}



	public String getProvinceCode() {
		return provinceCode;
	}



	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}



	/**
	 * The only constructor takes all four values in this order and stores them unchecked. All are
	 * strings, so passing idCard and idType in swapped positions would still compile.
	 */
	public ParJiaoTongShigu(String idCard, String idType, String vehicleNo,
			String provinceCode) {
		super();
		this.idCard = idCard;
		this.idType = idType;
		this.vehicleNo = vehicleNo;
		this.provinceCode = provinceCode;
	}


}
