package com.weldevex.vis.zonghchx.zulchx.domain;

/**
 * Vehicle list query parameters. Set only through the constructor, with no getters.
 */
public class ParChLChXList {
	
	private int chePZT;//车牌种类
	private int chePYS;//车牌颜色
	private String chePHM;//车牌号码
	private String leiB;//类别
	public ParChLChXList(int chePZT, int chePYS, String chePHM, String leiB) {
		super();
		this.chePZT = chePZT;
		this.chePYS = chePYS;
		this.chePHM = chePHM;
		this.leiB = leiB;
	}

}
