/*
 * Operating-line query result that extends the shared Rtn response type. It adds a record count,
 * the list of OperLineInfo rows and a PageInfo block. resultCount is a separate string and is not
 * derived from the list size here, so the two can disagree if they are set independently.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * @Title: XianLFrom.java
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu
 * 类描述: 营运线路查询结果
 *
 */
public class XianLFrom extends Rtn{
	/** 本次返回的记录数 */
	private String resultCount;
	/** 营运线路数据集合 */
	private List<OperLineInfo> operLineInfoList;
	/** 分页对象 */
	private PageInfo pageInfo;

	public List<OperLineInfo> getOperLineInfoList() {
		return operLineInfoList;
	}

	public void setOperLineInfoList(List<OperLineInfo> operLineInfoList) {
		this.operLineInfoList = operLineInfoList;
	}

	public void setResultCount(String resultCount) {
		this.resultCount = resultCount;
	}

	public String getResultCount() {
		return resultCount;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}
}
