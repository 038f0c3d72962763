/*
 * Sends three kinds of SOAP request and turns each XML reply into a domain object: a paged list
 * query, a detail lookup and a permit action. Each public method serializes a parameter object
 * with XStream, adds an XML declaration, reads the service address and namespace from string
 * resources and calls getSyncDataByXml with the caller's transaction code. The first property of
 * the returned SoapObject is parsed as the reply with an XStream from createResponseXStream. An
 * empty reply yields null, and any exception propagates to the caller. The methods share no state.
 */
package com.weldevex.vis.keyzhchgl.keyzhchxk.webservice;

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

import org.ksoap2.serialization.SoapObject;

import java.util.List;

/**
 * webservice调用类
 */

public class CommonWebservice extends BaseWebService {

    /**
     * Builds the reply parser with XStream's default security setup, then allows every type under
     * the com.weldevex.vis package tree. Replies can therefore only be turned into this app's
     * classes. Each call returns a new instance, so aliases added by one method never leak into
     * another.
     */
    private static XStream createResponseXStream() {
        XStream xstream = new XStream(new DomDriver());
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[]{"com.weldevex.vis.**"});
        return xstream;
    }

    //查询列表
    public static RtnList chaXList(Context context, String tranCode, String zhanChMCh, String deptId,
                                   int pageSize, int page) throws Exception {
        // 构造参数对象
        ParXuK pc = new ParXuK(page, pageSize, zhanChMCh, deptId);

        // Aliasing the parameter class as data makes the request's root element <data> rather than
        // the full class name.
        XStream xstream = new XStream(new DomDriver());
        xstream.alias("data", ParXuK.class);

        String xml = xstream.toXML(pc);
        // toXML emits no XML declaration, so one naming UTF-8 is prepended before sending.
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);

        // 服务端地址
        String URL = context.getResources().getString(R.string.app_wsdl);

        // 名称空间
        String SERVICE_NS = context.getResources().getString(
                R.string.app_namespace);

        SoapObject sRootObj = getSyncDataByXml(context, URL,
                SERVICE_NS, tranCode, "", xml);
        // The reply XML is carried as the first property of the SOAP result.
        String xmlResult = sRootObj.getProperty(0).toString();
        System.out.println(xmlResult);
        // A null or empty reply skips parsing and returns null, so callers must check for null as
        // well as catching exceptions.
        if (xmlResult != null && !xmlResult.isEmpty()) {
            XStream xstream1 = createResponseXStream();
            xstream1.autodetectAnnotations(true);
            // These aliases must be registered before fromXML: root <data> becomes RtnList, <list>
            // a List and each <xiangX> a ListData.
            xstream1.alias("data", RtnList.class);
            xstream1.alias("list", List.class);
            xstream1.alias("xiangX", ListData.class);
            Object ob = xstream1.fromXML(xmlResult);

            return (RtnList) ob;
        }
        return null;
    }

    //获取详细信息
    public static RtnXiangXXX getXiangXXX(Context context, String tranCode,
                                          String id, String type) throws Exception {
        // 构造参数对象
        ParXiangXXX parx = new ParXiangXXX(id, type);

        XStream xstream = new XStream(new DomDriver());
        xstream.alias("data", ParXiangXXX.class);

        String xml = xstream.toXML(parx);
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        Log.i("像服务端提交xml文件：", xml);
        Log.i("tc：", tranCode);
        // 服务端地址
        String URL = context.getResources().getString(R.string.app_wsdl);

        // 名称空间
        String SERVICE_NS = context.getResources().getString(
                R.string.app_namespace);

        SoapObject sRootObj = getSyncDataByXml(context, URL,
                SERVICE_NS, tranCode, "", xml);
        String xmlResult = sRootObj.getProperty(0).toString();
        Log.i("返回的数据：", xmlResult);
        if (xmlResult != null && !xmlResult.isEmpty()) {
            XStream xstream1 = createResponseXStream();
            xstream1.autodetectAnnotations(true);
            // Detail replies use a different shape: root <items> maps to RtnXiangXXX, each <item>
            // to a List and each <i> to a String.
            xstream1.alias("items", RtnXiangXXX.class);
            xstream1.alias("item", List.class);
            xstream1.alias("i", String.class);
            Object ob = xstream1.fromXML(xmlResult);
            return (RtnXiangXXX) ob;
        }
        return null;
    }

    /**
     * 许可操作
     */
    public static Rtn XuKCZ(Context context, String tranCode, String id, String type, String buYXKYY,
                            String staffId, String deptId)
            throws Exception {
        // 构造参数对象
        ParXuKCZ pc = new ParXuKCZ(id, type, buYXKYY, staffId, deptId);

        XStream xstream = new XStream(new DomDriver());
        xstream.alias("data", ParXuKCZ.class);

        String xml = xstream.toXML(pc);
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;
        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);

        // 服务端地址
        String URL = context.getResources().getString(R.string.app_wsdl);

        // 名称空间
        String SERVICE_NS = context.getResources().getString(
                R.string.app_namespace);

        SoapObject sRootObj = getSyncDataByXml(context, URL,
                SERVICE_NS, tranCode, "", xml);
        String xmlResult = sRootObj.getProperty(0).toString();
        System.out.println(xmlResult);
        if (xmlResult != null && !xmlResult.isEmpty()) {
            XStream xstream1 = createResponseXStream();
            xstream1.autodetectAnnotations(true);
            // Permit replies carry only a root <data>, read as the common Rtn result.
            xstream1.alias("data", Rtn.class);
            Object ob = xstream1.fromXML(xmlResult);
            return (Rtn) ob;
        }
        return null;
    }

}
