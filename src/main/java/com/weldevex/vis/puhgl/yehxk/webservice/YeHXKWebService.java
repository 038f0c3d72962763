/*
 * Sends three kinds of request to a web service and turns the XML replies into domain objects.
 * Each public method reads the namespace and service address from string resources, serializes a
 * parameter object with XStream under the root element data, prefixes an XML declaration and
 * passes it with the caller's transaction code to the inherited getSyncDataByXml. The first
 * property of the reply is read as a string and, when non-empty, deserialized by a second XStream
 * whose allowed types are limited by restrictTypes. An empty reply gives null rather than an
 * exception.
 */
package com.weldevex.vis.puhgl.yehxk.webservice;

import android.content.Context;
import android.content.res.Resources;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.keygl.yehxk.domain.Department;
import com.weldevex.vis.keygl.yehxk.domain.Departments;
import com.weldevex.vis.keygl.yehxk.domain.ParCompanySelect;
import com.weldevex.vis.keygl.yehxk.domain.Parpermit;
import com.weldevex.vis.puhgl.yehxk.domain.ParYeHXK;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.List;

public class YeHXKWebService extends BaseWebService
{
	/**
	 * Limits which classes the given XStream may build when reading XML; it must run before
	 * fromXML, and the deny-all permission must come first because adding it drops every
	 * permission granted earlier.
	 */
	private static void restrictTypes(XStream xs)
	{
		xs.addPermission(NoTypePermission.NONE);
		xs.addPermission(NullPermission.NULL);
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// Any Collection implementation is allowed, so the list aliased as departments can be
		// rebuilt.
		xs.allowTypeHierarchy(Collection.class);
		xs.allowTypes(new Class[] { String.class, Departments.class, Department.class, Rtn.class });
		// The wildcards cover every class in the two domain packages, including Departments,
		// Department and Rtn, so most of the explicit list above is repeated here.
		xs.allowTypesByWildcard(new String[] { "com.weldevex.vis.keygl.yehxk.domain.*", "com.weldevex.vis.common.domain.*" });
	}
	
	
	/**
	 * 单位选择
	 * @param context
	 * @param tranCode
	 * @param staffId
	 * @param departmentId
	 * @return
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 * @throws Resources.NotFoundException
	 */
	public static Departments getmenu(Context context, String tranCode, String staffId, String departmentId)
			throws AppWebserviceHttpException, AppWebserviceNoneException, Resources.NotFoundException
	{
		String namespace = context.getResources().getString(R.string.app_namespace);
		String trancode = tranCode;
		System.out.println("danweixuanze_trancode===" + trancode);
		String ws = context.getResources().getString(R.string.app_wsdl);
		ParCompanySelect parCompanySelect = new ParCompanySelect(departmentId, staffId);
		XStream xs01 = new XStream(new DomDriver());
		// Aliasing the class to data makes the request's root element data instead of the fully
		// qualified class name.
		xs01.alias("data", ParCompanySelect.class);
		String xml01 = xs01.toXML(parCompanySelect);
		xml01 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml01;
		System.out.println("单位选择请求xml======" + xml01);
		// Only the first property of the reply is used; its string form is the response XML.
		String result = getSyncDataByXml(context, ws, namespace, trancode, "", xml01).getProperty(0).toString();
		System.out.println("单位选择xmlResult:" + result);
		Departments xkmenus = null;
		// A null or empty reply skips parsing and the method returns null, so callers must check
		// for null.
		if (result != null && !result.isEmpty())
		{
			XStream xs = new XStream(new DomDriver());
			xs.autodetectAnnotations(true);
			// These aliases let the reply's data, departments and department elements resolve to
			// Departments, a List and Department instead of fully qualified class names.
			xs.alias("data", Departments.class);
			xs.alias("departments", List.class);
			xs.alias("department", Department.class);
			restrictTypes(xs);
			xkmenus = (Departments) xs.fromXML(result);
			System.out.println("55555555555555555555");
		}
		return xkmenus;
	}
	/**
	 * 临时许可获取接口
	 * @param context
	 * @param tranCode
	 * @param yehuid
	 * @param selectDanweiId
	 * @param xukebiaozhi
	 * @param staffId
	 * @param departmentId
	 * @return
	 * @throws AppWebserviceHttpException
	 * @throws AppWebserviceNoneException
	 * @throws Resources.NotFoundException
	 */
	public static Rtn gettemppermit(Context context, String tranCode, String yehuid, String selectDanweiId, String xukebiaozhi, String staffId, String departmentId)
			throws AppWebserviceHttpException, AppWebserviceNoneException, Resources.NotFoundException
	{
		String namespace = context.getResources().getString(R.string.app_namespace);
		String trancode = tranCode;
		String ws = context.getResources().getString(R.string.app_wsdl);
		ParYeHXK params = new ParYeHXK(yehuid, selectDanweiId, xukebiaozhi, staffId, departmentId);
		XStream xs01 = new XStream(new DomDriver());
		xs01.alias("data", ParYeHXK.class);
		String xml01 = xs01.toXML(params);
		xml01 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml01;
		System.out.println("单位选择请求xml======" + xml01);
		String result = getSyncDataByXml(context, ws, namespace, trancode, "", xml01).getProperty(0).toString();
		System.out.println("临时许可xmlResult:" + result);
		Rtn xk = null;
		// As in getmenu, an empty reply returns null.
		if (result != null && !result.isEmpty())
		{
			XStream xs = new XStream(new DomDriver());
			xs.autodetectAnnotations(true);
			xs.alias("data", Rtn.class);
			restrictTypes(xs);
			xk = (Rtn) xs.fromXML(result);
			System.out.println("临时许可解析完毕");
		}
		return xk;
	}
	
	/**
	 * 许可获取接口
	 */
	public static Rtn getpermit(Context context, String tranCode, String yehuid, String selectDanweiId, String begintime,
			String endTimemypermit, int xukebiaozhi, String staffId, String departmentId) throws AppWebserviceHttpException,
			AppWebserviceNoneException, Resources.NotFoundException
	{
		String namespace = context.getResources().getString(R.string.app_namespace);
		String trancode = tranCode;
		String ws = context.getResources().getString(R.string.app_wsdl);
		// Unlike the other two requests, this one carries a begin and end time and an int flag
		// rather than a String.
		Parpermit parpermit = new Parpermit( yehuid,selectDanweiId ,  begintime,  endTimemypermit,
				xukebiaozhi,  staffId,  departmentId);
		XStream xs01 = new XStream(new DomDriver());
		xs01.alias("data", Parpermit.class);
		String xml01 = xs01.toXML(parpermit);
		xml01 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml01;
		System.out.println("单位选择请求xml======" + xml01);
		String result = getSyncDataByXml(context, ws, namespace, trancode, "", xml01).getProperty(0).toString();
		System.out.println("许可xmlResult:" + result);
		Rtn xk = null;
		if (result != null && !result.isEmpty())
		{
			XStream xs = new XStream(new DomDriver());
			xs.autodetectAnnotations(true);
			xs.alias("data", Rtn.class);
			restrictTypes(xs);
			xk = (Rtn) xs.fromXML(result);
			System.out.println("许可解析完毕");
		}
		return xk;
	}
}
