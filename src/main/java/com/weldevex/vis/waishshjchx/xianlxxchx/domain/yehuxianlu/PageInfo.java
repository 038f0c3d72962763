/*
 * Paging block of a query result: page size, current page, total record count and total page
 * count. All four are held as String with no parsing or checks here. Callers must convert them to
 * numbers themselves and cope with null or non-numeric text.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

/**
 * @Title: PageInfo.java
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu
 * 类描述: 分页信息
 *
 */
public class PageInfo {
	/** 每页记录数 */
	private String limit;
	/** 当前页码 */
	private String page;
	/** 记录总数 */
	private String totalcount;
	/** 页码总数 */
	private String totalpages;
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public String getLimit() {
		return limit;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public String getPage() {
		return page;
	}
	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
	public String getTotalcount() {
		return totalcount;
	}
	public void setTotalpages(String totalpages) {
		this.totalpages = totalpages;
	}
	public String getTotalpages() {
		return totalpages;
	}
	
	
}
