/*
 * Sends request objects to a web service as XML and turns the XML reply back into domain objects.
 * Each of the three public methods takes the same path. It serializes the argument with XStream
 * under a root element named data and prefixes an XML declaration. It prints the request and calls
 * the inherited getSyncDataByXml with the WSDL and namespace string resources and the given
 * trancode, then takes the first property of the reply as text. A non-empty reply is parsed by a
 * second XStream, restricted through allowResponseTypes, with data mapped to the result class; an
 * empty reply yields null.
 */
package com.weldevex.vis.jichgl.xianchxx.webservice;

import android.content.Context;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.jichgl.xianchxx.domain.LiAShP;
import com.weldevex.vis.jichgl.xianchxx.domain.ParAnJShP;
import com.weldevex.vis.jichgl.xianchxx.domain.ParChaX;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class JiChGLWebService extends BaseWebService {

	/**
	 * Locks response parsing to XStream's default safe types plus classes under com.weldevex.vis, so
	 * the response XML cannot instantiate types outside that package.
	 */
	private static void allowResponseTypes(XStream xstream) {
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] {"com.weldevex.vis.**"});
	}

	/**
	 * Serializes a LiAShP, submits it under trancode and parses the reply into an Rtn, or returns
	 * null when the reply text is empty. Exceptions from serializing, calling or parsing are not
	 * caught and reach the caller.
	 */
	public static Rtn xianChXX(Context context, String trancode,
			LiAShP lrhInfoZt) throws Exception {
		//对象序列化
		XStream xstream=new XStream(new DomDriver());
		// Without this alias XStream would name the root element after the fully qualified class
		// name, so the service receives <data>...</data> instead.
		xstream.alias("data", LiAShP.class);
		String xml = xstream.toXML(lrhInfoZt);
        // toXML writes no declaration of its own, so one declaring UTF-8 is added in front by
        // hand.
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);
        // The first property of the returned object is taken as the response XML string.
        String xmlStr = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "",
                xml).getProperty(0).toString();
        System.out.println(xmlStr);
        Rtn rtn = null;
        if (xmlStr != null && !xmlStr.isEmpty()) {
            //XML数据反序列化
            XStream xstreamr = new XStream(new DomDriver());
            // Called before fromXML so the type restrictions apply to this parse.
            allowResponseTypes(xstreamr);
            // Lets XStream read any XStream annotations on Rtn and the classes it reaches while
            // parsing.
            xstreamr.autodetectAnnotations(true);
            xstreamr.alias("data", Rtn.class);
            rtn = (Rtn) xstreamr.fromXML(xmlStr);
        }
        return rtn;
	}

	/**
	 * Same request path as xianChXX for a ParChaX, but the reply is read as a RtnList holding
	 * XiangX entries.
	 */
	public static RtnList anJChX(Context context, String trancode,
			ParChaX parchaX) throws Exception {
		//对象序列化
		XStream xstream=new XStream(new DomDriver());
		xstream.alias("data", ParChaX.class);
		String xml = xstream.toXML(parchaX);
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);
        String xmlStr = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "",
                xml).getProperty(0).toString();
        System.out.println(xmlStr);
        RtnList rnlist = null;
        if (xmlStr != null && !xmlStr.isEmpty()) {
            //XML数据反序列化
            XStream xstreamr = new XStream(new DomDriver());
            allowResponseTypes(xstreamr);
            xstreamr.autodetectAnnotations(true);
            xstreamr.alias("data", RtnList.class);
            // These two aliases let the reply use the short element names list and xiangX for the
            // collection inside data and its items.
            xstreamr.alias("list", List.class);
            xstreamr.alias("xiangX",XiangX.class);
            rnlist = (RtnList) xstreamr.fromXML(xmlStr);
        }
        return rnlist;
	}

	/**
	 * Same path as xianChXX for a ParAnJShP, returning the parsed Rtn or null on an empty reply.
	 */
	public static Rtn anJShP(Context context, String trancode,
			ParAnJShP parAnJShP) throws Exception {
		//对象序列化
		XStream xstream=new XStream(new DomDriver());
		xstream.alias("data", ParAnJShP.class);
		String xml = xstream.toXML(parAnJShP);
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);
        String xmlStr = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				trancode, "",
                xml).getProperty(0).toString();
        System.out.println(xmlStr);
        Rtn rtn = null;
        if (xmlStr != null && !xmlStr.isEmpty()) {
            //XML数据反序列化
            XStream xstreamr = new XStream(new DomDriver());
            allowResponseTypes(xstreamr);
            xstreamr.autodetectAnnotations(true);
            xstreamr.alias("data", Rtn.class);
            rtn = (Rtn) xstreamr.fromXML(xmlStr);
        }
        return rtn;
	}

}
