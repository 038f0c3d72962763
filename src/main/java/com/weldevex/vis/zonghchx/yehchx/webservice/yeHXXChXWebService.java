/*
 * Looks up yeH records through a web service. Each public method builds a request object and
 * serializes it with XStream under the root element data. It then prepends an XML declaration and
 * sends the request with the given TranCode to the endpoint and namespace read from string
 * resources. The first property of the reply is taken as response XML and, unless it is null or
 * empty, is parsed by a second XStream instance whose aliases map the server's element names onto
 * domain result classes. allowResponseTypes must be applied to that parser before fromXML;
 * yeHXXChX is a paged search, and the other methods query by a single yeHID.
 */
package com.weldevex.vis.zonghchx.yehchx.webservice;

import android.content.Context;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.enterprise.domain.ParyeHNShChX;
import com.weldevex.vis.zonghchx.enterprise.domain.ParyeHXXChX;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnYeHZhJDY;
import com.weldevex.vis.zonghchx.enterprise.domain.RtncheLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnjiaSYXX;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnqiYZX;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnxianLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnyeHNSh;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.enterprise.domain.YeHListData;
import com.weldevex.vis.zonghchx.enterprise.domain.cheLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.jiaSYXX;
import com.weldevex.vis.zonghchx.enterprise.domain.qiYZX;
import com.weldevex.vis.zonghchx.enterprise.domain.xianLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.yeHNSh;
import com.weldevex.vis.zonghchx.enterprise.domain.yeHZHJDY;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.List;

/**
 * 车辆业户信息 webservice
 *
 */
public class yeHXXChXWebService extends BaseWebService {

	/**
	 * Restricts what the response parser may instantiate. NONE first clears every permission, so
	 * afterwards only these are allowed: null, primitives and their boxed types, String, List and
	 * its subtypes, and classes in the enterprise domain package or its subpackages (the **
	 * wildcard). Any other type named in the XML makes fromXML throw, so a result class kept
	 * outside that package would have to be added here.
	 */
	private static void allowResponseTypes(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class });
		xstream.allowTypeHierarchy(List.class);
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.zonghchx.enterprise.domain.**" });
	}

	/**
	 * Paged search built from yeHMCh, xuKZhH and leib, with PageSize and Page passed into the
	 * request unchanged. It returns null for a null or empty reply, otherwise the parsed
	 * YeHListData.
	 */
	public static YeHListData yeHXXChX(Context context, String TranCode, String yeHMCh, String xuKZhH, String leib, int PageSize,int Page) throws Exception {//PageSize、Page
		ParyeHXXChX py = new ParyeHXXChX(yeHMCh, xuKZhH, leib, PageSize,Page);
		XStream xstream = new XStream(new DomDriver());
		// Without this alias XStream would name the root element after the fully qualified class
		// name; with it the request is sent as a data element.
		xstream.alias("data", ParyeHXXChX.class);
		String xml = xstream.toXML(py);
		// XStream's toXML writes no XML declaration, so one is prepended by hand and the document
		// starts directly with it followed by the data element.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		// The WSDL address and namespace come from the app_wsdl and app_namespace resources,
		// TranCode selects the operation, and only the first property of the reply is read as the
		// response XML string.
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		
		YeHListData data = null;
		// Callers must handle a null return as well as thrown exceptions, since an empty reply is
		// never parsed.
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream1 = new XStream(new DomDriver());
			// A separate instance is needed because data is aliased to the request class above and
			// to the result class here, and one XStream would resolve the name to only one of
			// them. Annotations on the result classes are also honoured.
			xstream1.autodetectAnnotations(true);
			allowResponseTypes(xstream1);
			xstream1.alias("data", YeHListData.class);// 根节点
			// Element names are case-sensitive and must match the reply exactly: yeHList is read
			// as a List and each yeH inside it as a YeH.
			xstream1.alias("yeHList", List.class);// 第二级节点
			xstream1.alias("yeH", YeH.class);// 第三级节点
			data = (YeHListData) xstream1.fromXML(xmlResult);
			
		}
		return data;
	}

	/**
	 * Queries yeHNSh records for one yeHID. The request object ParyeHNShChX is reused by every
	 * remaining lookup, which differ only in TranCode, the list and item aliases, and the result
	 * class.
	 */
	public static RtnyeHNSh yeHNSh(Context context, String TranCode, String yeHID) throws Exception {
		System.out.println("yeHID:" + yeHID);
		ParyeHNShChX py = new ParyeHNShChX(yeHID);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParyeHNShChX.class);

		String xml = xstream.toXML(py);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
		System.out.println("RtnyeHNSh:xml=====" + xmlResult);
		
		RtnyeHNSh sh = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnyeHNSh.class);
			xstream2.alias("yeHNShList", List.class);
			xstream2.alias("yeHNSh", yeHNSh.class);
			sh = (RtnyeHNSh) xstream2.fromXML(xmlResult);
		}
		return sh;
	}
	//业户质量信誉
	public static RtnYeHZhJDY yeHZhJDY(Context context, String TranCode, String yeHID) throws Exception {
		System.out.println("yeHID:" + yeHID);
		ParyeHNShChX py = new ParyeHNShChX(yeHID);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParyeHNShChX.class);

		String xml = xstream.toXML(py);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
		System.out.println("RtnYeHZhJDY.xml=======" + xmlResult);
		
		RtnYeHZhJDY jdy = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			allowResponseTypes(xstream2);
			xstream2.alias("data", RtnYeHZhJDY.class);
			xstream2.alias("yeHXKZhDYList", List.class);
			xstream2.alias("yeHXKZhDY", yeHZHJDY.class);
			jdy = (RtnYeHZhJDY) xstream2.fromXML(xmlResult);
			
		}

		return jdy;

	}
	
		/**
		 * Reply items arrive as yeHZhX elements inside yeHZhXList and are read as qiYZX objects
		 * within an RtnqiYZX.
		 */
		public static RtnqiYZX qiYZXs(Context context, String TranCode, String yeHID) throws Exception {
			System.out.println("yeHID:" + yeHID);
			ParyeHNShChX py = new ParyeHNShChX(yeHID);
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data", ParyeHNShChX.class);

			String xml = xstream.toXML(py);
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
			System.out.println(xml);
			String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
			System.out.println("qiYZXs:xml======" + xmlResult);
			
			RtnqiYZX yzx = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				xstream2.autodetectAnnotations(true);
				allowResponseTypes(xstream2);
				xstream2.alias("data", RtnqiYZX.class);
				xstream2.alias("yeHZhXList", List.class);
				xstream2.alias("yeHZhX", qiYZX.class);
				yzx = (RtnqiYZX) xstream2.fromXML(xmlResult);
				System.out.println("rtnyeHNSh=====" +yzx);
			}
			return yzx;

		}
		//运政许可信息(线路经营许可证信息)
		public static RtnxianLXX xianLXXs(Context context, String TranCode, String yeHID) throws Exception {
			System.out.println("yeHID:" + yeHID);
			ParyeHNShChX py = new ParyeHNShChX(yeHID);
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data", ParyeHNShChX.class);

			String xml = xstream.toXML(py);
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
			System.out.println(xml);
			String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
			System.out.println("xianLXXs:xml======" + xmlResult);
			
			RtnxianLXX lxx = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				xstream2.autodetectAnnotations(true);
				allowResponseTypes(xstream2);
				xstream2.alias("data", RtnxianLXX.class);
				xstream2.alias("xianLList", List.class);
				// Each xianL element inside xianLList becomes a xianLXX entry of the returned
				// RtnxianLXX.
				xstream2.alias("xianL", xianLXX.class);
				lxx = (RtnxianLXX) xstream2.fromXML(xmlResult);
			}
			return lxx;
		}
		//查询车辆信息
		public static RtncheLXX cheLXXs(Context context, String TranCode, String yeHID) throws Exception {
			System.out.println("yeHID:" + yeHID);
			ParyeHNShChX py = new ParyeHNShChX(yeHID);
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data", ParyeHNShChX.class);

			String xml = xstream.toXML(py);
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
			System.out.println(xml);
			String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
			System.out.println("cheLXXs:xml======" + xmlResult);
			
			RtncheLXX lxx = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				xstream2.autodetectAnnotations(true);
				allowResponseTypes(xstream2);
				xstream2.alias("data", RtncheLXX.class);
				xstream2.alias("cheLXXList", List.class);
				xstream2.alias("cheLXX", cheLXX.class);
				lxx = (RtncheLXX) xstream2.fromXML(xmlResult);
			}
			return lxx;
		}
		
		public static RtnjiaSYXX jiasyxxs(Context context, String TranCode, String yeHID) throws Exception {
			System.out.println("yeHID:" + yeHID);
			ParyeHNShChX py = new ParyeHNShChX(yeHID);
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data", ParyeHNShChX.class);

			String xml = xstream.toXML(py);
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
			System.out.println(xml);
			String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace), TranCode, "", xml).getProperty(0).toString();
			System.out.println("jiasyxxs:xml======" + xmlResult);
			
			RtnjiaSYXX syxx = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				xstream2.autodetectAnnotations(true);
				allowResponseTypes(xstream2);
				xstream2.alias("data", RtnjiaSYXX.class);
				xstream2.alias("jiaShYList", List.class);
				// The item alias jiashyxx differs in case from the list alias jiaShYList; because
				// XStream matches names exactly, both must be spelled as the reply spells them.
				xstream2.alias("jiashyxx", jiaSYXX.class);
				syxx = (RtnjiaSYXX) xstream2.fromXML(xmlResult);
			}
			return syxx;
		}
		

}
