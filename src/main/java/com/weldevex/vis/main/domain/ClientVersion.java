/*
 * Version-check message used in both directions: the two-argument constructor fills the request
 * fields, while version, url and isMandatory are read from the reply. version is text, so callers
 * must parse it before comparing versions.
 */
package com.weldevex.vis.main.domain;

/**
 * 客户端版本：请求时只填设备类型和应用编码（XStream不输出null字段），
 * 返回的clientVersion元素带版本号、下载地址和是否强制升级("1"为强制)
 */
public class ClientVersion {

	private int deviceType;//设备类型
	private String applicationCode;//应用编码
	private String version;//版本号(整数)
	private String url;//下载地址
	private String isMandatory;//是否强制升级

	public ClientVersion() {
	}

	public ClientVersion(int deviceType, String applicationCode) {
		this.deviceType = deviceType;
		this.applicationCode = applicationCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public String getIsMandatory() {
		return isMandatory;
	}

}
