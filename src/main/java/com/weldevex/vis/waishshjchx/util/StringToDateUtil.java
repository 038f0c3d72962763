/*
 * Turns an eight-character yyyyMMdd string into year, month and day followed by 年, 月 and 日. Null
 * or any other length gives the empty string.
 */
package com.weldevex.vis.waishshjchx.util;

public class StringToDateUtil {
	public static String strTodate(String strdate){
		String date = "";
		if(strdate!=null&&strdate.length()==8){
			date = strdate.substring(0, 4)+"年"+strdate.substring(4, 6)+"月"+strdate.substring(6, 8)+"日";
		}
		return date;
	}
}
