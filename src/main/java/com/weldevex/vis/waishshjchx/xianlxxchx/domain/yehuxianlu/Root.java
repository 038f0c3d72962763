package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

/**
 * @Title: Root.java
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu
 * 类描述: 响应根对象
 *
 */
public class Root {
	/**响应信息**/
	private XianLFrom respInfo;

	public void setRespInfo(XianLFrom respInfo) {
		this.respInfo = respInfo;
	}

	/**
	 * This returns null until setRespInfo has been called.
	 */
	public XianLFrom getRespInfo() {
		return respInfo;
	}

}
