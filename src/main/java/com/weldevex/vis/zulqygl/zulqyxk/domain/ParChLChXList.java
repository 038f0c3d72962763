/*
 * Holds the paging and filter values for a vehicle list query: name, unit ID, certificate and
 * review status, and plate number. Values are set only in the constructor and have no accessors.
 */
package com.weldevex.vis.zulqygl.zulqyxk.domain;

/* *
 * 功能：查询车辆列表 的请求参数 
 * 
 * */

public class ParChLChXList {
	private int page;// 第几页
	private int pageSize;// 每页个数
	private String mingCh;// 业户名称
	private String deptId; // 单位ID值
	private String ziT;// 证件状态
	private String yanS;// 年审状态
	private String chePHM;// 车牌号码

	public ParChLChXList(int page, int pageSize, String mingCh, String deptId,
			String ziT, String yanS, String chePHM) {
		super();
		this.page = page;
		this.pageSize = pageSize;
		this.mingCh = mingCh;
		this.deptId = deptId;
		this.ziT = ziT;
		this.yanS = yanS;
		this.chePHM = chePHM;
	}
}
