/*
 * Permit tests for the rental firm and rental vehicle leaves under "租赁企业管理", built on XuKTestBase
 * helpers. Each test first checks the input rules through toasts, then grants the permit with
 * decide. It then reads the stored record through field and expects the granted entry to drop out
 * of the refreshed list.
 */
package com.weldevex.vis.zulqygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.weldevex.vis.R;
import com.weldevex.vis.weixqygl.XuKTestBase;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

import standin.Host;

/** 租赁企业许可（企业等级、许可日期）与租赁车辆许可（按车牌查，有效期止须晚于有效期始） */
public class ZuLXKTest extends XuKTestBase {

	@Test
	public void rentalFirmPermitWithLevelAndDate() throws Exception {
		Activity list = leaf("租赁企业管理", "租赁企业许可");
		assertEquals("租赁企业名称", text(list, R.id.mingcheng_tv));
		type(list, R.id.search_et_name, "租赁");
		click(list, R.id.search_companyinfo);
		assertEquals(Arrays.asList("太原市一路通汽车租赁有限公司", "大同市畅行汽车租赁有限公司"), rows(list, R.id.companyListInfoListView));

		Activity detail = open(list, R.id.companyListInfoListView, "太原市一路通汽车租赁有限公司");
		assertTrue(Host.screenText(detail), Host.screenText(detail).contains("[法定代表人 秦海燕]"));
		((Spinner) detail.findViewById(R.id.qiydj_sp)).setSelection(1);
		detail.findViewById(R.id.xuk_btn).performClick();
		// A permit without a date is refused before anything is sent.
		assertEquals("请选择许可日期。", toast());
		pickDate(detail, R.id.edittime_ly, LocalDate.of(2024, 4, 1));
		assertEquals("2024-04-01", text(detail, R.id.edittime));
		decide(detail, R.id.xuk_btn, null);
		// Once granted, the record's @state becomes xk, and the level and date are stored as they
		// were chosen.
		assertEquals("xk", field("zuLQY", "ZQK0001", "@state"));
		assertEquals("二级", field("zuLQY", "ZQK0001", "qiYDJ"));
		assertEquals("2024-04-01", field("zuLQY", "ZQK0001", "xuKRQ"));
		// The granted firm leaves the list, so only the other firm remains.
		assertEquals(Arrays.asList("大同市畅行汽车租赁有限公司"), refresh(list, R.id.companyListInfoListView));
	}

	@Test
	public void rentalVehiclePermitByPlate() throws Exception {
		Activity list = leaf("租赁企业管理", "租赁车辆许可");
		list.findViewById(R.id.search_btn).performClick();
		// An empty search is refused, and the message names both criteria.
		assertEquals("请输入业户名称或车牌号。", toast());
		// Typing the 晋 prefix into the field fails the format check; the field takes only the rest
		// of the plate, as the a7z521 input shows.
		type(list, R.id.chephm_et, "晋A7Z521");
		list.findViewById(R.id.search_btn).performClick();
		assertEquals("车牌号码格式有误。", toast());
		type(list, R.id.chephm_et, "a7z521");
		click(list, R.id.search_btn);
		assertEquals(Arrays.asList("晋A7Z521"), rows(list, R.id.chax_lv));

		Activity detail = open(list, R.id.chax_lv, "晋A7Z521");
		String shown = Host.screenText(detail);
		assertTrue(shown, shown.startsWith("租赁车辆详细信息") && shown.contains("[品牌型号 丰田凯美瑞]"));
		pickDate(detail, R.id.youxqsh_rl, LocalDate.of(2024, 5, 1));
		pickDate(detail, R.id.youxqzh_rl, LocalDate.of(2024, 4, 30));
		detail.findViewById(R.id.xuk_btn).performClick();
		// An end date one day before the start date is refused.
		assertEquals("截止日期应晚于开始日期。", toast());
		pickDate(detail, R.id.youxqzh_rl, LocalDate.of(2027, 4, 30));
		decide(detail, R.id.xuk_btn, null);
		assertEquals("xk", field("zuLChL", "ZCK0001", "@state"));
		// youXQZ holds the start date and youXQZh the end date.
		assertEquals("2024-05-01", field("zuLChL", "ZCK0001", "youXQZ"));
		assertEquals("2027-04-30", field("zuLChL", "ZCK0001", "youXQZh"));
		// After granting, the plate no longer appears, so the refreshed list is empty.
		assertEquals(0, refresh(list, R.id.chax_lv).size());
	}
}
