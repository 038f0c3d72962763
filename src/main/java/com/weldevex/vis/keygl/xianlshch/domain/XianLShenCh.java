/*
 * Serializable record of one line entry, mapped to XML through XStream aliases. Each alias is the
 * same as its field name, so the element names match the Java fields, and the aliases take effect
 * only when XStream processes this class's annotations. Every field is a String, including the
 * dates, mileages and daily counts, so nothing is parsed here and callers must convert these
 * values themselves. The class holds plain getter and setter pairs with no checks, so any field
 * may be null when its element is missing from the XML. Being Serializable lets an instance be
 * stored in a Bundle or an Intent extra.
 */
package com.weldevex.vis.keygl.xianlshch.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 线路审查信息。
 */
public class XianLShenCh implements Serializable {

	/**
	 * 路线ID
	 */
	@XStreamAlias("xianLID")
	private String xianLID;
	
	/**
	 * 路线名称
	 */
	@XStreamAlias("xianLMCh")
	private String xianLMCh;
	
	/**
	 * 许可证号
	 */
	@XStreamAlias("xuKZhH")
	private String xuKZhH;
	
	/**
	 *业户名称 
	 */
	@XStreamAlias("yeHMCh")
	private String yeHMCh;
	
	/**
	 * 地州市
	 */
	@XStreamAlias("deptName")
	private String deptName;
	
	
	/**
	 * 经营区域 
	 */
	@XStreamAlias("jingYQY")
	private String jingYQY;
	
	/**
	 * 班线类型
	 */
	@XStreamAlias("banXLX")
	private String banXLX;
	
	/**
	 * 班车类别 
	 */
	@XStreamAlias("banChLB")
	private String banChLB;
	
	/**
	 * 起点区县 
	 */
	@XStreamAlias("qiDQChZh")
	private String qiDQChZh;
	
	/**
	 * 终点区县 
	 */
	@XStreamAlias("qiDianQChZh") 
	private String qiDianQChZh;
	
	/**
	 * 主要途经站点 
	 */
	@XStreamAlias("zhuYTKZD")
	private String zhuYTKZD;
	
	/**
	 * 录入人 
	 */
	@XStreamAlias("luRR")
	private String luRR;
	/**
	 * 录入日期 	 
	 */
	@XStreamAlias("luRRQ")
	private String luRRQ;
	/**
	 * 申请经营期限	 	   
	 */
	@XStreamAlias("shenQJYQX")
	private String shenQJYQX;
	/**
	 * 营运里程		   
	 */
	@XStreamAlias("yingYLCh")
	private String yingYLCh;
	/**
	 * 起讫点公私共营里程	 
	 */
	@XStreamAlias("qiZhGSGLLCh")
	private String qiZhGSGLLCh;
	/**
	 *日发班次  
	 */
	@XStreamAlias("riFBC")
	private String riFBC;
	/**
	 * 起点
	 */
	@XStreamAlias("qiD")
	private String qiD;
	/**
	 * 终点
	 */
	@XStreamAlias("qiDian")
	private String qiDian;
	
	public String getXianLID() {
		return xianLID;
	}
	public void setXianLID(String xianLID) {
		this.xianLID = xianLID;
	}
	public String getXianLMCh() {
		return xianLMCh;
	}
	public void setXianLMCh(String xianLMCh) {
		this.xianLMCh = xianLMCh;
	}
	public String getXuKZhH() {
		return xuKZhH;
	}
	public void setXuKZhH(String xuKZhH) {
		this.xuKZhH = xuKZhH;
	}
	public String getYeHMCh() {
		return yeHMCh;
	}
	public void setYeHMCh(String yeHMCh) {
		this.yeHMCh = yeHMCh;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getJingYQY() {
		return jingYQY;
	}
	public void setJingYQY(String jingYQY) {
		this.jingYQY = jingYQY;
	}
	public String getBanXLX() {
		return banXLX;
	}
	public void setBanXLX(String banXLX) {
		this.banXLX = banXLX;
	}	
	public String getBanChLB() {
		return banChLB;
	}
	public void setBanChLB(String banChLB) {
		this.banChLB = banChLB;
	}
	/**
	 * qiDQChZh holds the start district, while qiDianQChZh below holds the end district.
	 */
	public String getQiDQChZh() {
		return qiDQChZh;
	}
	public void setQiDQChZh(String qiDQChZh) {
		this.qiDQChZh = qiDQChZh;
	}
	public String getQiDianQChZh() {
		return qiDianQChZh;
	}
	public void setQiDianQChZh(String qiDianQChZh) {
		this.qiDianQChZh = qiDianQChZh;
	}
	public String getZhuYTKZD() {
		return zhuYTKZD;
	}
	public void setZhuYTKZD(String zhuYTKZD) {
		this.zhuYTKZD = zhuYTKZD;
	}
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
	public String getShenQJYQX() {
		return shenQJYQX;
	}
	public void setShenQJYQX(String shenQJYQX) {
		this.shenQJYQX = shenQJYQX;
	}
	
	public String getYingYLCh() {
		return yingYLCh;
	}
	public void setYingYLCh(String yingYLCh) {
		this.yingYLCh = yingYLCh;
	}
	
	/**
	 * This field is kept as text like the other distance values, with no unit or number
	 * conversion.
	 */
	public String getQiZhGSGLLCh() {
		return qiZhGSGLLCh;
	}
	public void setQiZhGSGLLCh(String qiZhGSGLLCh) {
		this.qiZhGSGLLCh = qiZhGSGLLCh;
	}
	public String getRiFBC() {
		return riFBC;
	}
	public void setRiFBC(String riFBC) {
		this.riFBC = riFBC;
	}
	/**
	 * qiD is the start point and qiDian, below, is the end point.
	 */
	public String getQiD() {
		return qiD;
	}
	public void setQiD(String qiD) {
		this.qiD = qiD;
	}
	public String getQiDian() {
		return qiDian;
	}
	public void setQiDian(String qiDian) {
		this.qiDian = qiDian;
	}
	

}
