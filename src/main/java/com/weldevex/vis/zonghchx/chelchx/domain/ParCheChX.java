/*
 * Holds four vehicle query parameters, set once by the constructor; nothing shown reads them back.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

public class ParCheChX {
	/**
	 * 车辆查询的请求参数
	 */
	private int chePZT;
	private int chePYS;
	private String chePHM;
	private String leiB;
	
	public ParCheChX(int zitoucode,int yansecode,String chepaihaoma,String leiB) 
	{
		this.chePZT=zitoucode;
		this.chePYS=yansecode;
		this.chePHM=chepaihaoma;
		this.leiB=leiB;
	}
}
