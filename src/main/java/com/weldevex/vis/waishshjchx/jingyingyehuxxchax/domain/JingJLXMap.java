/*
 * Maps a three-digit economic-type code to its Chinese name through a fixed table; any code not
 * listed comes back as null.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.util.HashMap;
import java.util.Map;

public class JingJLXMap {
	/** 将map形式存放的经济性质按代码查出名称 */
	public static String getJingJXZh(String code) {
		// The 33-entry table is built afresh on each call, so no map is shared between calls or
		// threads.
		Map<String, String> jingJXZhMap = new HashMap<String, String>();
		jingJXZhMap.put("100", "内资");
		jingJXZhMap.put("110", "国有全资");
		jingJXZhMap.put("120", "集体全资");
		jingJXZhMap.put("130", "股份合作");
		jingJXZhMap.put("140", "联营");
		jingJXZhMap.put("141", "国有联营");
		jingJXZhMap.put("142", "集体联营");
		jingJXZhMap.put("143", "国有与集体联营");
		jingJXZhMap.put("149", "其他联营");
		jingJXZhMap.put("150", "有限责任（公司）");
		jingJXZhMap.put("151", "国有独资（公司）");
		jingJXZhMap.put("159", "其他有限责任（公司）");
		jingJXZhMap.put("160", "股份有限（公司）");
		jingJXZhMap.put("170", "私有");
		jingJXZhMap.put("171", "私有独资");
		jingJXZhMap.put("172", "私有合伙");
		jingJXZhMap.put("173", "私营有限责任（公司）");
		jingJXZhMap.put("174", "私营股份有限（公司）");
		jingJXZhMap.put("175", "个体经营");
		jingJXZhMap.put("179", "其他私有");
		jingJXZhMap.put("190", "其他内资");
		jingJXZhMap.put("200", "港、澳、台投资");
		jingJXZhMap.put("210", "内地和港、澳、台合资");
		jingJXZhMap.put("220", "内地和港、澳、台合作");
		jingJXZhMap.put("240", "港、澳、台投资股份有限（公司）");
		jingJXZhMap.put("290", "其他港、澳、台投资");
		jingJXZhMap.put("300", "国外投资");
		jingJXZhMap.put("310", "中外合资");
		jingJXZhMap.put("320", "中外合作");
		jingJXZhMap.put("330", "外资");
		jingJXZhMap.put("340", "国外投资股份有限（公司）");
		jingJXZhMap.put("390", "其他国外投资");
		jingJXZhMap.put("900", "其他");
		String jingJXZh_str = "";
		try {
			// HashMap.get returns null for an absent key, so the "" start value is replaced. For
			// example, "110" gives "国有全资", while "111" or null gives null.
			jingJXZh_str = jingJXZhMap.get(code);
		} catch (Exception e) {
		}
		return jingJXZh_str;

	}
}
