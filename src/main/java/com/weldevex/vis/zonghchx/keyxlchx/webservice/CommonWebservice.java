/*
 * Sends a paged route query as a data XML document and reads the reply back into RtnList, with
 * ListData rows under xiangX elements.
 */
package com.weldevex.vis.zonghchx.keyxlchx.webservice;

import android.content.Context;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.keyxlchx.domain.ParChXList;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

/**
 * 客运线路查询的网络请求
 */
public class CommonWebservice extends BaseWebService {

	/**
	 * 客运线路列表：按业户名称、起点、讫点查询，返回与危货从业人员列表同形的RtnList
	 *
	 * @return RtnList，无返回数据时为 null
	 */
	public static RtnList chaXList(Context context, String tranCode, String yeHMCh, String qiD, String qiDian,
			int pageSize, int page) throws Exception {
		// ParChXList takes page before pageSize, unlike this method's parameters.
		ParChXList pc = new ParChXList(page, pageSize, yeHMCh, qiD, qiDian);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParChXList.class);
		// XStream writes no XML declaration, so one declaring UTF-8 is prepended.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xstream.toXML(pc);
		String xmlResult = getSyncDataByXml(context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "", xml).getProperty(0).toString();
		RtnList list = null;
		// An empty reply yields null, so callers must check before using the list.
		if (xmlResult != null && !xmlResult.isEmpty()) {
			XStream xstream2 = new XStream(new DomDriver());
			XStream.setupDefaultSecurity(xstream2);
			// Default security plus this wildcard permits building types under the zonghchx
			// packages from the reply.
			xstream2.allowTypesByWildcard(new String[] { "com.weldevex.vis.zonghchx.**" });
			xstream2.autodetectAnnotations(true);
			xstream2.alias("data", RtnList.class);
			// The list alias makes the list element deserialize as a List holding xiangX rows.
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
			list = (RtnList) xstream2.fromXML(xmlResult);
		}
		return list;
	}
}
