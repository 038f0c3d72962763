/*
 * Extends Rtn with a list of CheLNDShY records that CheLNShModel copies out once the web service
 * returns.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnCheLNDShY extends Rtn {
	private List<CheLNDShY> cheLNShList;

	public List<CheLNDShY> getCheLNShList() {
		return cheLNShList;
	}

	public void setCheLNShList(List<CheLNDShY> cheLNShList) {
		this.cheLNShList = cheLNShList;
	}
}
