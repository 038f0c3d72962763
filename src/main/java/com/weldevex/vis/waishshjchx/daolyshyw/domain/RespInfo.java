/*
 * Carries the organization query reply, built on the shared Rtn result whose return code and
 * message the model checks. On top of that it adds the organization list, a result count string
 * and paging data.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.domain;

import com.weldevex.vis.common.domain.PageInfo;
import com.weldevex.vis.common.domain.Rtn;

import java.io.Serializable;
import java.util.List;

/**
 * 类名：RespInfo
 */
public  class RespInfo extends Rtn implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 管理机构信息 */
	private List<OrganInfo> organInfoList;
	/** 查询结果数量 */
	private String resultCount;
	/** 页记录 */
	private PageInfo pageInfo;
	public List<OrganInfo> getOrganInfoList() {
		return organInfoList;
	}
	public void setOrganInfoList(List<OrganInfo> organInfoList) {
		this.organInfoList = organInfoList;
	}
	public String getResultCount() {
		return resultCount;
	}
	public void setResultCount(String resultCount) {
		this.resultCount = resultCount;
	}
	/**
	 * The list screen parses the total page count in here as an integer whenever the returned list
	 * is non-empty, so it must be a numeric string then.
	 */
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
