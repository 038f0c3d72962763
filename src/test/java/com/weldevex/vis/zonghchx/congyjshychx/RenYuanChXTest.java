/*
 * Covers the driver, dangerous-goods staff and crew queries: search criteria and their checks,
 * result rows, detail screens and, for the first two, the training and exam screens opened from
 * the detail's title-bar menu. Rows are matched as bracketed strings of the screen text, so the
 * spacing inside them, including the double space, must match how the rows are drawn. After
 * visiting the menu screens, comeBack checks that the detail drops its loading dialog when it
 * returns to the front.
 */
package com.weldevex.vis.zonghchx.congyjshychx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.chengwychx.ui.ChengWYChXInfoActivity;
import com.weldevex.vis.zonghchx.congyjshychx.ui.CongYJSY_KaoSCJActivity;
import com.weldevex.vis.zonghchx.congyjshychx.ui.CongYJSY_peiXXSJLActivity;
import com.weldevex.vis.zonghchx.congyjshychx.ui.CongYJShYChXInfoActivity;
import com.weldevex.vis.zonghchx.weihcyrychx.ui.KaoSCJActivity;
import com.weldevex.vis.zonghchx.weihcyrychx.ui.WeiHCYRYChXInfoActivity;
import com.weldevex.vis.zonghchx.weihcyrychx.ui.peiXXSJLActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 从业驾驶员、危货从业人员、乘务员：查询、详细信息、培训与考试 */
public class RenYuanChXTest extends ChaXTestBase {

	@Test
	public void driverQueryDetailTrainingHoursAndExams() {
		Activity list = openLeaf("综合查询", "从业驾驶员查询");
		type(list, R.id.xingm, "王");
		list.findViewById(R.id.search_companyinfo).performClick();
		// Waiting for one matching name means the reply has been drawn. Every row must then
		// contain 王, so the other driver must be absent.
		String rows = waitFor(list, "王丽华");
		assertTrue(rows, rows.contains("[王建国 道路旅客运输驾驶员  140105198203150012]"));
		assertFalse(rows, rows.contains("李志强"));

		Activity detail = openRow(list, R.id.chaX_Lv, 0);
		assertTrue(detail instanceof CongYJShYChXInfoActivity);
		// 菜单在详细信息到达后即可用，不等屏外的行（隐藏的 staffid 行在最后）画出来
		ListView rowsLv = (ListView) detail.findViewById(R.id.xiangXXX_Lv);
		Host.waitUntil(() -> rowsLv.getAdapter() != null);
		// Menu position 0 opens the training records and position 1 the exam results. Both calls
		// start from the same detail screen.
		Activity training = menu(detail, 0);
		assertTrue(training instanceof CongYJSY_peiXXSJLActivity);
		String text = waitFor(training, "应急处置");
		assertTrue(text, text.contains("[培训科目 道路旅客运输安全知识 培训开始 2023-03-01 培训结束 2023-03-05 培训学时 24]"));

		Activity exams = menu(detail, 1);
		assertTrue(exams instanceof CongYJSY_KaoSCJActivity);
		text = waitFor(exams, "从业资格理论考试");
		assertTrue(text, text.contains("考试成绩 92 考试结果 合格 考核员 刘海]"));
		// While the menu's screens are open, the detail still shows its loading dialog. The next
		// step replays the pause and resume the detail gets when they close.
		assertTrue(loading(detail));
		comeBack(detail);
		assertFalse("back from the menu's screens, the detail shows no loading bar", loading(detail));

		text = Host.screenText(detail);
		assertTrue(text, text.startsWith("从业驾驶员详细信息") && text.contains("[从业资格证号 140105198203150012]")
				&& text.contains("[服务单位 太原市长途汽车运输有限公司]"));
		// The value of the hidden row must never reach the screen text.
		assertFalse("the staffid row stays hidden", text.contains("S10001"));
	}

	@Test
	public void driverIdNumberIsCheckedBeforeTheQuery() {
		Activity list = openLeaf("综合查询", "从业驾驶员查询");
		list.findViewById(R.id.search_companyinfo).performClick();
		// With every field empty, the search is refused by a toast before any query.
		assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
		// This number differs from the listed driver's number only in its last digit and is
		// refused, so the ID number is validated before it is sent.
		type(list, R.id.shenfzhh, "140105198203150013");
		list.findViewById(R.id.search_companyinfo).performClick();
		assertEquals("身份证无效，不是合法的身份证号码。", ShadowToast.getTextOfLatestToast());

		type(list, R.id.shenfzhh, "140102197508222036");
		list.findViewById(R.id.search_companyinfo).performClick();
		// A valid ID number narrows the results to the one driver it belongs to.
		String rows = waitFor(list, "李志强");
		assertFalse(rows, rows.contains("王建国"));
	}

	@Test
	public void dangerousGoodsStaffQueryDetailTrainingAndExams() {
		Activity list = openLeaf("综合查询", "危货从业人员查询");
		type(list, R.id.zigzhh, "WH140300001");
		list.findViewById(R.id.search_companyinfo).performClick();
		waitFor(list, "[张卫东 危险货物运输驾驶员  WH140300001]");

		Activity detail = openRow(list, R.id.chaX_Lv, 0);
		assertTrue(detail instanceof WeiHCYRYChXInfoActivity);
		String text = waitFor(detail, "[服务单位 阳泉市化工运输有限公司]");
		// The staff id value stays hidden on the dangerous-goods detail as well.
		assertFalse(text, text.contains("SQ20001"));

		Activity training = menu(detail, 0);
		assertTrue(training instanceof peiXXSJLActivity);
		text = waitFor(training, "YQHG-01");
		assertTrue(text, text.contains("[培训开始 2024-06-18 培训结束 2024-06-20 借用时间 2024-06-21 借用账户 YQHG-01]"));

		Activity exams = menu(detail, 1);
		assertTrue(exams instanceof KaoSCJActivity);
		text = waitFor(exams, "危险货物应急处置");
		assertTrue(text, text.contains("[考试科目 危险货物运输法规 考试时间 2016-03-12 考试成绩 95"));
		// Only the outcome is checked here: after pause and resume, no loading dialog is left on
		// the detail.
		comeBack(detail);
		assertFalse(loading(detail));
	}

	@Test
	public void crewQueryAndDetail() {
		Activity list = openLeaf("综合查询", "乘务员查询");
		type(list, R.id.xingm, "孙");
		list.findViewById(R.id.search_companyinfo).performClick();
		waitFor(list, "[孙磊 客运乘务员  CW140100002]");

		Activity detail = openRow(list, R.id.chaX_Lv, 0);
		assertTrue(detail instanceof ChengWYChXInfoActivity);
		String text = waitFor(detail, "[有效期至 2028-11-29]");
		assertTrue(text, text.startsWith("乘务员详细信息") && text.contains("[身份证号 140109199011300573]"));
		// The crew detail leads to no further screens, so its title-bar menu button is GONE.
		assertEquals(View.GONE, detail.findViewById(R.id.title_menu_btn).getVisibility());
	}
}
