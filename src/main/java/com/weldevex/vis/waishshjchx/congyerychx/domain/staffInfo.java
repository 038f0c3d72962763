/*
 * Serializable record of one out-of-province practitioner: personal fields as raw strings plus two
 * child lists, qualification certificates and credit assessments. The details page reads this
 * object from an Intent extra and shows the first entry of each list.
 */
package com.weldevex.vis.waishshjchx.congyerychx.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 外省从业人员 (回复 &lt;staffInfo&gt;, 字段名即元素名); 日期为 yyyyMMdd
 * &lt;certificateInfo&gt; (从业资格证) 与 &lt;assessInfo&gt; (诚信考核) 各条读入对应的 List
 */
public class staffInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String staffName; // 姓名
	private String gender; // 性别
	private String idCard; // 身份证号
	private String birthday; // 出生日期
	private String address; // 住址
	private String telephone; // 联系电话
	private String ownerName; // 所在经营业户
	private String modifyDate; // 修改日期
	/**
	 * The elements are CongYZGXX, a different type from the vehicle-side certificateInfo.
	 */
	private List<CongYZGXX> certificateInfoList; // 从业资格证
	/**
	 * Both lists start out null, and only certificateInfoList has a setter, so assessInfoList is
	 * read-only here; the details page checks both for null and empty before use.
	 */
	private List<assessInfo> assessInfoList; // 诚信考核

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getGender() {
		return gender;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public List<CongYZGXX> getCertificateInfoList() {
		return certificateInfoList;
	}

	public void setCertificateInfoList(List<CongYZGXX> certificateInfoList) {
		this.certificateInfoList = certificateInfoList;
	}

	public List<assessInfo> getAssessInfoList() {
		return assessInfoList;
	}

}
