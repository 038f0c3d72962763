/*
 * Carries a paged vehicle-list query: page, page size, plate kind, plate colour, plate number and
 * category. It is set only through the constructor and has no accessors.
 */
package com.weldevex.vis.zonghchx.zulchx.domain;

public class ParChLChXList {
	
	private int page;//页数
	private int pageSize;//当前页面显示的数据数量
	private int chePZT;//车牌种类
	private int chePYS;//车牌颜色
	private String chePHM;//车牌号码
	private String leiB;//类别
	public ParChLChXList(int page, int pageSize, int chePZT, int chePYS, String chePHM, String leiB) {
		super();
		this.page = page;
		this.pageSize = pageSize;
		this.chePZT = chePZT;
		this.chePYS = chePYS;
		this.chePHM = chePHM;
		this.leiB = leiB;
	}

}
