/*
 * Extends Rtn with a list of DengJPDChFJL records; CheLDengJPDChFJLModel takes this list from the
 * returned object and keeps it as its own.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnDengJPDChFJL extends Rtn {
	private List<DengJPDChFJL> dengJPDChFJLList;

	public List<DengJPDChFJL> getDengJPDChFJLList() {
		return dengJPDChFJLList;
	}

	public void setDengJPDChFJLList(List<DengJPDChFJL> dengJPDChFJLList) {
		this.dengJPDChFJLList = dengJPDChFJLList;
	}
}
