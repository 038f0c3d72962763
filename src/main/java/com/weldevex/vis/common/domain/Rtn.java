/*
 * A serializable bean with a getter and setter for each of the two text fields; both stay null
 * until set.
 */
package com.weldevex.vis.common.domain;

import java.io.Serializable;

/**
 * 服务端返回的公共部分：返回代码和返回信息（XML元素rtnCode、rtnMsg）
 */
public class Rtn implements Serializable {

	/**
	 * A fixed version ID keeps stored or transferred instances readable while the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String rtnCode;//返回代码
	private String rtnMsg;//返回信息

	public Rtn() {
	}

	public String getRtnCode() {
		return rtnCode;
	}

	public void setRtnCode(String rtnCode) {
		this.rtnCode = rtnCode;
	}

	public String getRtnMsg() {
		return rtnMsg;
	}

	public void setRtnMsg(String rtnMsg) {
		this.rtnMsg = rtnMsg;
	}
}
