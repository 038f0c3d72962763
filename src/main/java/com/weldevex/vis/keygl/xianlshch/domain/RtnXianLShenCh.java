/*
 * Response extending Rtn that adds one page of route entries and the total number of pages.
 */
package com.weldevex.vis.keygl.xianlshch.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 线路审查/许可列表的返回（根元素 data）：一页线路 xianLList 和总页数 page
 */
public class RtnXianLShenCh extends Rtn {
	private List<XianLShenCh> xianLList;
	private int page;

	public List<XianLShenCh> getXianLList() {
		return xianLList;
	}

	public int getPage() {
		return page;
	}
}
