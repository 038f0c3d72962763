/*
 * Sends list-query, approve and reject requests to one XML web service and turns the replies into
 * domain objects. Each call builds a parameter object, writes it to XML with XStream under the
 * root element "data", and posts it through getSyncDataByXml together with a transaction code. It
 * takes the first property of the reply as text and parses it only when it is non-empty. Parsing
 * uses a second XStream that allowResultTypes limits to a fixed set of types, so a null result
 * means the service replied with nothing.
 */
package com.weldevex.vis.keygl.yehshch.webservice;

import android.content.Context;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.keygl.yehshch.domain.ParShCh;
import com.weldevex.vis.keygl.yehshch.domain.ParYeHShCh;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.enterprise.domain.YeHListData;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class YeHShChWebService extends BaseWebService{
	/**
	 * 限定返回XML可还原的类型
	 * @param xstream 解析返回数据的XStream
	 */
	private static void allowResultTypes(XStream xstream) {
		// NONE clears every permission added before it, so only the types granted by the lines
		// below can be rebuilt from a reply.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.addPermission(ArrayTypePermission.ARRAYS);
		// Allowing the whole Collection hierarchy lets list fields such as the business list be
		// rebuilt from their concrete list classes.
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypes(new Class[] { String.class, Date.class });
		// The "**" wildcard matches every class in the application's packages and their
		// subpackages, which covers YeHListData, YeH and Rtn.
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
	}
	/**
	 * webservice接口：查询业务列表
	 * @param context 上下文对象
	 * @param tranCode 接口代码
	 * @param yeHMCh 业务名称
	 * @param departmentID 当前单位ID
	 * @param yeHFLBZh 业务分类
	 * @param biaoZh 标志
	 * @param pageSize  每页条数
	 * @param page  页码
	 * @return 返回XML数据解析后的返回实体类
	 * @throws Exception
	 */
	public static YeHListData yeHSHCh(Context context,String tranCode,String yeHMCh,String departmentID,int yeHFLBZh,int biaoZh,int pageSize,int page) throws Exception {
		System.out.println(tranCode);
		// -----------------------上传数据xml文件
		ParYeHShCh py= new ParYeHShCh(yeHMCh, page, pageSize,departmentID,yeHFLBZh,biaoZh);
		
		// This instance only writes XML and gets no type limits; the "data" alias makes the root
		// element <data> instead of the fully qualified class name.
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParYeHShCh.class);
		String xmlParam = xstream.toXML(py);
		System.out.println("像服务端提交xml文件：");
		System.out.println(xmlParam);
		// -----------------------返回接收数据xml文件
		String xmlResult= getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xmlParam).getProperty(0).toString();
		// The WSDL address and namespace above come from string resources, so every call here
		// targets the same service and only tranCode selects the operation.
		System.out.println(xmlResult);
		// Stays null when the reply is empty, so callers must handle a null result.
		YeHListData yexkList = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			allowResultTypes(xstream2);
			// Annotation detection lets any XStream annotations on the domain classes take part in
			// parsing.
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", YeHListData.class);
			// These aliases map the reply's "yeHList" and "yeH" element names to the list and
			// entry classes inside YeHListData.
			xstream2.alias("yeHList", List.class);
			xstream2.alias("yeH",  YeH.class);
			yexkList = (YeHListData) xstream2.fromXML(xmlResult);
		}
		return yexkList;
	}
	
	/**
	 * webservice接口：审查通过
	 * @param context 上下文对象
	 * @param tranCode 接口代码
	 * @param yeHID 业务ID
	 * @param staffID 员工ID
	 * @return 返回XML数据解析后的返回实体类
	 * @throws Exception
	 */
	 public static Rtn shenChTG(Context context,String tranCode,String yeHID,String staffID) throws Exception {
	    	// Same request and reply steps as the list query, but the parameter is a two-argument
	    	// ParShCh and the reply is parsed into Rtn.
	    	System.out.println(tranCode);
			// -----------------------上传数据xml文件
			ParShCh ps= new ParShCh(yeHID, staffID);
			
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data",  ParShCh.class);
			String xmlParam = xstream.toXML(ps);
			System.out.println("像服务端提交xml文件：");
			System.out.println(xmlParam);
			// -----------------------返回接收数据xml文件
			String xmlResult= getSyncDataByXml(context,
					context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace),
					tranCode, "", xmlParam).getProperty(0).toString();
			Rtn re = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				allowResultTypes(xstream2);
				xstream2.autodetectAnnotations(true);
				xstream2.alias("data", Rtn.class);
				re = (Rtn) xstream2.fromXML(xmlResult);
			}
			return re;
		}
	 
	/**
	 * webservice接口：审查不通过
	 * @param context 上下文对象
	 * @param tranCode 接口代码
	 * @param yeHID  业务ID
	 * @param staffID 员工ID
	 * @param yuany 原因
	 * @return 返回XML数据解析后的返回实体类
	 * @throws Exception
	 */
	 public static Rtn shenChBTG(Context context,String tranCode,String yeHID,String staffID,String yuany) throws Exception {
	    	// Differs from shenChTG only in passing the reason to ParShCh's three-argument
	    	// constructor.
	    	System.out.println(tranCode);
			// -----------------------上传数据xml文件
			ParShCh ps= new ParShCh(yeHID, staffID, yuany);
			
			XStream xstream = new XStream(new DomDriver());
			xstream.alias("data",  ParShCh.class);
			String xmlParam = xstream.toXML(ps);
			System.out.println("像服务端提交xml文件：");
			System.out.println(xmlParam);
			// -----------------------返回接收数据xml文件
			String xmlResult= getSyncDataByXml(context,
					context.getResources().getString(R.string.app_wsdl),
					context.getResources().getString(R.string.app_namespace),
					tranCode, "", xmlParam).getProperty(0).toString();
			Rtn re = null;
			if (xmlResult != null && !xmlResult.isEmpty()) {
				XStream xstream2 = new XStream(new DomDriver());
				allowResultTypes(xstream2);
				xstream2.autodetectAnnotations(true);
				xstream2.alias("data", Rtn.class);
				re = (Rtn) xstream2.fromXML(xmlResult);
			}
			return re;
		}
	  
}
