/*
 * Serializable bean for a message header. It holds the serial number, source and target system
 * codes, the transaction code, the date and time, a request flag, and a nested Signature and
 * Response. Every field is private, with a plain getter and setter. Nothing is validated or
 * defaulted, so any unset field stays null.
 */
package com.weldevex.vis.waishshjchx.util.domain;

import java.io.Serializable;

public class HeaderList implements Serializable {
	/**
	 * Declared explicitly, so Java serialization uses this fixed identifier instead of computing
	 * one from the class shape. Serializing a header whose signature or response is non-null also
	 * needs those types to be Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String serialnum; // 交易流水号
	private String targetservice; // 目标系统 代码
	private String sourceservice; // 原系统代码
	private String systemid; // 自定义信息
	private String serviceid; // 交易代码
	private String date; // YYYYMMDD
	private String time; // HHMMSS
	private String isreq; // 是否请求
	private Signature signature; // 电子签名
	private Response response; // 响应信息

	public String getSerialnum() {
		return serialnum;
	}

	public String getTargetservice() {
		return targetservice;
	}

	public String getSourceservice() {
		return sourceservice;
	}

	public String getSystemid() {
		return systemid;
	}

	public String getServiceid() {
		return serviceid;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getIsreq() {
		return isreq;
	}

	public Signature getSignature() {
		return signature;
	}

	public void setSerialnum(String serialnum) {
		this.serialnum = serialnum;
	}

	public void setTargetservice(String targetservice) {
		this.targetservice = targetservice;
	}

	public void setSourceservice(String sourceservice) {
		this.sourceservice = sourceservice;
	}

	public void setSystemid(String systemid) {
		this.systemid = systemid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setIsreq(String isreq) {
		this.isreq = isreq;
	}

	public void setSignature(Signature signature) {
		this.signature = signature;
	}

	public Response getResponse() {
		return response;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

}
