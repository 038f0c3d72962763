/*
 * Sends requests to a web service as XML and turns the XML replies back into domain objects with
 * XStream. Each public method serializes a parameter object under a "data" root, prepends an XML
 * declaration, and posts it through the inherited getSyncDataByXml using the WSDL and namespace
 * string resources. It then takes the first property of the result as the reply text. A non-empty
 * reply is parsed by a fresh XStream whose aliases match that reply's element names, after
 * allowResponseTypes limits which classes may be built; an empty reply yields null.
 */
package com.weldevex.vis.zonghchx.weixqychx.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.weixqychx.domain.ParChXList;
import com.weldevex.vis.zonghchx.weixqychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnGengDXX;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnXiangXXX;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.List;

/**
 * 通用
 */
public class CommonWebservice extends BaseWebService {

	/**
	 * Replaces XStream's permissions: adding NoTypePermission.NONE first clears any earlier rules,
	 * then null, primitives, String, any Collection and every class under the domain package (the
	 * ** wildcard also covers subpackages) are allowed. A reply naming any other type fails in
	 * fromXML.
	 */
	private static void allowResponseTypes(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypes(new Class[]{String.class});
		xstream.allowTypesByWildcard(new String[]{"com.weldevex.vis.zonghchx.weixqychx.domain.**"});
	}

	/**
	 * 查询列表
	 *
	 * @return RtnList，无返回数据时为 null
	 */
	public static RtnList chaXList(Context context, String tranCode, String mingCh, String xuKZhH, String type, int pageSize, int page)
			throws Exception {
		RtnList list;
		// The constructor takes page before pageSize, while this method receives them in the
		// opposite order.
		ParChXList pc = new ParChXList(page, pageSize, mingCh, xuKZhH, type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChXList.class);
		String xml = xstream.toXML(pc);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		// Property 0 of the service result holds the reply XML as text.
		String xmlResult = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// A new XStream is built for parsing so the request alias of "data" to ParChXList does
			// not clash with the reply alias of "data" to RtnList.
			xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);
			xstream.alias("data", RtnList.class);
			xstream.alias("list", List.class);
			xstream.alias("xiangX", XiangX.class);
			allowResponseTypes(xstream);
			list = (RtnList) xstream.fromXML(xmlResult);
		} else {
			list = null;
		}
		return list;
	}

	/**
	 * 查询详细信息
	 *
	 * @return RtnXiangXXX，无返回数据时为 null
	 */
	public static RtnXiangXXX getXiangXXX(Context context, String tranCode,
										  String id, String type) throws Exception {
		RtnXiangXXX xxx;
		ParXiangXXX parx = new ParXiangXXX(id, type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);
		if (xmlResult != null && !xmlResult.isEmpty()) {
			xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);
			// The aliases map the root "items" to RtnXiangXXX, each "item" element to a List and
			// each "i" element to a String, giving lists of strings.
			xstream.alias("items", RtnXiangXXX.class);
			xstream.alias("item", List.class);
			xstream.alias("i", String.class);
			allowResponseTypes(xstream);
			xxx = (RtnXiangXXX) xstream.fromXML(xmlResult);
		} else {
			xxx = null;
		}
		return xxx;
	}

	/**
	 * 更多信息
	 *
	 * @return RtnGengDXX，无返回数据时为 null
	 */
	public static RtnGengDXX getGengDXX(Context context, String tranCode,
										String id, String type) throws Exception {
		RtnGengDXX dxx;
		ParXiangXXX parx = new ParXiangXXX(id, type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);
		if (xmlResult != null && !xmlResult.isEmpty()) {
			xstream = new XStream(new DomDriver());
			xstream.autodetectAnnotations(true);
			// Here "items" also maps to List, so under the gengDXX root a list can hold "item"
			// lists of "i" strings.
			xstream.alias("gengDXX", RtnGengDXX.class);
			xstream.alias("items", List.class);
			xstream.alias("item", List.class);
			xstream.alias("i", String.class);
			allowResponseTypes(xstream);
			dxx = (RtnGengDXX) xstream.fromXML(xmlResult);
		} else {
			dxx = null;
		}
		return dxx;
	}
}
