/*
 * Sends a generic paged query and turns the reply into a TongYChXForm. chaX builds the request
 * body from a parameter object's fields and wraps it with a signed header. It then calls
 * AccessInterface with header and body and reads the return code from the response header. Only on
 * 0000 does getHang parse the body's records and page count into the same form.
 */
package com.weldevex.vis.waishshjchx.webservice;

import android.content.Context;
import android.text.TextUtils;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;
import com.weldevex.base.webservice.BaseWebService;
import com.weldevex.vis.R;
import com.weldevex.vis.util.XmlUtils;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.MyRequestUtil;
import com.weldevex.vis.waishshjchx.util.domain.Response;
import com.weldevex.vis.waishshjchx.util.domain.TongYChXForm;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 没有专用回复类的外省查询 (部委协同、物理线路、线路标志牌): 请求字段取自 Par* 参数类,
 * 与其他外省查询同一路径 (请求头 MyRequestUtil.parMethod, hlht_wsdl 的 AccessInterface);
 * 回复正文中每条记录 (名含 Info 的元素, pageInfo 除外) 读成一行 (元素名, 文本)
 */
public class TongYChXWebservice extends BaseWebService {

	/**
	 * Par* 参数类的字段按声明顺序写成请求字段, 如 &lt;vehicleNo&gt;晋A12345&lt;/vehicleNo&gt; (null 为空)
	 */
	public static String getParXML(Object par) {
		StringBuilder sb = new StringBuilder();
		// Only fields declared on the parameter's own class are written, not inherited ones, and
		// each field name becomes the element name.
		for (Field f : par.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			Object value;
			try {
				// setAccessible lets private fields be read; if reading still fails, the element
				// is written empty.
				f.setAccessible(true);
				value = f.get(par);
			} catch (IllegalAccessException e) {
				value = null;
			}
			sb.append('<').append(f.getName()).append('>');
			// htmlEncode escapes markup characters, so a value such as A&B becomes A&amp;B and
			// cannot break the XML.
			sb.append(value == null ? "" : TextUtils.htmlEncode(value.toString()));
			sb.append("</").append(f.getName()).append('>');
		}
		return sb.toString();
	}

	/**
	 * 查询第 page 页
	 *
	 * @param serviceId 交易代码
	 * @param par       Par* 参数类
	 * @return 返回码 0000 时带记录与总页数, 否则带返回码与信息
	 */
	public static TongYChXForm chaX(Context context, String serviceId, Object par, int page)
			throws AppWebserviceHttpException, AppWebserviceNoneException {
		String body = XmlUtils.getReqXML(getParXML(par), page);
		// Empty date and time make parMethod use the current time; the same body string is both
		// signed in the header and sent as str_body.
		String transaction = MyRequestUtil.parMethod("000000", "140000", "000000", serviceId, "", "", "0", body);
		String result = XmlUtils.mySetMapByMany(context, context.getResources().getString(R.string.hlht_wsdl),
				"http://tempuri.org/", "AccessInterface", new String[] { "str_transaction", "str_body" },
				new Object[] { transaction, body }, "http://tempuri.org/AccessInterface").getProperty(0).toString();

		XStream xstream = new XStream(new DomDriver());
		// Default security plus allowTypes limits XStream to building Response objects from the
		// reply header.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(new Class[] { Response.class });
		xstream.alias("response", Response.class);
		Response resp = (Response) xstream.fromXML(XmlUtils.getResponse(result));

		TongYChXForm form = new TongYChXForm();
		form.setRtnCode(resp.getRetcode());
		form.setRtnMsg(resp.getRetmsg());
		if ("0000".equals(resp.getRetcode())) {
			getHang(form, XmlUtils.getResXML(result));
		}
		return form;
	}

	/** 正文 → 记录行与总页数 */
	private static void getHang(TongYChXForm form, String resXML) throws AppWebserviceHttpException {
		Document doc;
		try {
			SAXReader reader = new SAXReader();
			// Documents carrying a DOCTYPE are rejected; both parse errors and the feature
			// setting's SAXException become AppWebserviceHttpException.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			doc = reader.read(new StringReader(resXML));
		} catch (DocumentException e) {
			throw new AppWebserviceHttpException("Webservice解析返回信息异常");
		} catch (SAXException e) {
			throw new AppWebserviceHttpException("Webservice解析返回信息异常");
		}
		for (Object o : doc.getRootElement().elements()) {
			Element e = (Element) o;
			if ("pageInfo".equals(e.getName())) {
				try {
					// A missing or non-numeric totalpages falls back to 1, since parseInt throws
					// NumberFormatException for null or text.
					form.setTotalpages(Integer.parseInt(e.elementTextTrim("totalpages")));
				} catch (NumberFormatException ex) {
					form.setTotalpages(1);
				}
			} else if (e.getName().indexOf("Info") > 0) {
				// Reached only when Info appears after the first character, so vehicleInfo counts
				// as a record but Info or InfoX does not; other names are skipped.
				ArrayList<ItemInfo> hang = new ArrayList<ItemInfo>();
				// Only direct children are read, and each contributes its name and its own trimmed
				// text.
				for (Object z : e.elements()) {
					ItemInfo item = new ItemInfo();
					item.setItemName(((Element) z).getName());
					item.setItemValue(((Element) z).getTextTrim());
					hang.add(item);
				}
				form.getHangList().add(hang);
			}
		}
	}
}
