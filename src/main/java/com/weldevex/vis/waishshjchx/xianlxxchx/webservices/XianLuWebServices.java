/*
 * Sends SOAP queries for route data to the AccessInterface operation at the address read from the
 * hlht_wsdl string resource. Each method wraps escaped parameters and a fixed province code of
 * 140000 into an XML fragment. That fragment feeds both the request body (from XmlUtils.getReqXML)
 * and the transaction header (from MyRequestUtil.parMethod). The first property of the SOAP reply
 * is split into a response header and a main body. The header is parsed into a Response object
 * through a restricted XStream and its return message is logged.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.webservices;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.util.XmlUtils;
import com.weldevex.vis.waishshjchx.util.MyRequestUtil;
import com.weldevex.vis.waishshjchx.util.domain.Response;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import org.ksoap2.serialization.SoapObject;

public class XianLuWebServices extends BaseWebService {

	// 只允许解析为响应对象
	private static XStream createResponseXStream() {
		XStream xStream = new XStream(new DomDriver());
		XStream.setupDefaultSecurity(xStream);
		xStream.allowTypes(new Class[] { Response.class });
		xStream.alias("response", Response.class);
		return xStream;
	}

	// 路线
	public static String getWuliXianlu(Context context, String trafficCode, String startStationname, String endStationname, String transferStation) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// Each value is escaped before being placed between tags, so a station name holding
		// characters such as < or & cannot break the XML structure.
		String pra = "<startStationName>" + XmlUtils.escapeXml(startStationname) + "</startStationName>";
		pra += "<endStationName>" + XmlUtils.escapeXml(endStationname) + "</endStationName>";
		pra += "<lineTransPlace>" + XmlUtils.escapeXml(transferStation) + "</lineTransPlace>";
		pra += "<provinceCode>" + "140000" + "</provinceCode>";
		String bodyReq = XmlUtils.getReqXML(pra, 1);
		// The same fragment goes into the transaction header as into the body built on the line
		// above.
		String transaction = MyRequestUtil.parMethod("000000",
				"140000", "000000", trafficCode, "", "",
				"0", pra);
		Log.i("XML请求参数:", transaction);
		SoapObject rpc = XmlUtils.mySetMapByMany(
				context,
				context.getResources().getString(R.string.hlht_wsdl),
				"http://tempuri.org/",
				"AccessInterface",
				new String[] {
						"str_transaction",
						"str_body" }, new Object[] {
						transaction, bodyReq },
				"http://tempuri.org/"
						+ "AccessInterface");
		// Only the first property of the SOAP result is read; it holds the whole reply, which is
		// split into header and body below.
		String result = rpc.getProperty(0).toString();
		if (result != null && result.length() > 0) {
			String responserStr = XmlUtils.getResponse(result);//响应
	String resXML = XmlUtils.getResXML(result);//正式体
			System.out.println("返回结果:==" + result);
			Log.e("得到的responserStr=", responserStr);
			Log.e("得到的resXML=>>", resXML);
			XStream xStream = createResponseXStream();
			
			Response r=(Response) xStream.fromXML(responserStr);
			Log.e("测试response",r.getRetmsg());
		}
		return null;
	}
	// 线路标志牌查询
	public static String getXinaluBiaoZhiPai(Context context, String serviceCode, String vehicleNo, String plateColorCode) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// Same request shape as the route query, but with vehicle number and plate colour code in
		// place of the station fields.
		String pra = "<vehicleNo>" + XmlUtils.escapeXml(vehicleNo) + "</vehicleNo>";
		pra += "<plateColorCode>" + XmlUtils.escapeXml(plateColorCode) + "</plateColorCode>";
		pra += "<provinceCode>" + "140000" + "</provinceCode>";
		String bodyReq = XmlUtils.getReqXML(pra, 1);
		String transaction = MyRequestUtil.parMethod("000000",
				"140000", "000000", serviceCode, "", "",
				"0", pra);
		Log.i("XML请求参数:", transaction);
		SoapObject rpc = XmlUtils.mySetMapByMany(
				context,
				context.getResources().getString(R.string.hlht_wsdl),
				"http://tempuri.org/",
				"AccessInterface",
				new String[] {
						"str_transaction",
						"str_body" }, new Object[] {
						transaction, bodyReq },
				"http://tempuri.org/"
						+ "AccessInterface");
		String result = rpc.getProperty(0).toString();
		// Starts as an empty string, so an empty reply makes the method return "" rather than
		// null.
		String resXML="";
		if (result != null && result.length() > 0) {
			String responserStr = XmlUtils.getResponse(result);//响应
		    resXML = XmlUtils.getResXML(result);//正式体
			System.out.println("返回结果:==" + result);
			Log.e("得到的responserStr=", responserStr);
			Log.e("得到的resXML=>>", resXML);
			XStream xStream = createResponseXStream();
			
			// The header is parsed only for the log line below; the caller gets the raw body XML
			// in resXML.
			Response r=(Response) xStream.fromXML(responserStr);
			Log.e("测试response",r.getRetmsg());
		}
		return resXML;
	}

}
