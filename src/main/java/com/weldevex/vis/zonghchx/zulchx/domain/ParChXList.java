/*
 * Carries a paged list query by certificate name and number, plus a type that selects which
 * basic-information query it feeds; fields are set only by the constructor.
 */
package com.weldevex.vis.zonghchx.zulchx.domain;

public class ParChXList {
	private int page;//页数
	private int pageSize;//当前页面显示的数据数量
	private String mingCh;//证件名称	
	private String xuKZhH;//证件号
	private String type;//区分入参具体是哪一个基本信息查询
	public ParChXList(int page, int pageSize, String mingCh, String xuKZhH,String type) {
		super();
		this.page = page;
		this.pageSize = pageSize;
		this.mingCh = mingCh;
		this.xuKZhH = xuKZhH;
		this.type=type;
	}

}
