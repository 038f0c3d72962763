/*
 * Sends a paged query for a province code, an organization name and an organization code to a web
 * service, and turns the reply into a RespInfo. The escaped XML fragment and the page number
 * become a body. That body is wrapped into a transaction, and both are posted as AccessInterface
 * to the endpoint named by the hlht_wsdl string resource. A restricted XStream reads the reply's
 * status envelope, and the payload is mapped only when that status is "0000".
 */
package com.weldevex.vis.waishshjchx.daolyshyw.webservices;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.util.RoadTransXMLDataHelper;
import com.weldevex.vis.util.XmlUtils;
import com.weldevex.vis.waishshjchx.daolyshyw.domain.RespInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.Response;
import com.weldevex.vis.waishshjchx.util.MyRequestUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;

/**
 * Holds no instance state, so the static query can be called directly.
 */
public class DaoLuWebServices extends BaseWebService {
	// 查询道路运输管理机构信息
	public static RespInfo getDaoLuYunShuGuanLiJGXX(Context context,String apiCode, String manageOrganName, String manageOrganCode,String shengFBM,int page) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// XML请求需要接口传递的参数
		String apiParam = "";
		String province_code = shengFBM;
		// 运输管理机构名称
		String manage_organ_name = manageOrganName;
		// 运输管理机构代码
		String manage_organ_code = manageOrganCode;
		// Builds the elements in the order provinceCode, manageOrganName, manageOrganCode. Values
		// are XML-escaped, and a null argument becomes the text "null".
		apiParam = "<provinceCode>" + XmlUtils.escapeXml(province_code) + "</provinceCode>"
				+ "<manageOrganName>" + XmlUtils.escapeXml(manage_organ_name)
				+ "</manageOrganName>" + "<manageOrganCode>"
				+ XmlUtils.escapeXml(manage_organ_code) + "</manageOrganCode>";
		// 获取body信息
		String body = XmlUtils.getReqXML(apiParam,page);
		// 获取Transaction信息
		String transaction = MyRequestUtil.parMethod("000000", "140000",
				"000000", apiCode, "", "", "0", body);
		// The whole transaction, search terms included, goes to the info log on every call.
		Log.i("XML请求参数:", transaction);
		// WS请求
		String result = XmlUtils.mySetMapByMany(context, context.getResources().getString(R.string.hlht_wsdl), "http://tempuri.org/",
				"AccessInterface",
				new String[] { "str_transaction", "str_body" },
				new Object[] { transaction, body },
				"http://tempuri.org/AccessInterface").getProperty(0).toString();
		// Stays null when the service returns an empty string, so callers must check for null
		// before reading a code.
		RespInfo mRespInfo = null;
		// 解析返回信息
		if (result != null && result.length() > 0) {
			// 获取响应XML
			String responseStr = XmlUtils.getResponse(result);
			// Builds a deserialization allow-list. Every type is denied first, then null,
			// primitives, String, Response, any Collection subtype and any class in Response's
			// package are allowed, so a reply naming another type makes fromXML throw.
			XStream xstream = new XStream(new DomDriver());
			xstream.addPermission(NoTypePermission.NONE);
			xstream.addPermission(NullPermission.NULL);
			xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xstream.allowTypes(new Class[] { String.class, Response.class });
			xstream.allowTypeHierarchy(Collection.class);
			xstream.allowTypesByWildcard(new String[] { Response.class.getPackage().getName() + ".*" });
			xstream.autodetectAnnotations(true);
			xstream.alias("response", Response.class);
			Response res = (Response) xstream.fromXML(responseStr);

			// "0000" means success. Any other code is copied, with its message, into a fresh
			// RespInfo and the payload is not read.
			if (res.getRetcode().equals("0000")) {
				// Any exception while extracting or mapping the payload becomes code "100001" with
				// a fixed message instead of propagating.
				try {

					// 设置返回参数
					String resXML = XmlUtils.getResXML(result);
					
					
					mRespInfo = RoadTransXMLDataHelper.xmlToObject(RespInfo.class, resXML);
					// Set after mapping, so a successful result carries "0000" whatever the
					// payload held.
					mRespInfo.setRtnCode("0000");
				
				} catch (Exception e) {
					mRespInfo = new RespInfo();
					mRespInfo.setRtnCode("100001");
					mRespInfo.setRtnMsg("数据解析出错了");
				}
			} else {
				mRespInfo = new RespInfo();
				mRespInfo.setRtnCode(res.getRetcode());
				mRespInfo.setRtnMsg(res.getRetmsg());
			}

		} else {
			mRespInfo = null;
		}
		return mRespInfo;

	}

}
