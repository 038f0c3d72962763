/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the XML helpers its
 * handlers share (parse the request, read fields, filter and page records, build replies).
 */
package standin;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML 工具: 解析, 取字段, 筛选/分页记录, 转义, 回复报文
 */
public final class Xml {
	private Xml() {
	}

	/** 解析 XML 文本 (命名空间感知, 不读 DTD) */
	public static Document parse(String xml) throws Exception {
		return builder().parse(new InputSource(new StringReader(xml.trim())));
	}

	public static Document parse(InputStream in) throws Exception {
		return builder().parse(in);
	}

	private static DocumentBuilder builder() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder b = f.newDocumentBuilder();
		b.setErrorHandler(new DefaultHandler() {
			@Override
			public void fatalError(SAXParseException e) throws SAXParseException {
				throw e;	// 不向 stderr 打印
			}
		});
		return b;
	}

	/** 元素的本地名 */
	public static String name(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	/** 名为 name 的子元素 (name 为 null 时取全部子元素) */
	public static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		if (parent == null) {
			return list;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || name.equals(name(n)))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** 第一个名为 name 的子元素, 没有时为 null */
	public static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 子元素的文本 (去首尾空白), 没有时为 "" */
	public static String text(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? "" : e.getTextContent().trim();
	}

	/** 设置子元素的文本, 没有该子元素时添加 */
	public static void setText(Element parent, String name, String value) {
		Element e = child(parent, name);
		if (e == null) {
			e = parent.getOwnerDocument().createElement(name);
			parent.appendChild(e);
		}
		e.setTextContent(value);
	}

	/** 请求中的整数字段, 空或非数字时为 def */
	public static int intOf(Element par, String name, int def) {
		try {
			return Integer.parseInt(text(par, name));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * 按请求中非空的字段筛选记录, 记录字段的文本包含请求值即匹配 (模糊查询).
	 * 每个 field 写作 "请求字段" 或 "请求字段=记录字段".
	 */
	public static List<Element> filter(List<Element> records, Element par, String... fields) {
		return filter(records, par, false, fields);
	}

	/** 同 filter, 但要求记录字段与请求值完全相等 (编号、代码类) */
	public static List<Element> filterExact(List<Element> records, Element par, String... fields) {
		return filter(records, par, true, fields);
	}

	private static List<Element> filter(List<Element> records, Element par, boolean exact, String... fields) {
		List<Element> list = new ArrayList<Element>(records);
		for (String f : fields) {
			int eq = f.indexOf('=');
			String parField = eq < 0 ? f : f.substring(0, eq);
			String recField = eq < 0 ? f : f.substring(eq + 1);
			String v = text(par, parField);
			if (v.isEmpty()) {
				continue;
			}
			List<Element> kept = new ArrayList<Element>();
			for (Element r : list) {
				String t = text(r, recField);
				if (exact ? t.equals(v) : t.contains(v)) {
					kept.add(r);
				}
			}
			list = kept;
		}
		return list;
	}

	/** 第一个 field 文本等于 value 的记录, 没有时为 null */
	public static Element find(List<Element> records, String field, String value) {
		for (Element r : records) {
			if (text(r, field).equals(value)) {
				return r;
			}
		}
		return null;
	}

	/** 请求的 pageSize (默认 10) */
	public static int pageSize(Element par) {
		return Math.max(1, intOf(par, "pageSize", 10));
	}

	/** 取请求的第 page 页 (从 1 开始, 默认 1), 每页 pageSize 条 */
	public static List<Element> page(List<Element> list, Element par) {
		int size = pageSize(par);
		int from = (Math.max(1, intOf(par, "page", 1)) - 1) * size;
		if (from >= list.size()) {
			return new ArrayList<Element>();
		}
		return new ArrayList<Element>(list.subList(from, Math.min(list.size(), from + size)));
	}

	/** 总页数 (至少 1) */
	public static int totalPages(int count, Element par) {
		int size = pageSize(par);
		return Math.max(1, (count + size - 1) / size);
	}

	/** XML 文本转义 */
	public static String escape(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 元素写成紧凑 XML: 只写元素与文本 (属性只给 stand-in 自己用, 不发出),
	 * 有子元素时略去其间的空白
	 */
	public static String toXml(Element e) {
		StringBuilder sb = new StringBuilder();
		write(sb, e);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Element e) {
		String n = name(e);
		List<Element> kids = children(e, null);
		if (kids.isEmpty()) {
			String t = e.getTextContent();
			if (t.isEmpty()) {
				sb.append('<').append(n).append("/>");
			} else {
				sb.append('<').append(n).append('>').append(escape(t)).append("</").append(n).append('>');
			}
			return;
		}
		sb.append('<').append(n).append('>');
		for (Element k : kids) {
			write(sb, k);
		}
		sb.append("</").append(n).append('>');
	}

	/** 回复 &lt;data&gt;&lt;rtnCode/&gt;&lt;rtnMsg/&gt;...&lt;/data&gt; */
	public static Reply reply(String rtnCode, String rtnMsg) {
		return new Reply("data").add("rtnCode", rtnCode).add("rtnMsg", rtnMsg);
	}

	/** 回复报文构造器 */
	public static final class Reply {
		private final String root;
		private final StringBuilder sb = new StringBuilder();

		public Reply(String root) {
			this.root = root;
			sb.append('<').append(root).append('>');
		}

		/** 文本元素 (转义), null 写成空元素 */
		public Reply add(String name, Object text) {
			if (text == null || text.toString().isEmpty()) {
				sb.append('<').append(name).append("/>");
			} else {
				sb.append('<').append(name).append('>').append(escape(text.toString())).append("</").append(name).append('>');
			}
			return this;
		}

		/** 复制一条记录 (元素) */
		public Reply add(Element e) {
			sb.append(toXml(e));
			return this;
		}

		/** 列表: &lt;name&gt;记录...&lt;/name&gt; */
		public Reply add(String name, List<Element> items) {
			open(name);
			for (Element e : items) {
				add(e);
			}
			return close(name);
		}

		public Reply open(String name) {
			sb.append('<').append(name).append('>');
			return this;
		}

		public Reply close(String name) {
			sb.append("</").append(name).append('>');
			return this;
		}

		/** 原样加入已转义的 XML 片段 */
		public Reply raw(String xml) {
			sb.append(xml);
			return this;
		}

		@Override
		public String toString() {
			return sb + "</" + root + ">";
		}
	}
}
