/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the handlers of the base
 * part (login, version check, change password) over the users and version in data.xml.
 */
package standin;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 登录、版本检测、修改密码
 */
public final class MainHandlers {
	private MainHandlers() {
	}

	static final String DATA = "data.xml";
	/** 常用工具 → 图片查看 打开的图片 (data.xml 的菜单路径指向它) 与其宽高 */
	public static final String SAMPLE_IMAGE = "img/sample.png";
	public static final int SAMPLE_W = 60, SAMPLE_H = 40;

	public static void register(StandIn s) throws Exception {
		Element root = s.data(DATA);
		normalizeMenus(root);
		s.tran("login_trancode", (par, loginName) -> login(root, par));
		s.tran("update_apicode", (par, loginName) -> update(s, root, par));
		s.tran("modifypassword_trancode", (par, loginName) -> modifyPassword(root, par));
		s.file(SAMPLE_IMAGE, XiechtHandlers.png(SAMPLE_W, SAMPLE_H, 0x1565C0));
	}

	/** 所有用户的 staff 记录 */
	static List<Element> staffs(Element root) {
		List<Element> list = new java.util.ArrayList<Element>();
		for (Element u : Xml.children(Xml.child(root, "users"), "user")) {
			list.add(Xml.child(u, "staff"));
		}
		return list;
	}

	/** 登录: 密码正确 → 1000 + staff + menus; 否则 1001 (仍带空 staff, 应用只在 staff 非空时回调) */
	static String login(Element root, Element par) {
		String name = Xml.text(par, "loginName"), password = Xml.text(par, "password");
		for (Element u : Xml.children(Xml.child(root, "users"), "user")) {
			Element staff = Xml.child(u, "staff");
			if (!name.isEmpty() && Xml.text(staff, "loginName").equals(name)) {
				if (!Xml.text(staff, "password").equals(password)) {
					break;
				}
				Element menus = Xml.child(u, "menus");
				return Xml.reply("1000", "登录成功").add(staff).raw(menus == null ? "<menus/>" : Xml.toXml(menus)).toString();
			}
		}
		return Xml.reply("1001", "用户名或密码错误").raw("<staff/>").toString();
	}

	/** 版本检测: 回送请求的 deviceType/applicationCode, 加上当前版本号、下载地址、是否强制 */
	static String update(StandIn s, Element root, Element par) {
		Element cv = Xml.child(root, "clientVersion");
		Xml.Reply r = Xml.reply("1000", "").open("clientVersion");
		for (Element e : Xml.children(par, null)) {
			String n = Xml.name(e);
			if (!n.equals("version") && !n.equals("url") && !n.equals("isMandatory")) {
				r.add(e);
			}
		}
		return r.add("version", Xml.text(cv, "version"))
				.add("url", s.url(StandIn.DOWN_PATH + Xml.text(cv, "file")))
				.add("isMandatory", Xml.text(cv, "isMandatory"))
				.close("clientVersion").toString();
	}

	/** 修改密码: 按 staff 的 id 改密码, 下次登录须用新密码 */
	static String modifyPassword(Element root, Element par) {
		String id = Xml.text(par, "id"), password = Xml.text(par, "password");
		Element staff = id.isEmpty() ? null : Xml.find(staffs(root), "id", id);
		if (staff == null) {
			return Xml.reply("1001", "用户不存在").toString();
		}
		if (password.isEmpty()) {
			return Xml.reply("1002", "新密码不能为空").toString();
		}
		Xml.setText(staff, "password", password);
		return Xml.reply("1000", "密码修改成功").toString();
	}

	/**
	 * 模块的菜单: 模块数据文件中 &lt;menus&gt; 下的顶层菜单, 加到每个 &lt;user modules="all"&gt; 的菜单树末尾
	 */
	public static void addMenus(StandIn s, String dataFile) throws Exception {
		Element root = s.data(DATA), menus = Xml.child(s.data(dataFile), "menus");
		for (Element u : Xml.children(Xml.child(root, "users"), "user")) {
			if (u.getAttribute("modules").equals("all")) {
				for (Element m : Xml.children(menus, "menu")) {
					Xml.child(u, "menus").appendChild(root.getOwnerDocument().importNode(m, true));
				}
			}
		}
		normalizeMenus(root);
	}

	/** 每个菜单都带 name/path/imgPath 与子菜单列表 menus (叶子为空列表), 应用对它们不判空 */
	static void normalizeMenus(Element root) {
		NodeList all = root.getElementsByTagName("menu");
		for (int i = 0; i < all.getLength(); i++) {
			Element m = (Element) all.item(i);
			for (String f : new String[] { "name", "path", "imgPath" }) {
				if (Xml.child(m, f) == null) {
					Xml.setText(m, f, "");
				}
			}
			if (Xml.child(m, "menus") == null) {
				m.appendChild(m.getOwnerDocument().createElement("menus"));
			}
		}
	}

	// ---- 测试用 ----

	/** 设置服务端的版本号与是否强制升级 ("1" 强制) */
	public static void setClientVersion(StandIn s, String version, String isMandatory) throws Exception {
		synchronized (s) {
			Element cv = Xml.child(s.data(DATA), "clientVersion");
			Xml.setText(cv, "version", version);
			Xml.setText(cv, "isMandatory", isMandatory);
		}
	}

	/** 某登录名当前的密码, 没有该用户时为 null */
	public static String password(StandIn s, String loginName) throws Exception {
		synchronized (s) {
			Element staff = Xml.find(staffs(s.data(DATA)), "loginName", loginName);
			return staff == null ? null : Xml.text(staff, "password");
		}
	}
}
