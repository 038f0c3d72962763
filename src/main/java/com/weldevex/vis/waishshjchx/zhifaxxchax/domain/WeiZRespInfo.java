/*
 * Paged reply to a violation-case query. It adds a result count, the list of cases and paging
 * details to the return data inherited from Rtn.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.domain;

import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class WeiZRespInfo extends Rtn {
	/**
	 * Kept as a string, so it must be parsed before use as a number.
	 */
	private String resultCount;
	/**
	 * Starts as an empty list, so a reply without cases still gives a non-null list unless it is
	 * replaced with null.
	 */
	private List<CaseInfo> caseInfoList=new ArrayList<CaseInfo>();
	private PageInfo pageInfo;
	public List<CaseInfo> getCaseInfoList() {
		return caseInfoList;
	}
	public void setCaseInfoList(List<CaseInfo> caseInfoList) {
		this.caseInfoList = caseInfoList;
	}
	public String getResultCount() {
		return resultCount;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setResultCount(String resultCount) {
		this.resultCount = resultCount;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
}
