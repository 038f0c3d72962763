/*
 * Serializable holder for a response header's return code and message, with the same two fields
 * and accessors as the Response class in the util.domain package.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.io.Serializable;

/**
 * 外省服务的响应头 &lt;response&gt; (管理机构查询用): 返回码 (0000 为成功) 与返回信息
 */
public class Response implements Serializable {
	private static final long serialVersionUID = 1L;
	private String retcode; // 返回码
	private String retmsg; // 返回信息

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}
}
