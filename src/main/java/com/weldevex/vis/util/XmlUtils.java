/*
 * Thin static facade over WaiShShJWebservice: each method passes its arguments straight to the
 * method of the same name there and returns its result, so behaviour, null handling and the two
 * checked web-service exceptions all come from that class.
 */
package com.weldevex.vis.util;

import android.content.Context;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.vis.waishshjchx.webservice.WaiShShJWebservice;

import org.ksoap2.serialization.SoapObject;

/**
 * 外省服务 (AccessInterface) 的请求与回复工具: 与 WaiShShJWebservice 的同名静态方法相同, 交给它们处理
 */
public class XmlUtils {

	/**
	 * 查询条件加页码生成请求正文 &lt;reqInfo&gt;...&lt;pageInfo&gt;&lt;page&gt;N&lt;/page&gt;&lt;/pageInfo&gt;&lt;/reqInfo&gt;
	 */
	public static String getReqXML(String str_xml, int pageNo) {
		return WaiShShJWebservice.getReqXML(str_xml, pageNo);
	}

	/**
	 * 拼接进请求XML的值转义后返回, null 原样返回
	 */
	public static String escapeXml(String value) {
		return WaiShShJWebservice.escapeXml(value);
	}

	/**
	 * 调用 WS: keys 与 objs 依次作为 methodname 的参数
	 */
	public static SoapObject mySetMapByMany(Context ctx, String wsdl, String targetservice, String methodname, String keys[],
			Object[] objs, String soapaction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// Nothing is caught here; HTTP and empty-reply failures reach the caller as the two
		// declared exceptions.
		return WaiShShJWebservice.mySetMapByMany(ctx, wsdl, targetservice, methodname, keys, objs, soapaction);
	}

	/**
	 * 回复 (anyType{string=响应头; string=正文; }) 中的响应头
	 */
	public static String getResponse(String str_xml) {
		return WaiShShJWebservice.getResponse(str_xml);
	}

	/**
	 * 回复中的正文
	 */
	public static String getResXML(String str_xml) {
		return WaiShShJWebservice.getResXML(str_xml);
	}
}
