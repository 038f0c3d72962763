/*
 * Checks a 15- or 18-digit ID number in a fixed order: length, digits, birth date, region code,
 * then the 18-digit check character. It stops at the first check that fails and returns that
 * message.
 */
package com.weldevex.vis.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 身份证号码校验（15位或18位）。
 */
public class IDCardValidate {

	/** 18位号码前17位的加权因子 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/** 加权和除以11的余数对应的校验码 */
	private static final String CHECK_CODES = "10X98765432";
	/** 省级行政区代码（号码前两位） */
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
			+ "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/**
	 * 校验身份证号码：长度、数字、出生日期、地区码、18位的校验码。
	 * @return 有效时为""，否则是给用户看的错误说明
	 * @throws ParseException 出生日期读不出来
	 */
	public static String IDCardValidate(String IDStr) throws ParseException {
		String id = IDStr == null ? "" : IDStr.trim().toUpperCase();
		// 长度
		if (id.length() != 15 && id.length() != 18) {
			return "身份证号码长度应该为15位或18位。";
		}
		// 数字：15位全为数字；18位前17位为数字，最后一位为数字或X
		String ai = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
		// ai is a 17-digit body. For a 15-digit number, the century digits 19 are inserted after
		// the six region digits, so the same digit check and the birth-date positions 6 to 13 work
		// for both lengths.
		if (!ai.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
			return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
		}
		// 出生日期
		int year = Integer.parseInt(ai.substring(6, 10));
		int month = Integer.parseInt(ai.substring(10, 12));
		int day = Integer.parseInt(ai.substring(12, 14));
		if (month < 1 || month > 12) {
			return "身份证月份无效。";
		}
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, 1);
		// getActualMaximum gives the real length of the set month, for example 29 for February
		// 2000 and 28 for February 1900; the earlier clear() keeps leftover time fields from
		// affecting this.
		if (day < 1 || day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return "身份证日期无效。";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		Date birthday = format.parse(ai.substring(6, 14));
		if (year < 1900 || birthday.after(new Date())) {
			return "身份证生日不在有效范围。";
		}
		// 地区码
		if (!PROVINCES.contains("," + ai.substring(0, 2) + ",")) {
			return "身份证地区编码错误。";
		}
		// 校验码
		if (id.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (ai.charAt(i) - '0') * WEIGHTS[i];
			}
			// For example, a weighted sum of 200 gives 200 % 11 = 2, so the last character must be
			// CHECK_CODES.charAt(2), which is X.
			if (id.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
				return "身份证无效，不是合法的身份证号码。";
			}
		}
		return "";
	}
}
