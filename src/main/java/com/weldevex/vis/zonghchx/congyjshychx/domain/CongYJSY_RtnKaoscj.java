/*
 * Adds to Rtn a list of CongYJSY_Kaoscj records, held in jiaShYKSCJList and exposed by a plain
 * getter and setter.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class CongYJSY_RtnKaoscj extends Rtn{

	private List<CongYJSY_Kaoscj> jiaShYKSCJList;

	public List<CongYJSY_Kaoscj> getJiaShYKSCJList() {
		return jiaShYKSCJList;
	}

	public void setJiaShYKSCJList(List<CongYJSY_Kaoscj> jiaShYKSCJList) {
		this.jiaShYKSCJList = jiaShYKSCJList;
	}
	
}
