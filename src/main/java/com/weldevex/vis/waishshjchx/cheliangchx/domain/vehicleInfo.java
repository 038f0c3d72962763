/*
 * Serializable record of one out-of-province operating vehicle. Every value is kept as the raw
 * reply string, measurements and codes included, so whoever displays or compares them must parse
 * or map them first.
 */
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
	/**
	 * Holds the code digit as text, not the fuel name.
	 */
	private String fuelType; // 燃料类型 1汽油 2柴油 3天然气 4液化气 5电动 9其他
	/**
	 * Dimensions are text in millimetres, so arithmetic or comparison needs parsing first, and a
	 * missing value is null rather than 0.
	 */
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
	/**
	 * Has no initializer, so it stays null until set; check for null before iterating.
	 */
	private List<certificateInfo> certificateInfoList; // 道路运输证

	public String getVehicleNo() {
		return vehicleNo;
	}

	/**
	 * Only the plate number and the certificate list have setters; all other fields are read-only
	 * here.
	 */
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getPlateColor() {
		return plateColor;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public String getVin() {
		return vin;
	}

	public String getOutFactoryDate() {
		return outFactoryDate;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

	public String getFuelType() {
		return fuelType;
	}

	public String getWheelBase() {
		return wheelBase;
	}

	public String getVehicleLength() {
		return vehicleLength;
	}

	public String getVehicleHigh() {
		return vehicleHigh;
	}

	public String getVehicleWidth() {
		return vehicleWidth;
	}

	public String getAxlesAmount() {
		return axlesAmount;
	}

	public String getTractionTonnage() {
		return tractionTonnage;
	}

	public String getEnginePower() {
		return enginePower;
	}

	public String getApproveSeat() {
		return approveSeat;
	}

	public String getApproveTon() {
		return approveTon;
	}

	public String getSatellitePlatformName() {
		return satellitePlatformName;
	}

	public String getSatellitePlatformCode() {
		return satellitePlatformCode;
	}

	public String getGpsTerminalModel() {
		return gpsTerminalModel;
	}

	public String getBusinessState() {
		return businessState;
	}

	public String getVehicleDivision() {
		return vehicleDivision;
	}

	public List<certificateInfo> getCertificateInfoList() {
		return certificateInfoList;
	}

	public void setCertificateInfoList(List<certificateInfo> certificateInfoList) {
		this.certificateInfoList = certificateInfoList;
	}
}
