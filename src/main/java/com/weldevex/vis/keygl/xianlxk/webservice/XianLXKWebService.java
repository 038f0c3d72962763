package com.weldevex.vis.keygl.xianlxk.webservice;

import android.content.Context;
import android.content.res.Resources;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.keygl.xianlxk.domain.ParXianLXk;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

public class XianLXKWebService extends BaseWebService {




	/**
	 * 线路许可获取
	 * @param tranCode  交易代码
	 * @param xianlid   当前首页选定的线路id
	 * @param selectDanweiId  当前选定的单位id
	 * @param begintime 线路许可开始时间
	 * @param endtime   线路许可结束时间
	 * @param staffId   当前用户员工id
	 * @param departmentId 当前用户部门id
	 * @return Rtn，返回为空时为null
	 */
	public static Rtn getXianLXKpermit(Context context, String tranCode, String xianlid,String selectDanweiId,
									   String begintime, String endtime,String staffId,String departmentId)
							throws AppWebserviceHttpException, AppWebserviceNoneException, Resources.NotFoundException {
		ParXianLXk px = new ParXianLXk(xianlid,selectDanweiId,begintime,endtime,staffId,departmentId);
		// The request side only writes XML, so this instance is left without type permissions.
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXianLXk.class);// 根节点
		String  xml = xstream.toXML(px);
		System.out.println("单位选择请求xml======"+xml);
		// Only the first property of the service response is read and turned into a string. A null
		// or empty reply skips parsing, and the method then returns null.
		String xmlResult = getSyncDataByXml(context, context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace), tranCode, "", xml).getProperty(0).toString();
		Rtn rtn = null;

		System.out.println("线路许可xmlResult:"+xmlResult);
		//api格式返回
		if (xmlResult != null && !xmlResult.isEmpty()) {
			// A separate instance is built for reading so that the type whitelist applies only to
			// parsing the server reply.
			xstream = new XStream(new DomDriver());
			restrictTypes(xstream);
			xstream.autodetectAnnotations(true);
			// The reply's root element "data" maps to Rtn, the same root name the request uses.
			xstream.alias("data", Rtn.class);// 根节点
			rtn = (Rtn) xstream.fromXML(xmlResult);
			System.out.println("许可解析完毕");
		}
		return rtn;
		}

	/**
	 * NONE must come first, because it clears any earlier permissions and denies everything. The
	 * calls after it only widen the whitelist: nulls, primitives, String, collections, maps and
	 * classes under com.weldevex.
	 */
	private static void restrictTypes(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[]{String.class});
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypesByWildcard(new String[]{"com.weldevex.**"});
	}

}
