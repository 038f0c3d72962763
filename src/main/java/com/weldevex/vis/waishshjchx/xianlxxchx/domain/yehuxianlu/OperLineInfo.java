package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

/**
 * @Title: OperLineInfo.java 
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu 
 * @Description: 业户线路详情     接受包
 */
public class OperLineInfo {

	 /**
	  * Every field is kept as a String, including codes, mileages, dates and frequency. No
	  * accessor parses, trims or validates, so callers must convert values themselves.
	  */
	 private String lineTransStation;//途经站点
	 
	 /**
	  * startStationZone and endStationZone are area codes that pair with the startStation and
	  * endStation names. They are set separately, so nothing keeps a code and its name in step.
	  */
	 private String startStationZone;	// 区划代码—出发地
	 
	 private String endStationZone;	// 区划代码—目的地
	// 营运线路信息
	 /**营运线路名称   **/
	 private String   operLineName;
	//高速公路里程(公里)
	 private String   lineExpresswayMileage;
	// 途经区域名称
	 private String   lineArea;
	 // 途经区域代码
	 private String   lineAreaCode;
	// 涉农标志
	 private String   countrysideFlag;
					
	// 开通日期
	 private String   lineValidBegin;
	// 结束日期
	 private String   lineValidEnd;
						
	// 省份代码
	 private String   provinceCode;
	// 物理线路ID
	 private String   phyLineId;
	// 经营线路ID
	 private String   operLineId;
	// 经营者ID
	 private String   ownerId;
	// 经营者名称
	 private String   ownerName;
	// 经营类型
	 private String   lineOpType;
	// 经营类型代码
	 private String   lineOpTypeCode;
	// 出发地点
	 private String   startStation;
	// 到达地点
	 private String   endStation;
	// 途径地点
	 private String   lineTransPlace;
	// 班次密度
	 private String   lineFrequency;
	// 线路里程
	 private String   lineMileage;
	// 营运状态
	 private String   lineOpStatus;
	// 营运状态代码
	 private String   lineOpStatusCode;
	// 发行日期
	 private String   issueDate;
	/** 
	 * <p>Description: 途经站点  </p>
	 * @return lineTransStation
	 */
	 
	public String getLineTransStation() {
		return lineTransStation;
	}
	/** 
	 * <p>Description: 途经站点 </p>
	 * @param lineTransStation
	 */
	public void setLineTransStation(String lineTransStation) {
		this.lineTransStation = lineTransStation;
	}
	/** 
	 * <p>Description: 区划代码—出发地 </p>
	 * @return startStationZone
	 */
	public String getStartStationZone() {
		return startStationZone;
	}
	/** 
	 * <p>Description: 区划代码—出发地</p> 
	 * @param startStationZone
	 */
	public void setStartStationZone(String startStationZone) {
		this.startStationZone = startStationZone;
	}
	/** 
	 * <p>Description: </p> 区划代码—目的地
	 * @return endStationZone
	 */
	public String getEndStationZone() {
		return endStationZone;
	}
	/** 
	 * <p>Description: 区划代码—目的地 </p>
	 * @param endStationZone
	 */
	public void setEndStationZone(String endStationZone) {
		this.endStationZone = endStationZone;
	}
	
	
	/** 
	 * <p>Description: 营运线路名称  </p>
	 * @return operLineName
	 */
	 
	public String getOperLineName() {
		return operLineName;
	}
	/** 
	 * <p>Description: 营运线路名称</p> 
	 * @param operLineName
	 */
	public void setOperLineName(String operLineName) {
		this.operLineName = operLineName;
	}
	
	
	/** 
	 * <p>Description: 高速公路里程(公里)</p> 
	 * @return lineExpresswayMileage
	 */
	 
	public String getLineExpresswayMileage() {
		return lineExpresswayMileage;
	}
	/** 
	 * <p>Description: 高速公路里程(公里)</p> 
	 * @param lineExpresswayMileage
	 */
	public void setLineExpresswayMileage(String lineExpresswayMileage) {
		this.lineExpresswayMileage = lineExpresswayMileage;
	}
	
	
	/** 
	 * <p>Description: 途经区域名称 </p>
	 * @return lineArea
	 */
	 
	public String getLineArea() {
		return lineArea;
	}
	/** 
	 * <p>Description: 途经区域名称 </p>
	 * @param lineArea
	 */
	public void setLineArea(String lineArea) {
		this.lineArea = lineArea;
	}
	/** 
	 * <p>Description: 途经区域代码 </p>
	 * @return lineAreaCode
	 */
	 
	public String getLineAreaCode() {
		return lineAreaCode;
	}
	/** 
	 * <p>Description: 途经区域代码</p> 
	 * @param lineAreaCode
	 */
	public void setLineAreaCode(String lineAreaCode) {
		this.lineAreaCode = lineAreaCode;
	}
	/** 
	 * <p>Description: </p>涉农标志
	 * @return countrysideFlag
	 */
	public String getCountrysideFlag() {
		return countrysideFlag;
	}
	/** 
	 * <p>Description: </p>涉农标志
	 * @param countrysideFlag
	 */
	public void setCountrysideFlag(String countrysideFlag) {
		this.countrysideFlag = countrysideFlag;
	}
	/** 
	 * <p>Description:</p>开通日期
	 * @return lineValidBegin
	 */
	public String getLineValidBegin() {
		// lineValidBegin and lineValidEnd are plain strings. Nothing here checks their format or
		// that the begin date comes before the end date.
		return lineValidBegin;
	}
	/** 
	 * <p>Description: </p>开通日期
	 * @param lineValidBegin
	 */
	public void setLineValidBegin(String lineValidBegin) {
		this.lineValidBegin = lineValidBegin;
	}
	/** 
	 * <p>Description: </p>结束日期
	 * @return lineValidEnd
	 */
	public String getLineValidEnd() {
		return lineValidEnd;
	}
	/** 
	 * <p>Description: </p>结束日期
	 * @param lineValidEnd
	 */
	public void setLineValidEnd(String lineValidEnd) {
		this.lineValidEnd = lineValidEnd;
	}
	/**
	 * From here on, each accessor only stores or returns its field, with no null handling.
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setPhyLineId(String phyLineId) {
		this.phyLineId = phyLineId;
	}
	public String getPhyLineId() {
		return phyLineId;
	}
	public void setOperLineId(String operLineId) {
		this.operLineId = operLineId;
	}
	public String getOperLineId() {
		return operLineId;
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
	/**
	 * lineOpType and lineOpTypeCode are independent fields. Setting one does not update the other.
	 */
	public void setLineOpType(String lineOpType) {
		this.lineOpType = lineOpType;
	}
	public String getLineOpType() {
		return lineOpType;
	}
	public void setLineOpTypeCode(String lineOpTypeCode) {
		this.lineOpTypeCode = lineOpTypeCode;
	}
	public String getLineOpTypeCode() {
		return lineOpTypeCode;
	}
	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}
	public String getStartStation() {
		return startStation;
	}
	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}
	public String getEndStation() {
		return endStation;
	}
	/**
	 * lineTransPlace is separate from lineTransStation. ParYeHuXianLu carries lineTransStation,
	 * not this field.
	 */
	public void setLineTransPlace(String lineTransPlace) {
		this.lineTransPlace = lineTransPlace;
	}
	public String getLineTransPlace() {
		return lineTransPlace;
	}
	public void setLineFrequency(String lineFrequency) {
		this.lineFrequency = lineFrequency;
	}
	public String getLineFrequency() {
		return lineFrequency;
	}
	/**
	 * No unit is recorded for lineMileage. Only lineExpresswayMileage is documented as kilometres.
	 */
	public void setLineMileage(String lineMileage) {
		this.lineMileage = lineMileage;
	}
	public String getLineMileage() {
		return lineMileage;
	}
	/**
	 * lineOpStatus and lineOpStatusCode are set independently and can disagree.
	 */
	public void setLineOpStatus(String lineOpStatus) {
		this.lineOpStatus = lineOpStatus;
	}
	public String getLineOpStatus() {
		return lineOpStatus;
	}
	public void setLineOpStatusCode(String lineOpStatusCode) {
		this.lineOpStatusCode = lineOpStatusCode;
	}
	public String getLineOpStatusCode() {
		return lineOpStatusCode;
	}
	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}
	public String getIssueDate() {
		return issueDate;
	}
}
