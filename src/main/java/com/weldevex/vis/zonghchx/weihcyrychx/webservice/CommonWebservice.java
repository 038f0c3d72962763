/*
 * Static helpers that each send one XML request to the web service and turn the XML reply into a
 * typed result. Each method builds a request object, serializes it with XStream under the root
 * element "data" and prepends an XML declaration. It then passes the XML to getSyncDataByXml
 * together with the WSDL and namespace string resources and the caller's transaction code, and
 * takes the first property of the reply as text. A non-empty reply is parsed by a second XStream
 * that is limited by allowResponseTypes and given aliases that map reply element names to classes.
 * An empty reply returns null, and any exception from the call or the parse is passed on to the
 * caller.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.congyjshychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.Kaoscj;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ParBiaoQCX;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ParChXList;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.PeiXXSJL;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnKaoscj;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnPeiXXSJL;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CommonWebservice extends BaseWebService {

	/**
	 * NONE must be added first because it clears any earlier permissions. After that, only null,
	 * primitives, collections, String, Date and classes under com.weldevex.vis can be read from a
	 * reply.
	 */
	private static void allowResponseTypes(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// Aliasing to the List interface makes XStream build a concrete List, which this hierarchy
		// rule admits along with every other Collection.
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypes(new Class[] { String.class, Date.class });
		// A reply class moved outside com.weldevex.vis would be refused when parsing.
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
	}
	/**
	 * 档案查询列表
	 * 
	 * @param context
	 * @param tranCode
	 * @param xingm
	 * @param shenfzhh
	 * @param zigzhh
	 * @param pageSize
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public static RtnList chaXList(Context context, String tranCode, String xingm, String shenfzhh, String zigzhh,
			int pageSize, int page) throws Exception {
			// The constructor takes page before pageSize, which is the reverse of this method's
			// parameter order; for example, page 2 with pageSize 10 becomes ParChXList(2, 10,
			// ...).
			ParChXList pc = new ParChXList(page, pageSize, xingm,
					shenfzhh, zigzhh);
			
			XStream xstream = new XStream(new DomDriver());

			// Without this alias the root element would carry the fully qualified class name.
			xstream.alias("data", ParChXList.class);
			String xml = xstream.toXML(pc);

			// XStream's toXML output has no XML declaration, so one is prepended before sending.
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
			System.out.println("像服务端提交xml文件：");
			System.out.println(xml);
			

			// 调用返回结果
			String xmlResult = getSyncDataByXml(context,
					context.getResources().getString(
							R.string.app_wsdl), context.getResources()
							.getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();

			System.out.println(xmlResult);
			RtnList list = null;
			// An empty reply gives a null result, so callers must check for null.
			if (null != xmlResult && !xmlResult.isEmpty()) {

				XStream xstream2 = new XStream(new DomDriver());
				// Permissions are set before fromXML so that they apply to this parse.
				allowResponseTypes(xstream2);
				xstream2.autodetectAnnotations(true);
				xstream2.alias("data", RtnList.class);
				// Maps the <list> element to a List and each <xiangX> entry to ListData.
				xstream2.alias("list", List.class);
				xstream2.alias("xiangX", ListData.class);
				list = (RtnList) xstream2.fromXML(xmlResult);
			}
			return list;

		}
	
	
	
	/**
	 * 查询档案详细信息
	 * 
	 * @param context
	 * @param tranCode
	 * @param id
	 * @param type
	 * @param congYLB
	 * @return
	 * @throws Exception
	 */

	public static RtnXiangXXX getXiangXXX(Context context, String tranCode, String id, String type,
			String congYLB) throws Exception {

		// The request class and the reply class come from other com.weldevex.vis packages, so the
		// wildcard permission still admits them.
		ParXiangXXX parx = new ParXiangXXX(id, type, congYLB);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);

		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);

		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources()
						.getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);
		RtnXiangXXX xxx = null;
		if (null != xmlResult && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());

			allowResponseTypes(xstream2);
			xstream2.autodetectAnnotations(true);
			// This reply uses root <items>, with each <item> read as a List and each <i> inside it
			// read as a String.
			xstream2.alias("items", RtnXiangXXX.class);
			xstream2.alias("item", List.class);
			xstream2.alias("i", String.class);
			xxx = (RtnXiangXXX) xstream2.fromXML(xmlResult);
		}
		return xxx;
	}
	/**
	 * 配训开始结束时间
	 * 
	 * @param context
	 * @param tranCode
	 * @param shenqid
	 * @return
	 * @throws Exception
	 */
	public static RtnPeiXXSJL peixxsjlcxs(Context context, String tranCode,
			String shenqid) throws Exception {
		// The request holds only the application ID; kaoscjcxs sends the same request and differs
		// only in the transaction code and in how the reply is parsed.
		ParBiaoQCX py = new ParBiaoQCX(shenqid);
		XStream xstream = new XStream(new DomDriver());

		xstream.alias("data", ParBiaoQCX.class);
		String xml = xstream.toXML(py);

		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		// 调用返回结果
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources()
						.getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();

		System.out.println(xmlResult);
		RtnPeiXXSJL xxsjl = null;
		if (null != xmlResult && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			allowResponseTypes(xstream2);
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnPeiXXSJL.class);
			// Maps <peiXJLList> to a List whose <peixjl> entries become PeiXXSJL records.
			xstream2.alias("peiXJLList", List.class);
			xstream2.alias("peixjl", PeiXXSJL.class);
			xxsjl = (RtnPeiXXSJL) xstream2.fromXML(xmlResult);
		}

		return xxsjl;
	}
	/**
	 * 考试成绩查询
	 * @param context
	 * @param tranCode
	 * @param shenqid
	 * @return
	 * @throws Exception
	 */
	public static RtnKaoscj kaoscjcxs(Context context, String tranCode,
			String shenqid) throws Exception {
		// Builds the same <data> request as peixxsjlcxs, with the application ID as the only
		// value.
		ParBiaoQCX py = new ParBiaoQCX(shenqid);
		XStream xstream = new XStream(new DomDriver());

		xstream.alias("data", ParBiaoQCX.class);
		String xml = xstream.toXML(py);

		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		// 调用返回结果
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources()
						.getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();

		System.out.println(xmlResult);
		RtnKaoscj kaoscj = null;
		if (null != xmlResult && !xmlResult.isEmpty()) {

			XStream xstream2 = new XStream(new DomDriver());
			allowResponseTypes(xstream2);
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnKaoscj.class);
			// Maps <kaoShChJList> to a List whose <kaoshchj> entries become Kaoscj records.
			xstream2.alias("kaoShChJList", List.class);
			xstream2.alias("kaoshchj", Kaoscj.class);
			kaoscj = (RtnKaoscj) xstream2.fromXML(xmlResult);
		}

		return kaoscj;
	}

}
