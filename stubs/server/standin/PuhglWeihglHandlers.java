/*
 * Test/run stand-in for the app's SOAP server (not part of the app): 普货管理 (puhgl) and 危货管理
 * (weihgl) — the decisions of operator review, operator permit and vehicle review — over
 * data-puhwei.xml; adds the 普货管理 and 危货管理 menus. Their lists and the unit tree are served by
 * KeyglHandlers, which reads these records too.
 */
package standin;

import java.time.LocalDate;

import org.w3c.dom.Element;

/**
 * 普货/危货管理的决定交易
 * <p>
 * 每个交易只处理本分类 (业户 yeHFLBZh、车辆 cheLFLBZh: 1 普货, 2 危货) 的记录; 审查、许可、不予许可、
 * 车辆审核改变记录的状态 (属性 state), 之后的列表 (KeyglHandlers) 不再列出它。
 * </p>
 */
public final class PuhglWeihglHandlers {
	private PuhglWeihglHandlers() {
	}

	static final String DATA = "data-puhwei.xml";

	public static void register(StandIn s) throws Exception {
		KeyglHandlers.addRecords(s, DATA);
		operator(s, "1", "getpuhglyhshch", "getpuhyehxk");
		operator(s, "2", "getweihglyhshch", "getweihyehxk");
		vehicle(s, "1", "getpuhchlshh");
		vehicle(s, "2", "getweihchlshh");
		MainHandlers.addMenus(s, DATA);
	}

	/** 业户: 审查通过/不通过 (ParShCh), 许可/临时许可 (ParYeHXK), 不予许可 (ParShCh) */
	private static void operator(StandIn s, String fl, String shench, String xuk) {
		s.tran(shench + "tg_trancode", (par, u) -> yeH(s, par, fl) == null ? missing()
				: KeyglHandlers.decide(s, par, "yeH", "yeHID", "shench", "xuk", false));
		s.tran(shench + "btg_trancode", (par, u) -> yeH(s, par, fl) == null ? missing()
				: KeyglHandlers.decide(s, par, "yeH", "yeHID", "shench", "btg", true));
		s.tran(xuk + "tg_trancode", (par, u) -> permit(s, par, fl));
		s.tran(xuk + "btg_trancode", (par, u) -> yeH(s, par, fl) == null ? missing()
				: KeyglHandlers.decide(s, par, "yeH", "yeHID", "xuk", "bxk", true));
	}

	/** 车辆: 审核通过 (ParChLShHTG, 审核单位须在树中) / 不通过 (ParChLShHBTG, 须有原因); 货运车辆种类 cheLZhL 2 */
	private static void vehicle(StandIn s, String fl, String shenh) {
		s.tran(shenh + "tg_trancode", (par, u) -> cheL(s, par, fl) == null ? missing()
				: KeyglHandlers.cheLPass(s, s.data(KeyglHandlers.DATA), par, "2"));
		s.tran(shenh + "btg_trancode", (par, u) -> cheL(s, par, fl) == null ? missing()
				: KeyglHandlers.cheLRefuse(s, par, "2"));
	}

	private static String missing() {
		return Xml.reply("1001", "记录不存在").toString();
	}

	/** 请求 yeHID 的本分类业户, 没有时为 null */
	private static Element yeH(StandIn s, Element par, String fl) throws Exception {
		Element r = Xml.find(KeyglHandlers.records(s, "yeH"), "yeHID", Xml.text(par, "yeHID"));
		return r != null && fl.equals(r.getAttribute("yeHFLBZh")) ? r : null;
	}

	/** 请求 cheLID 的本分类车辆, 没有时为 null */
	private static Element cheL(StandIn s, Element par, String fl) throws Exception {
		Element r = Xml.find(KeyglHandlers.records(s, "cheLXX"), "cheLID", Xml.text(par, "cheLID"));
		return r != null && fl.equals(r.getAttribute("cheLFLBZh")) ? r : null;
	}

	/**
	 * 业户许可 (ParYeHXK): 待许可 → xk (xuKType xuk, 自今日起 4 年) 或 lshxk (linshxk, 3 个月);
	 * 许可单位 deptID 须在管理单位树中
	 */
	static String permit(StandIn s, Element par, String fl) throws Exception {
		Element r = yeH(s, par, fl);
		if (r == null) {
			return missing();
		}
		if (!"xuk".equals(r.getAttribute("state"))) {
			return Xml.reply("1002", "该记录不在待许可状态").toString();
		}
		Element unit = KeyglHandlers.department(s.data(KeyglHandlers.DATA), Xml.text(par, "deptID"));
		if (unit == null) {
			return Xml.reply("1004", "管理单位不存在").toString();
		}
		String type = Xml.text(par, "xuKType");
		if (!type.equals("xuk") && !type.equals("linshxk")) {
			return Xml.reply("1005", "许可类型不正确").toString();
		}
		boolean full = type.equals("xuk");
		LocalDate today = LocalDate.now(), end = (full ? today.plusYears(4) : today.plusMonths(3)).minusDays(1);
		r.setAttribute("state", full ? "xk" : "lshxk");
		r.setAttribute("staffID", Xml.text(par, "staffID"));
		Xml.setText(r, "xuKZhH", "晋交运管许可" + (fl.equals("1") ? "货" : "危") + "字" + r.getAttribute("departmentID")
				+ Xml.text(r, "yeHID").replaceAll("\\D", "") + "号");
		Xml.setText(r, "xuKRQ", today.format(KeyglHandlers.DAY));
		Xml.setText(r, "youXQZ", today.format(KeyglHandlers.DAY));
		Xml.setText(r, "youXQZh", end.format(KeyglHandlers.DAY));
		Xml.setText(r, "xuKDeptName", Xml.text(unit, "name"));
		Xml.setText(r, "zhuangTBZh", full ? "许可" : "临时许可");
		return Xml.reply("1000", "许可成功").toString();
	}
}
