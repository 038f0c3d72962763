/*
 * Sends vehicle query, approval and rejection requests to a web service and turns the XML replies
 * into result objects. Each public method builds a parameter object and serializes it with XStream
 * under the root element data. It passes that XML with a transaction code to the inherited
 * getSyncDataByXml call, using the WSDL and namespace string resources, and reads property 0 of
 * the reply as XML text. A non-empty reply is parsed by a second XStream that allowResultTypes
 * restricts; an empty reply makes the method return null.
 */
package com.weldevex.vis.keygl.banxchlshh.webservice;

import android.content.Context;
import android.content.res.Resources;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.keygl.banxchlshh.domain.ParChLShHBTG;
import com.weldevex.vis.keygl.banxchlshh.domain.ParChLShHTG;
import com.weldevex.vis.keygl.banxchlshh.domain.Parchlshh;
import com.weldevex.vis.keygl.xianlxk.domain.ParXianLXk;
import com.weldevex.vis.keygl.yehshch.domain.ParShCh;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLChX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.List;

public class BanXChLShHWebService extends BaseWebService {

	/**
	 * Deserialization whitelist: start from no allowed types, then allow null, primitives, String,
	 * any Collection and every type under com.weldevex.vis. A result field of any other type fails in
	 * fromXML, so such a type must be allowed here first.
	 */
	private static void allowResultTypes(XStream xstream) {
		// NONE must go first, because adding it clears every permission already set on the
		// XStream, so moving it below the other calls would undo them.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class });
		xstream.allowTypeHierarchy(Collection.class);
		// The double star matches com.weldevex.vis and all its subpackages, which covers the
		// result and entity classes parsed in this file.
		xstream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
	}

	/**
	 * 车辆查询
	 * @param context
	 * @param tranCode
	 * @return
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 * @throws Resources.NotFoundException
	 */
	public static RtnCheLChX getCheliangchaxun(Context context, String tranCode, int zitouCode, int yanseCode,
			String chepaihaoma, String yehmch,String departmentID, int cheLFLBZh ,int cheLZhL,int page,int pageSize) throws AppWebserviceHttpException, AppWebserviceNoneException, Resources.NotFoundException{
		// The constructor takes the arguments in a different order from this method's parameters
		// (page and pageSize first, yehmch before the plate codes), so keep positions matched when
		// either signature changes.
		Parchlshh par = new Parchlshh(page, pageSize , yehmch, zitouCode, yanseCode, chepaihaoma,  departmentID,cheLFLBZh,cheLZhL);

		RtnCheLChX rtn = null;
		
		XStream xstream = new XStream(new DomDriver());
		// Without this alias the request root would be the fully qualified class name; the reply
		// is parsed with the same data alias below.
		xstream.alias("data", Parchlshh.class);
		String xml = xstream.toXML(par);
		System.out.println("像服务端提交车辆请求的xml文件：");
		System.out.println(xml);
		// Property 0 of the returned response object holds the reply XML, which becomes the text
		// parsed below.
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		System.out.println("车辆查询返回的列表数据====="+xmlResult);
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// 服务端返回的xml解析封装类
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);// 注解需要
			allowResultTypes(xstream2);
			xstream2.alias("data", RtnCheLChX.class);
			// The cheLXXList element becomes a List, which XStream fills with its default
			// ArrayList, and each cheLXX child becomes a CheLInfo; allowResultTypes permits both.
			xstream2.alias("cheLXXList", List.class);
			xstream2.alias("cheLXX", CheLInfo.class);
			rtn = (RtnCheLChX) xstream2.fromXML(xmlResult);
		}
		return rtn;
	}
	
	/**
	 * 车辆审核通过
	 * @param context
	 * @param tranCode
	 * @param cheLID
	 * @param deptID
	 * @param staffID
	 * @param xuKDeptID
	 * @return
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 * @throws Resources.NotFoundException
	 */

	public static Rtn getCheLShH(Context context, String tranCode,
			String cheLID, String deptID, String staffID, String xuKDeptID) throws AppWebserviceHttpException,
			AppWebserviceNoneException, Resources.NotFoundException {

		// Arguments follow this method's parameter order: vehicle, department, staff, then
		// licensing department.
		ParChLShHTG par = new ParChLShHTG(cheLID, deptID, staffID,xuKDeptID);
		Rtn t = null;
		
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChLShHTG.class);
		String xml = xstream.toXML(par);
		System.out.println("单位选择请求xml======" + xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		System.out.println("线路许可xmlResult:"+xmlResult);
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// 服务端返回的xml解析封装类
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);// 注解需要
			allowResultTypes(xstream2);
			xstream2.alias("data", Rtn.class);
			t = (Rtn) xstream2.fromXML(xmlResult);
			System.out.println("审核解析完毕");
		}
		return t;
	}
	
	


	/**
	 * 车辆审核不通过
	 * @param context
	 * @param tranCode
	 * @param cheLID
	 * @param staffID
	 * @param yuany
	 * @return
	 * @throws Exception
	 */
	
	public static Rtn shenHBTG(Context context, String tranCode,
			String cheLID, String staffID, String yuany) throws Exception {

		System.out.println(tranCode);
		// The reason is passed before the staff id here, the reverse of this method's parameter
		// order.
		ParChLShHBTG par = new ParChLShHBTG(cheLID, yuany,staffID);


		
		Rtn rtn = null;
		

		// 将参数对象转换为xml
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChLShHBTG.class);

		String xml = xstream.toXML(par);

		// 调用webservice
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		
		if (xmlResult != null && !xmlResult.isEmpty()) {		
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);// 注解需要
			allowResultTypes(xstream2);
			xstream2.alias("data", Rtn.class);
			rtn = (Rtn) xstream2.fromXML(xmlResult);
		}		
		return rtn;
		
	}
	
}
