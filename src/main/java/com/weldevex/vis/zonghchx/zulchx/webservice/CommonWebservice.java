/*
 * Sends requests to a SOAP-style web service and turns the XML replies into domain objects. Each
 * method builds a parameter object and serializes it with XStream under a root element named data.
 * It then adds an XML declaration and posts the text through the inherited getSyncDataByXml, using
 * the WSDL address and namespace from string resources; tranCode selects the operation. The first
 * property of the reply is read as XML text. If it is non-empty, a second XStream parses it, with
 * aliases that map reply tags to result classes; an empty reply gives null.
 */
package com.weldevex.vis.zonghchx.zulchx.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.zulchx.domain.ListData;
import com.weldevex.vis.zonghchx.zulchx.domain.ParChLChXList;
import com.weldevex.vis.zonghchx.zulchx.domain.ParChXList;
import com.weldevex.vis.zonghchx.zulchx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnGengDXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

/* *
 * 功能：公共的网络请求类
 * 
 * */

public class CommonWebservice extends BaseWebService {
	/**
	 * 车辆信息列表及条件查询
	 * @param context
	 * @param tranCode
	 * @param mingCh 船户名称 名称
	 * @param xuKZhH	许可证号
	 * @param type	0 普通货运经营 1 客运
	 * @param pageSize 每页显示条数
	 * @param page	当前页数
	 * @return
	 * @throws Exception
	 */
	public static RtnList chaXList(Context context, String tranCode,String mingCh,
			String xuKZhH,String type,int pageSize,int page)
	throws Exception {

		// The constructor takes page and pageSize first, then the name, licence number and type
		// filters, the reverse of this method's trailing page-size and page parameters.
		ParChXList pc = new ParChXList(page,pageSize, mingCh,xuKZhH,type);
			
		// A separate XStream does the writing; the alias makes the root tag data instead of the
		// fully qualified class name.
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChXList.class);
		String xml = xstream.toXML(pc);
		// XStream output has no declaration, so one naming UTF-8 is put in front before sending.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		// An empty string is passed as a further argument, and only property 0 of the returned
		// object is read, as the reply XML text.
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		RtnList rtn = null;
		if(xmlResult != null && !xmlResult.isEmpty()){
			XStream xstream2 = new XStream(new DomDriver());
			// Annotation detection lets field annotations on the result classes guide parsing
			// alongside the aliases: data becomes RtnList, list a java.util.List and xiangX a
			// ListData entry.
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnList.class);
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
		    rtn = (RtnList) xstream2.fromXML(xmlResult);
		}
		return rtn;
	}
	
	/**
	 * 获得获得流向（目的地）信息/变更信息
	 * @param context
	 * @param tranCode
	 * @param id           车辆ID
	 * @param type           为true时，为获得动态信息 false  为静态信息
	 * @return
	 * @throws Exception
	 */
	public static RtnXiangXXX getXiangXXX(Context context, String tranCode,String id
			,String type)
	throws Exception {
		ParXiangXXX parx = new ParXiangXXX(id,type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);
		RtnXiangXXX rtn = null;
		if(xmlResult != null && !xmlResult.isEmpty()){
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			// This reply has another shape: root items maps to RtnXiangXXX, item to a List, and
			// each i element to a plain String.
			xstream2.alias("items",RtnXiangXXX.class);
			xstream2.alias("item", List.class);
			xstream2.alias("i",String.class);		
			rtn = (RtnXiangXXX)xstream2.fromXML(xmlResult);
		}
		return rtn;
	}
	
	/**
	 * 获得船户人员变更信息
	 * @param context
	 * @param tranCode
	 * @param id           要查询的记录ID
	 * @param type           为true时，为获得动态信息 false  为静态信息
	 * @return
	 * @throws Exception
	 */
	public static RtnGengDXX getGengDXX(Context context, String tranCode,String id
			,String type)
	throws Exception {
		// The same ParXiangXXX request as getXiangXXX is sent; only tranCode and the reply mapping
		// differ.
		ParXiangXXX parx = new ParXiangXXX(id,type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		Log.i("像服务端提交xml文件：", xml);
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：", xmlResult);
		RtnGengDXX rtn = null;
		if(xmlResult != null && !xmlResult.isEmpty()){
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			xstream2.alias("gengDXX",RtnGengDXX.class);
			// Both items and item are aliased to List, so list elements holding i strings can nest
			// under the gengDXX root.
			xstream2.alias("items", List.class);
			xstream2.alias("item", List.class);
			xstream2.alias("i",String.class);		
			rtn = (RtnGengDXX)xstream2.fromXML(xmlResult);
		}
		return rtn;
	}
	
	/**
	 * 车辆经营许可查询
	 * @param context
	 * @param tranCode
	 * @param ziT 0持批发零售许可证,1只持有批发许可证,2只持有零售许可证,3都没有,8撤销,9吊销
	 * @param yanS 索引 0、未验审超3个月(含车辆永久检车传感器失效1个月以上），1、未验审3个月(含车辆永久检车传感器失效半月以上），2、未验审1个月（含车辆永久检车传感器失效一周以上），3、未验审(含车辆永久检车传感器失效二周),4、车辆验审正常(与营运证书有效期以验车年度为准)
	 * @param chePHM 车牌号码
	 * @return
	 * @throws Exception
	 */
	public static RtnList cheLChXList(Context context, String tranCode,int ziT,
			int yanS,String chePHM,int pageSize,int page)
			throws Exception {
		// The last constructor argument is always an empty string, and ziT and yanS are passed as
		// ints.
		ParChLChXList pc = new ParChLChXList(page,pageSize,ziT,yanS,chePHM,"");
				
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChLChXList.class);
		String xml = xstream.toXML(pc);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		RtnList rtn = null;
		// The reply is parsed with the same aliases as chaXList, so both queries return the
		// RtnList shape.
		if(xmlResult != null && !xmlResult.isEmpty()){
			XStream xstream2 = new XStream(new DomDriver());
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnList.class);
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
		    rtn = (RtnList) xstream2.fromXML(xmlResult);
		}
		return rtn;
	}
}
