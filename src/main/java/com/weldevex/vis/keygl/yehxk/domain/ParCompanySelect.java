/*
 * Immutable request parameters for the department selection call: the current user's department ID
 * and staff ID, fixed at construction.
 */
package com.weldevex.vis.keygl.yehxk.domain;

/**
 * 管理单位选择的请求参数（根元素 data）
 */
public class ParCompanySelect {
	private String departmentID;	// 当前用户的部门ID
	private String staffID;	// 当前用户ID

	public ParCompanySelect(String departmentID, String staffID) {
		this.departmentID = departmentID;
		this.staffID = staffID;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public String getStaffID() {
		return staffID;
	}
}
