/*
 * Wraps three SOAP transactions behind static calls that serialize a request bean to XML, send it
 * through BaseWebService.getSyncDataByXml and turn the reply back into a result object. Each
 * method aliases its request class as the root element "data" and prepends an XML declaration. It
 * reads the WSDL address and namespace from string resources and takes property 0 of the returned
 * object as the reply text. Replies are parsed by a fresh XStream whose aliases map "data" to the
 * expected result type, after allowResultTypes has limited which classes may be created; an empty
 * reply yields null without parsing.
 */
package com.weldevex.vis.keygl.yehxk.webservice;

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
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class YeHXKWebService extends BaseWebService {

	/**
	 * With default security, XStream only deserializes the types allowed here. A result class
	 * outside com.weldevex.vis would be rejected by fromXML.
	 */
	private static void allowResultTypes(XStream xStream) {
		XStream.setupDefaultSecurity(xStream);
		// The double-star wildcard also matches nested packages, so domain classes under
		// com.weldevex.vis.keygl.yehxk.domain and com.weldevex.vis.common.domain are covered.
		xStream.allowTypesByWildcard(new String[] { "com.weldevex.vis.**" });
	}

	/**
	 * 描述：获取单位地址
	 */
	public static Departments getmenu(Context context, String trancode,
			String staffId, String departmentId)
			throws AppWebserviceHttpException, AppWebserviceNoneException,
			Resources.NotFoundException {
		System.out.println("danweixuanze_trancode==="+trancode);
		// The constructor takes departmentId before staffId, the reverse of this method's
		// parameter order.
		ParCompanySelect acs = new ParCompanySelect(departmentId,staffId);
		XStream xStream = new XStream(new DomDriver());
		xStream.alias("data",ParCompanySelect.class);
		String xmlParams = xStream.toXML(acs);
		// toXML emits only the element, so the UTF-8 declaration is prepended by hand before
		// sending.
		xmlParams = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xmlParams;
		System.out.println("单位选择请求xml======"+xmlParams);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "", xmlParams).getProperty(0).toString();
		System.out.println("单位选择xmlResult:"+xmlResult);
		Departments acc = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// 实例化XStream组件，使用DOM解析器
			XStream xpp3 = new XStream(new DomDriver());
			// 启用XStream的自动探测机制
			xpp3.autodetectAnnotations(true);
			// 设置需要处理的XML根节点

			xpp3.alias("data", Departments.class);
			// These aliases expect the reply as a data root holding a departments element whose
			// department children become Department entries in a List.
			xpp3.alias("departments", java.util.List.class);
			xpp3.alias("department", Department.class);
			// The permissions must be set on this same instance before fromXML; the request-side
			// XStream needs none because toXML creates no objects.
			allowResultTypes(xpp3);
			// A reply with a root other than data fails in fromXML or at the cast.
			acc = (Departments) xpp3.fromXML(xmlResult);
			System.out.println("55555555555555555555");
		}
		return acc;
	}

	/**
	 * Sends a Parpermit request and parses a reply rooted at data into Rtn; returns null when the
	 * reply text is empty.
	 */
	public static Rtn gettemppermit(Context context, String trancode,
			String yehuid, String selectDanweiId, String begintime, String  endTimeTemppermit, int xukebiaozhi, String staffId,
			String departmentId) throws AppWebserviceHttpException,
			AppWebserviceNoneException, Resources.NotFoundException {
		Parpermit par = new Parpermit(yehuid,selectDanweiId,begintime,endTimeTemppermit,xukebiaozhi,staffId,departmentId);
		XStream xStream = new XStream(new DomDriver());
		xStream.alias("data",Parpermit.class);
		String xmlParams = xStream.toXML(par);
		xmlParams = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xmlParams;
		System.out.println("单位选择请求xml======"+xmlParams);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "", xmlParams).getProperty(0).toString();
		System.out.println("临时许可xmlResult:"+xmlResult);
		Rtn acc = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// 实例化XStream组件，使用DOM解析器
			XStream xpp3 = new XStream(new DomDriver());
			// 启用XStream的自动探测机制
			xpp3.autodetectAnnotations(true);
			// 设置需要处理的XML根节点

			xpp3.alias("data", Rtn.class);
			allowResultTypes(xpp3);
			acc = (Rtn) xpp3.fromXML(xmlResult);
			System.out.println("临时许可解析完毕");				
		}
		return acc;
	}

	/**
	 * Builds the same Parpermit request and Rtn parsing as gettemppermit, so only the caller's
	 * trancode and end time tell the two transactions apart.
	 */
	public static Rtn getpermit(Context context, String trancode, String yehuid,
			String selectDanweiId, String begintime, String  endTimemypermit,
			int xukebiaozhi, String staffId, String departmentId) throws AppWebserviceHttpException,
			AppWebserviceNoneException, Resources.NotFoundException {
		Parpermit par = new Parpermit(yehuid,selectDanweiId,begintime,endTimemypermit,xukebiaozhi,staffId,departmentId);
		XStream xStream = new XStream(new DomDriver());
		xStream.alias("data",Parpermit.class);
		String xmlParams = xStream.toXML(par);
		xmlParams = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xmlParams;
		System.out.println("单位选择请求xml======"+xmlParams);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "", xmlParams).getProperty(0).toString();
		System.out.println("临时许可xmlResult:"+xmlResult);
		Rtn acc = null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// 实例化XStream组件，使用DOM解析器
			XStream xpp3 = new XStream(new DomDriver());
			// 启用XStream的自动探测机制
			xpp3.autodetectAnnotations(true);
			// 设置需要处理的XML根节点

			xpp3.alias("data", Rtn.class);
			allowResultTypes(xpp3);
			acc = (Rtn) xpp3.fromXML(xmlResult);
			System.out.println("许可解析完毕");				
		}
		return acc;
	}
}
