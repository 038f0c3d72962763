/*
 * Wraps calls to a remote XML web service for licensing and vehicle-list operations. Each public
 * method puts its arguments into a parameter object and uses XStream to turn it into XML with root
 * tag "data" and an XML declaration in front. It sends that XML through the inherited
 * getSyncDataByXml, using the WSDL and namespace from string resources and the caller's
 * transaction code. It reads the first property of the reply as a string and, if that string is
 * not empty, turns it back into a result object with a new XStream restricted by allowResultTypes.
 * No state is shared between calls; every call builds its own XStream instances.
 */
package com.weldevex.vis.zulqygl.zulqyxk.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuK;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.ParXiangXXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.weldevex.vis.zulqygl.zulqyxk.domain.ParChLChXList;
import com.weldevex.vis.zulqygl.zulqyxk.domain.ParChLXKCZ;
import com.weldevex.vis.zulqygl.zulqyxk.domain.ParXuKCZ;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

/**
 * 租赁企业相关WebService接口
 */
public class CommonWebservice extends BaseWebService
{
	/**
	 * 获取许可列表
	 * @param context     上下文
	 * @param tranCode    交易码
	 * @param zhanChMCh    名称
	 * @param deptId         部门编号
	 * @param pageSize    当前页显示记录数
	 * @param page 当前页码
	 */
	public static RtnList chaXList(Context context, String tranCode,
			                               String zhanChMCh,
										   String deptId,
										   int pageSize,
										   int page)throws Exception
	{
		// The constructor takes page and pageSize first, unlike this method's order, so
		// chaXList(ctx, code, name, dept, 10, 2) builds ParXuK(2, 10, name, dept).
		ParXuK pc = new ParXuK(page,pageSize,zhanChMCh,deptId);
		//---定義xstream對象,把傳入的java對象轉換成xml格式字符串
		XStream xstream = new XStream(new DomDriver());
		//---要碼Parameter的別名跟本身類別名掛勾
		xstream.alias("data",ParXuK.class);
		//---把傳入的java對象轉換成xml格式字符串
		String xml = xstream.toXML(pc);
		//---處理xml文件標頭
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		// Debug output goes to standard output, not the Android log.
		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		//---远程接口调用
		XStream xstream2;
		RtnList list=null;
		// Property 0 of the service reply is taken as the whole result XML; any failure in the
		// remote call or reading the resources propagates through the declared throws Exception.
		String xmlResult=getSyncDataByXml(context,context.getResources().getString(R.string.app_wsdl),context.getResources().getString(R.string.app_namespace),tranCode,"",xml).getProperty(0).toString();
		System.out.println(xmlResult);
		// An empty reply skips parsing, so the caller gets null instead of an exception and must
		// check for it.
		if (xmlResult!=null && !xmlResult.isEmpty()) {
			xstream2= new XStream(new DomDriver());
			// Security must be configured before fromXML, otherwise XStream would build whatever
			// class the reply names.
			allowResultTypes(xstream2);
			//---告诉xstream庫,有用到註解在java對象上
			xstream2.autodetectAnnotations(true);
			//---要告知根標籤別名跟怎樣對應java對象
			xstream2.alias("data", RtnList.class);
			// The tag names "list" and "xiangX" must match the reply exactly; a renamed tag would
			// stop the rows from mapping to ListData.
			xstream2.alias("list", List.class);
			xstream2.alias("xiangX", ListData.class);
			//---用xml轉換成java對象導出結果
			list = (RtnList)xstream2.fromXML(xmlResult);
		}
		// Null here means the service answered with an empty string.
		return list;
	}


    /**
     * 获取详细资料
     * @param context     上下文
     * @param tranCode    交易码
     * @param id    记录ID
     * @param type         类型
     */
    public static RtnXiangXXX getXiangXXX(Context context,
                                          String tranCode,
                                          String id,
                                          String type)throws Exception
    {
        // The id and type go into the request in the same order as this method's parameters.
        ParXiangXXX parx=new ParXiangXXX(id,type);
        //---定義xstream對象,把傳入的java對象轉換成xml格式字符串
        XStream xstream = new XStream(new DomDriver());
        //---要碼Parameter的別名跟本身類別名掛勾
        xstream.alias("data",ParXiangXXX.class);
        //---把傳入的java對象轉換成xml格式字符串
        String xml = xstream.toXML(parx);
        //---處理xml文件標頭
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

        // Unlike the other methods, this one logs through android.util.Log, using the Chinese text
        // as the log tag.
        Log.i("像服务端提交xml文件：",xml);
        Log.i("tc：",tranCode);

        //---远程接口调用
        XStream xstream2;
        RtnXiangXXX rtnZHCHXXXInfo=null;
        // The request is sent the same way as in the list call; only the transaction code and
        // payload differ.
        String xmlResult=getSyncDataByXml(context,context.getResources().getString(R.string.app_wsdl),context.getResources().getString(R.string.app_namespace),tranCode,"",xml).getProperty(0).toString();
        Log.i("返回的数据：",xmlResult);
        // Skipping parsing on an empty reply leaves the detail result null.
        if (xmlResult!=null && !xmlResult.isEmpty()) {
            xstream2= new XStream(new DomDriver());
            // This reply uses the root tag "items" instead of "data", so the alias set just below
            // differs from the other methods.
            allowResultTypes(xstream2);
            //---告诉xstream庫,有用到註解在java對象上
            xstream2.autodetectAnnotations(true);
            //---要告知根標籤別名跟怎樣對應java對象
            xstream2.alias("items", RtnXiangXXX.class);
            // Each "item" element becomes a List, whose "i" children become plain strings, so
            // detail values arrive as lists of strings.
            xstream2.alias("item", List.class);
            xstream2.alias("i", String.class);
            //---用xml轉換成java對象導出結果
            rtnZHCHXXXInfo = (RtnXiangXXX)xstream2.fromXML(xmlResult);
        }
        // Null when nothing was returned; callers must handle it before reading fields.
        return rtnZHCHXXXInfo;
    }


	/**
	 * 许可操作
	 * @param context     上下文
	 * @param tranCode    交易码
	 * @param id     记录ID
	 * @param type     类型
     * @param buYXKYY     不予行政许可原因
     * @param staffId     操作人ID
	 * @param deptId         部门编号
     * @param qiYZZh     企业执照号
     * @param xuKRQ     行政许可决定日期
	 */
	public static Rtn XuKCZ(Context context, String tranCode,
						 String id,
						 String type,
                         String buYXKYY,
                         String staffId,
                         String deptId,
						 String qiYZZh,
						 String xuKRQ)throws Exception
	{
		// The arguments are passed to ParXuKCZ in the same order they arrive, including the
		// rejection reason and decision date as plain strings.
		ParXuKCZ pc = new ParXuKCZ(id,type,buYXKYY,staffId,deptId,qiYZZh,xuKRQ);
		//---定義xstream對象,把傳入的java對象轉換成xml格式字符串
		XStream xstream = new XStream(new DomDriver());
		//---要碼Parameter的別名跟本身類別名掛勾
		xstream.alias("data",ParXuKCZ.class);
		//---把傳入的java對象轉換成xml格式字符串
		String xml = xstream.toXML(pc);
		//---處理xml文件標頭
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		//---远程接口调用
		XStream xstream2;
		Rtn dcb=null;
		String xmlResult=getSyncDataByXml(context,context.getResources().getString(R.string.app_wsdl),context.getResources().getString(R.string.app_namespace),tranCode,"",xml).getProperty(0).toString();
		System.out.println(xmlResult);
		// An empty reply leaves the Rtn null, so the caller cannot tell success from failure
		// without a null check.
		if (xmlResult!=null && !xmlResult.isEmpty()) {
			xstream2= new XStream(new DomDriver());
			// Rtn lives under com.weldevex.vis, so the wildcard permission in allowResultTypes
			// covers it.
			allowResultTypes(xstream2);
			//---告诉xstream庫,有用到註解在java對象上
			xstream2.autodetectAnnotations(true);
			//---要告知根標籤別名跟怎樣對應java對象
			xstream2.alias("data", Rtn.class);
			//---用xml轉換成java對象導出結果
			dcb = (Rtn)xstream2.fromXML(xmlResult);
		}
		// The Rtn object carries the outcome of the operation exactly as the server described it.
		return dcb;
	}

    /**
     * 获取车辆列表
     * @param context     上下文
     * @param tranCode    交易码
     * @param ziT     字体
     * @param yanS     颜色
     * @param chePHM     车牌号码
     * @param yeHMCh     业户名称
     * @param deptId     部门编号
     * @param pageSize    当前页显示记录数
     * @param page 当前页码
     */
    public static RtnList cheLChXList(Context context, String tranCode,String ziT,String yanS,
                                 String chePHM,String yeHMCh,
                                 String deptId, int pageSize,
                                 int page)throws Exception
    {
        // The constructor order here differs from the method's order: paging first, then owner
        // name and department, then ziT, yanS and plate number.
        ParChLChXList pc = new ParChLChXList(page,pageSize,yeHMCh,deptId,ziT,yanS,chePHM);
        //---定義xstream對象,把傳入的java對象轉換成xml格式字符串
        XStream xstream = new XStream(new DomDriver());
        //---要碼Parameter的別名跟本身類別名掛勾
        xstream.alias("data",ParChLChXList.class);
        //---把傳入的java對象轉換成xml格式字符串
        String xml = xstream.toXML(pc);
        //---處理xml文件標頭
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

        System.out.println("像服务端提交xml文件：");
        System.out.println(xml);

        //---远程接口调用
        XStream xstream2;
        RtnList list=null;
        String xmlResult=getSyncDataByXml(context,context.getResources().getString(R.string.app_wsdl),context.getResources().getString(R.string.app_namespace),tranCode,"",xml).getProperty(0).toString();
        System.out.println(xmlResult);
        // Same empty-reply rule as the other list call: parsing is skipped and null is returned.
        if (xmlResult!=null && !xmlResult.isEmpty()) {
            xstream2= new XStream(new DomDriver());
            allowResultTypes(xstream2);
            //---告诉xstream庫,有用到註解在java對象上
            xstream2.autodetectAnnotations(true);
            //---要告知根標籤別名跟怎樣對應java對象
            xstream2.alias("data", RtnList.class);
            // The reply shares the RtnList layout with chaXList, so both list calls depend on the
            // same "list" and "xiangX" tags.
            xstream2.alias("list", List.class);
            xstream2.alias("xiangX", ListData.class);
            //---用xml轉換成java對象導出結果
            list = (RtnList)xstream2.fromXML(xmlResult);
        }
        return list;
    }

    /**
     * 车辆许可操作
     * @param context     上下文
     * @param tranCode    交易码
     * @param id     记录ID
     * @param type         类型
     * @param buYXKYY     不予行政许可原因
     * @param staffId         操作人ID
     * @param deptId         部门编号
     * @param youXQSh    有效期始
     * @param youXQZh     有效期止
     */
	public static Rtn cheLXKCZ(Context context, String tranCode,
                                  String id,
						          String type,
                                  String buYXKYY,
                                  String staffId,
                                  String deptId,
                                  String youXQSh,
                                  String youXQZh)throws Exception
	{
		// The validity start and end dates are passed in unchanged as strings; no date format is
		// checked here.
		ParChLXKCZ pc = new ParChLXKCZ(id,type,buYXKYY,staffId,deptId,youXQSh,youXQZh);
		//---定義xstream對象,把傳入的java對象轉換成xml格式字符串
		XStream xstream = new XStream(new DomDriver());
		//---要碼Parameter的別名跟本身類別名掛勾
		xstream.alias("data",ParChLXKCZ.class);
		//---把傳入的java對象轉換成xml格式字符串
		String xml = xstream.toXML(pc);
		//---處理xml文件標頭
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml;

		System.out.println("像服务端提交xml文件：");
		System.out.println(xml);

		//---远程接口调用
		XStream xstream2;
		Rtn rtnCHLCHGXIions=null;
		String xmlResult=getSyncDataByXml(context,context.getResources().getString(R.string.app_wsdl),context.getResources().getString(R.string.app_namespace),tranCode,"",xml).getProperty(0).toString();
		System.out.println(xmlResult);
		// If the reply is empty, rtnCHLCHGXIions stays null and is returned as such.
		if (xmlResult!=null && !xmlResult.isEmpty()) {
			xstream2= new XStream(new DomDriver());
			allowResultTypes(xstream2);
			//---告诉xstream庫,有用到註解在java對象上
			xstream2.autodetectAnnotations(true);
			//---要告知根標籤別名跟怎樣對應java對象
			xstream2.alias("data", Rtn.class);
			//---用xml轉換成java對象導出結果
			rtnCHLCHGXIions = (Rtn)xstream2.fromXML(xmlResult);
		}
		// Returns the parsed result, or null when the service sent nothing back.
		return rtnCHLCHGXIions;
	}

	/**
	 * 限定返回xml可轉換的java類型
	 * @param xstream    xstream對象
	 */
	private static void allowResultTypes(XStream xstream)
	{
		// Applies XStream's default permissions first, which cover basic types such as strings and
		// common collections, so the List and String aliases still parse.
		XStream.setupDefaultSecurity(xstream);
		// The double-star wildcard allows classes in com.weldevex.vis and every subpackage at any
		// depth, which covers all result and row types used above.
		xstream.allowTypesByWildcard(new String[]{"com.weldevex.vis.**"});
	}
}
