/*
 * Carries a permit or no-permit action's inputs: record id, action type, refusal reason, staff ID
 * and department ID, all set in the constructor.
 */
package com.weldevex.vis.weixqygl.weixqyxk.domain;

/** 许可操作入参 
 *	许可，不许可
 */
public class ParXuKCZ {	
	
	private String id;	 		// 数据id
	private String type;   		// 是否申办许可、不许可(输入不许可原因)
	private String buYXKYY;		// 不许可原因
	private String staffID;		// 员工id
	private String deptID;		// 部门id
	
	public ParXuKCZ(String id, String type, String buYXKYY, String staffID,String deptID) {
		this.id = id;
		this.type = type;
		this.buYXKYY = buYXKYY;
		this.staffID = staffID;
		this.deptID = deptID;
	}
	
}
