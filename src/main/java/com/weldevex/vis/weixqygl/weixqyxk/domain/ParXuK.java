/*
 * Carries a permit list query's paging and filter inputs (page, page size, name, department ID),
 * set only through the constructor.
 */
package com.weldevex.vis.weixqygl.weixqyxk.domain;

/**
 *	查询许可列表的入参
 */
public class ParXuK {
	
	private int page;		   //  页码
	private int pageSize;      //  一页的数量
	private String mingCh;     //  查询的名称
	private String deptId;	   //	部门id
	
	public ParXuK(int page,int pageSize,String mingCh,String deptId){
		this.page = page;
		this.pageSize = pageSize;
		this.mingCh = mingCh;
		this.deptId = deptId;
	}
}
