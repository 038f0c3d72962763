/*
 * Reply holding one page of YeH records and the page field; both XStream aliases equal their field
 * names.
 */
package com.weldevex.vis.zonghchx.enterprise.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 业户列表的返回（根元素 data）：一页业户 yeHList（元素 yeH）和总页数 page
 */
public class YeHListData extends Rtn {
	@XStreamAlias("yeHList")
	private List<YeH> yeHList;
	@XStreamAlias("page")
	private int page;

	public List<YeH> getYeHList() {
		return yeHList;
	}

	public int getPage() {
		return page;
	}
}
