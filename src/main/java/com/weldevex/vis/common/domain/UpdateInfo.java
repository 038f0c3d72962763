/*
 * A plain bean for upgrade details. All four fields are strings that stay null until set, so the
 * forced flag and the version are compared as text rather than as numbers.
 */
package com.weldevex.vis.common.domain;

/**
 * 升级信息：安装包名、是否强制升级("1"为强制)、下载地址、版本号
 */
public class UpdateInfo {

	private String apkName;
	private String isForced;
	private String updateUrl;
	private String version;

	public String getApkName() {
		return apkName;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public String getIsForced() {
		return isForced;
	}

	public void setIsForced(String isForced) {
		this.isForced = isForced;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
