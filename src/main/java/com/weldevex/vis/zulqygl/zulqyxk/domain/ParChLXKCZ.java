/*
 * Holds the values of a licence operation: record ID, type, buYXKYY, staff and department IDs, and
 * the youXQSh and youXQZh pair. All fields are set once in the constructor.
 */
package com.weldevex.vis.zulqygl.zulqyxk.domain;

public class ParChLXKCZ {
	private String id;
	private String type;// 经营性质
	private String buYXKYY;
	private String staffID;
	private String deptID;
	private String youXQSh;
	private String youXQZh;
	public ParChLXKCZ(String id, String type, String buYXKYY, String staffID,
			String deptID, String youXQSh, String youXQZh) {
		super();
		this.id = id;
		this.type = type;
		this.buYXKYY = buYXKYY;
		this.staffID = staffID;
		this.deptID = deptID;
		this.youXQSh = youXQSh;
		this.youXQZh = youXQZh;
	}
	
	
}
