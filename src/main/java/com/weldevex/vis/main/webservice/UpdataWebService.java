/*
 * Asks the server whether a newer client is available. It builds a ClientVersion request from the
 * device type and application code string resources, serializes it to XML rooted at "data", and
 * sends it with the given transaction code. The reply is parsed into an RtnClientVersion, and the
 * method returns null if the reply is null or empty.
 */
package com.weldevex.vis.main.webservice;

import android.content.Context;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.main.domain.ClientVersion;
import com.weldevex.vis.main.domain.RtnClientVersion;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * 
 *@说明 ：程序更新
 */
public class UpdataWebService extends BaseWebService{

	public static RtnClientVersion checkUpdate(Context context,String tranCode)
			throws Exception {
		System.out.println("更新服务编码==="+tranCode);
		
		// 设置访问参数
		ClientVersion clientVersion=new ClientVersion(Integer.parseInt(context.getResources().getString(R.string.devicetype_str)),context.getResources().getString(R.string.applicationcode_str));
		//创建xstream实例对象
		XStream xstream=new XStream(new DomDriver());
		//设置别名
		xstream.alias("data", ClientVersion.class);//指定接口的名称
		//把集合对象转成Xml
		String xml = xstream.toXML(clientVersion);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml ;
		System.out.println("登录更新的请求xml文件====="+xml);
		
		String xmlResult  = BaseWebService.getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, 
				"", xml).getProperty(0).toString();
		System.out.println("checkUpdateResult:xml======" + xmlResult);
		RtnClientVersion clientverson = null ;
		 
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			// Deserialization is limited to types under com.weldevex.vis.main.domain; both mapped reply
			// classes must stay in that package.
			XStream.setupDefaultSecurity(xstream2);
			xstream2.allowTypesByWildcard(new String[] { "com.weldevex.vis.main.domain.**" });
			xstream2.autodetectAnnotations(true);
			// The reply root "data" maps to RtnClientVersion and any nested "clientVersion"
			// element maps to ClientVersion.
			xstream2.alias("data", RtnClientVersion.class);
			xstream2.alias("clientVersion", ClientVersion.class);
			clientverson = (RtnClientVersion) xstream2.fromXML(xmlResult);
			System.out.println("更新解析完毕");
			
		}
	  
		return clientverson;
	}
	
}
