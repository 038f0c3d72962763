/*
 * Holds the signature type and value for a request header; it has only setters, and MyRequestUtil
 * fills it with MD5 and the body's hash.
 */
package com.weldevex.vis.waishshjchx.util.domain;

import java.io.Serializable;

/**
 * 请求头的电子签名: 签名算法与对请求正文算出的签名值
 */
public class Signature implements Serializable {
	private static final long serialVersionUID = 1L;
	private String signtype; // 签名算法
	private String signvalue; // 签名值

	public void setSigntype(String signtype) {
		this.signtype = signtype;
	}

	public void setSignvalue(String signvalue) {
		this.signvalue = signvalue;
	}
}
