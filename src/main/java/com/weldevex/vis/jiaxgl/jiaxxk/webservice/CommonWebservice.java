package com.weldevex.vis.jiaxgl.jiaxxk.webservice;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.jiaxgl.jiaxxk.domain.ParXuKCZ;
import com.weldevex.vis.weixqygl.weixqyxk.domain.ParXuK;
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
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonWebservice extends BaseWebService {
	/**
	 * NoTypePermission.NONE clears every permission, so it must come first. The later lines then
	 * allow only nulls, primitives, collections, maps, String, Date and classes under com.weldevex.vis.
	 * Any other type named in a reply makes fromXML throw.
	 */
	private static void allowResponseTypes(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypes(new Class[]{String.class, Date.class});
		xstream.allowTypesByWildcard(new String[]{"com.weldevex.vis.**"});
	}

	/**
	 * @Description 列表查询
	 * @param context 上下文
	 * @param tc 方法名
	 * @param zhanChMCh 查询条件
	 * @param deptId 部门id
	 * @param pageSize 页内条数
	 * @param page 请求页数
	 * @return RtnList 返回对象类
	 * @throws Exception 
	 */
	
   public static RtnList chaXList(Context context,String tc,String zhanChMCh,String deptId,int pageSize,int page) throws Exception{
		

		ParXuK pc=new ParXuK(page, pageSize, zhanChMCh,deptId);
       XStream xstream=new XStream(new DomDriver());
       // The alias makes the request root element <data> instead of the full class name.
       xstream.alias("data", ParXuK.class);
       String xml=xstream.toXML(pc);
       // toXML writes no XML declaration, so one is prepended before sending.
       xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
       System.out.println("像服务端提交xml文件：");
       System.out.println(xml);
       
//      调用调度方法，传入相应参数
       String xmlResult=getSyncDataByXml(context,
	                            context.getResources().getString(R.string.app_wsdl),
	                            context.getResources().getString(R.string.app_namespace), tc, "", xml).getProperty(0).toString();

	System.out.println(xmlResult);
    RtnList list=null;
	// A null or empty reply is not parsed, and the method returns null, so callers must handle
	// null.
	if(xmlResult!=null&&!xmlResult.isEmpty()){
	XStream xstream1=new XStream(new DomDriver());
    xstream1.autodetectAnnotations(true);
	xstream1.alias("data", RtnList.class);
	// Each alias must match an element name in the server's reply: <data> is the root, <list> the
	// list and <xiangX> each entry.
	xstream1.alias("list", List.class);
	xstream1.alias("xiangX", ListData.class);
	// This must run before fromXML so the type whitelist is in force while the reply is read.
	allowResponseTypes(xstream1);
	list=(RtnList)xstream1.fromXML(xmlResult);
	}
	return list;
	}	

   
   /**
	 * @Description 获取详细信息接口
	 * @param context 上下文
	 * @param tc 方法名
	 * @param id 记录id
	 * @param type 类型
	 * @return 详细信息
	 * @throws Exception 
	 */
	public static RtnXiangXXX getXiangXXX(Context context,String tc,String id,String type) throws Exception{
		
		
		ParXiangXXX parx=new ParXiangXXX(id,type);
	       XStream xstream=new XStream(new DomDriver());
	       xstream.alias("data", ParXiangXXX.class);
	       String xml=xstream.toXML(parx);
			xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
	       Log.i("像服务端提交xml文件：",xml);
//      调用调度方法，传入相应参数
	       Log.i("tc：",tc);
       String xmlResult=getSyncDataByXml(context,
	                            context.getResources().getString(R.string.app_wsdl),
	                            context.getResources().getString(R.string.app_namespace), tc, "", xml).getProperty(0).toString();

	Log.i("返回的数据：",xmlResult);
	RtnXiangXXX xxx=null;
	// A null or empty reply returns null without parsing.
	if(xmlResult!=null&&!xmlResult.isEmpty()){
	 XStream xstream1=new XStream(new DomDriver());
     xstream1.autodetectAnnotations(true);
	// The detail reply uses a different layout: root <items>, list <item>, and each value an <i>
	// string.
	xstream1.alias("items", RtnXiangXXX.class);
	xstream1.alias("item", List.class);
	xstream1.alias("i", String.class);
	allowResponseTypes(xstream1);
	 xxx=(RtnXiangXXX)xstream1.fromXML(xmlResult);
	}
	return xxx;
	
	}
	
   /**
	 * @Description 许可操作
	 * @param context 上下文
	 * @param tc 方法名
	 * @param id 记录id
	 * @param type 类型
	 * @param buYXKYY 不予许可原因
	 * @param staffId 登陆人id
	 * @param deptId 部门id
	 * @param departmentId 部门id
	 * @return Rtn 返回对象类
	 * @throws Exception 
	 */
   public static Rtn XuKCZ(Context context,String tc,String id,String type,String buYXKYY,String staffId,
		   String deptId,String departmentId) throws Exception{
	   
	   
		   ParXuKCZ pc=new ParXuKCZ(id,type,buYXKYY, staffId,deptId,departmentId);
       XStream xstream=new XStream(new DomDriver());
       xstream.alias("data", ParXuKCZ.class);
       String xml=xstream.toXML(pc);
       xml="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+xml;
       System.out.println("像服务端提交xml文件：");
       System.out.println(xml);
      //调用调度方法，传入相应参数
       String xmlResult=getSyncDataByXml(context,
	                            context.getResources().getString(R.string.app_wsdl),
	                            context.getResources().getString(R.string.app_namespace), tc, "", xml).getProperty(0).toString();

	System.out.println(xmlResult);
    Rtn list=null;
	// A null or empty reply returns null, and callers must check for it.
	if(xmlResult!=null&&!xmlResult.isEmpty()){
	 XStream xstream1=new XStream(new DomDriver());
     xstream1.autodetectAnnotations(true);
	xstream1.alias("data", Rtn.class);
	allowResponseTypes(xstream1);
	list=(Rtn)xstream1.fromXML(xmlResult);
	}
	return list;
   }
}
