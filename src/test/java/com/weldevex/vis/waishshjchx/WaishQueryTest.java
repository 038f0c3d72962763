/*
 * Exercises each query screen under the out-of-province data menu against the test server. A
 * typical test opens a screen with open and first submits empty input to get the validation toast.
 * It then runs a matching query and often opens the first row's detail, and ends with a query that
 * matches nothing so the empty-data label shows. open logs in only on its first call in a test and
 * keeps the submenu screen in `menu` for later calls. click resets toasts and waits until the
 * latest dialog is gone or hidden, so the assertions after it see the reply. The last test drives
 * pull-to-refresh and load-more on the operator query directly.
 */
package com.weldevex.vis.waishshjchx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.main.ui.activity.MainActivity;
import com.weldevex.vis.main.ui.activity.chaXChildMenuActivity;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.ui.JingYingYonghuXXChaX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 外省数据查询: 每个查询从菜单进入, 对着替身的外省服务 */
public class WaishQueryTest extends AppTestBase {
	/**
	 * JUnit creates a new instance for each test method, so this is null at the start of every
	 * test and filled by the first open call.
	 */
	private chaXChildMenuActivity menu;

	/** 菜单 外省数据查询 → group (可为 null) → leaf, 打开的界面 */
	private Activity open(String group, String leaf) {
		// Only the first open in a test logs in and enters the submenu; later calls reuse the
		// screen kept in `menu`.
		if (menu == null) {
			MainActivity main = loginAs("admin", "admin123");
			GridView grid = (GridView) main.findViewById(R.id.gridView);
			tap(grid, indexOf(grid, "外省数据查询"));
			menu = (chaXChildMenuActivity) Host.follow();
		}
		ListView list = (ListView) menu.findViewById(R.id.listview);
		// A null group means the leaf sits at the top level of the submenu list, so no group is
		// tapped and the back control is not pressed.
		if (group != null) {
			tap(list, indexOf(list, group));
		}
		tap(list, indexOf(list, leaf));
		if (group != null) {
			// For grouped leaves the back control on the submenu is pressed after the leaf tap and
			// before following the started screen.
			menu.findViewById(R.id.chaX_back_btu).performClick();
		}
		Activity screen = Host.follow();
		// The opened screen's title must equal the leaf label, which catches a tap that landed on
		// the wrong entry.
		assertEquals(leaf, text(screen, R.id.title_title_tv));
		return screen;
	}

	private static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/** 点 id (查询), 等请求回来 */
	private static void click(Activity a, int id) {
		// Resetting first makes toast() return null, not an older message, when this click raises
		// none.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// The wait also ends at once when no dialog has ever been shown, as with input rejected
		// before any request.
		Host.waitUntil(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d == null || !d.isShowing();
		});
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static boolean noData(Activity a) {
		return a.findViewById(R.id.emptyData_tv).getVisibility() == View.VISIBLE;
	}

	/** 列表第 n 行 (0 起) 打开的下一个界面 */
	private static Activity openRow(Activity a, int lvId, int n) {
		ListView lv = (ListView) a.findViewById(lvId);
		// List positions include header views, so row n is n plus the header count; position is
		// passed as both position and id.
		int position = n + lv.getHeaderViewsCount();
		// The row view is built through the adapter because performItemClick needs a view to
		// report as clicked.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		return Host.follow();
	}

	private static void assertShows(Activity a, String... texts) {
		String screen = Host.screenText(a);
		for (String t : texts) {
			// The failure message carries the whole screen text, so a missing value can be seen
			// against what was shown.
			assertTrue(t + " not in:\n" + screen, screen.contains(t));
		}
	}

	@Test
	public void vehicleByPlateOrTransportCertificate() {
		Activity a = open("车辆与人员", "外省车辆查询");
		click(a, R.id.sous_ll);
		assertEquals("请输入查询条件", toast());

		select(a, R.id.zit_sp, "京");
		// The plate is typed in lower case, while the listed result shows it in upper case.
		type(a, R.id.chephm_et, "a12345");
		click(a, R.id.sous_ll);
		assertShows(a, "京A12345黄色", "大型普通客车");
		Activity info = openRow(a, R.id.waishchl_lv, 0);
		assertShows(info, "营运车辆信息", "宇通ZK6122HQ", "柴油", "2019年04月10日", "京交运管字110106012345", "省际班车客运");

		// Tapping this row switches the search to the transport certificate fields, which are then
		// filled in two parts.
		a.findViewById(R.id.yunshzhh_rl).performClick();
		type(a, R.id.yunshzhz_et, "冀交运管唐");
		type(a, R.id.yunshzhh_et, "130203067890");
		click(a, R.id.sous_ll);
		assertShows(a, "冀B67890黄色", "重型半挂牵引车");
		// A certificate number with no record leaves the list empty and shows the empty-data
		// label.
		type(a, R.id.yunshzhh_et, "130203000000");
		click(a, R.id.sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void practitionerByIdCardOrQualificationCertificateOpensTheDetail() {
		Activity a = open("车辆与人员", "外省从业人员查询");
		click(a, R.id.sous_ll);
		assertEquals("请输入查询条件", toast());
		// Fourteen digits are refused with the length toast; the 18-digit number typed next is
		// accepted.
		type(a, R.id.shenfzhh_et, "11010119800512");
		click(a, R.id.sous_ll);
		assertEquals("身份证号码长度应该为15位或18位。", toast());

		type(a, R.id.shenfzhh_et, "110101198005121236");
		click(a, R.id.sous_ll);
		assertShows(a, "王建国", "110101198005121236");
		Activity info = openRow(a, R.id.waishchl_lv, 0);
		assertShows(info, "从业人员信息", "王建国", "北京京运运输集团有限公司", "道路旅客运输驾驶员", "2026年06月19日", "AAA");

		// This row switches the search to the qualification certificate field.
		a.findViewById(R.id.zigzhh_rl).performClick();
		type(a, R.id.congyzgzhh_et, "1302021301000456");
		click(a, R.id.sous_ll);
		assertShows(a, "李卫东");
		type(a, R.id.congyzgzhh_et, "1302021301000000");
		click(a, R.id.sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void operatorByNameOrLicence() {
		Activity a = open("经营业户", "经营业户查询");
		click(a, R.id.yehuXX_sous_ll);
		assertEquals("请输入查询条件", toast());

		// In licence mode, entering only the licence word is refused until the licence number is
		// also given.
		a.findViewById(R.id.xukzhh_rl).performClick();
		type(a, R.id.xukezhengzi_et, "冀交运管许可唐");
		click(a, R.id.yehuXX_sous_ll);
		assertEquals("许可证字和许可证号必须同时输入", toast());
		type(a, R.id.xukezhenghao_et, "130200001234");
		click(a, R.id.yehuXX_sous_ll);
		assertShows(a, "唐山港联运输有限公司", "河北省唐山市路北区建设北路66号");
		Activity info = openRow(a, R.id.yehuXX_waishchl_lv, 0);
		assertShows(info, "唐山港联运输有限公司", "营业", "冀交运管许可唐字130200001234", "2019年09月01日");

		// The name mode is selected and a name with no matching operator is searched.
		a.findViewById(R.id.yehmch_rl).performClick();
		type(a, R.id.yehuName_et, "上海");
		click(a, R.id.yehuXX_sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void operatingRouteByOwnerOrStations() {
		Activity a = open("线路", "经营线路查询");
		click(a, R.id.jingyingyehu_sous_ll);
		assertEquals("请输入查询条件", toast());

		type(a, R.id.jingyingyehuName_et, "京运");
		click(a, R.id.jingyingyehu_sous_ll);
		assertShows(a, "北京京运运输集团有限公司", "北京六里桥客运站到太原客运东站", "北京赵公口客运站到天津通莎客运站");
		Activity info = openRow(a, R.id.jingyingxianlu_waishchl_lv, 0);
		assertShows(info, "经营线路信息", "北京—太原", "510公里", "石家庄、阳泉", "2021年01月01日");

		a.findViewById(R.id.keyzh_rl).performClick();
		// With only the start station filled, the search asks for the end station.
		type(a, R.id.shifakeyunzhan_et, "郑州");
		click(a, R.id.jingyingyehu_sous_ll);
		assertEquals("讫点客运站不可为空", toast());
		type(a, R.id.qidiankeyunzhan_et, "太原");
		click(a, R.id.jingyingyehu_sous_ll);
		assertShows(a, "郑州宇航客运有限公司", "郑州客运中心站到太原客运东站");
		// Changing only the start station, with the same end station, gives no route.
		type(a, R.id.shifakeyunzhan_et, "上海");
		click(a, R.id.jingyingyehu_sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void managementOrganByNameOrCode() {
		Activity a = open("管理机构与监督码", "道路运输管理机构查询");
		click(a, R.id.daoluyunshujigouxx_sous_ll);
		assertEquals("请输入机构名称", toast());

		select(a, R.id.shengf_sp, "河北省");
		type(a, R.id.daoluyunshujigouxx_et, "道路运输");
		click(a, R.id.daoluyunshujigouxx_sous_ll);
		assertShows(a, "河北省道路运输管理局", "唐山市道路运输管理处");
		// Row index 1 is the second listed organ, whose detail shows its own code and phone
		// number.
		Activity info = openRow(a, R.id.daoluyunshujigouxx_lv, 1);
		assertShows(info, "管理机构信息", "13020000", "0315-2851234");

		a.findViewById(R.id.jigdm_rl).performClick();
		type(a, R.id.jigdm_et, "11000000");
		click(a, R.id.daoluyunshujigouxx_sous_ll);
		assertShows(a, "北京市交通委员会运输管理局");
		type(a, R.id.jigdm_et, "31000000");
		click(a, R.id.daoluyunshujigouxx_sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void lawEnforcementCasesByPlateCertificateOrCaseNumber() {
		Activity a = open(null, "执法信息查询");
		click(a, R.id.weizhang_sous_ll);
		// The plate is checked before the prefix, so the two toasts appear in this order as the
		// fields are filled.
		assertEquals("请输入车牌号。", toast());
		type(a, R.id.weizhang_chepaihao_et, "B67890");
		click(a, R.id.weizhang_sous_ll);
		assertEquals("请选择字头。", toast());

		select(a, R.id.zit_sp, "冀");
		click(a, R.id.weizhang_sous_ll);
		assertShows(a, "130200-2024-0123", "冀B67890黄色");
		Activity info = openRow(a, R.id.weizhang_lv, 0);
		assertShows(info, "简易程序", "经营业户", "驾驶员未随车携带道路运输证", "警告");

		// In this mode the ID card number used in the practitioner test finds a case for the other
		// plate.
		a.findViewById(R.id.congyzgzhh_rl).performClick();
		type(a, R.id.weizhang_congyerenyuan_et, "110101198005121236");
		click(a, R.id.weizhang_sous_ll);
		assertShows(a, "110000-2024-0456", "京A12345黄色");
		a.findViewById(R.id.anjbh_rl).performClick();
		type(a, R.id.weizhang_anjianbianhao_et, "110000-2024-9999");
		click(a, R.id.weizhang_sous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void crossDepartmentRouteAndSignQueriesListTheirReplies() {
		Activity a = open("部委协同查询", "车辆违章信息");
		click(a, R.id.weizhang_sous_ll);
		assertEquals("请输入证件号码", toast());
		select(a, R.id.weizhang_zit_sp, "冀");
		type(a, R.id.jiashiyuan_zhengjianhaoma_et, "B67890");
		click(a, R.id.weizhang_sous_ll);
		assertShows(a, "超速行驶 (超过规定时速20%以上未达50%)", "不按规定车道行驶");
		// Changing only the plate colour for the same plate and prefix leaves no match.
		select(a, R.id.weizhang_yans_sp, "蓝色");
		click(a, R.id.weizhang_sous_ll);
		assertTrue(noData(a));

		a = open("部委协同查询", "交通事故信息");
		click(a, R.id.jiaotongshigu_sous_ll);
		assertEquals("请输入证件号码", toast());
		type(a, R.id.jiaotongshifu_zhengjianhaoma_et, "110101198005121236");
		click(a, R.id.jiaotongshigu_sous_ll);
		assertShows(a, "追尾", "次要责任");
		// Adding a plate to the ID card number narrows the accident search to nothing.
		type(a, R.id.jiaotongshifu_chepaihao_et, "冀B67890");
		click(a, R.id.jiaotongshigu_sous_ll);
		assertTrue(noData(a));

		a = open("部委协同查询", "机动车行驶证信息");
		click(a, R.id.jidongche_sous_ll);
		assertEquals("请输入车牌号", toast());
		select(a, R.id.jisongche_zit_sp, "京");
		type(a, R.id.jidongche_chephm_et, "A12345");
		click(a, R.id.jidongche_sous_ll);
		assertShows(a, "京A12345", "北京京运运输集团有限公司");
		type(a, R.id.jidongche_chephm_et, "A54321");
		click(a, R.id.jidongche_sous_ll);
		assertTrue(noData(a));

		a = open("部委协同查询", "客车等级评定信息");
		click(a, R.id.kechedengji_sous_ll);
		assertEquals("请输入生产厂家", toast());
		type(a, R.id.kechedengji_changjia_et, "宇通");
		click(a, R.id.kechedengji_sous_ll);
		assertShows(a, "ZK6122HQ", "高三级", "ZK6908H");
		// Adding a model to the maker narrows the grade search to nothing.
		type(a, R.id.kechedengji_xinghao_et, "XMQ");
		click(a, R.id.kechedengji_sous_ll);
		assertTrue(noData(a));

		a = open("线路", "物理线路查询");
		click(a, R.id.xianlu_sous_ll);
		assertEquals("请输入线路编号", toast());
		type(a, R.id.xianLuBianMa_et, "WL4100000001");
		click(a, R.id.xianlu_sous_ll);
		assertShows(a, "郑州客运中心站—太原客运东站");
		type(a, R.id.xianLuBianMa_et, "WL3100000001");
		click(a, R.id.xianlu_sous_ll);
		assertTrue(noData(a));

		a = open("线路", "线路标志牌查询");
		click(a, R.id.xianlubiaozhisous_ll);
		assertEquals("请输入车牌号", toast());
		select(a, R.id.xianlubiaozhi_zitou_sp, "京");
		type(a, R.id.xianlubiaozhichephm_et, "A12345");
		click(a, R.id.xianlubiaozhisous_ll);
		assertShows(a, "北京—太原", "京客线标2021-00318");
		select(a, R.id.xianlubiaozhi_zitou_sp, "冀");
		type(a, R.id.xianlubiaozhichephm_et, "B67890");
		click(a, R.id.xianlubiaozhisous_ll);
		assertTrue(noData(a));
	}

	@Test
	public void screensWithoutARequestOpenAndRefuseEmptyOrMalformedInput() {
		// Each row holds the group, the leaf, the search control id and the toast expected when it
		// is pressed with empty input.
		Object[][] screens = { { "部委协同查询", "车辆生产信息", R.id.cheliangshengchan_sous_ll, "请输入产品型号" },
				{ "部委协同查询", "驾驶证信息", R.id.jiazhizheng_sous_ll, "请输入车牌号" },
				{ "部委协同查询", "驾驶员交通违章", R.id.jiazhiyuan_sous_ll, "请输入证件号码" },
				{ "经营业户", "上下级经营业户查询", R.id.xuke_sous_ll, "请输入许可证号" },
				{ "经营业户", "质量信誉考核查询", R.id.zl_sous_ll, "请输入业户名称" } };
		for (Object[] s : screens) {
			Activity a = open((String) s[0], (String) s[1]);
			click(a, (Integer) s[2]);
			// The leaf name is the assertion message, so a failure names the screen it came from.
			assertEquals(s[1].toString(), s[3], toast());
		}
		Activity a = open("经营业户", "上下级经营业户查询");
		// A malformed licence number is refused with the toast asserted below.
		type(a, R.id.xukezhenghao_et, "abc");
		click(a, R.id.xuke_sous_ll);
		assertEquals("车牌号码格式有误。", toast());
		for (String leaf : new String[] { "事后监督码模糊查询", "事后监督码明细查询" }) {
			// These two screens only show a prompt when opened, so the test checks for it without
			// submitting anything.
			assertShows(open("管理机构与监督码", leaf), "请输入查询条件后点查询");
		}
	}

	/** 回复解读: 返回码不是 0000 时提示 retmsg; 加载更多到 totalpages 为止 */
	@Test
	public void replyDecodingShowsRetmsgAndPagingStopsAtTotalPages() {
		// The concrete screen type is needed to call onRefresh, which stands for a pull-to-refresh
		// gesture.
		JingYingYonghuXXChaX a = (JingYingYonghuXXChaX) open("经营业户", "经营业户查询");
		ShadowToast.reset();
		a.onRefresh();	// 还没输入条件就下拉刷新
		// The empty-condition message for refresh differs from the search one and may come later,
		// so the test waits for that text.
		Host.waitUntil(() -> "查询条件不能为空".equals(toast()));

		select(a, R.id.shengf_sp, "北京市");
		type(a, R.id.yehuName_et, "运输");
		click(a, R.id.yehuXX_sous_ll);
		ListView lv = (ListView) a.findViewById(R.id.yehuXX_waishchl_lv);
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) lv.getAdapter();
		// The wrapped adapter counts data rows only, without header and footer; the first page
		// holds four operators.
		assertEquals(4, adapter.getWrappedAdapter().getCount());
		// The footer is the last position of the header-wrapping adapter, and its content view is
		// the load-more control.
		View more = adapter.getView(adapter.getCount() - 1, null, lv).findViewById(R.id.xlistview_footer_content);
		assertEquals(View.VISIBLE, more.getVisibility());

		// With the condition cleared, load more only shows the prompt.
		type(a, R.id.yehuName_et, "");	// 条件清空时加载更多只提示, 列表不停在加载中
		ShadowToast.reset();
		more.performClick();
		assertEquals("请输入查询条件", toast());
		type(a, R.id.yehuName_et, "运输");
		more.performClick();
		// Load more then fetches the next page; the wait ends when the fifth row arrives, after
		// which the footer must be hidden.
		Host.waitUntil(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 5);
		assertShows(a, "北京华运旅游运输有限公司");
		assertEquals(View.GONE, more.getVisibility());
	}
}
