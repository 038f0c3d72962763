/*
 * Bundles an id, a type, buYXKYY, a staff id and two department ids, all set once through the
 * constructor and kept in private fields.
 */
package com.weldevex.vis.jiaxgl.jiaxxk.domain;

public class ParXuKCZ {

	private String id;
	private String type;
	private String buYXKYY;
	private String staffID;
	private String deptID;
	private String departmentId;
	
	public ParXuKCZ(String id, String type, String buYXKYY, String staffID,String deptID,String departmentId) {
		this.id = id;
		this.type = type;
		this.buYXKYY = buYXKYY;
		this.staffID = staffID;
		this.deptID = deptID;
		this.departmentId = departmentId;
	}
	
 
}
