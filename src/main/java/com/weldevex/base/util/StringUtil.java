/*
 * Static helpers for blank checks and for taking a file name from a URL.
 */
package com.weldevex.base.util;

/**
 * 字符串工具类
 */
public class StringUtil {

	private StringUtil() {
	}

	/**
	 * null、空串或只有空白字符时为true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 取url最后一个'/'之后的文字作文件名，如 http://a/b/c.apk 得 c.apk；url为null时返回null
	 */
	public static String getFileNameFromUrl(String url) {
		if (url == null) {
			return null;
		}
		// With no '/', the whole string is returned; a trailing '/' gives "", and a query stays
		// attached, as in b.apk?x=1.
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
