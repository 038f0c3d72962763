/*
 * Adds to Rtn a list of CongYJSY_PeiXXSJL records, held in jiaShYPXJLList and exposed by a plain
 * getter and setter.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

public class CongYJSY_RtnPeiXXSJL extends Rtn{
  
	 private List<CongYJSY_PeiXXSJL> jiaShYPXJLList;

	public List<CongYJSY_PeiXXSJL> getJiaShYPXJLList() {
		return jiaShYPXJLList;
	}

	public void setJiaShYPXJLList(List<CongYJSY_PeiXXSJL> jiaShYPXJLList) {
		this.jiaShYPXJLList = jiaShYPXJLList;
	}
	 
}
