/*
 * Holds a staff query response: a result count, paging information and the list of staffInfo
 * records. The return code and message checked by CongYRYModel come from the inherited Rtn.
 */
package com.weldevex.vis.waishshjchx.congyerychx.domain;

import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.PageInfo;

import java.util.List;

public class CongYRYForm extends Rtn{
	private int resultCount;
	private PageInfo pageInfo;
	/**
	 * Stays null until it is set, so readers check for null before reading its size.
	 */
	private List<staffInfo> staffInfoList;
	public int getResultCount() {
		return resultCount;
	}
	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public List<staffInfo> getStaffInfoList() {
		return staffInfoList;
	}
	public void setStaffInfoList(List<staffInfo> staffInfoList) {
		this.staffInfoList = staffInfoList;
	}
	
}
