/*
 * Tests the bus-station permit flow. A name search narrows the list, and one station's detail
 * screen is checked. The first menu entry opens its staff list, and the permit is then refused
 * with a reason. Afterwards the station's stored record holds the refusal state and reason, and it
 * is gone from the refreshed list.
 */
package com.weldevex.vis.keyzhchgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldevex.vis.R;
import com.weldevex.vis.weixqygl.XuKTestBase;
import com.weldevex.vis.zonghchx.keyzhch.ui.KeYZhChGDXXActivity;

import java.util.Arrays;

import org.junit.Test;

import standin.Host;

/** 客运站场许可：详细信息的菜单打开从业人员；不予许可带原因 */
public class KeYZhChXKTest extends XuKTestBase {

	@Test
	public void staffFromTheMenuThenRefusalWithAReason() throws Exception {
		Activity list = leaf("客运站管理", "客运站场许可");
		// Searching for a name fragment leaves only the matching stations, in the order the server
		// returns them.
		type(list, R.id.search_et_name, "客运");
		click(list, R.id.search_companyinfo);
		assertEquals(Arrays.asList("太原客运东站", "大同新南客运站"), rows(list, R.id.companyListInfoListView));

		Activity detail = open(list, R.id.companyListInfoListView, "太原客运东站");
		String shown = Host.screenText(detail);
		// The station detail shows the person in charge but not the road operating permit number
		// shown on other detail screens.
		assertTrue(shown, shown.startsWith("客运站场详细信息") && shown.contains("[负责人 牛建军]"));
		assertFalse(shown, shown.contains("道路经营许可证号"));

		// Menu entry 0 on the detail screen opens the staff screen.
		Activity staff = menu(detail, 0);
		assertTrue(staff instanceof KeYZhChGDXXActivity);
		// The staff rows arrive asynchronously, so this waits for one known row.
		Host.waitUntil(() -> Host.screenText(staff).contains("[姓名 高红 岗位 售票员 资格证号 KY140100011]"));

		// A non-null reason takes the refusal flow, which asks for a reason before the code.
		decide(detail, R.id.buyxk_btn, "站前广场未设置安全检查通道");
		assertEquals("不予许可办理完毕", toast());
		// The refusal sets the record's @state to bxk and stores the reason in buYXKYY.
		assertEquals("bxk", field("keYZhCh", "KYZ0001", "@state"));
		assertEquals("站前广场未设置安全检查通道", field("keYZhCh", "KYZ0001", "buYXKYY"));
		// Once refused, the station is no longer pending and drops out, leaving one row.
		assertEquals(Arrays.asList("大同新南客运站"), refresh(list, R.id.companyListInfoListView));
	}
}
