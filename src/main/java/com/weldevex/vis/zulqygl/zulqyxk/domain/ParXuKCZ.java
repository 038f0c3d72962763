/*
 * Has the same shape as ParChLXKCZ, except that qiYZZh and xuKRQ take the place of youXQSh and
 * youXQZh. All fields are set once in the constructor and never exposed.
 */
package com.weldevex.vis.zulqygl.zulqyxk.domain;

public class ParXuKCZ {
	private String id;
	private String type;// 经营性质
	private String buYXKYY;
	private String staffID;
	private String deptID;
	private String qiYZZh;
	private String xuKRQ;
	public ParXuKCZ(String id, String type, String buYXKYY, String staffID,
			String deptID, String qiYZZh, String xuKRQ) {
		super();
		this.id = id;
		this.type = type;
		this.buYXKYY = buYXKYY;
		this.staffID = staffID;
		this.deptID = deptID;
		this.qiYZZh = qiYZZh;
		this.xuKRQ = xuKRQ;
	}
	
	
}
