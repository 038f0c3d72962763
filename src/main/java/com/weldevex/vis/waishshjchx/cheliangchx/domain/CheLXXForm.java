package com.weldevex.vis.waishshjchx.cheliangchx.domain;

import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.PageInfo;

import java.util.List;

/**
 * 车辆信息表单
 * ClassName:CheLXXForm
 *
 */
public class CheLXXForm extends PageInfo{

	/**
	 * Boxed type, so this stays null until set rather than defaulting to zero.
	 */
	private Integer resultCount;
	

	
	/**
	 * Separate from the paging fields inherited from PageInfo. The two are never synchronized, so
	 * readers must know which one is filled.
	 */
	private PageInfo pageInfo;
	private List<vehicleInfo> vehicleInfoList;
	/**
	 * @return resultCount
	 */
	public Integer getResultCount() {
		return resultCount;
	}
	/**
	 * @param resultCount 要设置的 resultCount
	 */
	public void setResultCount(Integer resultCount) {
		this.resultCount = resultCount;
	}
	/**
	 * @return pageInfo
	 */
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	/**
	 * @param pageInfo 要设置的 pageInfo
	 */
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	/**
	 * @return vehicleInfoList
	 */
	public List<vehicleInfo> getVehicleInfoList() {
		return vehicleInfoList;
	}
	/**
	 * @param vehicleInfoList 要设置的 vehicleInfoList
	 */
	public void setVehicleInfoList(List<vehicleInfo> vehicleInfoList) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// the getter.
		this.vehicleInfoList = vehicleInfoList;
	}
	


}
