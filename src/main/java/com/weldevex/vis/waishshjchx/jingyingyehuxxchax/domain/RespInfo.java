/*
 * Owner query result holding a list of OwnerInfo, a result count as text and a PageInfo, alongside
 * Rtn's fields. It is a separate class from the RespInfo in daolyshyw.domain that DaoLuWebServices
 * returns.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.ArrayList;
import java.util.List;

public class RespInfo extends Rtn {

	/**
	 * Starts empty, while pageInfo stays null until set.
	 */
	private List<OwnerInfo> ownerInfoList = new ArrayList<OwnerInfo>(); 
	
	// 分页信息
	private String resultCount; //查询结果数
	private PageInfo pageInfo;

	public List<OwnerInfo> getOwnerInfoList() {
		return ownerInfoList;
	}

	public void setOwnerInfoList(List<OwnerInfo> ownerInfoList) {
		this.ownerInfoList = ownerInfoList;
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
