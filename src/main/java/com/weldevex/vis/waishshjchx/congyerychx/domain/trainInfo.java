/*
 * Serializable bean for one training record: learning content, result, organisation, certificate
 * number, class hours, teacher, and start and end dates. Every value is a String, so hours and
 * dates are neither parsed nor checked, and no rule here keeps startDate before endDate.
 */
package com.weldevex.vis.waishshjchx.congyerychx.domain;

import java.io.Serializable;

public class trainInfo implements Serializable{
	private String learnContent;
	private String trainResult;
	private String trainOrg;
	private String trainCertNo;
	/**
	 * Hours are text; summing hours across records requires parsing each value and handling ones
	 * that are empty or non-numeric.
	 */
	private String classHour;
	private String trainTeacher;
	private String startDate;
	private String endDate;
	public String getLearnContent() {
		return learnContent;
	}
	public void setLearnContent(String learnContent) {
		this.learnContent = learnContent;
	}
	public String getTrainResult() {
		return trainResult;
	}
	public void setTrainResult(String trainResult) {
		this.trainResult = trainResult;
	}
	public String getTrainOrg() {
		return trainOrg;
	}
	public void setTrainOrg(String trainOrg) {
		this.trainOrg = trainOrg;
	}
	public String getTrainCertNo() {
		return trainCertNo;
	}
	public void setTrainCertNo(String trainCertNo) {
		this.trainCertNo = trainCertNo;
	}
	public String getClassHour() {
		return classHour;
	}
	public void setClassHour(String classHour) {
		this.classHour = classHour;
	}
	public String getTrainTeacher() {
		return trainTeacher;
	}
	public void setTrainTeacher(String trainTeacher) {
		this.trainTeacher = trainTeacher;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
