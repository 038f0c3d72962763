/*
 * Tests freight and dangerous-goods management. Each test opens a leaf list, checks its two rows,
 * opens one row, and makes a pass, refusal or permit decision. It then checks the toast and the
 * changed fields of that record on the server. After a refresh, only the other row is left.
 * Actions that need a management unit first show a toast, then run after pickUnit. Validity end
 * dates are computed from today.
 */
package com.weldevex.vis.puhgl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.weldevex.vis.keygl.ShenChaTestBase;
import com.weldevex.vis.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.KeyglHandlers;

/** 普货管理、危货管理：从菜单叶子进入列表，点行看详细信息，作出一个决定，替身上的记录随之改变 */
public class PuhglWeihglTest extends ShenChaTestBase {
	/**
	 * Formats a date as eight digits, year, month and day, with no separators, which matches the
	 * stored youXQZh values.
	 */
	private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

	/** 登录，点顶层菜单 top，再点叶子 name，等列表第一页到达，返回打开的界面 */
	private Activity leaf(String top, String name) {
		// The opened screen's title must equal the leaf name. settle then lets the first page
		// arrive before rows are read.
		Activity screen = openLeaf(top, name);
		assertEquals(name, text(screen, R.id.title_title_tv));
		settle();
		return screen;
	}

	private void assertToast(String toast) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Reads one field of one stored record, by kind and id, from the test's server.
	 */
	private String field(String kind, String id, String name) throws Exception {
		return KeyglHandlers.field(server, kind, id, name);
	}

	@Test
	public void freightOperatorReviewPasses() throws Exception {
		Activity list = leaf("普货管理", "普货业户审查");
		assertEquals(Arrays.asList("太原通运物流有限公司", "大同恒达货运有限公司"), rows(list));
		Activity detail = open(list, "大同恒达货运有限公司");
		assertEquals("业户审查详细信息", text(detail, R.id.title_title_tv));
		assertEquals("140211197709280052", text(detail, R.id.shenFZhH));
		// A null reason takes the pass flow.
		decide(detail, R.id.shenChTG, null);
		assertToast("审查完毕。");
		assertEquals("xuk", field("yeH", "P102", "@state"));
		assertEquals(Arrays.asList("太原通运物流有限公司"), refresh(list));
	}

	@Test
	public void freightOperatorTemporaryPermitNeedsAUnit() throws Exception {
		Activity list = leaf("普货管理", "普货业户许可");
		assertEquals(Arrays.asList("晋中顺捷货运有限公司", "小店鑫源物流有限公司"), rows(list));
		Activity detail = open(list, "晋中顺捷货运有限公司");
		assertEquals("业户许可详细信息", text(detail, R.id.title_title_tv));
		assertEquals("二级", text(detail, R.id.qiYDJ));
		// Without a unit chosen, the permit button only shows the prompt toast and does not open
		// the confirm screen.
		detail.findViewById(R.id.linshxk_btn).performClick();
		assertToast("请选择管理单位。");
		pickUnit(detail, "山西省道路运输管理局", "晋中市道路运输管理局");
		decide(detail, R.id.linshxk_btn, null);
		assertToast("许可完毕。");
		LocalDate today = LocalDate.now();
		assertEquals("lshxk", field("yeH", "P111", "@state"));
		assertEquals("晋中市道路运输管理局", field("yeH", "P111", "xuKDeptName"));
		// A temporary permit runs three months less one day. Granted on the 10th of one month, it
		// ends on the 9th three months later. plusMonths clamps to the end of a shorter month.
		assertEquals(today.plusMonths(3).minusDays(1).format(DAY), field("yeH", "P111", "youXQZh"));
		assertEquals(Arrays.asList("小店鑫源物流有限公司"), refresh(list));
	}

	@Test
	public void freightVehicleRefused() throws Exception {
		Activity list = leaf("普货管理", "普货车辆审核");
		assertEquals(Arrays.asList("晋A50001", "晋B50002"), rows(list));
		Activity detail = open(list, "晋B50002");
		assertEquals("普货车辆审核详细信息", text(detail, R.id.title_title_tv));
		assertEquals("DFH5040XXY", text(detail, R.id.cheLXH));
		// A non-null reason takes the refusal flow. The reason is stored in the record's @buYShHYY
		// field.
		decide(detail, R.id.buyshh_btn, "行驶证未年检");
		assertToast("审核完毕。");
		assertEquals("btg", field("cheLXX", "C102", "@state"));
		assertEquals("行驶证未年检", field("cheLXX", "C102", "@buYShHYY"));
		assertEquals(Arrays.asList("晋A50001"), refresh(list));
	}

	@Test
	public void dangerousGoodsOperatorReviewRefused() throws Exception {
		Activity list = leaf("危货管理", "危货业户审查");
		assertEquals(Arrays.asList("太原安运危险品运输有限公司", "晋中化运危险货物运输有限公司"), rows(list));
		Activity detail = open(list, "晋中化运危险货物运输有限公司");
		assertEquals("0354-6231010", text(detail, R.id.lianxdh));
		assertEquals("非经营性运输", text(detail, R.id.jingyxzh));
		decide(detail, R.id.shenChBTG, "专职安全管理人员不足");
		assertToast("审查完毕。");
		assertEquals("btg", field("yeH", "W202", "@state"));
		assertEquals("专职安全管理人员不足", field("yeH", "W202", "@buYShHYY"));
		assertEquals(Arrays.asList("太原安运危险品运输有限公司"), refresh(list));
	}

	@Test
	public void dangerousGoodsOperatorPermitRunsFourYears() throws Exception {
		Activity list = leaf("危货管理", "危货业户许可");
		assertEquals(Arrays.asList("大同安达危货运输有限公司", "迎泽兴安危险品物流有限公司"), rows(list));
		Activity detail = open(list, "大同安达危货运输有限公司");
		assertEquals("专业运输", text(detail, R.id.yingYXZh));
		pickUnit(detail, "山西省道路运输管理局", "大同市道路运输管理局");
		decide(detail, R.id.xuk_btn, null);
		assertToast("许可完毕。");
		LocalDate today = LocalDate.now();
		assertEquals("xk", field("yeH", "W211", "@state"));
		// The permit number is assigned when the permit is granted and is stored in xuKZhH.
		assertEquals("晋交运管许可危字140200211号", field("yeH", "W211", "xuKZhH"));
		// A dangerous-goods operator permit runs four years less one day from today.
		assertEquals(today.plusYears(4).minusDays(1).format(DAY), field("yeH", "W211", "youXQZh"));
		assertEquals(Arrays.asList("迎泽兴安危险品物流有限公司"), refresh(list));
	}

	@Test
	public void dangerousGoodsVehiclePassGoesToTheUnit() throws Exception {
		Activity list = leaf("危货管理", "危货车辆审核");
		assertEquals(Arrays.asList("晋A60001", "晋K60002"), rows(list));
		Activity detail = open(list, "晋A60001");
		assertEquals("危货车辆审核详细信息", text(detail, R.id.title_title_tv));
		assertEquals("专业运输", text(detail, R.id.jingYXZh));
		// As with the temporary permit, passing first needs a unit, and the unit ends up in the
		// vehicle's xuKDeptName.
		detail.findViewById(R.id.shenhtg_btn).performClick();
		assertToast("请选择管理单位。");
		pickUnit(detail, "山西省道路运输管理局", "太原市道路运输管理局");
		decide(detail, R.id.shenhtg_btn, null);
		assertToast("审核完毕。");
		assertEquals("tg", field("cheLXX", "C201", "@state"));
		assertEquals("太原市道路运输管理局", field("cheLXX", "C201", "xuKDeptName"));
		assertEquals(Arrays.asList("晋K60002"), refresh(list));
	}
}
