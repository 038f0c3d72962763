/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the permit and inspection
 * part — freight station, driving school, passenger station, repair firm, rental firm and rental
 * vehicle permits (search, detail, permit / temporary permit / refusal), law-enforcement case
 * query and case approval — over data-permit.xml; adds the six top menus of that part.
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * 许可与稽查的交易
 * <p>
 * 许可查询 (ParXuK: page, pageSize, mingCh, deptId) 只列请求部门及其下级单位 (data-keygl.xml 的单位树)
 * 中待许可 (state dxk) 的申请, 名称包含即匹配, 回 data/list/xiangX{biaoT,id,fuBT} + page (总页数)。
 * 详细信息与综合查询共用交易码 (按 type 分种类): 先找许可记录, 再找 data-zonghchx2.xml 的记录, 回
 * items/item/i("字段名@字段值")。许可决定 (ParXuKCZ 等: id, type 1 许可 / 0 临时许可 / 2 不予许可,
 * buYXKYY, staffID ...) 改变记录的状态, 之后的查询不再列出它; 不成功时回 1001 与原因。
 * 案件查询 (ParChaX: tiaoJ1 立案对象, tiaoJ2 车牌, tiaoJ3 案件编号, tiaoJ4 从业人员) 列全部案件;
 * 案件审批 (ParAnJShP) 审批待审批 (state shp) 案件的意见书 yiJShId。
 * </p>
 */
public final class PermitHandlers {
	private PermitHandlers() {
	}

	static final String DATA = "data-permit.xml";
	static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE, CN_DAY = DateTimeFormatter.ofPattern("yyyy年M月d日");
	/** 企业等级代码 (R.array.qiydj), 审批意见代码 (R.array.shenpyj) */
	static final Map<String, String> QIYDJ = Zonghchx2Handlers.map("2=一级", "3=二级", "4=三级"),
			SHENPYJ = Zonghchx2Handlers.map("2=同意处罚", "3=不予处罚", "4=撤销立案", "5=移送司法机关", "6=退回补充调查");

	public static void register(StandIn s) throws Exception {
		Element root = s.data(DATA);
		// 许可查询
		s.tran("gethuoYZhChXKChXList_trancode", (par, u) -> list(par, pending(s, root, par, "huoYZhCh", "mingCh"), "mingCh", "diZh"));
		s.tran("getjiaXChXKChXList_trancode", (par, u) -> list(par, pending(s, root, par, "jiaX", "mingCh"), "mingCh", "diZh"));
		s.tran("getkeYZhChXKChXList_trancode", (par, u) -> list(par, pending(s, root, par, "keYZhCh", "mingCh"), "mingCh", "diZh"));
		s.tran("getweiXQYList_trancode", (par, u) -> list(par, pending(s, root, par, "weiXQY", "mingCh"), "mingCh", "weiXLB"));
		s.tran("getzuLQYXKChXList_trancode", (par, u) -> list(par, pending(s, root, par, "zuLQY", "mingCh"), "mingCh", "diZh"));
		s.tran("getzuLChLXKChXList_trancode", (par, u) -> list(par, KeyglHandlers.byAttribute(KeyglHandlers.byAttribute(
				pending(s, root, par, "zuLChL", "mingCh=yeHMCh", "chePHM"), par, "ziT"), par, "yanS"), "chePHM", "yeHMCh"));
		// 详细信息 (与综合查询共用)
		s.tran("getweiXQYChXXX_trancode", (par, u) -> detail(s, root, par, "1=weiXQY", "2=jiaX", "3=keYZhCh", "4=huoYZhCh"));
		s.tran("getzuLChLChXinfoList_trancode", (par, u) -> detail(s, root, par, "1=zuLQY", "2=zuLChL"));
		// 许可决定
		for (String[] t : new String[][] { { "gethuoYZhChXKCZ_trancode", "huoYZhCh" }, { "getjiaXXKCZ_trancode", "jiaX" },
				{ "getkeYZhChXKCZ_trancode", "keYZhCh" }, { "getweiXQYXKCZ_trancode", "weiXQY" }, { "getzuLQYXK_trancode", "zuLQY" },
				{ "getzuLChLXK_trancode", "zuLChL" } }) {
			s.tran(t[0], (par, u) -> decide(s, root, par, t[1]));
		}
		// 案件
		s.tran("getAnJChXList_trancode", (par, u) -> list(par, Xml.filter(records(root, "anJ"), par,
				"tiaoJ1=liADX", "tiaoJ2=chePH", "tiaoJ3=anJBH", "tiaoJ4=congYRYXM"), "liADX", "anJBH zhuangT"));
		s.tran("getAnJChXinfo_trancode", (par, u) -> items(Xml.find(records(root, "anJ"), "id", Xml.text(par, "id")), null));
		s.tran("getAnJShPinfo_trancode", (par, u) -> approvalDetail(root, par));
		s.tran("getAnJShP_trancode", (par, u) -> approve(root, par));
		MainHandlers.addMenus(s, DATA);
	}

	static List<Element> records(Element root, String kind) {
		return Zonghchx2Handlers.records(root, kind);
	}

	/** 请求部门 deptId 及其下级单位中待许可的记录, 按 fields (见 {@link Xml#filter}) 包含即匹配 */
	static List<Element> pending(StandIn s, Element root, Element par, String kind, String... fields) throws Exception {
		List<Element> kept = new ArrayList<Element>();
		for (Element r : KeyglHandlers.inDepartment(s, records(root, kind), Xml.text(par, "deptId"))) {
			if ("dxk".equals(r.getAttribute("state"))) {
				kept.add(r);
			}
		}
		return Xml.filter(kept, par, fields);
	}

	/** 列表: 第 page 页, 标题为字段 biaoT, 副标题为 fuBT 中各字段 (空格分开) 的值 */
	static String list(Element par, List<Element> found, String biaoT, String fuBT) {
		Xml.Reply r = Xml.reply("1000", "查询成功").open("list");
		for (Element e : Xml.page(found, par)) {
			StringBuilder sub = new StringBuilder();
			for (String f : fuBT.split(" ")) {
				sub.append(sub.length() > 0 ? "  " : "").append(Xml.text(e, f));
			}
			r.open("xiangX").add("biaoT", Xml.text(e, biaoT)).add("id", Xml.text(e, "id")).add("fuBT", sub).close("xiangX");
		}
		return r.close("list").add("page", Xml.totalPages(found.size(), par)).toString();
	}

	/** 详细信息 items/item/i: 记录 e 的各行, first 非空时放在最前; 没有记录时 1001 与空 item */
	static String items(Element e, String first) {
		Xml.Reply r = new Xml.Reply("items").add("rtnCode", e == null ? "1001" : "1000").add("rtnMsg", e == null ? "未找到该记录" : "");
		List<String> rows = new ArrayList<String>();
		if (e != null) {
			if (first != null) {
				rows.add(first);
			}
			rows.addAll(Zonghchx2Handlers.rows(e));
		}
		return Zonghchx2Handlers.item(r, rows).toString();
	}

	/** 共用的详细信息: type 定种类, 先找许可记录, 再找综合查询的记录 */
	static String detail(StandIn s, Element root, Element par, String... types) throws Exception {
		String kind = Zonghchx2Handlers.map(types).get(Xml.text(par, "type"));
		Element e = kind == null ? null : Xml.find(records(root, kind), "id", Xml.text(par, "id"));
		if (e == null) {
			e = Zonghchx2Handlers.find(s.data(Zonghchx2Handlers.DATA), par, kind);
		}
		return items(e, null);
	}

	static String fail(String msg) {
		return Xml.reply("1001", msg).toString();
	}

	/** 日期: yyyy年M月d日 (应用所发) 或 yyyy-MM-dd, 不合法时为 null */
	static LocalDate day(String text) {
		for (DateTimeFormatter f : new DateTimeFormatter[] { CN_DAY, DAY }) {
			try {
				return LocalDate.parse(text, f);
			} catch (DateTimeParseException e) {
				// 试下一种
			}
		}
		return null;
	}

	/**
	 * 许可决定: type 2 不予许可 (须有原因 buYXKYY); 1 许可、0 临时许可 (仅驾校)。驾校须选管理单位
	 * departmentId, 租赁企业须有企业等级 qiYZZh 与许可日期 xuKRQ, 租赁车辆须有效期止晚于有效期始
	 */
	static String decide(StandIn s, Element root, Element par, String kind) throws Exception {
		Element r = Xml.find(records(root, kind), "id", Xml.text(par, "id"));
		String type = Xml.text(par, "type"), reason = Xml.text(par, "buYXKYY");
		if (r == null) {
			return fail("没有该许可申请");
		}
		if (!"dxk".equals(r.getAttribute("state"))) {
			return fail("该申请已办理，不在待许可状态");
		}
		if (type.equals("2")) {
			if (reason.isEmpty()) {
				return fail("请填写不予许可的原因");
			}
			r.setAttribute("state", "bxk");
			Xml.setText(r, "zhuangT", "不予许可");
			Xml.setText(r, "buYXKYY", reason);
			return Xml.reply("1000", "不予许可办理完毕").toString();
		}
		if (!type.equals("1") && !(type.equals("0") && kind.equals("jiaX"))) {
			return fail("许可类型不正确");
		}
		LocalDate xuKRQ = LocalDate.now();
		if (kind.equals("jiaX")) {
			Element unit = KeyglHandlers.department(s.data(KeyglHandlers.DATA), Xml.text(par, "departmentId"));
			if (unit == null) {
				return fail("请选择管理单位");
			}
			Xml.setText(r, "guanLDW", Xml.text(unit, "name"));
		} else if (kind.equals("zuLQY")) {
			String level = QIYDJ.get(Xml.text(par, "qiYZZh"));
			xuKRQ = day(Xml.text(par, "xuKRQ"));
			if (level == null || xuKRQ == null) {
				return fail(level == null ? "请选择企业等级" : "请选择许可日期");
			}
			Element unit = KeyglHandlers.department(s.data(KeyglHandlers.DATA), Xml.text(par, "deptID"));
			Xml.setText(r, "qiYDJ", level);
			Xml.setText(r, "guanLJG", unit == null ? "" : Xml.text(unit, "name"));
		} else if (kind.equals("zuLChL")) {
			LocalDate begin = day(Xml.text(par, "youXQSh")), end = day(Xml.text(par, "youXQZh"));
			if (begin == null || end == null || !end.isAfter(begin)) {
				return fail("有效期不正确：有效期止须晚于有效期始");
			}
			Xml.setText(r, "youXQZ", begin.format(DAY));
			Xml.setText(r, "youXQZh", end.format(DAY));
		}
		boolean full = type.equals("1");
		r.setAttribute("state", full ? "xk" : "lshxk");
		Xml.setText(r, "zhuangT", full ? "已许可" : "临时许可");
		Xml.setText(r, "xuKZhH", "晋交运管许可" + Xml.text(r, "id") + "号");
		if (Xml.child(r, "xuKRQ") != null) {
			Xml.setText(r, "xuKRQ", xuKRQ.format(DAY));
		}
		if (Xml.child(r, "xuKR") != null) {
			Xml.setText(r, "xuKR", Xml.text(par, "staffID"));
		}
		return Xml.reply("1000", full ? "许可办理完毕" : "临时许可办理完毕").toString();
	}

	/** 审批用的详细信息: 待审批案件的意见书编号在第一行 (界面不显示), 其后为案件各行 */
	static String approvalDetail(Element root, Element par) {
		Element e = Xml.find(records(root, "anJ"), "id", Xml.text(par, "id"));
		e = e != null && "shp".equals(e.getAttribute("state")) ? e : null;
		return items(e, e == null ? null : "意见书编号@" + Xml.text(e, "yiJShId"));
	}

	/** 案件审批 (ParAnJShP): 意见书 id 须为该案件待审批的那份; 审批意见 2 (同意处罚) 须有处罚金额 */
	static String approve(Element root, Element par) {
		Element e = Xml.find(records(root, "anJ"), "id", Xml.text(par, "liAShPId"));
		String yiJ = SHENPYJ.get(Xml.text(par, "shenPYJ")), jinE = Xml.text(par, "chuFJE");
		if (e == null || !"shp".equals(e.getAttribute("state")) || !Xml.text(e, "yiJShId").equals(Xml.text(par, "id"))) {
			return fail("该案件没有待审批的意见书");
		}
		if (yiJ == null) {
			return fail("请选择审批意见");
		}
		if (Xml.text(par, "shenPYJ").equals("2") && !jinE.matches("\\d+(\\.\\d+)?")) {
			return fail("请输入正确的处罚金额");
		}
		e.setAttribute("state", "yshp");
		e.setAttribute("staffId", Xml.text(par, "staffId"));
		Xml.setText(e, "zhuangT", "已审批");
		Xml.setText(e, "shenPYJ", yiJ);
		Xml.setText(e, "shenPYJDY", Xml.text(par, "shenPYJDY"));
		Xml.setText(e, "chuFJE", jinE);
		return Xml.reply("1000", "审批完毕").toString();
	}

	// ---- 测试用 ----

	/** 某种记录 (huoYZhCh, jiaX, keYZhCh, weiXQY, zuLQY, zuLChL, anJ) 的字段文本, name 以 @ 开头时为属性 (如 @state) */
	public static String field(StandIn s, String kind, String id, String name) throws Exception {
		synchronized (s) {
			Element r = Xml.find(records(s.data(DATA), kind), "id", id);
			return r == null ? null : name.startsWith("@") ? r.getAttribute(name.substring(1)) : Xml.text(r, name);
		}
	}
}
