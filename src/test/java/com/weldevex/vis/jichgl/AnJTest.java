/*
 * Covers case search and case approval. Search needs a condition, matches two cases by party,
 * narrows them by plate, and opens a detail whose fushen_ll section is hidden. On the approval
 * screen, choosing item 1 of the opinion spinner shows the amount field. Saving without an amount
 * is refused; with an amount, the screen closes and the server stores state yshp, the opinion and
 * the amount.
 */
package com.weldevex.vis.jichgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.weldevex.vis.R;
import com.weldevex.vis.jichgl.xianchxx.ui.AnJShPInfoActivity;
import com.weldevex.vis.weixqygl.XuKTestBase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Host;

/** 案件查询（立案对象、车牌）与案件审批（无界面启动它，这里按它读的 extras 打开） */
public class AnJTest extends XuKTestBase {

	@Test
	public void caseQueryByPartyAndPlate() {
		Activity list = leaf("稽查管理", "案件查询");
		list.findViewById(R.id.anjchx_ll).performClick();
		assertEquals("请输入查询条件。", toast());
		type(list, R.id.liadx_et, "顺风");
		click(list, R.id.anjchx_ll);
		assertEquals(Arrays.asList("太原市顺风物流有限公司", "太原市顺风物流有限公司"), rows(list, R.id.anjchx_lv));
		// The plate is typed in lower case, and the search must still find the case.
		type(list, R.id.chephm_et, "晋a12345");
		click(list, R.id.anjchx_ll);
		assertTrue(Host.screenText(list), Host.screenText(list).contains("[太原市顺风物流有限公司 晋运执立〔2024〕0012号  待审批]"));

		Activity detail = open(list, R.id.anjchx_lv, "太原市顺风物流有限公司");
		String shown = Host.screenText(detail);
		assertTrue(shown, shown.startsWith("案件查询详细信息") && shown.contains("案由") && shown.contains("未随车携带道路运输证"));
		assertEquals(View.GONE, detail.findViewById(R.id.fushen_ll).getVisibility());
	}

	@Test
	public void caseApprovalNeedsAnAmountToPunish() throws Exception {
		loginAs("admin", "admin123");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnJShPInfoActivity.class);
		intent.putExtra("id", "AJ0002");
		intent.putExtra("yeMTitlt", "案件审批");
		Activity approve = Host.launch(AnJShPInfoActivity.class, intent);
		// Waits for the detail reply before the screen text is read.
		settle();
		String shown = Host.screenText(approve);
		assertTrue(shown, shown.contains("客车超员") && !shown.contains("YJS0015"));

		((Spinner) approve.findViewById(R.id.shenpyj_sp)).setSelection(1);
		// The amount row appears after the selection is handled, so wait for it before typing into
		// it.
		Host.waitUntil(() -> approve.findViewById(R.id.chufje_ll).getVisibility() == View.VISIBLE);
		type(approve, R.id.shenpyjdy_et, "超员20%，事实清楚");
		approve.findViewById(R.id.save_btn).performClick();
		assertEquals("请输入处罚的金额。", toast());
		type(approve, R.id.chufje_et, "500");
		click(approve, R.id.save_btn);
		assertEquals("审批完毕", toast());
		assertTrue(approve.isFinishing());
		assertEquals("yshp", field("anJ", "AJ0002", "@state"));
		assertEquals("同意处罚", field("anJ", "AJ0002", "shenPYJ"));
		assertEquals("500", field("anJ", "AJ0002", "chuFJE"));
	}
}
