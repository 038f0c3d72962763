/*
 * Extends Rtn with the ListData rows of one query page and the page total, both read-only.
 */
package com.weldevex.vis.zonghchx.zulchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 查询列表的返回：data/list/xiangX，page为服务端给出的总页数
 */
public class RtnList extends Rtn {
	private List<ListData> list;
	private int page;

	public List<ListData> getList() {
		return list;
	}

	public int getPage() {
		return page;
	}
}
