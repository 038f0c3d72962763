/*
 * Extends Rtn with a list of cheLDengJPD records, which CheLDengJPDModel copies out after a
 * successful web service call.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnCheLDengJPD extends Rtn {
	
	private List<cheLDengJPD>dengJPDList;

	public List<cheLDengJPD> getDengJPDList() {
		return dengJPDList;
	}

	public void setDengJPDList(List<cheLDengJPD> dengJPDList) {
		this.dengJPDList = dengJPDList;
	}
}
