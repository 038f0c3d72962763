/*
 * Carries a set of query parameters: a name, start and end values, a department id, a flag, and
 * paging values, all set through one constructor. Getters and setters expose the first five.
 */
package com.weldevex.vis.keygl.xianlshch.domain;

public class ParXianLuShencha {
	/**
	 * 业户名称
	 */
	private String yeHMCh;

	/**
	 * 起点
	 */
	private String qiD;

	/**
	 * 终点
	 */
	private String qiDian;
	/**
	 * 单位ID
	 */
	private String departmentID;
	/**
	 * 标志
	 */
	private int biaoZh;

	public String getDepartmentID() {
		return departmentID;
	}
	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}
	public int getBiaoZh() {
		return biaoZh;
	}
	public void setBiaoZh(int biaoZh) {
		this.biaoZh = biaoZh;
	}
	private int pageSize;
	private int page;

	/**
	 * Note the mapping: qidian goes into qiD and zhongdian into qiDian, and pageSize and page are
	 * set only here.
	 */
	public ParXianLuShencha(String yehname,String qidian,String zhongdian,String departmentID,int biaozhi,int pageSize,int page) {
		this.yeHMCh = yehname;
		this.qiD = qidian;
		this.qiDian = zhongdian;
		this.departmentID = departmentID;
		this.biaoZh = biaozhi;
		this.pageSize=pageSize;
		this.page=page;
	}

	public String getYehname() {
		return yeHMCh;
	}

	public void setYehname(String yehname) {
		this.yeHMCh = yehname;
	}

	public String getQidian() {
		return qiD;
	}

	public void setQidian(String qidian) {
		this.qiD = qidian;
	}

	/**
	 * Returns qiDian, which the constructor fills from its zhongdian argument.
	 */
	public String getZhongdian() {
		return qiDian;
	}

	public void setZhongdian(String zhongdian) {
		this.qiDian = zhongdian;
	}
}
