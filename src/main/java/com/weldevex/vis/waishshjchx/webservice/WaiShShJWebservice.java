/*
 * Builds road-transport queries against another province, sends them as SOAP calls and turns the
 * replies into domain objects. Each query method escapes user values into an XML fragment, wraps
 * it with a page number through getReqXML, and has MyRequestUtil.parMethod build a transaction
 * string. It then passes both to mySetMapByMany, which hands them to mySetWebservice for the HTTP
 * call. The reply's first property is one string that getResponse and getResXML split into a
 * status part and a body part. The status is read into Response by an XStream limited through
 * restrictResponseTypes, and the body is mapped onto the result type only when retcode is "0000";
 * Base64, MD5 and tag-rewriting helpers sit alongside as static utilities.
 */
package com.weldevex.vis.waishshjchx.webservice;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.util.StringUtil;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.base.webservice.MyAndroidHttpTransport;
import com.weldevex.vis.R;
import com.weldevex.vis.util.RoadTransXMLDataHelper;
import com.weldevex.vis.waishshjchx.cheliangchx.domain.CheLXXForm;
import com.weldevex.vis.waishshjchx.congyerychx.domain.CongYRYForm;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.RespInfo;
import com.weldevex.vis.waishshjchx.util.MyRequestUtil;
import com.weldevex.vis.waishshjchx.util.domain.Response;
import com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu.XianLFrom;
import com.weldevex.vis.waishshjchx.zhifaxxchax.domain.WeiZRespInfo;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class WaiShShJWebservice extends BaseWebService {
	/**
	 * Milliseconds: 3 * 60 * 1000 = 180000, plus 5000, gives 185000. It is handed to the
	 * MyAndroidHttpTransport that mySetWebservice builds for each call.
	 */
	private static final Integer TIMEOUT = 3 * 60 * 1000 + 5000;//超时时间为3分5秒

	/**
	 * 根据查询条件生成请求XML
	 *
	 * @param str_xml 查询条件的xml形式  pageNo 页码
	 * @return 请求XML
	 */
	public static String getReqXML(String str_xml, int pageNo) {
		// The criteria go first and the page block last, so "<a>1</a>" with page 2 becomes
		// "<reqInfo><a>1</a><pageInfo><page>2</page></pageInfo></reqInfo>".
		String str2 = "<reqInfo>";
		String a = "<pageInfo><page>" + pageNo + "</page></pageInfo>";
		a += "</reqInfo>";
		// When the criteria are blank, only the page block is wrapped, giving
		// "<reqInfo><pageInfo><page>2</page></pageInfo></reqInfo>" for page 2.
		if (!StringUtil.isBlank(str_xml)) {
			str_xml += a;
			str2 += str_xml;
		} else {
			str2 += a;
		}
		return str2;
	}

	/**
	 * 字符串转 BASE64字符串
	 *
	 * @param s String
	 * @return String
	 */
	public static String getBase64(String s) {
		// Returns null when the UTF-8 conversion throws, because b then stays null and encoding is
		// skipped. A null s is not caught and raises NullPointerException at getBytes.
		byte[] b = null;
		String s2 = null;
		try {
			b = s.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (b != null) {
			s2 = new BASE64Encoder().encode(b);
		}
		return s2;
	}

	/**
	 * BASE64字符串转 字符串
	 *
	 * @param s String
	 * @return String
	 */
	public static String getFromBase64(String s) {
		byte[] b = null;
		String result = null;
		// A null input returns null without decoding. result is assigned only after both decoding
		// and the UTF-8 conversion succeed, so any exception in either step leaves it null.
		if (s != null) {
			BASE64Decoder decoder = new BASE64Decoder();
			try {
				b = decoder.decodeBuffer(s);
				result = new String(b, "utf-8");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Gives the MD5 digest of the UTF-8 bytes as upper-case hex, two characters per byte with the
	 * high nibble first, so the 16-byte digest becomes 32 characters. Any exception is printed and
	 * the method returns null.
	 */
	public static String strToMD5(String str) {
		char strDigest[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		String s = null;
		try {
			byte[] strTemp = str.getBytes("utf-8");
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char st[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				st[k++] = strDigest[byte0 >>> 4 & 0xf];
				st[k++] = strDigest[byte0 & 0xf];
			}
			s = new String(st);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * md5 算法
	 */
	public static String string2MD5(String password) {
		// Gives the MD5 digest as lower-case hex built with Integer.toHexString. When MD5 is
		// unavailable, it returns the empty string it starts with.
		MessageDigest md = null;
		String re_md5 = new String();
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes() without a charset uses the platform default, whereas strToMD5 uses UTF-8.
			// For non-ASCII input the two methods can therefore digest different bytes.
			md.update(password.getBytes());
			byte b[] = md.digest();
			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			re_md5 = buf.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return re_md5;
	}

	/**
	 * 调用WS通用方法
	 *
	 * @param wsdl          wsdl
	 * @param targetservice 命名空间
	 * @param methodname    方法名
	 * @param keys          参数名
	 * @param objs          参数值
	 * @param soapaction    soapAction
	 */
	public static SoapObject mySetMapByMany(Context ctx, String wsdl, String targetservice, String methodname, String keys[], Object[] objs, String soapaction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// LinkedHashMap keeps insertion order, so the SOAP properties follow the order of keys.
		// The loop runs over objs.length, so keys must be at least that long or the lookup throws
		// ArrayIndexOutOfBoundsException, and extra keys are ignored. A repeated key keeps its
		// first position but takes the later value.
		LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();//用于传入WS的参数
		for (int i = 0; i < objs.length; i++) {
			map.put(keys[i], objs[i]);
		}
		// The map is passed through a HashMap-typed parameter, but it is still a LinkedHashMap, so
		// iteration in mySetWebservice keeps the insertion order.
		SoapObject result = mySetWebservice(ctx, wsdl, targetservice, methodname, map, soapaction);
		return result;
	}

	/**
	 * Adds each map entry as a request property named by the key's toString, sends the request as
	 * a SOAP 1.0 envelope, and returns the raw response body. It turns transport and parse
	 * failures into AppWebserviceHttpException, and a missing response into
	 * AppWebserviceNoneException.
	 */
	@SuppressWarnings("unchecked")
	private static SoapObject mySetWebservice(Context ctx, String wsdl, String targetservice, String methodname,
											  HashMap<Object, Object> argsMap, String soapaction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		SoapObject soap = new SoapObject(targetservice, methodname);
		if (argsMap != null) {
			Iterator<?> iterator = argsMap.entrySet().iterator();
			while (iterator.hasNext()) {
				// The cast is unchecked because the iterator is wildcard-typed. It holds because
				// argsMap is declared with Object keys and values.
				Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) iterator.next();
				soap.addProperty(entry.getKey().toString(), entry.getValue());
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.bodyOut = soap;
		// Switches ksoap2 into its .NET-compatible serialization mode for the outgoing request.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soap);

		MyAndroidHttpTransport httpTransport = new MyAndroidHttpTransport(wsdl, TIMEOUT);

		try {
			httpTransport.call(soapaction, envelope);

			// getResponse is only used to detect an empty reply. The value returned is the whole
			// bodyIn object, whose first property the callers read.
			if (envelope.getResponse() == null) {
				throw new AppWebserviceNoneException("Webservice返回为空");
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				return result;
			}
		} catch (IOException e) {
			// A connection or I/O failure and a failure to parse the reply raise the same
			// exception type. Only the message tells them apart.
			throw new AppWebserviceHttpException("Webservice连接异常");
		} catch (XmlPullParserException e) {
			throw new AppWebserviceHttpException("Webservice解析返回信息异常");
		}
	}
	/**
	 * 根据soapObject返回响应状态码
	 * @param str_xml 返回的实际数据
	 * @return
	 */
	public static String getResponse(String str_xml) {

		// The reply's toString has the form "anyType{string=A; string=B; }". Removing the prefix
		// and every "; }", then splitting on "; string=", leaves A at index 0 as the status XML
		// and B at index 1 as the body. The status declaration is removed only when it matches
		// this exact text.
		String ary[] = str_xml.replace("anyType{string=", "").replace("; }", "").split("; string=");
		String head = "<?xml version=\"1.0\"?>";
		String response = ary[0].replace(head, "");

		return response;
	}

	/**
	 * 根据soapObject返回正文数据
	 * @param str_xml 返回的实际数据
	 * @return
	 */
	public static String getResXML(String str_xml) {

		// Takes index 1, the body part, and removes the declaration that carries encoding="utf-8".
		// When the reply has no "; string=" separator, the array has one element and this index
		// throws ArrayIndexOutOfBoundsException.
		String ary[] = str_xml.replace("anyType{string=", "").replace("; }", "").split("; string=");
		String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String response = ary[1].replace(head, "");

		return response;
	}

	/**
	 * 限定响应报文可还原的类型
	 */
	private static void restrictResponseTypes(XStream xstream) {
		// NONE comes first because it clears all earlier permissions. The later calls then add
		// null, primitive types, and exactly Response and String, so fromXML rejects any other
		// type the XML names.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { Response.class, String.class });
	}

	/**
	 * 对拼接进请求XML的值进行转义: htmlEncode turns characters such as &amp; and &lt; into entities,
	 * so "A&amp;B" becomes "A&amp;amp;B" and a value cannot open or close tags. Null passes through,
	 * and string concatenation then writes the text "null".
	 */
	public static String escapeXml(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	/**
	 * WS通用方法
	 * 此处命名空间请自行替换
	 *
	 */
	public static String getXMLFromJTB(Context activity) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// Sends a fixed set of sample criteria for page 1 and returns the reply text unparsed.
		// That text is still the combined "anyType{string=...}" form that getResponse and
		// getResXML split.
		String ParXML="<vehicleNo>晋A021D9</vehicleNo><plateColorCode></plateColorCode><provinceCode>140000</provinceCode>";
		String body1 = getReqXML(ParXML, 1);
		String xml = MyRequestUtil.parMethod("000000", "140000", "000000",
				"QB0101", "", "", "0", ParXML);

		System.out.println("xml======" + xml);
		// The endpoint comes from the hlht_wsdl string resource. The transaction string and the
		// wrapped body are sent as "str_transaction" and "str_body", in that order, as in every
		// query below.
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] { xml, body1 },"http://tempuri.org/AccessInterface");
		String resultString = soapObject.getProperty(0).toString();//获取结果
		return resultString;
	}

	/**
	 * 信息查询-业户线路查询接口
	 *  此处命名空间请自行替换
	 * @param apiCode  业务代码
	 * @param targetservice 外省厅编码
	 * @return 查询结果, 返回为空时为null
	 */
	public static XianLFrom getYehuXianlu(Context activity, String apiCode, String targetservice,String ownerName,int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		// ownerName is escaped before it is placed in the XML. apiCode is supplied by the caller
		// rather than fixed, so the same method serves any line query that accepts these criteria.
		String ParXML="<ownerName>"+escapeXml(ownerName)+"</ownerName><provinceCode>"+targetservice+"</provinceCode>";
		 String  body1=getReqXML(ParXML,page);
		String xml = MyRequestUtil.parMethod("000000", "140000", "000000",
				apiCode, "", "", "0", body1);

		Log.i("XML=>>", xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] {xml, body1},"http://tempuri.org/AccessInterface");

		// 返回的字段, 可能是错误码,也可能是实际数据
		String resultString = soapObject.getProperty(0).toString();
		XianLFrom rtnObject = null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			// Only the status part is parsed here. The body is split out later, and only on
			// success.
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			// Comparing the literal "0000" to the code avoids calling equals on a null code. Any
			// other code, including an empty one, takes the error branch.
			if (resp.getRetcode().equals("0000")) {
				String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
				rtnObject=RoadTransXMLDataHelper.xmlToObject(XianLFrom.class, resXML);
				// The code is set by hand because the mapped body does not carry the status.
				// Callers can then test rtnCode alone for both outcomes.
				rtnObject.setRtnCode("0000");
			} else {
				// 其它返回编码
				rtnObject = new XianLFrom();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}
		}
		return rtnObject;
	}
	/**
	 * 信息查询-业户线路查询接口(按站点)
	 *  此处命名空间请自行替换
	 * @param apiCode  业务代码
	 * @return 查询结果, 返回为空时为null
	 */
	public static XianLFrom getYehuXianlu2(Context activity, String apiCode, String startStationName,String endStationName,String lineTransStation,int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		// Queries by station names. The two zone elements are always sent empty, and the reply is
		// handled exactly as in getYehuXianlu.
		String ParXML="<startStationName>"+escapeXml(startStationName)+"</startStationName>" +
				"<startStationZone></startStationZone>" +
				"<endStationName>"+escapeXml(endStationName)+"</endStationName>" +
				"<endStationZone></endStationZone>" +
				"<lineTransStation>"+escapeXml(lineTransStation)+"</lineTransStation>";
		String  body1=getReqXML(ParXML,page);
		String xml = MyRequestUtil.parMethod("000000", "140000", "000000",
				apiCode, "", "", "0", body1);
		Log.i("XML=>>", xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] {xml, body1},"http://tempuri.org/AccessInterface");

		// 返回的字段, 可能是错误码,也可能是实际数据
		String resultString = soapObject.getProperty(0).toString();
		XianLFrom rtnObject = null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			if (resp.getRetcode().equals("0000")) {
				String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
				rtnObject=RoadTransXMLDataHelper.xmlToObject(XianLFrom.class, resXML);
				rtnObject.setRtnCode("0000");
			} else {
				// 其它返回编码
				rtnObject = new XianLFrom();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}
		}
		return rtnObject;
	}
	/**
	 *
	 * 运政-外地违法及执法信息查询
	 * @param targetservice 外省厅编码
	 * @param caseId   案件编号
	 * @param vehicleNo  （准）运输证号牌号码
	 * @param yanS     车辆号牌颜色
	 * @param certificateCode  电子运输证号
	 * @param roadOwnerName   业户名称
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 */
	public static WeiZRespInfo getWaiShZFXXChX(Context activity, String targetservice,String caseId ,String vehicleNo,String yanS,
											   String certificateCode,String roadOwnerName,int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		// All five criteria are sent together in one request, whatever their values. The business
		// code is fixed at "QF0101" rather than passed in.
		String parXML="<provinceCode>"+targetservice+"</provinceCode>" +
				"<caseId>"+escapeXml(caseId)+"</caseId>" +
				"<vehicleNo>"+escapeXml(vehicleNo)+"</vehicleNo>" +
				"<plateColorCode>"+yanS+"</plateColorCode>" +
				"<certificateCode>"+escapeXml(certificateCode)+"</certificateCode>" +
				"<roadOwnerName>"+escapeXml(roadOwnerName)+"</roadOwnerName>";
		String body1 = getReqXML(parXML, page);
		String xml = MyRequestUtil.parMethod("000000", "140000", "000000","QF0101", "", "", "0", body1);

		System.out.println("xml======" + xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] { xml, body1 },"http://tempuri.org/AccessInterface");
		String resultString = soapObject.getProperty(0).toString();//获取结果
		WeiZRespInfo rtnObject = null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			// XStream reads the annotations on Response when it first meets that class while
			// parsing the status.
			xstream.autodetectAnnotations(true);   //自动侦测注解
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			if (resp.getRetcode().equals("0000")) {

				String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
				System.out.println("执法信息xml======="+resXML);
				// Any failure while splitting or mapping the body propagates to the caller.
				// getJingYingYeHuXX is the only method that catches it.
				rtnObject = RoadTransXMLDataHelper.xmlToObject(WeiZRespInfo.class, resXML);
				rtnObject.setRtnCode("0000");

			} else {
				// 其它返回编码
				rtnObject = new WeiZRespInfo();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}
		}
		return rtnObject;
	}
	/**
	 *
	 * 车辆信息查询
	 * @param zit 车辆号牌字头
	 * @param yans 车辆号牌颜色
	 * @param cheph 车辆号牌号码
	 * @param yunshzhz 道路运输证证字
	 * @param yunshzhh 道路运输证号
	 * @param targetservice 外省厅编码
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 */
	public static CheLXXForm getCheLChX(Context activity,String zit,String yans,String cheph,String yunshzhz,String yunshzhh, String targetservice,String sourceservice,int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		// Plain concatenation turns a null part into the text "null", so a null prefix and a null
		// number give "nullnull". That is not blank, so it still takes the plate branch.
		String vehicleNo=zit+cheph;
		String parXML;
		String body1;
		String xml;

		// A non-blank plate, for example "AB" + "123" = "AB123", queries by plate and colour with
		// "QB0101". Otherwise the transport certificate word and number are sent with "QB0102",
		// and the plate fields are left out.
		if(!StringUtil.isBlank(vehicleNo)){

			parXML="<vehicleNo>"+escapeXml(vehicleNo)+"</vehicleNo>" +
					"<plateColorCode>"+yans+"</plateColorCode>" +
					"<provinceCode>"+targetservice+"</provinceCode>";
			body1 = getReqXML(parXML, page);
			xml= MyRequestUtil.parMethod("000000", "140000", "000000",
					"QB0101", "", "", "0", body1);
		}else {
			parXML="<transCertificateWord>"+escapeXml(yunshzhz)+"</transCertificateWord>" +
					"<transCertificateCode>"+escapeXml(yunshzhh)+"</transCertificateCode>" +
					"<provinceCode>"+targetservice+"</provinceCode>";
			body1 = getReqXML(parXML, page);
			xml= MyRequestUtil.parMethod("000000", "140000", "000000",
					"QB0102", "", "", "0", body1);
		}


		System.out.println("xml======" + xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] { xml, body1 },"http://tempuri.org/AccessInterface");
		String resultString = soapObject.getProperty(0).toString();//获取结果
		CheLXXForm rtnObject= null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);   //自动侦测注解
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			if (resp.getRetcode().equals("0000")) {
				String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
				rtnObject = RoadTransXMLDataHelper.xmlToObject(CheLXXForm.class, resXML);
				rtnObject.setRtnCode("0000");
			} else {
				// 其它返回编码
				rtnObject = new CheLXXForm();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}

		}
		return rtnObject;
	}
	/**
	 *
	 * 从业人员信息查询
	 * @param shenfzhh 身份证号
	 * @param congyzgzhh 从业资格证号
	 * @param targetservice 外省厅编码
	 * @param sourceservice 本省厅编码
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 */
	public static CongYRYForm getCongYRYChX(Context activity,String shenfzhh,String congyzgzhh,String targetservice,String sourceservice,
										   int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		String parXML;
		String body1;
		String xml;
		// The ID card number takes priority and is sent with "QE0101". The qualification
		// certificate number is used with "QE0102" only when the ID is blank.
		if(!StringUtil.isBlank(shenfzhh)){
			parXML="<idCard>"+escapeXml(shenfzhh)+"</idCard>" +
					"<idType>1</idType>" +
					"<provinceCode>"+targetservice+"</provinceCode>";
			body1 = getReqXML(parXML, page);
			xml = MyRequestUtil.parMethod("000000", "140000", "000000","QE0101", "", "", "0", body1);
		}else{
			parXML="<certificateCode>"+escapeXml(congyzgzhh)+"</certificateCode>" +
					"<provinceCode>"+targetservice+"</provinceCode>";
			body1 = getReqXML(parXML, page);
			xml = MyRequestUtil.parMethod("000000", "140000", "000000",
					"QE0102", "", "", "0", body1);
		}


		System.out.println("xml======" + xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] { xml, body1 },"http://tempuri.org/AccessInterface");
		String resultString = soapObject.getProperty(0).toString();//获取结果
		CongYRYForm rtnObject= null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);   //自动侦测注解
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			if (resp.getRetcode().equals("0000")) {
				String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
				rtnObject = RoadTransXMLDataHelper.xmlToObject(CongYRYForm.class, resXML);
				rtnObject.setRtnCode("0000");
			} else {
				// 其它返回编码
				rtnObject = new CongYRYForm();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}

		}
		return rtnObject;
	}
	/**
	 *
	 * 经营业户信息查询
	 *
	 * @param ownerName   业户名称
	 * @param licenseWord 道路运输证证字
	 * @param licenseCode 道路运输证号
	 * @param targetservice 外省厅编码
	 * @param sourceservice 本省厅编码
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 */
	public static RespInfo getJingYingYeHuXX(Context activity,String ownerName,String licenseWord,String licenseCode,String targetservice,String sourceservice,
								   int page) throws AppWebserviceHttpException, AppWebserviceNoneException {

		String parXML;
		String body1;
		String xml;
		// The query is by owner name with "QA0101" only when both licence fields are blank. If
		// either licence field has a value, the licence query with "QA0102" is sent and ownerName
		// is not sent.
		if(StringUtil.isBlank(licenseWord)&&StringUtil.isBlank(licenseCode)){
			parXML="<ownerName>"+escapeXml(ownerName)+"</ownerName>" +
					"<provinceCode>"+targetservice+"</provinceCode>" +
					"<ownerId></ownerId>";
			body1 = getReqXML(parXML, page);
			xml = MyRequestUtil.parMethod("000000", "140000", "000000",
					"QA0101", "", "", "0", body1);
		}else{
			parXML="<licenseWord>"+escapeXml(licenseWord)+"</licenseWord>" +
					"<licenseCode>"+escapeXml(licenseCode)+"</licenseCode>" +
					"<provinceCode>"+targetservice+"</provinceCode>";
			body1 = getReqXML(parXML, page);
			xml = MyRequestUtil.parMethod("000000", "140000", "000000",
					"QA0102", "", "", "0", body1);
		}


		System.out.println("xml======" + xml);
		SoapObject soapObject = mySetMapByMany(activity,activity.getResources().getString(R.string.hlht_wsdl),"http://tempuri.org/","AccessInterface",new String[] { "str_transaction", "str_body" },
				new Object[] { xml, body1 },"http://tempuri.org/AccessInterface");
		String resultString = soapObject.getProperty(0).toString();//获取结果
		RespInfo rtnObject= null;
		// 返回字串不为空, 表示返回结果有正确还是错误信息
		if (resultString != null && resultString.length() > 0) {
			String responseStr = WaiShShJWebservice.getResponse(resultString);// 响应码
			// 解析响应报文
			XStream xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);   //自动侦测注解
			xstream.alias("response", Response.class);
			restrictResponseTypes(xstream);
			Response resp = (Response) xstream.fromXML(responseStr);
			if (resp.getRetcode().equals("0000")) {
				// Unlike the other queries, a failure while splitting or mapping the body is
				// caught here. It becomes code "100001" with a message, so the caller still
				// receives an object rather than an exception.
				try{
					String resXML = WaiShShJWebservice.getResXML(resultString); // 正文
					rtnObject = RoadTransXMLDataHelper.xmlToObject(RespInfo.class, resXML);
					rtnObject.setRtnCode("0000");
				}catch(Exception e){
					rtnObject = new RespInfo();
					rtnObject.setRtnCode("100001");
					rtnObject.setRtnMsg("数据解析出错了");
				}

			} else {
				// 其它返回编码
				rtnObject = new RespInfo();
				rtnObject.setRtnCode(resp.getRetcode());
				rtnObject.setRtnMsg(resp.getRetmsg());
			}

		}
		return rtnObject;
	}


	//修正WS返回的没有集合的String
	public String getBody(String body){
		//pageInfo这个节点后面补充
		//节点   staffInfo    certificateInfo   ownerInfo等
		body=body.replaceAll("</pageInfo><staffInfo>", "</pageInfo><staffInfoList><staffInfo>");
		body=body.replaceAll("</staffInfo></respInfo>", "</staffInfo></staffInfoList></respInfo>");
		// A list opened after modifyDate is matched in both the empty form <modifyDate/> and the
		// closed form </modifyDate>, so each kind needs two rules.
		body=body.replaceAll("<modifyDate/><certificateInfo>", "<modifyDate/><certificateInfoList><certificateInfo>");
		body=body.replaceAll("</modifyDate><certificateInfo>", "</modifyDate><certificateInfoList><certificateInfo>");
		// One rule closes the certificate list and opens the owner list where the two groups meet.
		// The pair rules that follow cover the other sibling orders.
		body=body.replaceAll("</certificateInfo><ownerInfo>", "</certificateInfo></certificateInfoList><ownerInfoList><ownerInfo>");
		body=body.replaceAll("</ownerInfo><assessInfo>", "</ownerInfo></ownerInfoList><assessInfoList><assessInfo>");
		body=body.replaceAll("</assessInfo><trainInfo>", "</assessInfo></assessInfoList><trainInfoList><trainInfo>");
		body=body.replaceAll("</trainInfo></staffInfo>", "</trainInfo></trainInfoList></staffInfo>");
		body=body.replaceAll("</assessInfo></staffInfo>", "</assessInfo></assessInfoList></staffInfo>");
		body=body.replaceAll("</ownerInfo><trainInfo>", "</ownerInfo></ownerInfoList><trainInfoList><trainInfo>");
		body=body.replaceAll("</certificateInfo><assessInfo>", "</certificateInfo></certificateInfoList><assessInfoList><assessInfo>");
		body=body.replaceAll("<modifyDate/><ownerInfo>", "<modifyDate/><ownerInfoList><ownerInfo>");
		body=body.replaceAll("</modifyDate><ownerInfo>", "</modifyDate><ownerInfoList><ownerInfo>");
		body=body.replaceAll("</ownerInfo></staffInfo>", "</ownerInfo></ownerInfoList></staffInfo>");
		body=body.replaceAll("</certificateInfo><trainInfo>", "</certificateInfo></certificateInfoList><trainInfoList><trainInfo>");
		body=body.replaceAll("<modifyDate/><assessInfo>", "<modifyDate/><assessInfoList><assessInfo>");
		body=body.replaceAll("</modifyDate><assessInfo>", "</modifyDate><assessInfoList><assessInfo>");
		body=body.replaceAll("</certificateInfo></staffInfo>", "</certificateInfo></certificateInfoList></staffInfo>");
		body=body.replaceAll("<modifyDate/><trainInfo>", "<modifyDate/><trainInfoList><trainInfo>");
		body=body.replaceAll("</modifyDate><trainInfo>", "</modifyDate><trainInfoList><trainInfo>");


		return body;
	}

	/**
	 * Works like getBody for ownerInfo, certificateInfo and qualityExamInfo runs, but is static.
	 * These patterns contain no regex metacharacters, so replaceAll matches them literally.
	 */
	public static String getData(String resXML){
		resXML=resXML.replaceAll("</pageInfo><ownerInfo>", "</pageInfo><ownerInfoList><ownerInfo>");
		resXML=resXML.replaceAll("</ownerInfo></respInfo>", "</ownerInfo></ownerInfoList></respInfo>");
		resXML=resXML.replaceAll("<modifyDate/><certificateInfo>", "<modifyDate/><certificateInfoList><certificateInfo>");
		resXML=resXML.replaceAll("</modifyDate><certificateInfo>", "</modifyDate><certificateInfoList><certificateInfo>");
		resXML=resXML.replaceAll("</certificateInfo><qualityExamInfo>", "</certificateInfo></certificateInfoList><qualityExamInfoList><qualityExamInfo>");
		resXML=resXML.replaceAll("</qualityExamInfo></ownerInfo>", "</qualityExamInfo></qualityExamInfoList></ownerInfo>");


		resXML=resXML.replaceAll("</certificateInfo></ownerInfo>", "</certificateInfo></certificateInfoList></ownerInfo>");
		resXML=resXML.replaceAll("<modifyDate/><qualityExamInfo>", "<modifyDate/><qualityExamInfoList><qualityExamInfo>");
		resXML=resXML.replaceAll("</modifyDate><qualityExamInfo>", "</modifyDate><qualityExamInfoList><qualityExamInfo>");

		return resXML;
	}

	/**
	 * Replaces length characters starting at start: replaceIndex(2, "abcdef", "XY", 3) gives "ab"
	 * + "XY" + "f" = "abXYf". If start + length passes the end of body, substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String replaceIndex(int start,String body,String replaceStr,int length){
		return body.substring(0, start)+replaceStr+body.substring(start+length);

	}

}
