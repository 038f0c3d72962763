/*
 * Holds a line-sign lookup request made of vehicle number, plate colour code and province code.
 * The single constructor sets all three, and setters can change them afterwards. No field is
 * checked here, so callers must make sure the vehicle number and colour code are filled in.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.xianlubiaozhipai;

public class ParXianLuBIaoZhiPai {
	/** (必填)车牌号码 */
	private String vehicleNo;
	/** (必填)车牌颜色代码 */
	private String plateColorCode;
	/** (选填)省份代码 */
	private String provinceCode;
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
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public ParXianLuBIaoZhiPai(String vehicleNo, String plateColorCode,
			String provinceCode) {
		super();
		this.vehicleNo = vehicleNo;
		this.plateColorCode = plateColorCode;
		this.provinceCode = provinceCode;
	}
}
