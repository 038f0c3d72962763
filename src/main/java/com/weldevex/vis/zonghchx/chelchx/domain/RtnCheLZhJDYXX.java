/*
 * Extends Rtn with a list of CheLZhJDYXX records that CheLZhJDYModel reads via getZhengJDYList
 * after a successful call.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class RtnCheLZhJDYXX extends Rtn {
	private List<CheLZhJDYXX> zhengJDYList;

	public List<CheLZhJDYXX> getZhengJDYList() {
		return zhengJDYList;
	}

	public void setZhengJDYList(List<CheLZhJDYXX> zhengJDYList) {
		this.zhengJDYList = zhengJDYList;
	}
}
