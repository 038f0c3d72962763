/*
 * Talks to the server's XML webservice for three operations: a paged list query, a detail lookup
 * and a permit action. Each public method wraps its arguments in a parameter object and serializes
 * it with XStream under the root element data. It prepends an XML declaration and calls
 * getSyncDataByXml from BaseWebService, using the WSDL address and namespace from string resources
 * and the given transaction code. Property 0 of the reply is turned into a string. An empty reply
 * returns null; otherwise the string is parsed by a restricted XStream from createResponseXStream,
 * with per-method aliases.
 */
package com.weldevex.vis.weixqygl.weixqyxk.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuK;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuKCZ;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 通用的webservice调用
 */
public class CommonWebservice extends BaseWebService {

	/**
	 * 创建用于解析服务端返回xml的XStream，只允许应用自身的数据类型及基本类型
	 */
	private static XStream createResponseXStream() {
		// NoTypePermission.NONE first clears every allowed type, so the later calls form the whole
		// allow-list; XStream then rejects any other class in the reply with a
		// ForbiddenClassException instead of building it.
		XStream xstream = new XStream(new DomDriver());
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypes(new Class[]{String.class});
		// The double asterisk also matches classes in every subpackage of com.weldevex.vis, not only
		// the package itself.
		xstream.allowTypesByWildcard(new String[]{"com.weldevex.vis.**"});
		return xstream;
	}

	/**
	 * 分页查询列表
	 * @param context 上下文
	 * @param tranCode 接口编码
	 * @throws Exception
	 */
	public static RtnList chaXList(Context context, String tranCode,String qiYMCh,String deptId, int pageSize, int page) throws Exception{
		RtnList rtn = null;

		// 准备传输的xml数据
		ParXuK pc = new ParXuK( page,  pageSize,  qiYMCh, deptId);
		// This instance only writes XML, and XStream's type permissions apply to reading, so no
		// allow-list is set here.
		XStream xstream = new XStream(new DomDriver());
		// Without the alias the root element would be the parameter class's fully qualified name.
		xstream.alias("data", ParXuK.class);

		String xml = xstream.toXML(pc);
		// toXML does not emit a declaration, so it is added by hand before sending.
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;// 加上xml声明头

		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		// 调用webservice接口
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "",xml)
				.getProperty(0).toString();

		System.out.println(xmlResult);

		// Callers must handle a null result, which stands for an empty server reply.
		if (xmlResult == null || xmlResult.isEmpty()) {// 服务端返回信息为空
			rtn = null;
		} else {
			XStream xstream2 = createResponseXStream();
			// Lets XStream read XStream annotations on the result classes as it meets them, on top
			// of the aliases below.
			xstream2.autodetectAnnotations(true);
			// The reply's root element data becomes RtnList, list elements become List, and each
			// xiangX element becomes a ListData entry.
			xstream2.alias("data", RtnList.class);
			xstream2.alias("list", java.util.List.class);
			xstream2.alias("xiangX", ListData.class);
			rtn = (RtnList) xstream2.fromXML(xmlResult);
		}

		return rtn;
	}





	/**
	 * 获取详细信息
	 *
	 * @param context
	 * @param tranCode 接口编码
	 * @param id
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static RtnXiangXXX getXiangXXX(Context context, String tranCode,String id,String type) throws Exception {
		RtnXiangXXX rtn = null;
		// 准备传输的xml数据
		ParXiangXXX parx = new ParXiangXXX( id ,  type);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("data", ParXiangXXX.class);

		String xml = xstream.toXML(parx);
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;// 加上xml声明头
		Log.i("像服务端提交xml文件：", xml);
		// 调用webservice接口
		Log.i("tc：", tranCode);
		String xmlResult = getSyncDataByXml(
				context,
				context.getResources().getString(R.string.app_wsdl),
				context.getResources().getString(R.string.app_namespace),
				tranCode, "",xml)
				.getProperty(0).toString();

		Log.i("返回的数据：", xmlResult);

		if (xmlResult == null || xmlResult.isEmpty()) {// 服务端返回信息为空
			rtn = null;
		} else {
			XStream xstream2 = createResponseXStream();
			xstream2.autodetectAnnotations(true);
			// Here the root element is items, each item element is a List, and each i element is
			// read as a plain String.
			xstream2.alias("items", RtnXiangXXX.class);
			xstream2.alias("item", java.util.List.class);
			xstream2.alias("i", String.class);
			rtn = (RtnXiangXXX) xstream2.fromXML(xmlResult);
		}

		return rtn;
	}

    /**
     * 许可操作
     *
     * @param context
     * @param tranCode 接口编码
     * @return
     * @throws Exception
     */
    public static Rtn XuKCZ(Context context, String tranCode, String id, String type, String buYXKYY, String staffId, String deptId) throws Exception {
        Rtn xx = null;

        // 准备传输的xml数据
        ParXuKCZ pc = new ParXuKCZ(id, type, buYXKYY,staffId,deptId);
        XStream xstream = new XStream(new DomDriver());
        xstream.alias("data", ParXuKCZ.class);

        String xml = xstream.toXML(pc);
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;// 加上xml声明头

        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);

        // 调用webservice接口
        String xmlResult = getSyncDataByXml(
                context,
                context.getResources().getString(R.string.app_wsdl),
                context.getResources().getString(R.string.app_namespace),
                tranCode, "",xml)
                .getProperty(0).toString();

        System.out.println(xmlResult);

        if (xmlResult == null || xmlResult.isEmpty()) {// 服务端返回信息为空
            xx = null;
        } else {
            XStream xstream2 = createResponseXStream();
            xstream2.autodetectAnnotations(true);
            // Only the root element needs an alias; nested fields come from Rtn's own field names
            // or annotations.
            xstream2.alias("data", Rtn.class);
            xx = (Rtn) xstream2.fromXML(xmlResult);
        }

        return xx;
    }




}
