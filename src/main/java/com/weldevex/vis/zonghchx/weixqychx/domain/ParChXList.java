/*
 * Holds the page number, page size, mingCh, xuKZhH and type of a list query, set only by the
 * constructor; the class has no getters.
 */
package com.weldevex.vis.zonghchx.weixqychx.domain;

public class ParChXList {
	private int page;
	private int pageSize;
	private String mingCh;
	private String xuKZhH;
	private String type;

	public ParChXList(int page, int pageSize, String mingCh,
										 String xuKZhH, String type) {
		super();
		this.page = page;
		this.pageSize = pageSize;
		this.mingCh = mingCh;
		this.xuKZhH = xuKZhH;
		this.type = type;
	}

}
