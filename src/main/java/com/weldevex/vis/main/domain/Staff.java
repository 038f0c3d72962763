/*
 * Signed-in user's details from the login reply; it is Serializable, so it can be stored or passed
 * as a whole. The login name and department fields have no setters, so code using this class can
 * only read them, while id, password and staff name can be changed afterwards.
 */
package com.weldevex.vis.main.domain;

import java.io.Serializable;

/**
 * 登录用户信息（登录返回的staff元素，整体存入AppConfig）
 */
public class Staff implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;//用户ID
	private String loginName;//登录名
	private String password;//密码
	private String staffName;//姓名
	private String departmentId;//所属部门ID
	private String departmentName;//所属部门名称

	public Staff() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

}
