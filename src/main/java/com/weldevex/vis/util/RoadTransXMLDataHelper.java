package com.weldevex.vis.util;

/**
 * 数据解析处理帮助类
 */
public class RoadTransXMLDataHelper {
	/**
	 * 把xml数据转化为对应的对象
	 * @param entityClass
	 * @param source
	 * @return 解析后的对象
	 */
	public static <T> T xmlToObject(Class<T> entityClass, String source) {
		// Any parse or mapping failure is printed and yields null, so callers must check for null.
		T result = null;
	    try {
	    	result = (T) Xml2DataUtils.toBean(entityClass, source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
