/*
 * Test/run stand-in for the app's SOAP server (not part of the app): 客运管理 (keygl) — operator
 * review and permit, line review and permit, scheduled-bus and tourist vehicle review, and the
 * management-unit tree — over data-keygl.xml; adds the 客运管理 menu.
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 客运管理的交易
 * <p>
 * 列表按请求中非空的字段筛选 (名称、起讫点、车牌包含即匹配), 只给请求部门及其下级单位的、处于待审查
 * (biaoZh 0) 或待许可 (biaoZh 1) 的记录, 按 page/pageSize 分页, page 回总页数。审查、许可、不予许可
 * 改变记录的状态 (属性 state), 之后的列表不再列出它。业户列表、车辆列表、管理单位按分类标志通用,
 * 普货/危货的记录可放在别的数据文件里, 用 {@link #addRecords} 登记。
 * </p>
 */
public final class KeyglHandlers {
	private KeyglHandlers() {
	}

	static final String DATA = "data-keygl.xml";
	static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
	/** 各替身实例上另外登记的记录文件 */
	private static final Map<StandIn, List<String>> FILES = Collections.synchronizedMap(new WeakHashMap<StandIn, List<String>>());

	public static void register(StandIn s) throws Exception {
		Element root = s.data(DATA);
		addRecords(s, DATA);
		// 业户
		s.tran("getYeHShCh_trancode", (par, u) -> list(s, par, "yeH", "yeHList", Xml.filter(
				byAttribute(records(s, "yeH"), par, "yeHFLBZh"), par, "yeHMCh")));
		s.tran("getshenChTG_trancode", (par, u) -> decide(s, par, "yeH", "yeHID", "shench", "xuk", false));
		s.tran("getshenChBTG_trancode", (par, u) -> decide(s, par, "yeH", "yeHID", "shench", "btg", true));
		s.tran("permit_apicode", (par, u) -> permit(s, root, par));
		s.tran("nopermit_apicode", (par, u) -> decide(s, par, "yeH", "yeHID", "xuk", "bxk", true));
		// 线路
		s.tran("xianlu_trancode", (par, u) -> list(s, par, "xianL", "xianLList", Xml.filter(records(s, "xianL"), par, "yeHMCh", "qiD", "qiDian")));
		s.tran("xianLShChTG_trancode", (par, u) -> decide(s, par, "xianL", "xianLID", "shench", "xuk", false));
		s.tran("xianLShChBTG_trancode", (par, u) -> decide(s, par, "xianL", "xianLID", "shench", "btg", true));
		s.tran("keyxlxktg_trancode", (par, u) -> xianLPermit(s, root, par));
		s.tran("keyxlxkbtg_trancode", (par, u) -> decide(s, par, "xianL", "xianLID", "xuk", "bxk", true));
		// 车辆: 班线 cheLZhL 0, 旅游 1
		s.tran("chlshhchx_trancode", (par, u) -> cheLList(s, par));
		s.tran("getbanxchlshhtg_trancode", (par, u) -> cheLPass(s, root, par, "0"));
		s.tran("getbanxchlshhbtg_trancode", (par, u) -> cheLRefuse(s, par, "0"));
		s.tran("getlvychlshhtg_trancode", (par, u) -> cheLPass(s, root, par, "1"));
		s.tran("getlvychlshhbtg_trancode", (par, u) -> cheLRefuse(s, par, "1"));
		// 管理单位
		s.tran("company_select_apicode", (par, u) -> departments(root, par));
		MainHandlers.addMenus(s, DATA);
	}

	/** 另一数据文件中的 yeHs/xianLs/cheLXXs 记录也由这里的列表与审查交易读写 */
	public static void addRecords(StandIn s, String dataFile) {
		synchronized (FILES) {
			List<String> files = FILES.get(s);
			if (files == null) {
				FILES.put(s, files = new ArrayList<String>());
			}
			if (!files.contains(dataFile)) {
				files.add(dataFile);
			}
		}
	}

	/** 某种记录 (yeH, xianL, cheLXX) 的全部, 取自登记的各数据文件 */
	public static List<Element> records(StandIn s, String kind) throws Exception {
		List<Element> list = new ArrayList<Element>();
		List<String> files;
		synchronized (FILES) {
			files = new ArrayList<String>(FILES.get(s));
		}
		for (String f : files) {
			list.addAll(Xml.children(Xml.child(s.data(f), kind + "s"), kind));
		}
		return list;
	}

	/**
	 * 列表: 请求部门及其下级单位的记录, biaoZh 0 待审查 / 1 待许可; 回 rtnCode, rtnMsg, 列表, page (总页数)
	 */
	static String list(StandIn s, Element par, String kind, String listName, List<Element> found) throws Exception {
		String state = Xml.intOf(par, "biaoZh", 0) == 1 ? "xuk" : "shench";
		List<Element> kept = new ArrayList<Element>();
		for (Element r : inDepartment(s, found, Xml.text(par, "departmentID"))) {
			if (state.equals(r.getAttribute("state"))) {
				kept.add(r);
			}
		}
		return reply(kept, par, listName);
	}

	/** 车辆列表: 分类 cheLFLBZh、种类 cheLZhL、字头 (2 晋, 3 外省)、颜色 (0 不区分), 待审核的 */
	static String cheLList(StandIn s, Element par) throws Exception {
		List<Element> found = byAttribute(byAttribute(records(s, "cheLXX"), par, "cheLFLBZh"), par, "cheLZhL");
		found = Xml.filter(found, par, "yeHMCh", "chePHM=chepHM");
		String zt = Xml.text(par, "chePZT"), ys = Xml.text(par, "chePYS");
		List<Element> kept = new ArrayList<Element>();
		for (Element r : inDepartment(s, found, Xml.text(par, "departmentID"))) {
			boolean jin = Xml.text(r, "chepHM").startsWith("晋");
			if ("shenh".equals(r.getAttribute("state")) && (!zt.equals("2") || jin) && (!zt.equals("3") || !jin)
					&& (ys.isEmpty() || ys.equals("0") || ys.equals(r.getAttribute("chePYS")))) {
				kept.add(r);
			}
		}
		return reply(kept, par, "cheLXXList");
	}

	/** 记录的属性 name 等于请求中同名字段的 (请求中为空时不限) */
	static List<Element> byAttribute(List<Element> records, Element par, String name) {
		String v = Xml.text(par, name);
		List<Element> kept = new ArrayList<Element>();
		for (Element r : records) {
			if (v.isEmpty() || v.equals(r.getAttribute(name))) {
				kept.add(r);
			}
		}
		return kept;
	}

	private static String reply(List<Element> found, Element par, String listName) {
		return Xml.reply("1000", "").add(listName, Xml.page(found, par)).add("page", Xml.totalPages(found.size(), par)).toString();
	}

	/** 属于 departmentID 或其下级单位的记录 (departmentID 为空时不限) */
	static List<Element> inDepartment(StandIn s, List<Element> records, String departmentID) throws Exception {
		if (departmentID.isEmpty()) {
			return records;
		}
		Set<String> ids = new HashSet<String>();
		Element top = department(s.data(DATA), departmentID);
		if (top != null) {
			ids.add(departmentID);
			NodeList all = top.getElementsByTagName("department");
			for (int i = 0; i < all.getLength(); i++) {
				ids.add(Xml.text((Element) all.item(i), "id"));
			}
		}
		List<Element> kept = new ArrayList<Element>();
		for (Element r : records) {
			if (ids.contains(r.getAttribute("departmentID"))) {
				kept.add(r);
			}
		}
		return kept;
	}

	/** 管理单位树中编号为 id 的单位, 没有时为 null */
	static Element department(Element root, String id) {
		NodeList all = Xml.child(root, "departments").getElementsByTagName("department");
		for (int i = 0; i < all.getLength(); i++) {
			if (Xml.text((Element) all.item(i), "id").equals(id)) {
				return (Element) all.item(i);
			}
		}
		return null;
	}

	/** 管理单位选择: 请求部门及其下级单位 (一棵树) */
	static String departments(Element root, Element par) {
		Element top = department(root, Xml.text(par, "departmentID"));
		if (top == null) {
			return Xml.reply("1001", "部门不存在").toString();
		}
		return Xml.reply("1000", "").open("departments").add(top).close("departments").toString();
	}

	/** 按编号找记录; 不存在或不在 from 状态时给出错误回复, 否则为 null */
	private static String check(Element r, String from) {
		if (r == null) {
			return Xml.reply("1001", "记录不存在").toString();
		}
		if (!from.equals(r.getAttribute("state"))) {
			return Xml.reply("1002", "该记录不在待" + (from.equals("xuk") ? "许可" : "审查") + "状态").toString();
		}
		return null;
	}

	/** 审查通过/不通过、不予许可: from 状态 → to 状态; 不通过须有原因 buYShHYY */
	static String decide(StandIn s, Element par, String kind, String idField, String from, String to, boolean needReason) throws Exception {
		Element r = Xml.find(records(s, kind), idField, Xml.text(par, idField));
		String error = check(r, from);
		if (error != null) {
			return error;
		}
		String reason = Xml.text(par, "buYShHYY");
		if (needReason && reason.isEmpty()) {
			return Xml.reply("1003", "请填写原因").toString();
		}
		r.setAttribute("state", to);
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		if (needReason) {
			r.setAttribute("buYShHYY", reason);
		}
		return Xml.reply("1000", "操作成功").toString();
	}

	/** yyyyMMdd, 不合法时为 null */
	static LocalDate day(String text) {
		try {
			return LocalDate.parse(text, DAY);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	/**
	 * 业户许可 (Parpermit): 待许可 → xk (xuKBZh 1) 或 lshxk (0); 许可单位须在树中, 截止不早于起始,
	 * 也不晚于母公司有效期 muGSYXQZh
	 */
	static String permit(StandIn s, Element root, Element par) throws Exception {
		Element r = Xml.find(records(s, "yeH"), "yeHID", Xml.text(par, "yeHID"));
		String error = check(r, "xuk");
		if (error != null) {
			return error;
		}
		Element unit = department(root, Xml.text(par, "deptID"));
		LocalDate begin = day(Xml.text(par, "jingYShJZ")), end = day(Xml.text(par, "jingYShJZh")), parent = day(Xml.text(r, "muGSYXQZh"));
		if (unit == null) {
			return Xml.reply("1004", "管理单位不存在").toString();
		}
		if (begin == null || end == null || end.isBefore(begin)) {
			return Xml.reply("1005", "许可期限不正确").toString();
		}
		if (parent != null && end.isAfter(parent)) {
			return Xml.reply("1006", "许可截止日期不能晚于母公司经营有效期").toString();
		}
		boolean full = Xml.text(par, "xuKBZh").equals("1");
		r.setAttribute("state", full ? "xk" : "lshxk");
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		Xml.setText(r, "xuKZhH", "晋交运管许可客字" + r.getAttribute("departmentID") + Xml.text(r, "yeHID").replaceAll("\\D", "") + "号");
		Xml.setText(r, "xuKRQ", LocalDate.now().format(DAY));
		Xml.setText(r, "youXQZ", begin.format(DAY));
		Xml.setText(r, "youXQZh", end.format(DAY));
		Xml.setText(r, "xuKDeptName", Xml.text(unit, "name"));
		Xml.setText(r, "zhuangTBZh", full ? "许可" : "临时许可");
		return Xml.reply("1000", "许可成功").toString();
	}

	/** 线路许可 (ParXianLXk): 待许可 → xk; 截止不早于起始, 不超过 8 年 (起始 + 8 年 - 1 天) */
	static String xianLPermit(StandIn s, Element root, Element par) throws Exception {
		Element r = Xml.find(records(s, "xianL"), "xianLID", Xml.text(par, "xianLID"));
		String error = check(r, "xuk");
		if (error != null) {
			return error;
		}
		Element unit = department(root, Xml.text(par, "deptID"));
		LocalDate begin = day(Xml.text(par, "jingYShJZ")), end = day(Xml.text(par, "jingYShJZh"));
		if (unit == null) {
			return Xml.reply("1004", "管理单位不存在").toString();
		}
		if (begin == null || end == null || end.isBefore(begin) || end.isAfter(begin.plusYears(8).minusDays(1))) {
			return Xml.reply("1005", "许可期限不正确").toString();
		}
		r.setAttribute("state", "xk");
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		r.setAttribute("youXQZ", begin.format(DAY));
		r.setAttribute("youXQZh", end.format(DAY));
		r.setAttribute("xuKDeptName", Xml.text(unit, "name"));
		Xml.setText(r, "xuKZhH", "晋交运管线路许可" + Xml.text(r, "xianLID"));
		return Xml.reply("1000", "许可成功").toString();
	}

	/** 车辆审核的记录: 须为该种类 (班线/旅游) 的待审核车辆 */
	private static Element cheL(StandIn s, Element par, String cheLZhL) throws Exception {
		Element r = Xml.find(records(s, "cheLXX"), "cheLID", Xml.text(par, "cheLID"));
		return r != null && cheLZhL.equals(r.getAttribute("cheLZhL")) && "shenh".equals(r.getAttribute("state")) ? r : null;
	}

	/** 车辆审核通过 (ParChLShHTG): 审核单位 deptID 须在树中 */
	static String cheLPass(StandIn s, Element root, Element par, String cheLZhL) throws Exception {
		Element r = cheL(s, par, cheLZhL), unit = department(root, Xml.text(par, "deptID"));
		if (r == null) {
			return Xml.reply("1001", "没有待审核的该车辆").toString();
		}
		if (unit == null) {
			return Xml.reply("1004", "管理单位不存在").toString();
		}
		r.setAttribute("state", "tg");
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		Xml.setText(r, "xuKDeptName", Xml.text(unit, "name"));
		Xml.setText(r, "zhuangTBZh", "审核通过");
		return Xml.reply("1000", "审核成功").toString();
	}

	/** 车辆审核不通过 (ParChLShHBTG): 须有原因 */
	static String cheLRefuse(StandIn s, Element par, String cheLZhL) throws Exception {
		Element r = cheL(s, par, cheLZhL);
		if (r == null) {
			return Xml.reply("1001", "没有待审核的该车辆").toString();
		}
		if (Xml.text(par, "buYShHYY").isEmpty()) {
			return Xml.reply("1003", "请填写原因").toString();
		}
		r.setAttribute("state", "btg");
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		r.setAttribute("buYShHYY", Xml.text(par, "buYShHYY"));
		return Xml.reply("1000", "审核成功").toString();
	}

	// ---- 测试用 ----

	/** 某记录的字段文本, name 以 @ 开头时为属性 (如 @state); 没有该记录时为 null */
	public static String field(StandIn s, String kind, String id, String name) throws Exception {
		synchronized (s) {
			Element r = Xml.find(records(s, kind), kind.equals("cheLXX") ? "cheLID" : kind + "ID", id);
			return r == null ? null : name.startsWith("@") ? r.getAttribute(name.substring(1)) : Xml.text(r, name);
		}
	}

	/** 设置某记录的字段 (如母公司有效期 muGSYXQZh) */
	public static void set(StandIn s, String kind, String id, String name, String value) throws Exception {
		synchronized (s) {
			Xml.setText(Xml.find(records(s, kind), kind.equals("cheLXX") ? "cheLID" : kind + "ID", id), name, value);
		}
	}

	/** 在记录 id 之后加 n 份副本 (id 与名称加 -1..-n), 用来试翻页 */
	public static void copies(StandIn s, String kind, String id, String nameField, int n) throws Exception {
		synchronized (s) {
			Element r = Xml.find(records(s, kind), kind.equals("cheLXX") ? "cheLID" : kind + "ID", id);
			for (int i = n; i >= 1; i--) {
				Element c = (Element) r.cloneNode(true);
				Xml.setText(c, kind.equals("cheLXX") ? "cheLID" : kind + "ID", id + "-" + i);
				Xml.setText(c, nameField, Xml.text(r, nameField) + "-" + i);
				r.getParentNode().insertBefore(c, r.getNextSibling());
			}
		}
	}
}
