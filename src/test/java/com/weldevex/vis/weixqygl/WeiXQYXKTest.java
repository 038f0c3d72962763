/*
 * Walks the repair-firm permit flow. A name search lists two matching firms, and a name with no
 * match shows the empty message. One firm's detail is then opened and granted through decide. The
 * record on the test server is read back with field to check its state and permit date. A refresh
 * must then list no firm.
 */
package com.weldevex.vis.weixqygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldevex.vis.R;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

import standin.Host;

/** 维修企业许可：只列本单位及下级的待许可企业；许可后记录有许可证号、许可日期 */
public class WeiXQYXKTest extends XuKTestBase {

	@Test
	public void permitARepairFirm() throws Exception {
		Activity list = leaf("维修企业管理", "维修企业许可");
		type(list, R.id.search_et_name, "汽车");
		click(list, R.id.search_companyinfo);
		assertEquals(Arrays.asList("太原市迎泽顺通汽车维修有限公司", "晋中市捷达汽车修理厂"), rows(list, R.id.companyListInfoListView));
		type(list, R.id.search_et_name, "无此企业");
		click(list, R.id.search_companyinfo);
		assertEquals(0, rows(list, R.id.companyListInfoListView).size());
		assertTrue(Host.screenText(list).contains("没有查询到相关数据"));

		type(list, R.id.search_et_name, "顺通");
		click(list, R.id.search_companyinfo);
		Activity detail = open(list, R.id.companyListInfoListView, "太原市迎泽顺通汽车维修有限公司");
		assertTrue(Host.screenText(detail), Host.screenText(detail).contains("[维修类别 二类机动车维修]"));
		decide(detail, R.id.xuk_btn, null);
		assertEquals("许可办理完毕", toast());
		assertEquals("xk", field("weiXQY", "WXK0001", "@state"));
		// LocalDate.toString gives the ISO form, for example 2024-03-05, so the stored permit date
		// must use that year-month-day form.
		assertEquals(LocalDate.now().toString(), field("weiXQY", "WXK0001", "xuKRQ"));
		// The refresh repeats the last search, for "顺通", which now finds nothing because the firm
		// was granted.
		assertEquals(0, refresh(list, R.id.companyListInfoListView).size());
	}
}
