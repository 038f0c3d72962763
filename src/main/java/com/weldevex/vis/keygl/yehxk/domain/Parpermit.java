/*
 * Holds one permit record as seven values, six strings and one int, which the constructor sets in
 * one call and plain getters and setters then read or replace; no value is checked, so null
 * strings and any int pass through as given.
 */
package com.weldevex.vis.keygl.yehxk.domain;

public class Parpermit {
	private String yeHID;
	private String deptID;
	private String jingYShJZ;
	private String jingYShJZh;
	private int xuKBZh;
	private String staffID;
	private String xuKDeptID;

	/**
	 * Arguments follow field order: the int comes fifth, after the two JingYSh strings and before
	 * staffID and xuKDeptID.
	 */
	public Parpermit(String yeHID, String deptID, String jingYShJZ,
			String jingYShJZh, int xuKBZh, String staffID, String xuKDeptID) {
		super();
		this.yeHID = yeHID;
		this.deptID = deptID;
		this.jingYShJZ = jingYShJZ;
		this.jingYShJZh = jingYShJZh;
		this.xuKBZh = xuKBZh;
		this.staffID = staffID;
		this.xuKDeptID = xuKDeptID;
	}

	public String getYeHID() {
		return yeHID;
	}

	public void setYeHID(String yeHID) {
		this.yeHID = yeHID;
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

	public int getXuKBZh() {
		return xuKBZh;
	}

	public void setXuKBZh(int xuKBZh) {
		this.xuKBZh = xuKBZh;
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
