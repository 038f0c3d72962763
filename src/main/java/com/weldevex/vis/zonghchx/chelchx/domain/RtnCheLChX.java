/*
 * Reply holding one page of CheLInfo and the page field; the aliases match the field names, so
 * element names equal field names.
 */
package com.weldevex.vis.zonghchx.chelchx.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 车辆列表的返回（根元素 data）：一页车辆 cheLXXList（元素 cheLXX）和总页数 page
 */
public class RtnCheLChX extends Rtn {
	@XStreamAlias("cheLXXList")
	private List<CheLInfo> cheLXXList;
	@XStreamAlias("page")
	private int page;

	public List<CheLInfo> getCheLXXList() {
		return cheLXXList;
	}

	public int getPage() {
		return page;
	}
}
