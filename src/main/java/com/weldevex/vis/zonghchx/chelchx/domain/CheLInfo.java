/*
 * Mutable record of 23 String fields, each with a getter and setter that copy values unchecked.
 * Every field carries an XStream alias equal to its own name, so the XML element names match the
 * Java names one for one. The class is Serializable, so a whole instance can travel in an Intent
 * extra or a Bundle. Dates stay as text, with no parsing or format checks.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

//车辆信息
public class CheLInfo implements Serializable {

	/**
	 * Aliases take effect only when the XStream instance processes this class's annotations; if
	 * the field is renamed but the alias string is kept, the XML element name stays the same.
	 */
	@XStreamAlias("yeHMCh")
	private String yeHMCh;// 业户名称
	@XStreamAlias("cheLShBDM")
	private String cheLShBDM;// 车架号
	@XStreamAlias("changKG")
	private String changKG; // 长宽高
	@XStreamAlias("shangHRQ")
	private String shangHRQ;// 上户日期
	@XStreamAlias("gouChRQ")
	private String gouChRQ;// 购车日期
	@XStreamAlias("peiFRQ")
	private String peiFRQ;// 配发日期
	@XStreamAlias("chuChRQ")
	private String chuChRQ;// 出场日期
	@XStreamAlias("chepHM")
	private String chepHM;// 车牌号码
	/**
	 * CheLXGXXChX also carries a cheLID string, which can be filled from this field.
	 */
	@XStreamAlias("cheLID")
	private String cheLID;// 车辆ID
	@XStreamAlias("yingYXZh")
	private String yingYXZh;// 营运线路
	@XStreamAlias("xuKDeptName")
	private String xuKDeptName;// 许可机构
	@XStreamAlias("xuKZhH")
	private String xuKZhH;// 许可证号
	@XStreamAlias("luRR")
	private String luRR;// 录入人
	@XStreamAlias("luRRQ")
	private String luRRQ;// 录入日期
	@XStreamAlias("deptName")
	private String deptName;// 车辆所属机构
	@XStreamAlias("zhuangTBZh")
	private String zhuangTBZh;// 状态标志
	@XStreamAlias("jingYFW")
	private String jingYFW;// 经营范围
	@XStreamAlias("yunShZhH")
	private String yunShZhH;// 运输证号
	/**
	 * The accessors keep the lowercase i (getiCCard_Num), unlike getIcCard_Num in CheLZhJDYXX, so
	 * callers must use this exact spelling.
	 */
	@XStreamAlias("iCCard_Num")
	private String iCCard_Num;// iC卡号
	@XStreamAlias("cheLLB")
	private String cheLLB;// 车辆类别
	@XStreamAlias("cheLLX")
	private String cheLLX;// 车辆类型
	@XStreamAlias("cheLXH")
	private String cheLXH;// 车辆型号
	@XStreamAlias("faDJH")
	private String faDJH;// 发动机号

	public String getLuRR() {
		return luRR;
	}

	public void setLuRR(String luRR) {
		this.luRR = luRR;
	}

	public String getLuRRQ() {
		return luRRQ;
	}

	public void setLuRRQ(String luRRQ) {
		this.luRRQ = luRRQ;
	}

	public String getChangKG() {
		return changKG;
	}

	public void setChangKG(String changKG) {
		this.changKG = changKG;
	}

	public String getYingYXZh() {
		return yingYXZh;
	}

	public void setYingYXZh(String yingYXZh) {
		this.yingYXZh = yingYXZh;
	}

	public String getCheLID() {
		return cheLID;
	}

	public void setCheLID(String cheLID) {
		this.cheLID = cheLID;
	}

	public String getZhuangTBZh() {
		return zhuangTBZh;
	}

	public void setZhuangTBZh(String zhuangTBZh) {
		this.zhuangTBZh = zhuangTBZh;
	}

	public String getChepHM() {
		return chepHM;
	}

	public void setChepHM(String chepHM) {
		this.chepHM = chepHM;
	}

	public String getYeHMCh() {
		return yeHMCh;
	}

	public void setYeHMCh(String yeHMCh) {
		this.yeHMCh = yeHMCh;
	}

	public String getXuKZhH() {
		return xuKZhH;
	}

	public void setXuKZhH(String xuKZhH) {
		this.xuKZhH = xuKZhH;
	}

	public String getYunShZhH() {
		return yunShZhH;
	}

	public void setYunShZhH(String yunShZhH) {
		this.yunShZhH = yunShZhH;
	}

	public String getiCCard_Num() {
		return iCCard_Num;
	}

	public void setiCCard_Num(String iCCard_Num) {
		this.iCCard_Num = iCCard_Num;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getXuKDeptName() {
		return xuKDeptName;
	}

	public void setXuKDeptName(String xuKDeptName) {
		this.xuKDeptName = xuKDeptName;
	}

	public String getJingYFW() {
		return jingYFW;
	}

	public void setJingYFW(String jingYFW) {
		this.jingYFW = jingYFW;
	}

	public String getPeiFRQ() {
		return peiFRQ;
	}

	public void setPeiFRQ(String peiFRQ) {
		this.peiFRQ = peiFRQ;
	}

	public String getChuChRQ() {
		return chuChRQ;
	}

	public void setChuChRQ(String chuChRQ) {
		this.chuChRQ = chuChRQ;
	}

	public String getShangHRQ() {
		return shangHRQ;
	}

	public void setShangHRQ(String shangHRQ) {
		this.shangHRQ = shangHRQ;
	}

	public String getGouChRQ() {
		return gouChRQ;
	}

	public void setGouChRQ(String gouChRQ) {
		this.gouChRQ = gouChRQ;
	}

	public String getCheLShBDM() {
		return cheLShBDM;
	}

	public void setCheLShBDM(String cheLShBDM) {
		this.cheLShBDM = cheLShBDM;
	}

	public String getFaDJH() {
		return faDJH;
	}

	public void setFaDJH(String faDJH) {
		this.faDJH = faDJH;
	}

	public String getCheLLB() {
		return cheLLB;
	}

	public void setCheLLB(String cheLLB) {
		this.cheLLB = cheLLB;
	}

	public String getCheLLX() {
		return cheLLX;
	}

	public void setCheLLX(String cheLLX) {
		this.cheLLX = cheLLX;
	}

	public String getCheLXH() {
		return cheLXH;
	}

	public void setCheLXH(String cheLXH) {
		this.cheLXH = cheLXH;
	}
}
