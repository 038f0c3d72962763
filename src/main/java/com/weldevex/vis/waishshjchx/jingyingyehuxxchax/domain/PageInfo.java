/*
 * Paging details, namely limit, page, total count and total pages, are kept as strings alongside
 * whatever Rtn holds. Callers must parse them before arithmetic, for example Integer.parseInt on a
 * totalpages of "3".
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.io.Serializable;

public class PageInfo extends Rtn implements Serializable {	
	private static final long serialVersionUID = 1L;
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
