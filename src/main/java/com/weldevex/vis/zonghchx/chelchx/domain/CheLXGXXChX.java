/*
 * Holds one cheLID String; its only constructor takes that value, so no no-argument constructor
 * exists.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

//车辆相关信息查询实体类
public class CheLXGXXChX {
	private String cheLID;
	

	public String getCheLID() {
		return cheLID;
	}


	public void setCheLID(String cheLID) {
		this.cheLID = cheLID;
	}


	public CheLXGXXChX(String cheLID) {
		super();
		this.cheLID = cheLID;

	}
	
	
}
