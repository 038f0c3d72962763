/*
 * Sends one staff member's new password to the web service and turns the reply into a
 * RtnModifyPassword. XStream writes the request object under the root element data, and an XML
 * declaration is put in front of it. The caller's service code and that XML go to the inherited
 * getSyncDataByXml. The first property of its result is read back by a second XStream instance
 * that may only create listed types.
 */
package com.weldevex.vis.setting.webservice;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.setting.domain.ParModifyPassword;
import com.weldevex.vis.setting.domain.RtnModifyPassword;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * 密码修改WebService
 */
public class ModifyPassWordWebservice extends BaseWebService {
	/**
	 * Returns null when the reply text is empty. Looking up the service address and namespace
	 * strings can throw Resources.NotFoundException.
	 */
	public static RtnModifyPassword modifypassword(
			Context context,String tranCode,String staffId,String newpassword)
			throws AppWebserviceHttpException, AppWebserviceNoneException,
			Resources.NotFoundException {
		System.out.println("修改密码服务编码===="+tranCode);
		ParModifyPassword py = new ParModifyPassword(staffId,newpassword);
		
		XStream xstream = new XStream(new DomDriver());
		// Without this alias, XStream would name the root element after the fully qualified class.
		xstream.alias("data", ParModifyPassword.class);
		String xml = xstream.toXML(py);
		// 添加xml编码格式标签，使转换的xml在解析过程中保证其正确性
		xml =  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		
		String xmlData = getSyncDataByXml(context, context
				.getResources().getString(R.string.app_wsdl), context
				.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		Log.i("密码修改返回的xml数据", xmlData);
		RtnModifyPassword rtnModifyPassword = null;
		if (xmlData != null && !xmlData.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			// While the reply is parsed, only RtnModifyPassword and types under the setting domain
			// package may be created.
			XStream.setupDefaultSecurity(xstream2);
			xstream2.allowTypes(new Class[] { RtnModifyPassword.class });
			xstream2.allowTypesByWildcard(new String[] { "com.weldevex.vis.setting.domain.**" });
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnModifyPassword.class);
			rtnModifyPassword = (RtnModifyPassword) xstream2.fromXML(xmlData);
			System.out.println("修改密码解析完毕");
		}
		return rtnModifyPassword;
	}
}
