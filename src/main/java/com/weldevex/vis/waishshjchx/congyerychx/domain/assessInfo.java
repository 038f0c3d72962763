/*
 * Serializable bean for one assessment record: year, date, total score, current credit level,
 * assessment cycle and next assessment time. Every value is a String, including the score, so any
 * arithmetic or ordering needs parsing by the caller.
 */
package com.weldevex.vis.waishshjchx.congyerychx.domain;

import java.io.Serializable;

public class assessInfo implements Serializable{
	private String assessYear;
	private String assessDate;
	/**
	 * The score is stored as text, so "9" sorts after "10" unless it is parsed first.
	 */
	private String totalScore;
	private String currCreditLevel;
	private String assessCycle;
	/**
	 * Kept exactly as received; nothing here computes it from assessDate and assessCycle.
	 */
	private String nextAssessTime;
	public String getAssessCycle() {
		return assessCycle;
	}
	public void setAssessCycle(String assessCycle) {
		this.assessCycle = assessCycle;
	}
	public String getAssessDate() {
		return assessDate;
	}
	public void setAssessDate(String assessDate) {
		this.assessDate = assessDate;
	}
	public String getAssessYear() {
		return assessYear;
	}
	public void setAssessYear(String assessYear) {
		this.assessYear = assessYear;
	}
	public String getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	public String getCurrCreditLevel() {
		return currCreditLevel;
	}
	public void setCurrCreditLevel(String currCreditLevel) {
		this.currCreditLevel = currCreditLevel;
	}
	public String getNextAssessTime() {
		return nextAssessTime;
	}
	public void setNextAssessTime(String nextAssessTime) {
		this.nextAssessTime = nextAssessTime;
	}
}
