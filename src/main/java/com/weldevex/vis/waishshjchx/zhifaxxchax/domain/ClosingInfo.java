/*
 * Holds the closing details of one case (reason, how it was carried out, and the date), all as
 * unparsed strings; CaseInfo keeps these in its closingInfoList.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.domain;

import java.io.Serializable;

public class ClosingInfo implements Serializable {

	/**
	 * Fixed so the serialized form stays compatible while CaseInfo, which holds these objects, is
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;
	private String closingReason;
	private String implementation;
	private String closingDate;
	public String getClosingReason() {
		return closingReason;
	}
	public String getImplementation() {
		return implementation;
	}
	public String getClosingDate() {
		return closingDate;
	}
	public void setClosingReason(String closingReason) {
		this.closingReason = closingReason;
	}
	public void setImplementation(String implementation) {
		this.implementation = implementation;
	}
	public void setClosingDate(String closingDate) {
		this.closingDate = closingDate;
	}
	

}
