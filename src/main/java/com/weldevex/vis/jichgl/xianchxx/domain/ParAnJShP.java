/*
 * Holds six Strings set once by the constructor, with no getter or setter; arguments are taken as
 * id, liAShPId, staffId, shenPYJ, shenPYJDY, chuFJE, in that order.
 */
package com.weldevex.vis.jichgl.xianchxx.domain;

public class ParAnJShP {
    /**id**/
	private String id;
	private String liAShPId;
	/**审批人ID**/
	private String staffId;
	private String shenPYJ;
	private String shenPYJDY;
	@SuppressWarnings("unused")
	private String chuFJE;
	
	public ParAnJShP(String id, String liAShPId, String staffId,
			String shenPYJ,String shenPYJDY, String chuFJE) {
		this.id = id;
		this.shenPYJ = shenPYJ;
		this.shenPYJDY = shenPYJDY;
		this.chuFJE = chuFJE;
		this.staffId = staffId;
		this.liAShPId = liAShPId;
	}


}
