/*
 * Sends line-review requests to the SOAP service and turns the XML replies into typed results.
 * Each of the three static methods wraps its arguments in a request object, writes it as XML with
 * root element "data" through a default XStream, and calls getSyncDataByXml with the WSDL and
 * namespace from string resources and the caller's tranCode. The first property of the reply is
 * read as a string. A non-empty reply is decoded by the restricted XStream from
 * createResponseXStream; an empty one makes the method return null. Any exception from the call or
 * the decoding goes to the caller.
 */
package com.weldevex.vis.keygl.xianlshch.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.keygl.xianlshch.domain.ParShCh;
import com.weldevex.vis.keygl.xianlshch.domain.ParXianLuShencha;
import com.weldevex.vis.keygl.xianlshch.domain.RtnXianLShenCh;
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.List;

/***
 * 
 *请求接口的方法
 * 
 */
public class XianlushenchaWebService extends  BaseWebService {
	/**
	 * Starts from no permitted types, then allows only null, primitives, String, collections and
	 * classes under com.weldevex.vis; a response naming any other class fails in fromXML instead of
	 * being instantiated.
	 */
	private static XStream createResponseXStream() {
		XStream xstream = new XStream(new DomDriver());
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class });
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
		return xstream;
	}

	/**
	 * The request object takes yehuEditStr first and then the start and end strings, so its
	 * argument order differs from this method's own parameter order.
	 */
	public static RtnXianLShenCh yeHSHCh(Context mContext, String tranCode,String qidianStr,String zhongdianStr,
			String yehuEditStr,String departmentID , int biaozhi,int pageSize , int page) throws Exception {
		ParXianLuShencha ps = new ParXianLuShencha(yehuEditStr,qidianStr,zhongdianStr,departmentID , biaozhi, pageSize, page);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXianLuShencha.class);
		String xml = xstream.toXML(ps);
		// Only this request gets an explicit XML declaration; the other two send the bare XStream
		// output.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交线路审查的xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(mContext,
				mContext.getResources().getString(R.string.app_wsdl),
				mContext.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		Log.i("线路审查返回的xml数据", xmlResult);
		RtnXianLShenCh yrtn = null;
		// A null or empty reply skips decoding, so callers must handle a null result.
		if (xmlResult != null && !xmlResult.isEmpty()) {
			xstream = createResponseXStream();
			// Annotation detection lets any XStream annotations on the result classes take part in
			// the mapping on top of the aliases below.
			xstream.autodetectAnnotations(true);
			xstream.alias("data", RtnXianLShenCh.class);
			// These aliases map the list element to a List and each "xianL" element to one
			// XianLShenCh; List passes the permission check because every Collection type is
			// allowed.
			xstream.alias("xianLList", List.class);
			xstream.alias("xianL", XianLShenCh.class);

			yrtn = (RtnXianLShenCh) xstream.fromXML(xmlResult);

		}


		return yrtn;
	}

	/**
	 * Approves a line, sending only the line ID and the staff ID.
	 */
	public static Rtn shenChTG(Context mContext, String tranCode,String xianLID,
			String staffID ) throws Exception {
		System.out.println(tranCode);
		ParShCh ps = new ParShCh(xianLID,staffID);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParShCh.class);
		String xml = xstream.toXML(ps);
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(mContext,
				mContext.getResources().getString(R.string.app_wsdl),
				mContext.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();

		Rtn rtn = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			xstream = createResponseXStream();
			xstream.autodetectAnnotations(true);
			xstream.alias("data", Rtn.class);

			rtn = (Rtn) xstream.fromXML(xmlResult);

		}

		return rtn;
	}
	/**
	 * Same request and reply handling as shenChTG, with the extra reason string passed to the
	 * three-argument ParShCh constructor.
	 */
	public static Rtn shenChBTG(Context mContext, String tranCode,String xianLID,
			String staffID,String yuany) throws Exception {
		System.out.println(tranCode);
		ParShCh ps = new ParShCh(xianLID,staffID,yuany);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParShCh.class);
		String xml = xstream.toXML(ps);
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(mContext,
				mContext.getResources().getString(R.string.app_wsdl),
				mContext.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();

		Rtn rtn = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			xstream = createResponseXStream();
			xstream.autodetectAnnotations(true);
			xstream.alias("data", Rtn.class);

			rtn = (Rtn) xstream.fromXML(xmlResult);

		}

		return rtn;
	}
}
