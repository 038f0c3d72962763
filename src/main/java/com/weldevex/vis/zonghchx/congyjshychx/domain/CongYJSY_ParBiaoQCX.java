/*
 * Holds one yeHID, set only by the constructor. No getter is declared.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

public class CongYJSY_ParBiaoQCX {

	private String yeHID;
	
	public CongYJSY_ParBiaoQCX(String yeHID) {
		super();
		this.yeHID = yeHID;
	}
	
}
