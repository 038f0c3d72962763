/*
 * Performs a login call: builds a ParLogin request from user name, password and version,
 * serializes it with XStream under the root element "data", and sends it through
 * BaseWebService.getSyncDataByXml using the WSDL and namespace string resources. The reply XML is
 * mapped back to an RtnMenu holding a Staff and a list of Menu entries, and the method returns
 * null when the reply is null or empty.
 */
package com.weldevex.vis.main.webservice;

import android.content.Context;
import android.content.res.Resources;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.domain.ParLogin;
import com.weldevex.vis.main.domain.RtnMenu;
import com.weldevex.vis.main.domain.Staff;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class MainWebService extends BaseWebService{

	public static RtnMenu login(Context context, String tranCode, String userName,
			String passWord,String Version)
			throws AppWebserviceHttpException, AppWebserviceNoneException,
			Resources.NotFoundException {
		// 设置访问参数
		ParLogin pl=new ParLogin(userName,passWord,Version);
		//创建xstream实例对象
		XStream xstream=new XStream(new DomDriver());
		//设置别名
		xstream.alias("data", ParLogin.class);//指定接口的名称
		//把集合对象转成Xml
		String xml = xstream.toXML(pl);
		// XStream output carries no XML declaration by default, so a UTF-8 declaration is
		// prepended before sending.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml ;
		
		// The first property of the returned result is taken as the reply XML text.
		String xmlResult  = BaseWebService.getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, 
				"", xml).getProperty(0).toString();
		System.out.println("loginResult:" + xmlResult);
		RtnMenu menu= null;
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			// Only types under com.weldevex.vis.main.domain may be deserialized, so a reply type
			// outside that package is rejected.
			XStream.setupDefaultSecurity(xstream2);
			xstream2.allowTypesByWildcard(new String[] { "com.weldevex.vis.main.domain.**" });
			xstream2.autodetectAnnotations(true);
			// 设置别名
			xstream2.alias("data", RtnMenu.class);// 接口的名称
			xstream2.alias("staff", Staff.class);
			// These aliases must match the reply's element names: "data" becomes the RtnMenu root,
			// "staff" a Staff, "menus" a List and each "menu" element a Menu.
			xstream2.alias("menus", List.class);
			xstream2.alias("menu", Menu.class);
			// 把xml转成集合对象
			menu = (RtnMenu) xstream2.fromXML(xmlResult);
		}
	
		
		return menu;
	}
}
