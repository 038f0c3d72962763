/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the general queries, part 2
 * (drivers, dangerous-goods staff, crew, passenger routes, repair firms, driving schools, freight
 * stations, rental firms and vehicles, "more information" of these and of permit records), over
 * data-zonghchx2.xml (permit records: data-permit.xml); adds the 综合查询 and 法律法规 menus.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * 综合查询（二）的交易
 * <p>
 * 列表回 data/list/xiangX{biaoT,id,fuBT[,congYLB]} + page(总页数)；详细信息回 items/item/i("字段名@字段值")；
 * 更多信息回 gengDXX/items/item/i；培训、考试回 data/…List/…。请求根元素须为 data。
 * </p>
 */
public final class Zonghchx2Handlers {
	private Zonghchx2Handlers() {
	}

	static final String DATA = "data-zonghchx2.xml";

	public static void register(StandIn s) throws Exception {
		Element root = s.data(DATA);
		// 列表: 种类, 标题字段, 副标题字段, 请求字段=记录字段 (包含即匹配)
		s.tran("getcongYJShYChXList_trancode", (par, u) -> list(root, par, "congYJShY", "xingM", "congYLB shenFZhH", true, "mingCh=xingM", "xuKZhH=shenFZhH"));
		s.tran("getweiHCYRYChXList_trancode", (par, u) -> list(root, par, "weiHCYRY", "xingM", "congYLB ziGZhH", false, "xingM", "shenFZhH", "ziGZhH"));
		s.tran("getchengWYChXList_trancode", (par, u) -> list(root, par, "chengWY", "xingM", "congYLB ziGZhH", false, "xingM", "shenFZhH", "ziGZhH"));
		s.tran("getkeYXLChXList_trancode", (par, u) -> list(root, par, "keYXL", "yeHMCh", "qiD qiDian", false, "yeJMCh=yeHMCh", "qiD1=qiD", "qiD2=qiDian"));
		s.tran("getweiXQYChXList_trancode", (par, u) -> list(root, par, "weiXQY", "mingCh", "xuKZhH", false, "mingCh", "xuKZhH"));
		s.tran("getjiaXChXList_trancode", (par, u) -> list(root, par, "jiaX", "mingCh", "xuKZhH", false, "mingCh", "xuKZhH"));
		s.tran("gethuoYZhChChXList_trancode", (par, u) -> list(root, par, "huoYZhCh", "mingCh", "xuKZhH", false, "mingCh", "xuKZhH"));
		s.tran("getzuLQYChXList_trancode", (par, u) -> list(root, par, "zuLQY", "mingCh", "gongShZhCH", false, "mingCh", "xuKZhH=gongShZhCH"));
		s.tran("getzuLChLChXList_trancode", (par, u) -> list(root, par, "zuLChL", "chePHM", "pinPXH zuLQY", false, "chePHM"));
		// 详细信息: 同一交易码按 type 区分种类
		s.tran("getcongYJShYChXInfo_trancode", (par, u) -> detail(root, par, "1=congYJShY", "2=weiHCYRY", "3=keYXL", "4=chengWY"));
		s.tran("getweiXQYChXXX_trancode", (par, u) -> detail(root, par, "1=weiXQY", "2=jiaX", "4=huoYZhCh"));
		s.tran("getzuLChLChXinfoList_trancode", (par, u) -> detail(root, par, "1=zuLQY", "2=zuLChL"));
		// 更多信息: type 选记录下的哪一组; 许可详细信息以许可记录的 id 来问 (租赁企业、租赁车辆用驾校的交易码)
		Element permit = s.data(PermitHandlers.DATA);
		s.tran("getweiXQYChXGD_trancode", (par, u) -> gengDXX(withPermits(root, "weiXQY", permit, "weiXQY"), par, "1=sheBQK", "2=changQQK", "3=zhiLXYKH"));
		s.tran("getjiaXChXGD_trancode", (par, u) -> gengDXX(withPermits(root, "jiaX", permit, "jiaX zuLQY zuLChL"), par, "1=banGJS", "2=jiaoLCh"));
		s.tran("getkeYZhChChXGD_trancode", (par, u) -> gengDXX(records(root, "keYZhCh"), par, "1=congYRY", "2=sheShSB"));
		// 培训、考试: 请求的 yeHID 是详细信息里隐藏行的值
		s.tran("cyjsy_getpeixxsjl_trancode", (par, u) -> records(root, par, "congYJShY", "staffid", "peiXXSJL", "jiaShYPXJLList", "jiashypxjl"));
		s.tran("cyjsy_getkaoscj_trancode", (par, u) -> records(root, par, "congYJShY", "staffid", "kaoSCJ", "jiaShYKSCJList", "kaoshchj"));
		s.tran("getpeixxsjl_trancode", (par, u) -> records(root, par, "weiHCYRY", "shenQID", "peiXXSJL", "peiXJLList", "peixjl"));
		s.tran("getkaoscj_trancode", (par, u) -> records(root, par, "weiHCYRY", "shenQID", "kaoSCJ", "kaoShChJList", "kaoshchj"));
		MainHandlers.addMenus(s, DATA);
	}

	static List<Element> records(Element root, String kind) {
		return Xml.children(Xml.child(root, kind), "record");
	}

	/** 种类 kind 的记录, 再加 data-permit.xml 中 permitKinds 各种的许可记录 */
	static List<Element> withPermits(Element root, String kind, Element permit, String permitKinds) {
		List<Element> all = new ArrayList<Element>(records(root, kind));
		for (String k : permitKinds.split(" ")) {
			all.addAll(records(permit, k));
		}
		return all;
	}

	/** 请求根元素不是 data 时的回复 (服务端读不到字段) */
	static String badRequest() {
		return Xml.reply("9998", "请求报文格式错误").toString();
	}

	/**
	 * 列表: 按请求中非空的字段筛选 (车牌种类、颜色为 0 时不限), 有 page 时分页, 否则一次全给
	 */
	static String list(Element root, Element par, String kind, String biaoT, String fuBT, boolean withLeiB, String... fields) {
		if (!"data".equals(Xml.name(par))) {
			return badRequest();
		}
		List<Element> found = Xml.filter(records(root, kind), par, fields);
		for (String f : new String[] { "chePZT", "chePYS" }) {
			if (!Xml.text(par, f).isEmpty() && !Xml.text(par, f).equals("0")) {
				found = Xml.filterExact(found, par, f);
			}
		}
		boolean paged = Xml.child(par, "page") != null;
		List<Element> shown = paged ? Xml.page(found, par) : found;
		Xml.Reply r = Xml.reply("1000", "查询成功").open("list");
		for (Element e : shown) {
			StringBuilder sub = new StringBuilder();
			for (String f : fuBT.split(" ")) {
				sub.append(sub.length() > 0 ? "  " : "").append(Xml.text(e, f));
			}
			r.open("xiangX").add("biaoT", Xml.text(e, biaoT)).add("id", Xml.text(e, "id")).add("fuBT", sub);
			if (withLeiB) {
				r.add("congYLB", Xml.text(e, "congYLB"));
			}
			r.close("xiangX");
		}
		return r.close("list").add("page", paged ? Xml.totalPages(found.size(), par) : 1).toString();
	}

	/** "key=value" 对照表 */
	static Map<String, String> map(String... pairs) {
		Map<String, String> m = new HashMap<String, String>();
		for (String p : pairs) {
			m.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
		}
		return m;
	}

	/** 按 type 定种类、按 id 找记录, 没有时为 null */
	static Element find(Element root, Element par, String kind) {
		return kind == null ? null : Xml.find(records(root, kind), "id", Xml.text(par, "id"));
	}

	/** 记录中带 label 的字段依次写成 "字段名@字段值" (空值写 null) */
	static List<String> rows(Element e) {
		List<String> rows = new ArrayList<String>();
		for (Element f : Xml.children(e, null)) {
			if (f.hasAttribute("label")) {
				String v = f.getTextContent().trim();
				rows.add(f.getAttribute("label") + "@" + (v.isEmpty() ? "null" : v));
			}
		}
		return rows;
	}

	static Xml.Reply item(Xml.Reply r, List<String> rows) {
		r.open("item");
		for (String row : rows) {
			r.add("i", row);
		}
		return r.close("item");
	}

	/** 详细信息 items/item/i */
	static String detail(Element root, Element par, String... types) {
		Element e = find(root, par, map(types).get(Xml.text(par, "type")));
		Xml.Reply r = new Xml.Reply("items").add("rtnCode", e == null ? "1001" : "1000").add("rtnMsg", e == null ? "未找到该记录" : "");
		return item(r, e == null ? new ArrayList<String>() : rows(e)).toString();
	}

	/** 更多信息 gengDXX/items/item/i: 按 id 找到的记录下 type 所指的那一组, 每个 group 一个 item */
	static String gengDXX(List<Element> records, Element par, String... types) {
		Element e = Xml.find(records, "id", Xml.text(par, "id")), part = e == null ? null : Xml.child(e, map(types).get(Xml.text(par, "type")));
		Xml.Reply r = new Xml.Reply("gengDXX").add("rtnCode", e == null ? "1001" : "1000").add("rtnMsg", e == null ? "未找到该记录" : "").open("items");
		for (Element g : Xml.children(part, "group")) {
			item(r, rows(g));
		}
		return r.close("items").toString();
	}

	/** 培训、考试: 按 yeHID 找到人员, 其名为 sub 的子记录改名为 item 放进 listName */
	static String records(Element root, Element par, String kind, String key, String sub, String listName, String item) {
		if (!"data".equals(Xml.name(par))) {
			return badRequest();
		}
		String id = Xml.text(par, "yeHID");
		Element e = id.isEmpty() ? null : Xml.find(records(root, kind), key, id);
		Xml.Reply r = Xml.reply(e == null ? "1001" : "1000", e == null ? "未找到该人员" : "").open(listName);
		for (Element rec : Xml.children(e, sub)) {
			r.open(item);
			for (Element f : Xml.children(rec, null)) {
				r.add(f);
			}
			r.close(item);
		}
		return r.close(listName).toString();
	}
}
