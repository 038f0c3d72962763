package com.weldevex.vis.waishshjchx.cheliangchx.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 外省营运车辆 (回复 &lt;vehicleInfo&gt;, 字段名即元素名); 日期为 yyyyMMdd
 * &lt;certificateInfo&gt; 各条读入 certificateInfoList
 */
public class vehicleInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String vehicleNo; // 车辆号牌
	private String plateColor; // 号牌颜色
	private String vehicleType; // 车辆类型
	private String brand; // 厂牌
	private String model; // 型号
	private String engineNo; // 发动机号
	private String vin; // 车辆识别代号
	private String outFactoryDate; // 出厂日期
	private String registrationDate; // 注册日期
	private String fuelType; // 燃料类型 1汽油 2柴油 3天然气 4液化气 5电动 9其他
	private String wheelBase; // 轴距(毫米)
	private String vehicleLength; // 车长(毫米)
	private String vehicleHigh; // 车高(毫米)
	private String vehicleWidth; // 车宽(毫米)
	private String axlesAmount; // 轴数
	private String tractionTonnage; // 准牵引总质量(吨)
	private String enginePower; // 发动机功率(千瓦)
	private String approveSeat; // 核定载客位数
	private String approveTon; // 总质量(吨)
	private String satellitePlatformName; // 接入卫星定位平台名称
	private String satellitePlatformCode; // 接入卫星定位平台代码
	private String gpsTerminalModel; // 卫星定位终端型号
	private String businessState; // 营运状态
	private String vehicleDivision; // 车籍地行政区域代码
	private List<certificateInfo> certificateInfoList; // 道路运输证

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getPlateColor() {
		return plateColor;
	}

	public void setPlateColor(String plateColor) {
		this.plateColor = plateColor;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getOutFactoryDate() {
		return outFactoryDate;
	}

	public void setOutFactoryDate(String outFactoryDate) {
		this.outFactoryDate = outFactoryDate;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public String getWheelBase() {
		return wheelBase;
	}

	public void setWheelBase(String wheelBase) {
		this.wheelBase = wheelBase;
	}

	public String getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(String vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	public String getVehicleHigh() {
		return vehicleHigh;
	}

	public void setVehicleHigh(String vehicleHigh) {
		this.vehicleHigh = vehicleHigh;
	}

	public String getVehicleWidth() {
		return vehicleWidth;
	}

	public void setVehicleWidth(String vehicleWidth) {
		this.vehicleWidth = vehicleWidth;
	}

	public String getAxlesAmount() {
		return axlesAmount;
	}

	public void setAxlesAmount(String axlesAmount) {
		this.axlesAmount = axlesAmount;
	}

	public String getTractionTonnage() {
		return tractionTonnage;
	}

	public void setTractionTonnage(String tractionTonnage) {
		this.tractionTonnage = tractionTonnage;
	}

	public String getEnginePower() {
		return enginePower;
	}

	public void setEnginePower(String enginePower) {
		this.enginePower = enginePower;
	}

	public String getApproveSeat() {
		return approveSeat;
	}

	public void setApproveSeat(String approveSeat) {
		this.approveSeat = approveSeat;
	}

	public String getApproveTon() {
		return approveTon;
	}

	public void setApproveTon(String approveTon) {
		this.approveTon = approveTon;
	}

	public String getSatellitePlatformName() {
		return satellitePlatformName;
	}

	public void setSatellitePlatformName(String satellitePlatformName) {
		this.satellitePlatformName = satellitePlatformName;
	}

	public String getSatellitePlatformCode() {
		return satellitePlatformCode;
	}

	public void setSatellitePlatformCode(String satellitePlatformCode) {
		this.satellitePlatformCode = satellitePlatformCode;
	}

	public String getGpsTerminalModel() {
		return gpsTerminalModel;
	}

	public void setGpsTerminalModel(String gpsTerminalModel) {
		this.gpsTerminalModel = gpsTerminalModel;
	}

	public String getBusinessState() {
		return businessState;
	}

	public void setBusinessState(String businessState) {
		this.businessState = businessState;
	}

	public String getVehicleDivision() {
		return vehicleDivision;
	}

	public void setVehicleDivision(String vehicleDivision) {
		this.vehicleDivision = vehicleDivision;
	}

	public List<certificateInfo> getCertificateInfoList() {
		return certificateInfoList;
	}

	public void setCertificateInfoList(List<certificateInfo> certificateInfoList) {
		this.certificateInfoList = certificateInfoList;
	}
}
