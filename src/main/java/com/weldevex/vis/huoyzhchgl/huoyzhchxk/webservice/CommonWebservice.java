/*
 * Sends XML requests to the app's web service and turns its XML replies into domain objects. Each
 * public method serializes a parameter object with XStream under a "data" root and prepends an XML
 * declaration. It then calls getSyncDataByXml with the WSDL and namespace from string resources
 * and the transaction code, and takes the first property of the reply as the XML text. The reply
 * is read with the restricted reader from newResponseXStream plus method-specific aliases. A null
 * or empty reply gives null, so callers must expect it.
 */
package com.weldevex.vis.huoyzhchgl.huoyzhchxk.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuK;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuKCZ;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.ArrayList;
import java.util.List;

public class CommonWebservice extends BaseWebService {

	/**
	 * Reader for response XML. All types are denied first, then only null, primitives, String,
	 * List, ArrayList and classes under com.weldevex.vis are allowed, so a reply can only build those
	 * types.
	 */
	private static XStream newResponseXStream() {
		XStream xstream = new XStream(new DomDriver());
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, List.class, ArrayList.class });
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
		return xstream;
	}

	public static RtnList chaXList(Context context, String tranCode, String zhanChMCh, String deptId, int pageSize,
			int page) throws Exception {
		// The request object takes page, page size, name filter and department id in that order,
		// which differs from this method's parameter order.
		ParXuK pc = new ParXuK(page, pageSize, zhanChMCh, deptId);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXuK.class);
		String xml = xstream.toXML(pc);
		// toXML emits no declaration, so a UTF-8 one is prepended before sending.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();

		System.out.println(xmlResult);
		RtnList list = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = newResponseXStream();
			// Annotations on the reply classes are detected, and the aliases below map the <data>
			// root to RtnList, <list> elements to List and <xiangX> entries to ListData.
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnList.class);
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
			list = (RtnList) xstream2.fromXML(xmlResult);
		}
		return list;

	}

	public static RtnXiangXXX getXiangXXX(Context context, String tranCode, String id, String type) throws Exception {
		// The id and type values select the record to fetch and are sent under a <data> root, like
		// the other requests.
		ParXiangXXX parx = new ParXiangXXX(id, type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);

		RtnXiangXXX xxx = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = newResponseXStream();
			xstream2.autodetectAnnotations(true);
			// The detail reply uses other element names: <items> is the RtnXiangXXX root, each
			// <item> is a List, and each <i> inside it is a String.
			xstream2.alias("items", RtnXiangXXX.class);
			xstream2.alias("item", List.class);
			xstream2.alias("i", String.class);
			xxx = (RtnXiangXXX) xstream2.fromXML(xmlResult);
		}
		return xxx;

	}
	
	/**
	 * 向服务器提交许可操作
	 * @param context
	 * @param tranCode
	 * @param id
	 * @param type
	 * @param buYXKYY
	 * @param staffId
	 * @param deptId
	 * @return
	 * @throws Exception
	 */
	public static Rtn XuKCZ(Context context, String tranCode, String id, String type,String buYXKYY,String staffId,String deptId) throws Exception {
		// Five values, among them the staff and department ids, are sent under a <data> root.
		ParXuKCZ pc = new ParXuKCZ(id, type,buYXKYY,staffId,deptId);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXuKCZ.class);
		String xml = xstream.toXML(pc);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();

		System.out.println(xmlResult);
		Rtn list = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = newResponseXStream();
			xstream2.autodetectAnnotations(true);
			// The reply is a single Rtn under a <data> root, so no list aliases are registered
			// here.
			xstream2.alias("data", Rtn.class);
			list = (Rtn) xstream2.fromXML(xmlResult);
		}
		return list;
	}
	


}
