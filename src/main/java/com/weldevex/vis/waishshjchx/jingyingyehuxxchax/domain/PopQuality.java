/*
 * Six-field annual-review record whose fields match QualityExamInfo name for name. It is not
 * Serializable and is not the element type of OwnerInfo's review list.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

public class PopQuality {
	/**
	 * Review date and review year are separate strings; neither is derived from the other.
	 */
	private String checkDate; // 年审日期 CheckDate
	private String checkBusinessScope; // 经营范围 CheckBusinessScope
	private String checkYear; // 年审年度 CheckYear
	private String checkOraName; // 年审机构名称 CheckOraName
	private String checkMark; // 年审字号 CheckMark
	private String checkResult; // 年审结论 CheckResult

	/**
	 * Getters return stored values unchanged, null until the matching setter runs.
	 */
	public String getCheckBusinessScope() {
		return checkBusinessScope;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public String getCheckYear() {
		return checkYear;
	}

	public String getCheckOraName() {
		return checkOraName;
	}

	public String getCheckMark() {
		return checkMark;
	}

	public String getCheckResult() {
		return checkResult;
	}

	/**
	 * Setters keep the argument as given, with no validation.
	 */
	public void setCheckBusinessScope(String checkBusinessScope) {
		this.checkBusinessScope = checkBusinessScope;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public void setCheckYear(String checkYear) {
		this.checkYear = checkYear;
	}

	public void setCheckOraName(String checkOraName) {
		this.checkOraName = checkOraName;
	}

	public void setCheckMark(String checkMark) {
		this.checkMark = checkMark;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

}
