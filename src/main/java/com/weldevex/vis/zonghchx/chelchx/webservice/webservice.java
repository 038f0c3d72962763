/*
 * Builds XML requests for vehicle lookups, sends them through the inherited getSyncDataByXml call,
 * and turns the server's XML reply back into domain objects. Every public method follows the same
 * path: wrap the input in a request object whose root element is "data", prefix an XML
 * declaration, and call the service with the WSDL and namespace from string resources plus the
 * caller's transaction code. The method then reads property 0 of the reply as text. If that text
 * is non-empty, a second XStream maps the root, list and item element names to result classes;
 * otherwise the method returns null. Each call creates its own XStream instances, so the methods
 * share no state.
 */
package com.weldevex.vis.zonghchx.chelchx.webservice;

import android.content.Context;
import android.content.res.Resources;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.chelchx.domain.BaoTXX;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLNDShY;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLXGXXChX;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLZhJDYXX;
import com.weldevex.vis.zonghchx.chelchx.domain.DengJPDChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.ErWChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.ParCheChX;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnBaoTXXList;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLChX;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLDengJPD;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLErJWH;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLErWChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLNDShY;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLZhJDYXX;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnDengJPDChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.cheLDengJPD;
import com.weldevex.vis.zonghchx.chelchx.domain.cheLErJWH;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class webservice extends BaseWebService {
	/**
	 * Applies XStream's default security, which limits deserialization to a set of standard types,
	 * then allows the domain package and, through the "**" wildcard, its subpackages. Each reply
	 * parser calls this before fromXML; without it, the response classes would be refused.
	 */
	private static void allowResponseTypes(XStream xstream) {
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.zonghchx.chelchx.domain.**" });
	}
	/**
	 * Sends plate-prefix and colour codes, the plate number and the category as one ParCheChX
	 * request. It returns null when the reply text is empty, so callers must check for null.
	 */
	public static RtnCheLChX getCheliangchaxun(Context context, String tranCode,
			String leib, int zitouCode, int yanseCode, String chepaihaoma)
			throws AppWebserviceHttpException, AppWebserviceNoneException,
			Resources.NotFoundException {

		ParCheChX py = new ParCheChX(zitouCode, yanseCode, chepaihaoma, leib);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParCheChX.class);
		xstream.aliasPackage("", "com.weldevex.vis.zonghchx.domain");
		String xml = xstream.toXML(py);
		// toXML writes only the element tree, so the declaration is prepended by hand before
		// sending.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交车辆请求的xml文件：");
		System.out.println(xml);

		// The reply text comes from the first property of the object the base call returns. The
		// same WSDL and namespace resources are used by every method here; only tranCode and the
		// payload change.
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnCheLChX x = null;

		System.out.println("车辆查询返回的列表数据=====" + xmlResult);
		// An empty reply skips parsing and leaves x as null.
		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			// Annotations on the domain classes can rename or reshape fields, and this makes
			// XStream read them from each class as it is met.
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLChX.class);
			// Elements named cheLXXList resolve to List and each cheLXX to CheLInfo. For example,
			// <data><cheLXXList><cheLXX>…</cheLXX></cheLXXList></data> becomes one RtnCheLChX
			// holding CheLInfo items.
			xstream2.alias("cheLXXList", List.class);
			xstream2.alias("cheLXX", CheLInfo.class);
			// fromXML is not guarded here. An element that matches no alias or field raises an
			// XStream exception to the caller instead of returning null.
			x = (RtnCheLChX) xstream2.fromXML(xmlResult);
		}
		return x;

	}

	/**
	 * Same round trip, keyed only by a vehicle ID wrapped in CheLXGXXChX under the "data" root.
	 * The reply maps to RtnCheLNDShY with CheLNDShY items.
	 */
	public static RtnCheLNDShY cheLNSh(Context context,
			String tranCode, String cheLID) throws Exception {
		// Writes the ID, the request XML and the raw reply to standard output.
		System.out.println("cheLID:" + cheLID);
		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println(xml);

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);

		RtnCheLNDShY y = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLNDShY.class);
			// The list and item aliases must match the server's element names exactly. A rename on
			// either side stops the reply from parsing.
			xstream2.alias("cheLNShList", List.class);
			xstream2.alias("cheLNSh", CheLNDShY.class);
			y = (RtnCheLNDShY) xstream2.fromXML(xmlResult);
		}
		return y;

	}

	/**
	 * Uses the same ID request as cheLNSh; only the reply mapping differs, with erJWH items
	 * becoming cheLErJWH objects.
	 */
	public static RtnCheLErJWH CheLErJWH(Context context,
			String tranCode, String cheLID) throws Exception {
		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnCheLErJWH jwh = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLErJWH.class);
			xstream2.alias("erJWHList", List.class);
			// cheLErJWH here is the lowercase domain class from the imports, not this method.
			xstream2.alias("erJWH", cheLErJWH.class);
			jwh = (RtnCheLErJWH) xstream2.fromXML(xmlResult);
		}
		return jwh;

	}

	/**
	 * ID request whose reply is read as RtnCheLZhJDYXX holding CheLZhJDYXX items under
	 * zhengJDYList.
	 */
	public static RtnCheLZhJDYXX cheLZhJDY(Context context,
			String tranCode, String cheLID) throws Exception {
		System.out.println("cheLID:" + cheLID);
		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println(xml);

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);

		RtnCheLZhJDYXX jdyxx = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLZhJDYXX.class);
			xstream2.alias("zhengJDYList", List.class);
			xstream2.alias("zhengJDY", CheLZhJDYXX.class);
			jdyxx = (RtnCheLZhJDYXX) xstream2.fromXML(xmlResult);
		}
		return jdyxx;

	}

	/**
	 * The method name matches the imported cheLDengJPD domain class. Java keeps the two apart, so
	 * the alias below refers to the class.
	 */
	public static RtnCheLDengJPD cheLDengJPD(Context context, String tranCode,
			String cheLID) throws Exception {

		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);

		RtnCheLDengJPD jpd = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLDengJPD.class);
			// dengJPDList elements become a List of cheLDengJPD records inside RtnCheLDengJPD.
			xstream2.alias("dengJPDList", List.class);
			xstream2.alias("dengJPD", cheLDengJPD.class);
			jpd = (RtnCheLDengJPD) xstream2.fromXML(xmlResult);
		}
		return jpd;

	}

	/**
	 * ID request whose reply is read as RtnCheLErWChFJL holding ErWChFJL items under erWChFJLList.
	 */
	public static RtnCheLErWChFJL CheLErWChFJL(Context context,
			String tranCode, String cheLID) throws Exception {

		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnCheLErWChFJL fjl = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnCheLErWChFJL.class);
			xstream2.alias("erWChFJLList", List.class);
			xstream2.alias("erWChFJL", ErWChFJL.class);
			fjl = (RtnCheLErWChFJL) xstream2.fromXML(xmlResult);
		}
		return fjl;

	}

	/**
	 * Same flow as CheLErWChFJL, except the reply list is named dengJPDChFJLList and holds
	 * DengJPDChFJL items.
	 */
	public static RtnDengJPDChFJL CheLDengJPDChFJL(Context context,
			String tranCode, String cheLID) throws Exception {

		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnDengJPDChFJL fjl = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnDengJPDChFJL.class);
			xstream2.alias("dengJPDChFJLList", List.class);
			xstream2.alias("dengJPDChFJL", DengJPDChFJL.class);
			fjl = (RtnDengJPDChFJL) xstream2.fromXML(xmlResult);
		}
		return fjl;

	}

	/**
	 * The last of the ID-keyed lookups. It returns RtnBaoTXXList with BaoTXX items, or null when
	 * the reply is empty.
	 */
	public static RtnBaoTXXList getCheLBTXXList(Context context,
			String tranCode, String cheLID) throws Exception {

		CheLXGXXChX chelxg = new CheLXGXXChX(cheLID);

		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", CheLXGXXChX.class);
		String xml = xstream.toXML(chelxg);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnBaoTXXList list = null;

		if (xmlResult != null && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			// Each parser instance needs its own allow-list call, because security settings belong
			// to the XStream object and are not global.
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnBaoTXXList.class);
			xstream2.alias("baoTXXList", List.class);
			xstream2.alias("baoTXX", BaoTXX.class);
			// The cast matches the "data" alias set above. If the two were changed independently,
			// the cast would fail at run time.
			list = (RtnBaoTXXList) xstream2.fromXML(xmlResult);
		}
		return list;

	}

}
