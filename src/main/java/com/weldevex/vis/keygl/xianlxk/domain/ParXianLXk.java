/*
 * Holds the six string fields of a line permit request in a plain bean. It can be built in one
 * call or left empty and filled through setters.
 */
package com.weldevex.vis.keygl.xianlxk.domain;

public class ParXianLXk {
	private String xianLID;
	private String deptID;
	private String jingYShJZ;    
	private String jingYShJZh;
	private String staffID;
	private String xuKDeptID;


	/**
	 * Leaves every field null, so the object can be created first and filled through the setters.
	 */
	public ParXianLXk() {
		super();
	}

	/**
	 * Stores the arguments in declared field order without any checks, so null or empty values are
	 * kept as given.
	 */
	public ParXianLXk(String xianLID, String deptID, String jingYShJZ, String jingYShJZh, String staffID,
					  String xuKDeptID)
	{
		this.xianLID = xianLID;
		this.deptID = deptID;

		this.jingYShJZ = jingYShJZ;
		this.jingYShJZh = jingYShJZh;
		this.staffID = staffID;
		this.xuKDeptID = xuKDeptID;
	}

	public String getXianLID() {
		return xianLID;
	}

	public void setXianLID(String xianLID) {
		this.xianLID = xianLID;
	}

	public String getDeptID() {
		return deptID;
	}

	public void setDeptID(String deptID) {
		this.deptID = deptID;
	}

	public String getJingYShJZ() {
		return jingYShJZ;
	}

	public void setJingYShJZ(String jingYShJZ) {
		this.jingYShJZ = jingYShJZ;
	}

	public String getJingYShJZh() {
		return jingYShJZh;
	}

	public void setJingYShJZh(String jingYShJZh) {
		this.jingYShJZh = jingYShJZh;
	}

	public String getStaffID() {
		return staffID;
	}

	public void setStaffID(String staffID) {
		this.staffID = staffID;
	}

	public String getXuKDeptID() {
		return xuKDeptID;
	}

	public void setXuKDeptID(String xuKDeptID) {
		this.xuKDeptID = xuKDeptID;
	}

}
