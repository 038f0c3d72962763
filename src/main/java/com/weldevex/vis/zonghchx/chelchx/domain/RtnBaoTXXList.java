/*
 * Extends Rtn with a list of BaoTXX records; the list stays null until the setter assigns it.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 车辆报停列表实体
 * */
public class RtnBaoTXXList  extends Rtn {
	private List<BaoTXX> baoTXXList;

	public List<BaoTXX> getBaoTXXList() {
		return baoTXXList;
	}

	public void setBaoTXXList(List<BaoTXX> baoTXXList) {
		this.baoTXXList = baoTXXList;
	}
	
	
}
