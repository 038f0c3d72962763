/*
 * Test/run stand-in for the app's SOAP server (not part of the app): the inter-province (hlht)
 * queries of the waishshjchx screens, answered from the records in data-waish.xml.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 外省数据查询: 按请求头的 serviceid 分派, 按请求正文 (reqInfo) 中非空的字段筛选记录, 按 pageInfo/page 分页
 * <p>
 * 回复: 响应头 retcode 0000 (查询条件全空时 2001 + retmsg), 正文
 * &lt;respInfo&gt;&lt;resultCount/&gt;&lt;pageInfo&gt;limit, page, totalcount, totalpages&lt;/pageInfo&gt;记录...&lt;/respInfo&gt;
 * </p>
 */
public final class WaishHandlers {
	private WaishHandlers() {
	}

	static final String DATA = "data-waish.xml";
	/** 每页条数 (pageInfo/limit) */
	static final int LIMIT = 4;

	public static void register(StandIn s) throws Exception {
		Element records = Xml.child(s.data(DATA), "records");
		// 经营业户
		query(s, records, "QA0101", "ownerInfo", "provinceCode", "ownerName~", "ownerId");
		query(s, records, "QA0102", "ownerInfo", "provinceCode", "licenseWord=certificateInfo/licenseWord",
				"licenseCode=certificateInfo/licenseCode");
		// 营运车辆
		query(s, records, "QB0101", "vehicleInfo", "provinceCode", "vehicleNo", "plateColorCode");
		query(s, records, "QB0102", "vehicleInfo", "provinceCode", "transCertificateWord=certificateInfo/transCertificateWord",
				"transCertificateCode=certificateInfo/transCertificateCode");
		// 从业人员
		query(s, records, "QE0101", "staffInfo", "provinceCode", "idCard", "idType");
		query(s, records, "QE0102", "staffInfo", "provinceCode", "certificateCode=certificateInfo/certificateCode");
		// 执法案件
		query(s, records, "QF0101", "caseInfo", "provinceCode", "caseId", "vehicleNo", "plateColorCode=plateColorId",
				"certificateCode", "roadOwnerName~");
		// 经营线路: 按业户 (jingyingxianluSel_yigetiaojian), 按客运站 (jingyingxianluSel_duogetiaojian)
		query(s, records, "QC0101", "operLineInfo", "provinceCode", "ownerName~");
		query(s, records, "QC0102", "operLineInfo", "startStationName~=startStation", "startStationZone",
				"endStationName~=endStation", "endStationZone", "lineTransStation~=lineTransPlace");
		// 道路运输管理机构 (dalouguanliJiGouXXCode)
		query(s, records, "QD0101", "organInfo", "provinceCode", "manageOrganName~", "manageOrganCode");
		// 部委协同、物理线路、线路标志牌 (应用按记录逐行列出)
		query(s, records, "QG0101", "violationInfo", "provinceCode", "vehicleNo", "plateColorCode", "vinNo=vin");
		query(s, records, "QG0102", "accidentInfo", "provinceCode", "idCard", "idType", "vehicleNo");
		query(s, records, "QG0103", "drivingLicenseInfo", "provinceCode", "vehicleNo", "plateColorCode", "vinNo=vin");
		query(s, records, "QG0104", "busGradeInfo", "provinceCode", "manufacturer~", "productModel~", "batch");
		query(s, records, "QC0201", "phyLineInfo", "provinceCode", "phyLineId");
		query(s, records, "QC0202", "lineSignInfo", "provinceCode", "vehicleNo", "plateColorCode");
		MainHandlers.addMenus(s, DATA);
	}

	/**
	 * 登记一个查询. 每个 field 写作 "请求字段[~][=记录字段]": ~ 为包含即匹配 (否则须相等);
	 * 记录字段可写 "子元素/字段" (任一子元素匹配即可); 记录没有该子元素时取同名属性
	 */
	static void query(StandIn s, Element records, String serviceId, String record, String... fields) {
		s.hlht(serviceId, (tr, body) -> {
			List<Element> list = new ArrayList<Element>();
			boolean youTJ = false; // 是否有查询条件 (省份与证件类型不算)
			for (Element r : Xml.children(records, record)) {
				list.add(r);
			}
			for (String f : fields) {
				int eq = f.indexOf('=');
				String req = eq < 0 ? f : f.substring(0, eq);
				boolean like = req.endsWith("~");
				req = like ? req.substring(0, req.length() - 1) : req;
				String rec = eq < 0 ? req : f.substring(eq + 1);
				String v = Xml.text(body, req);
				if (v.isEmpty()) {
					continue;
				}
				youTJ |= !req.equals("provinceCode") && !req.equals("idType");
				List<Element> kept = new ArrayList<Element>();
				for (Element r : list) {
					for (String t : values(r, rec)) {
						if (like ? t.contains(v) : t.equals(v)) {
							kept.add(r);
							break;
						}
					}
				}
				list = kept;
			}
			if (!youTJ) {
				return StandIn.hlhtReply("2001", "查询条件不能为空", null);
			}
			int page = 1;
			try {
				page = Math.max(1, Integer.parseInt(Xml.text(Xml.child(body, "pageInfo"), "page")));
			} catch (NumberFormatException e) {
				// 没有页码时取第1页
			}
			int total = Math.max(1, (list.size() + LIMIT - 1) / LIMIT);
			Xml.Reply reply = new Xml.Reply("respInfo").add("resultCount", list.size()).open("pageInfo")
					.add("limit", LIMIT).add("page", page).add("totalcount", list.size()).add("totalpages", total)
					.close("pageInfo");
			for (int i = (page - 1) * LIMIT; i < Math.min(list.size(), page * LIMIT); i++) {
				reply.add(list.get(i));
			}
			return StandIn.hlhtReply("0000", "查询成功", reply.toString());
		});
	}

	/** 记录中字段 path 的值: "子元素/字段" 取各子元素的字段; 否则取子元素文本, 没有子元素时取属性 */
	static List<String> values(Element r, String path) {
		List<String> vs = new ArrayList<String>();
		int slash = path.indexOf('/');
		if (slash > 0) {
			for (Element c : Xml.children(r, path.substring(0, slash))) {
				vs.add(Xml.text(c, path.substring(slash + 1)));
			}
		} else if (Xml.child(r, path) != null) {
			vs.add(Xml.text(r, path));
		} else {
			vs.add(r.getAttribute(path));
		}
		return vs;
	}
}
