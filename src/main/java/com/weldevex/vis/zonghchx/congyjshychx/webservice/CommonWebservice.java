/*
 * Sends synchronous web-service queries and turns the XML replies into typed result objects. Each
 * public method packs its arguments into a request object and serializes it with XStream under the
 * root element "data". It adds an XML declaration and sends the request with the transaction code
 * to the endpoint and namespace read from string resources. The first property of the reply is
 * taken as response XML. That XML is parsed only when it is non-empty, with a parser from
 * createResponseXStream given aliases that map the reply's element names to classes. The methods
 * share no state; each call builds its own XStream instances.
 */
package com.weldevex.vis.zonghchx.congyjshychx.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_Kaoscj;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_ParBiaoQCX;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_PeiXXSJL;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_RtnKaoscj;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_RtnPeiXXSJL;
import com.weldevex.vis.zonghchx.congyjshychx.domain.ListData;
import com.weldevex.vis.zonghchx.congyjshychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.congyjshychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.ParChXList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class CommonWebservice extends BaseWebService {

	/**
	 * The request object receives page before pageSize, which is the reverse of this method's
	 * parameter order. The method returns null when the reply is empty, and any failure from the
	 * service call propagates to the caller.
	 */
	public static RtnList chaXList(Context context, String tranCode,
										   String mingCh, String xuKZhH, String type,int pageSize, int page)
			throws Exception {
		RtnList listData= null;
		ParChXList pc=new ParChXList(page , pageSize , mingCh , xuKZhH,type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data",ParChXList.class);
		String xml = xstream.toXML(pc);
		// XStream's output has no XML declaration, so one that declares UTF-8 is prepended before
		// sending.
		xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		// Only the first property of the reply is read, and its string form is treated as the
		// whole response document.
		String xmlResult = BaseWebService.getSyncDataByXml(context,
						context.getResources().getString(R.string.app_wsdl),
						context.getResources().getString(R.string.app_namespace),
						tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		// An empty reply leaves the result null, so callers must handle null as well as
		// exceptions.
		if (xmlResult!=null&&!xmlResult.isEmpty()) {
			XStream xstream2 = createResponseXStream();
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnList.class);
			// With these aliases, a reply such as <data><list><xiangX>…</xiangX></list></data>
			// becomes an RtnList whose list holds ListData entries.
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
			listData=(RtnList) xstream2.fromXML(xmlResult);
		}
		return listData;
	}
	public static RtnXiangXXX getXiangXXX(Context context, String tranCode,
										  String id, String type, String congYLB)
			throws Exception {
		RtnXiangXXX xxx=null;
		ParXiangXXX parx=new ParXiangXXX(id,type,congYLB);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data",ParXiangXXX.class);
		String xml = xstream.toXML(parx);
		xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
		Log.i("像服务端提交xml文件：",xml);
		Log.i("tc：",tranCode);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
						context.getResources().getString(R.string.app_wsdl),
						context.getResources().getString(R.string.app_namespace),
						tranCode, "", xml).getProperty(0).toString();
		Log.i("返回的数据：",xmlResult);
		if(xmlResult!=null&&!xmlResult.isEmpty()) {
			XStream xstream2 = createResponseXStream();
			xstream2.autodetectAnnotations(true);
			// This reply uses a different vocabulary from the others: the root is "items", the
			// list is "item", and its entries are "i" elements.
			xstream2.alias("items", RtnXiangXXX.class);
			xstream2.alias("item", List.class);
			// Mapping "i" to String means the detail entries arrive as plain strings rather than
			// domain objects.
			xstream2.alias("i", String.class);
			xxx = (RtnXiangXXX) xstream2.fromXML(xmlResult);
		}
		return xxx;
	}

	/**
	 * 驾驶员培训记录查询
	 */
	public static CongYJSY_RtnPeiXXSJL peixxsjlcxs(Context context, String tranCode,
										   String shenqid) throws Exception {
		CongYJSY_RtnPeiXXSJL xxsjl=null;
		// Both record queries send the same one-field request built from the application id; only
		// the aliases used to read the reply differ.
		CongYJSY_ParBiaoQCX py=new CongYJSY_ParBiaoQCX(shenqid);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data",CongYJSY_ParBiaoQCX.class);
		String xml = xstream.toXML(py);
		xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
						context.getResources().getString(R.string.app_wsdl),
						context.getResources().getString(R.string.app_namespace),
						tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		if(xmlResult!=null&&!xmlResult.isEmpty()) {
			XStream xstream2 = createResponseXStream();
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", CongYJSY_RtnPeiXXSJL.class);
			// The list element names here must match the server's reply exactly, or the entries
			// will not map to CongYJSY_PeiXXSJL.
			xstream2.alias("jiaShYPXJLList", List.class);
			xstream2.alias("jiashypxjl", CongYJSY_PeiXXSJL.class);
			xxsjl = (CongYJSY_RtnPeiXXSJL) xstream2.fromXML(xmlResult);
		}
		return xxsjl;
	}

	/**
	 * 考试成绩查询
	 */
	public static CongYJSY_RtnKaoscj kaoscjcxs(Context context, String tranCode,
												   String shenqid) throws Exception {
		CongYJSY_RtnKaoscj kaoscj=null;
		CongYJSY_ParBiaoQCX py=new CongYJSY_ParBiaoQCX(shenqid);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data",CongYJSY_ParBiaoQCX.class);
		String xml = xstream.toXML(py);
		xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);
		String xmlResult = BaseWebService.getSyncDataByXml(context,
						context.getResources().getString(R.string.app_wsdl),
						context.getResources().getString(R.string.app_namespace),
						tranCode, "", xml).getProperty(0).toString();
		System.out.println(xmlResult);
		if(xmlResult!=null&&!xmlResult.isEmpty()) {
			XStream xstream2 = createResponseXStream();
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", CongYJSY_RtnKaoscj.class);
			// The list and entry names differ from those of the training-record query, even though
			// the request is identical.
			xstream2.alias("jiaShYKSCJList", List.class);
			xstream2.alias("kaoshchj", CongYJSY_Kaoscj.class);
			kaoscj = (CongYJSY_RtnKaoscj) xstream2.fromXML(xmlResult);
		}
		return kaoscj;
	}

	/**
	 * Builds the parser used for replies. XStream's default security is switched on, so only
	 * permitted types can be created. The wildcard then admits every class in the
	 * com.weldevex.vis.zonghchx package tree, with ** also covering subpackages. Request
	 * serializers skip this because they only write XML.
	 */
	private static XStream createResponseXStream() {
		XStream xstream = new XStream(new DomDriver());
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] {"com.weldevex.vis.zonghchx.**"});
		return xstream;
	}
}
