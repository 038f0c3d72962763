/*
 * Wraps a single RespInfo, which is null until setRespInfo is called.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

public class Root {
	private RespInfo respInfo;

	public void setRespInfo(RespInfo respInfo) {
		this.respInfo = respInfo;
	}

	public RespInfo getRespInfo() {
		return respInfo;
	}
}
