/*
 * Serializable annual-review record of six string fields. It is the element type of OwnerInfo's
 * review list, and values are stored and returned unchanged with no validation.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.io.Serializable;

public class QualityExamInfo implements Serializable {
	/**
	 * Changing this id makes previously serialized review records unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Review date and review year are independent strings; nothing keeps them consistent.
	 */
	private String checkDate; // 年审日期 CheckDate
	private String checkBusinessScope; // 经营范围 CheckBusinessScope
	private String checkYear; // 年审年度 CheckYear
	private String checkOraName; // 年审机构名称 CheckOraName
	private String checkMark; // 年审字号 CheckMark
	private String checkResult; // 年审结论 CheckResult

	/**
	 * Each field has a getter and setter pair; null is accepted and returned as is.
	 */
	public String getCheckBusinessScope() {
		return checkBusinessScope;
	}

	public void setCheckBusinessScope(String checkBusinessScope) {
		this.checkBusinessScope = checkBusinessScope;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckYear(String checkYear) {
		this.checkYear = checkYear;
	}

	public String getCheckYear() {
		return checkYear;
	}

	public void setCheckOraName(String checkOraName) {
		this.checkOraName = checkOraName;
	}

	public String getCheckOraName() {
		return checkOraName;
	}

	public void setCheckMark(String checkMark) {
		this.checkMark = checkMark;
	}

	public String getCheckMark() {
		return checkMark;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckResult() {
		return checkResult;
	}

}
