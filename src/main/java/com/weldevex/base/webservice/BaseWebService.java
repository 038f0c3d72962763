package com.weldevex.base.webservice;

import android.content.Context;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Webservice调用工具类
 * 
 * 
 */
public class BaseWebService {
	/** 连接超时 */
	private static final Integer TIMEOUT = 5 * 1000;

	/**
	 * webservice 业务调用
	 * <p>
	 * 参数：
	 * <li>---String tranCode 交易码</li>
	 * <li>---String loginName 登录名</li>
	 * <li>---String xmlPara xml参数</li>
	 * </p>
	 * 
	 * @param context
	 *            上下文环境
	 * @param wsdl
	 *            webservice地址
	 * @param nameSpace
	 *            命名空间
	 * @param tranCode
	 *            交易码
	 * @param loginName
	 *            登录名
	 * @param xmlPara
	 *            参数
	 * @return {@link SoapObject}
	 * @throws AppWebserviceHttpException
	 * 
	 */
	public static SoapObject getSyncDataByXml(Context context, String wsdl,
			String nameSpace, String tranCode, String loginName, String xmlPara)
			throws AppWebserviceHttpException, AppWebserviceNoneException {
		String methodName = "getSyncDataByXml";
		String soapAction = "";
		// Exactly one slash joins namespace and method: "urn:a" and "urn:a/" both give
		// "urn:a/getSyncDataByXml".
		if (nameSpace.endsWith("/")) {
			soapAction = nameSpace + methodName;
		} else {
			soapAction = nameSpace + "/" + methodName;
		}
		// These names become SOAP element names and must match the server method's parameter
		// names; they are sent in this order.
		SoapObject rpc = setMapByMany(context, wsdl, nameSpace, methodName,
				new String[] { "tranCode", "loginName", "xmlPara" },
				new Object[] { tranCode, loginName, xmlPara }, soapAction);
		return rpc;
	}

	/**
	 * webservice 业务调用
	 * <p>
	 * 参数：
	 * <li>---String tranCode 交易码</li>
	 * <li>---String loginName 登录名</li>
	 * <li>---String jsonPara json参数</li>
	 * </p>
	 * 
	 * @param context
	 *            上下文环境
	 * @param wsdl
	 *            webservice地址
	 * @param nameSpace
	 *            命名空间
	 * @param tranCode
	 *            交易码
	 * @param loginName
	 *            登录名
	 * @param jsonPara
	 *            参数
	 * @return {@link SoapObject}
	 * @throws AppWebserviceHttpException
	 * 
	 */
	public static SoapObject getSyncDataByJson(Context context, String wsdl,
			String nameSpace, String tranCode, String loginName, String jsonPara)
			throws AppWebserviceHttpException, AppWebserviceNoneException {
		String methodName = "getSyncDataByJson";
		String soapAction = "";
		// Same one-slash rule as in getSyncDataByXml.
		if (nameSpace.endsWith("/")) {
			soapAction = nameSpace + methodName;
		} else {
			soapAction = nameSpace + "/" + methodName;
		}
		SoapObject rpc = setMapByMany(context, wsdl, nameSpace, methodName,
				new String[] { "tranCode", "loginName", "jsonPara" },
				new Object[] { tranCode, loginName, jsonPara }, soapAction);
		return rpc;
	}

	/**
	 * 设置 Webservice参数(方法内传递一个Map)
	 * 
	 * @param wsdl
	 *            webservice地址
	 * @param nameSpace
	 *            命名空间
	 * @param methodName
	 *            方法名
	 * @param name
	 *            单个参数名
	 * @param value
	 *            单个参数值
	 * @param soapAction
	 * @return
	 * @throws AppWebserviceHttpException
	 */
	@Deprecated  
	public static SoapObject setMapByOne(Context context, String wsdl,
			String nameSpace, String methodName, String name, String value,
			String soapAction) throws AppWebserviceHttpException,
			AppWebserviceNoneException {
		// A null name sends the call with no parameters at all, and the value is dropped.
		HashMap<Object, Object> nMap = null;
		if (name != null) {
			nMap = new LinkedHashMap<Object, Object>();
			nMap.put(name, value);
		}
		SoapObject result = setWebservice(context, wsdl, nameSpace, methodName,
				nMap, soapAction);
		return result;
	}

	/**
	 * 设置 Webservice参数(方法外传递参数,传值与方法内的参数是一一对应的)
	 * 
	 * @param wsdl
	 *            webservice地址
	 * @param nameSpace
	 *            命名空间
	 * @param methodName
	 *            方法名
	 * @param names
	 *            方法内参数名
	 * @param values
	 *            方法内传递参数
	 * 
	 * @return
	 * @throws AppWebserviceHttpException
	 */
	public static SoapObject setMapByMany(Context context, String wsdl,
			String nameSpace, String methodName, String names[],
			Object values[], String soapAction)
			throws AppWebserviceHttpException, AppWebserviceNoneException {
		// LinkedHashMap keeps insertion order, so properties go out in the order of names. The
		// loop runs over values.length, so names must be at least that long; extra names are
		// ignored.
		HashMap<Object, Object> nMap = new LinkedHashMap<Object, Object>();
		for (int i = 0; i < values.length; i++) {
			nMap.put(names[i], values[i]);
		}
		SoapObject result = setWebservice(context, wsdl, nameSpace, methodName,
				nMap, soapAction);
		return result;
	}

	/**
	 * 调用webservice
	 * 
	 * @param wsdl
	 *            webservice地址
	 * @param nameSpace
	 *            命名空间
	 * @param methodName
	 *            方法名
	 * @param nMap
	 *            参数及值
	 * @param soapAction
	 * @return
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 */
	private static SoapObject setWebservice(Context context, String wsdl,
			String nameSpace, String methodName,
			HashMap<Object, Object> nMap, String soapAction)
			throws AppWebserviceHttpException, AppWebserviceNoneException {
		SoapObject rpc = new SoapObject(nameSpace, methodName);
		if (nMap != null) {
			for (Map.Entry<Object, Object> mapentry : nMap.entrySet()) {
				Object key = mapentry.getKey();
				Object value = mapentry.getValue();
				// A null parameter name throws NullPointerException here.
				rpc.addProperty(key.toString(), value);
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER10);
		envelope.bodyOut = rpc;
		// Makes ksoap2 write the request in the form .NET services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(rpc);

		MyAndroidHttpTransport httpTranSE = new MyAndroidHttpTransport(wsdl,
				TIMEOUT);
		try {
			httpTranSE.call(soapAction, envelope);

			// An empty response is reported separately from transport failures. A SOAP fault
			// thrown by getResponse is an IOException, so it ends in the connection exception
			// below.
			if (envelope.getResponse() == null) {
				throw new AppWebserviceNoneException("Webservice返回为空");
			}
			// 获取返回的结果
			SoapObject result = (SoapObject) envelope.bodyIn;
			return result;
		} catch (IOException e) {
			throw new AppWebserviceHttpException("Webservice连接异常");
		} catch (XmlPullParserException e) {
			throw new AppWebserviceHttpException("Webservice解析返回信息异常");
		}
	}

}
