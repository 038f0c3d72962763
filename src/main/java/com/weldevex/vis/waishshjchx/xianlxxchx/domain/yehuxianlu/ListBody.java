/*
 * Serializable wrapper around one list of OperLineInfo records. The getter returns the same list
 * reference the setter stored, which may be null.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

import java.io.Serializable;
import java.util.List;

public class ListBody implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<OperLineInfo>  operLineInfo;

	public List<OperLineInfo> getOperLineInfo() {
		return operLineInfo;
	}

	public void setOperLineInfo(List<OperLineInfo> operLineInfo) {
		this.operLineInfo = operLineInfo;
	}

}
