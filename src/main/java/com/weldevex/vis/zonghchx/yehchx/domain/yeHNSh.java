/*
 * Holds one record as five strings, each bound by XStreamAlias to an XML element name. When
 * XStream processes these annotations, it reads and writes the fields by reflection without using
 * the accessors.
 */
package com.weldevex.vis.zonghchx.yehchx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * @ClassName: yeHNSh
 * @Description: 年审实体信息类
 */
public class yeHNSh {
	/**
	 * 业户名称
	 */
	@XStreamAlias("yeHMCh")
	private String ownerName;

	/**
	 * 操作人姓名
	 */
	@XStreamAlias("caoZR")
	private String operator;

	/**
	 * 年审结果
	 */
	@XStreamAlias("nianShJG")
	private String nianShJG;

	/**
	 * 年审日期
	 */
	@XStreamAlias("nianShRQ")
	private String nianShRQ;

	/**
	 * 操作时间
	 */
	@XStreamAlias("caoZShJ")
	private String operateTime;

	
	/**
	 * Accessor names follow the XML aliases, not the fields: getYeHMCh reads ownerName and
	 * getCaoZShJ reads operateTime.
	 */
	public String getYeHMCh() {
		return ownerName;
	}

	public void setYeHMCh(String yeHMCh) {
		this.ownerName = yeHMCh;
	}

	public String getCaoZR() {
		return operator;
	}

	public void setCaoZR(String caoZR) {
		this.operator = caoZR;
	}

	public String getNianShJG() {
		return nianShJG;
	}

	public void setNianShJG(String nianShJG) {
		this.nianShJG = nianShJG;
	}

	public String getNianShRQ() {
		return nianShRQ;
	}

	public void setNianShRQ(String nianShRQ) {
		this.nianShRQ = nianShRQ;
	}

	public String getCaoZShJ() {
		return operateTime;
	}

	public void setCaoZShJ(String caoZShJ) {
		this.operateTime = caoZShJ;
	}
	
	
}
