/*
 * Extends Rtn with a list of ErWChFJL records that CheLErWChFJLModel copies into its own field
 * after a successful call.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnCheLErWChFJL extends Rtn {
	private List<ErWChFJL> erWChFJLList;

	public List<ErWChFJL> getErWChFJLList() {
		return erWChFJLList;
	}

	public void setErWChFJLList(List<ErWChFJL> erWChFJLList) {
		this.erWChFJLList = erWChFJLList;
	}
}
