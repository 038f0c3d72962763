package com.weldevex.vis.keygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.KeyglHandlers;

/** 客运管理：每个界面从菜单叶子进入，列出待审查/待许可的记录，点行看详细信息，作出决定后替身上的记录随之改变 */
public class KeyglTest extends ShenChaTestBase {
	/**
	 * Formats as yyyyMMdd, so 2024-02-29 becomes 20240229.
	 */
	private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

	/** 登录，点顶层菜单"客运管理"，再点叶子 name，等列表第一页到达，返回打开的界面 */
	private Activity leaf(String name) {
		Activity screen = openLeaf("客运管理", name);
		assertEquals(name, text(screen, R.id.title_title_tv));
		// Waits for the first page's reply so the rows reflect server data.
		settle();
		return screen;
	}

	private static void click(Activity a, int id, String toast) {
		a.findViewById(id).performClick();
		// The toast is read right after the click with no wait, so this helper suits only checks
		// the screen makes without a server reply.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private String field(String kind, String id, String name) throws Exception {
		return KeyglHandlers.field(server, kind, id, name);
	}

	@Test
	public void operatorReviewPassesOneAndTheListNoLongerOffersIt() throws Exception {
		Activity list = leaf("业户审查");
		assertEquals(Arrays.asList("太原长途客运有限公司", "大同顺达客运有限公司", "小店平安旅游客运有限公司"), rows(list));
		Activity detail = open(list, "大同顺达客运有限公司");
		assertEquals("业户审查详细信息", text(detail, R.id.title_title_tv));
		assertEquals("大同市道路运输管理局", text(detail, R.id.mManageUnit));
		assertEquals("0352-2021888", text(detail, R.id.lianXDH));
		decide(detail, R.id.shenChTG, null);
		assertEquals("审查完毕。", ShadowToast.getTextOfLatestToast());
		assertEquals("xuk", field("yeH", "Y3002", "@state"));
		assertEquals(Arrays.asList("太原长途客运有限公司", "小店平安旅游客运有限公司"), refresh(list));
	}

	@Test
	public void listPagesByTwentyStopsAtTheLastPageAndRefreshStartsAgain() throws Exception {
		// 3 records plus 21 copies makes 24: page one shows 20 and page two the last 4.
		KeyglHandlers.copies(server, "yeH", "Y3001", "yeHMCh", 21);
		Activity list = leaf("业户审查");
		// After page one, the screen is called directly as its own load-more listener, which skips
		// scrolling.
		assertEquals(20, rows(list).size());
		((SwipeMenuRefreshListView.IXListViewListener) list).onLoadMore();
		settle();
		assertEquals(24, rows(list).size());
		assertEquals("小店平安旅游客运有限公司", rows(list).get(23));
		// Past the last page the footer is hidden, and a further onLoadMore adds no rows.
		assertEquals(View.GONE, listView(list).findViewById(R.id.xlistview_footer_content).getVisibility());
		((SwipeMenuRefreshListView.IXListViewListener) list).onLoadMore();
		settle();
		assertEquals(24, rows(list).size());
		assertEquals(View.GONE, listView(list).findViewById(R.id.xlistview_footer_content).getVisibility());
		// Refresh starts again from page one, so only 20 rows remain.
		assertEquals(20, refresh(list).size());
	}

	@Test
	public void operatorTemporaryPermitWithUnitFromTheTreeRunsThreeMonths() throws Exception {
		Activity list = leaf("业户许可");
		assertEquals(Arrays.asList("太原龙城客运有限公司", "晋中通达客运分公司"), rows(list));
		Activity detail = open(list, "晋中通达客运分公司");
		assertEquals("业户许可详细信息", text(detail, R.id.title_title_tv));
		LocalDate today = LocalDate.now();
		// The start date defaults to today.
		assertEquals(today.toString(), text(detail, R.id.edittime));
		pickUnit(detail, "山西省道路运输管理局", "晋中市道路运输管理局");
		decide(detail, R.id.linshxk_btn, null);
		assertEquals("许可完毕。", ShadowToast.getTextOfLatestToast());
		assertEquals("lshxk", field("yeH", "Y3012", "@state"));
		assertEquals(today.format(DAY), field("yeH", "Y3012", "youXQZ"));
		// The three months are inclusive, ending the day before the same date three months on; for
		// example, 20240115 runs to 20240414.
		assertEquals(today.plusMonths(3).minusDays(1).format(DAY), field("yeH", "Y3012", "youXQZh"));
		assertEquals("晋中市道路运输管理局", field("yeH", "Y3012", "xuKDeptName"));
		assertEquals(Arrays.asList("太原龙城客运有限公司"), refresh(list));
	}

	@Test
	public void operatorPermitNeedsAUnitAndAParentStillValidAndEndsAtTheParentsExpiry() throws Exception {
		LocalDate today = LocalDate.now(), parent = today.plusYears(1);
		// Y3011's parent expired yesterday and Y3012's runs a year ahead, so only Y3012 can be
		// permitted.
		KeyglHandlers.set(server, "yeH", "Y3011", "muGSYXQZh", today.minusDays(1).format(DAY));
		KeyglHandlers.set(server, "yeH", "Y3012", "muGSYXQZh", parent.format(DAY));
		Activity list = leaf("业户许可");
		Activity detail = open(list, "太原龙城客运有限公司");
		// The unit is checked first and the parent's expiry second. Both permit kinds refuse an
		// expired parent, and the record stays xuk.
		click(detail, R.id.xuk_btn, "请选择管理单位。");
		pickUnit(detail, "山西省道路运输管理局");
		click(detail, R.id.xuk_btn, "该业户的母公司经营有效期已超期。");
		click(detail, R.id.linshxk_btn, "该业户的母公司经营有效期已超期。");
		assertEquals("xuk", field("yeH", "Y3011", "@state"));

		detail = open(list, "晋中通达客运分公司");
		pickUnit(detail, "山西省道路运输管理局", "晋中市道路运输管理局");
		decide(detail, R.id.xuk_btn, null);
		assertEquals("xk", field("yeH", "Y3012", "@state"));
		// A full permit ends on the parent's expiry date rather than after a fixed term.
		assertEquals(parent.format(DAY), field("yeH", "Y3012", "youXQZh"));
	}

	@Test
	public void lineReviewRefusesWithAReasonOnly() throws Exception {
		Activity list = leaf("线路审查");
		assertEquals(Arrays.asList("太原—大同", "太原—运城"), rows(list));
		type(list, R.id.search_begin, "运城");
		list.findViewById(R.id.search_companyinfo).performClick();
		settle();
		assertEquals(Arrays.asList("太原—运城"), rows(list));
		Activity detail = open(list, "太原—运城");
		assertEquals("线路审查详细信息", text(detail, R.id.title_title_tv));
		assertEquals("临汾", text(detail, R.id.zhuytkzd));

		detail.findViewById(R.id.shenChBTG).performClick();
		Activity refuse = Host.follow();
		assertEquals("请输入审查不通过的原因。", ((EditText) refuse.findViewById(R.id.input_yuany)).getHint().toString());
		type(refuse, R.id.input_yanzhm, code(refuse));
		// With the right code but no reason, the reason check fails. Below, a reason with code
		// 0000 fails the code check instead.
		click(refuse, R.id.confirm_button, "请输入审查不通过的原因。");
		type(refuse, R.id.input_yuany, "站点未落实");
		type(refuse, R.id.input_yanzhm, "0000");
		click(refuse, R.id.confirm_button, "验证码错误，请重新输入。");
		assertFalse(refuse.isFinishing());
		// Closes the half-filled refusal; decide then refuses again with the reason.
		refuse.finish();

		decide(detail, R.id.shenChBTG, "站点未落实");
		assertEquals("btg", field("xianL", "L002", "@state"));
		assertEquals("站点未落实", field("xianL", "L002", "@buYShHYY"));
		assertEquals(Arrays.asList(), refresh(list));
	}

	@Test
	public void linePermitRunsFromStartToTheChosenEnd() throws Exception {
		Activity list = leaf("线路许可");
		assertEquals(Arrays.asList("晋中—北京", "大同—呼和浩特"), rows(list));
		Activity detail = open(list, "晋中—北京");
		assertEquals("线路许可详细信息", text(detail, R.id.title_title_tv));
		// The term runs eight years inclusive, so 20240301 ends at 20320229.
		LocalDate today = LocalDate.now(), end = today.plusYears(8).minusDays(1);
		pickUnit(detail, "山西省道路运输管理局", "晋中市道路运输管理局");
		pickDate(detail, R.id.edittime_ly2, end);
		assertEquals(end.toString(), text(detail, R.id.edittime2));
		decide(detail, R.id.xuk_btn, null);
		assertEquals("xk", field("xianL", "L011", "@state"));
		assertEquals(today.format(DAY), field("xianL", "L011", "@youXQZ"));
		assertEquals(end.format(DAY), field("xianL", "L011", "@youXQZh"));
		assertEquals(Arrays.asList("大同—呼和浩特"), refresh(list));
	}

	@Test
	public void linePermitNeedsAnEndNotBeforeTheStartAndWithinEightYears() throws Exception {
		Activity detail = open(leaf("线路许可"), "大同—呼和浩特");
		pickUnit(detail, "山西省道路运输管理局", "大同市道路运输管理局");
		click(detail, R.id.xuk_btn, "请选择截止时间。");
		// The start is 10 days ahead. An end one day before it fails the order check, and an end
		// exactly eight years after it exceeds the limit.
		LocalDate start = LocalDate.now().plusDays(10);
		pickDate(detail, R.id.edittime_ly, start);
		pickDate(detail, R.id.edittime_ly2, start.minusDays(1));
		click(detail, R.id.xuk_btn, "选择的起始时间不能大于截止时间。");
		pickDate(detail, R.id.edittime_ly2, start.plusYears(8));
		click(detail, R.id.xuk_btn, "选择的截止时间不能超过8年。");
		// None of the refused clicks started a confirmation screen.
		assertTrue(Host.peekStarted() == null);
		assertEquals("xuk", field("xianL", "L012", "@state"));
	}

	@Test
	public void scheduledBusVehicleSearchNeedsNameOrPlateAndPassGoesToTheUnit() throws Exception {
		Activity list = leaf("班线车辆审核");
		assertEquals(Arrays.asList("晋A10001", "晋A10002"), rows(list));
		click(list, R.id.banx_search_companyinfo, "请输入查询条件。");
		// A plate fragment alone counts as a search condition.
		type(list, R.id.banx_search_et_name2, "10002");
		list.findViewById(R.id.banx_search_companyinfo).performClick();
		settle();
		assertEquals(Arrays.asList("晋A10002"), rows(list));
		Activity detail = open(list, "晋A10002");
		assertEquals("班线车辆审核详细信息", text(detail, R.id.title_title_tv));
		assertEquals("ZK6107H", text(detail, R.id.cheLXH));
		click(detail, R.id.shenhtg_btn, "请选择管理单位。");
		// A three-level pick; the deepest chosen unit is what the server stores.
		pickUnit(detail, "山西省道路运输管理局", "太原市道路运输管理局", "迎泽区运输管理所");
		decide(detail, R.id.shenhtg_btn, null);
		assertEquals("审核完毕。", ShadowToast.getTextOfLatestToast());
		assertEquals("tg", field("cheLXX", "C002", "@state"));
		assertEquals("迎泽区运输管理所", field("cheLXX", "C002", "xuKDeptName"));
		assertEquals(Arrays.asList(), refresh(list));
	}

	@Test
	public void touristVehicleRefused() throws Exception {
		Activity list = leaf("旅游车辆审核");
		assertEquals(Arrays.asList("晋A30001", "晋A30002"), rows(list));
		Activity detail = open(list, "晋A30001");
		assertEquals("旅游车辆审核详细信息", text(detail, R.id.title_title_tv));
		decide(detail, R.id.buyshh_btn, "营运证件不全");
		assertEquals("审核完毕。", ShadowToast.getTextOfLatestToast());
		assertEquals("btg", field("cheLXX", "C011", "@state"));
		assertEquals(Arrays.asList("晋A30002"), refresh(list));
	}
}
