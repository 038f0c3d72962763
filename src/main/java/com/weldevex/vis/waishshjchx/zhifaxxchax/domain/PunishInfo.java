/*
 * Holds one penalty record of a case: date, penalty type and type code, fine amount, road owner,
 * licence, party, certificate and points scored. All are plain strings, so the amount and the
 * points need parsing before any arithmetic; CaseInfo keeps these records in punishInfoList.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.domain;

import java.io.Serializable;

public class PunishInfo implements Serializable {

	/**
	 * Fixed at 1 for the same serialization reason as the other case beans.
	 */
	private static final long serialVersionUID = 1L;
	private String punishDate;
	private String punishType;
	private String punishTypeCode;
	/**
	 * Stored as text in the form received, so a value like "200.00" must be converted before
	 * totals or comparisons.
	 */
	private String fineAmount;
	private String roadOwnerName;
	private String licenseCode;
	private String partyName;
	private String certificateCode;
	/**
	 * The points value is also a string and may be empty or null.
	 */
	private String scoring;

	public String getPunishDate() {
		return punishDate;
	}

	public String getPunishType() {
		return punishType;
	}

	public String getPunishTypeCode() {
		return punishTypeCode;
	}

	public String getFineAmount() {
		return fineAmount;
	}

	public String getRoadOwnerName() {
		return roadOwnerName;
	}

	public String getLicenseCode() {
		return licenseCode;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getCertificateCode() {
		return certificateCode;
	}

	public String getScoring() {
		return scoring;
	}

	public void setPunishDate(String punishDate) {
		this.punishDate = punishDate;
	}

	public void setPunishType(String punishType) {
		this.punishType = punishType;
	}

	public void setPunishTypeCode(String punishTypeCode) {
		this.punishTypeCode = punishTypeCode;
	}

	public void setFineAmount(String fineAmount) {
		this.fineAmount = fineAmount;
	}

	public void setRoadOwnerName(String roadOwnerName) {
		this.roadOwnerName = roadOwnerName;
	}

	public void setLicenseCode(String licenseCode) {
		this.licenseCode = licenseCode;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setCertificateCode(String certificateCode) {
		this.certificateCode = certificateCode;
	}

	public void setScoring(String scoring) {
		this.scoring = scoring;
	}

}
