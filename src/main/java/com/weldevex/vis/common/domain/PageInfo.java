/*
 * Holds four paging values (limit, page, total count, total pages) as strings with plain getters
 * and setters; nothing here parses or checks them, so callers convert them to numbers.
 */
package com.weldevex.vis.common.domain;

public class PageInfo {
	
	private String limit;
	
	private String page;
	
	private String totalcount;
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
