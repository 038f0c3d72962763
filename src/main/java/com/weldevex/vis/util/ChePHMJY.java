/*
 * Matches the whole plate string against two patterns and returns "yes" or an error message.
 */
package com.weldevex.vis.util;

/**校验车牌号码
 *
 */
public class ChePHMJY {

	public static String chePHMJY(String chephm){
		String rtn = "yes";
		if(!chephm.matches("[A-Z]{1}[A-Z_0-9]{5}$")   //没有挂
				&& !chephm.matches("[A-Z]{1}[A-Z_0-9]{4}[挂]{1}$") ){ //有挂
			rtn="车牌号码格式有误。";
		}
		return rtn;
	}
}
