/*
 * Parameter bean of a page number, a page size, four Strings tiaoJ1 to tiaoJ4 and a staffId, each
 * with a plain getter and setter, so it can be built by constructor and adjusted afterwards.
 */
package com.weldevex.vis.jichgl.xianchxx.domain;

public class ParChaX {
	/**当前页数**/
	private int page;
	/**每页条数**/
	private int pageSize;
	private String tiaoJ1;
	private String tiaoJ2;
	private String tiaoJ3;
	private String tiaoJ4;
	/**登陆人id**/
	private String staffId;
	
	/**
	 * Leaves page and pageSize at 0 and every String field null until the setters are called.
	 */
	public ParChaX() {
		
	}

	/**
	 * Leaves staffId null.
	 */
	public ParChaX(int page, int pageSize, String tiaoJ1, String tiaoJ2, String tiaoJ3, String tiaoJ4) {
		this.page = page;
		this.pageSize = pageSize;
		this.tiaoJ1 = tiaoJ1;
		this.tiaoJ2 = tiaoJ2;
		this.tiaoJ3 = tiaoJ3;
		this.tiaoJ4 = tiaoJ4;
	}

	/**
	 * staffId sits third, between pageSize and tiaoJ1; since both multi-argument constructors take
	 * only Strings after the two ints, dropping staffId from a call still compiles against the
	 * six-argument form and shifts every value by one slot.
	 */
	public ParChaX(int page, int pageSize,String staffId, String tiaoJ1, String tiaoJ2, String tiaoJ3, String tiaoJ4) {
		this.page = page;
		this.pageSize = pageSize;
		this.staffId = staffId;
		this.tiaoJ1 = tiaoJ1;
		this.tiaoJ2 = tiaoJ2;
		this.tiaoJ3 = tiaoJ3;
		this.tiaoJ4 = tiaoJ4;
	}

	public int getPage() {
		return page;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public String getTiaoJ1() {
		return tiaoJ1;
	}
	
	public void setTiaoJ1(String tiaoJ1) {
		this.tiaoJ1 = tiaoJ1;
	}
	
	public String getTiaoJ2() {
		return tiaoJ2;
	}
	
	public void setTiaoJ2(String tiaoJ2) {
		this.tiaoJ2 = tiaoJ2;
	}
	
	public String getTiaoJ3() {
		return tiaoJ3;
	}
	
	public void setTiaoJ3(String tiaoJ3) {
		this.tiaoJ3 = tiaoJ3;
	}
	
	public String getTiaoJ4() {
		return tiaoJ4;
	}
	
	public void setTiaoJ4(String tiaoJ4) {
		this.tiaoJ4 = tiaoJ4;
	}

	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}
	

	
	
	
}
