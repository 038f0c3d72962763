/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the general queries, part 1
 * (zonghchx.chelchx vehicles, zonghchx.yehchx operators) over the records in data-zonghchx.xml.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 车辆查询 (按车牌字头、颜色、号码) 与车辆的记录列表; 业户查询 (按名称、许可证号, 分页) 与业户的记录列表
 */
public final class ZonghchxHandlers {
	private ZonghchxHandlers() {
	}

	static final String DATA = "data-zonghchx.xml";

	/** 车辆的记录: 交易码, 列表元素 (数据文件与回复同名), 记录元素; 请求 {cheLID} */
	static final String[][] CHEL_LISTS = {
			{ "getChLNShXX_trancode", "cheLNShList", "cheLNSh" },
			{ "getChLDengJPDXX_trancode", "dengJPDList", "dengJPD" },
			{ "getChLZhJDYXX_trancode", "zhengJDYList", "zhengJDY" },
			{ "getChLDJPDChFJLXX_trancode", "dengJPDChFJLList", "dengJPDChFJL" },
			{ "getChLBTXX_trancode", "baoTXXList", "baoTXX" },
			{ "getChLErJWHXX_trancode", "erJWHList", "erJWH" },
			{ "getChLEWChFJLXX_trancode", "erWChFJLList", "erWChFJL" } };

	/** 业户的记录: 同上, 请求 {yeHID} */
	static final String[][] YEH_LISTS = {
			{ "getYeHZhJDYXX_By_yeHId_trancode", "yeHXKZhDYList", "yeHXKZhDY" },
			{ "getyeHNSh_By_yeHId_trancode", "yeHNShList", "yeHNSh" },
			{ "getqiyzx_By_yeHId_trancode", "yeHZhXList", "yeHZhX" },
			{ "getxianlxx_By_yeHId_trancode", "xianLList", "xianL" },
			{ "getjiasyxx_By_yeHId_trancode", "jiaShYList", "jiashyxx" } };

	public static void register(StandIn s) throws Exception {
		Element root = s.data(DATA);
		s.tran("cheliangchaxun_apicode", (par, loginName) -> cheLChX(root, par));
		for (String[] l : CHEL_LISTS) {
			s.tran(l[0], (par, loginName) -> records(root, l[1], l[2], "cheLID", Xml.text(par, "cheLID")));
		}
		s.tran("getyeHXX_trancode", (par, loginName) -> yeHChX(root, par));
		for (String[] l : YEH_LISTS) {
			s.tran(l[0], (par, loginName) -> records(root, l[1], l[2], "yeHID", Xml.text(par, "yeHID")));
		}
		s.tran("getchelxx_By_yeHId_trancode", (par, loginName) -> yeHCheL(root, Xml.text(par, "yeHID")));
		MainHandlers.addMenus(s, DATA);
	}

	/** 全部车辆 */
	static List<Element> vehicles(Element root) {
		return Xml.children(Xml.child(root, "cheLXXList"), "cheLXX");
	}

	/**
	 * 车辆查询: 字头代码 chePZT (2 晋, 3 外省; 0 不限), 颜色代码 chePYS (0 不限), 车牌号码包含 chePHM; 不分页
	 */
	static String cheLChX(Element root, Element par) {
		int ziT = Xml.intOf(par, "chePZT", 0), yanS = Xml.intOf(par, "chePYS", 0);
		List<Element> list = new ArrayList<Element>();
		for (Element c : vehicles(root)) {
			String hm = Xml.text(c, "chepHM");
			if ((ziT == 0 || ziT == (hm.startsWith("晋") ? 2 : 3))
					&& (yanS == 0 || String.valueOf(yanS).equals(c.getAttribute("chePYS")))
					&& hm.contains(Xml.text(par, "chePHM"))) {
				list.add(c);
			}
		}
		return Xml.reply("1000", "").add("cheLXXList", list).add("page", 1).toString();
	}

	/** 某车辆或业户 (记录属性 key 等于 id) 的记录列表 */
	static String records(Element root, String listName, String itemName, String key, String id) {
		List<Element> list = new ArrayList<Element>();
		for (Element e : Xml.children(Xml.child(root, listName), itemName)) {
			if (!id.isEmpty() && e.getAttribute(key).equals(id)) {
				list.add(e);
			}
		}
		return Xml.reply("1000", "").add(listName, list).toString();
	}

	/** 业户查询: 名称、许可证号包含请求值 (空则不限), 按 page/pageSize 分页, page 回总页数 */
	static String yeHChX(Element root, Element par) {
		List<Element> all = Xml.filter(Xml.children(Xml.child(root, "yeHList"), "yeH"), par, "yeHMCh", "xuKZhH");
		return Xml.reply("1000", "").add("yeHList", Xml.page(all, par)).add("page", Xml.totalPages(all.size(), par)).toString();
	}

	/** 业户的车辆: 车辆记录中属于该业户的, 写成应用的 cheLXX (品牌型号取车辆型号) */
	static String yeHCheL(Element root, String yeHID) {
		Xml.Reply r = Xml.reply("1000", "").open("cheLXXList");
		for (Element c : vehicles(root)) {
			if (!yeHID.isEmpty() && c.getAttribute("yeHID").equals(yeHID)) {
				r.open("cheLXX").add("chePHM", Xml.text(c, "chepHM")).add("zhuangTBZh", Xml.text(c, "zhuangTBZh"))
						.add("yunShZhH", Xml.text(c, "yunShZhH")).add("cheLLX", Xml.text(c, "cheLLX"))
						.add("pinPXH", Xml.text(c, "cheLXH")).add("jingYFW", Xml.text(c, "jingYFW")).close("cheLXX");
			}
		}
		return r.close("cheLXXList").toString();
	}
}
