/*
 * Covers the passenger route, repair firm, driving school and freight station queries. Each test
 * searches a leaf, waits for a row, opens a detail with openRow and, where the detail has a menu,
 * walks its more-information screens by position. The last test starts the passenger-station
 * more-information screen directly, with the intent extras it needs, instead of going through a
 * list.
 */
package com.weldevex.vis.zonghchx.weixqychx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.congyjshychx.ChaXTestBase;
import com.weldevex.vis.zonghchx.huoyzhch.ui.HuoYZhChinfoActivity;
import com.weldevex.vis.zonghchx.jiax.ui.JiaXChXGDXXActivity;
import com.weldevex.vis.zonghchx.jiax.ui.JiaXChXinfoActivity;
import com.weldevex.vis.zonghchx.keyxlchx.ui.KeYXLChXInfoActivity;
import com.weldevex.vis.zonghchx.keyzhch.ui.KeYZhChGDXXActivity;
import com.weldevex.vis.zonghchx.weixqychx.ui.WeiXQYChXGDXXActivity;
import com.weldevex.vis.zonghchx.weixqychx.ui.WeiXQYChXinfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 客运线路、维修企业、驾校、货运站场：查询、详细信息、更多信息 */
public class QiYeZhanChChXTest extends ChaXTestBase {

	@Test
	public void passengerRouteQueryAndDetail() {
		Activity list = openLeaf("综合查询", "客运线路查询");
		list.findViewById(R.id.search_companyinfo).performClick();
		// An empty route search is refused by a toast before any query.
		assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
		type(list, R.id.qid, "太原");
		list.findViewById(R.id.search_companyinfo).performClick();
		String rows = waitFor(list, "[太原市长途汽车运输有限公司 太原  运城]");
		// Searching by start point must return only routes that leave from 太原, so a route to 长治
		// must be missing.
		assertTrue(rows, rows.contains("[太原市长途汽车运输有限公司 太原  大同]") && !rows.contains("长治"));

		// Row 1 is the second data row: the route whose detail carries the route number checked
		// below.
		Activity detail = openRow(list, R.id.chaX_Lv, 1);
		assertTrue(detail instanceof KeYXLChXInfoActivity);
		String text = waitFor(detail, "[线路编号 1401001408]");
		assertTrue(text, text.startsWith("客运线路详细信息") && text.contains("[里程（公里） 388]"));
	}

	@Test
	public void repairFirmQueryDetailAndMoreInformation() {
		Activity list = openLeaf("综合查询", "维修企业查询");
		// The repair-firm list shows its name label before any search.
		assertTrue(Host.screenText(list).contains("企业名称"));
		type(list, R.id.search_et_name, "迎泽");
		list.findViewById(R.id.search_companyinfo).performClick();
		waitFor(list, "[太原市迎泽汽车修理厂 晋交运管许可太字140106001号]");

		Activity detail = openRow(list, R.id.companyListInfoListView, 0);
		assertTrue(detail instanceof WeiXQYChXinfoActivity);
		String text = waitFor(detail, "[维修类别 一类机动车维修]");
		assertTrue(text, text.contains("[负责人 郭志明]"));
		// The fushen_ll section is GONE on this firm's detail.
		assertEquals(View.GONE, detail.findViewById(R.id.fushen_ll).getVisibility());

		// Menu positions 0, 1 and 2 open the equipment, premises and assessment screens. The last
		// two are only waited on for their text.
		Activity more = menu(detail, 0);
		assertTrue(more instanceof WeiXQYChXGDXXActivity);
		text = waitFor(more, "汽车举升机");
		assertTrue(text, text.startsWith("设备情况") && text.contains("[设备名称 四轮定位仪 型号 V3D-8 数量 2]"));
		text = waitFor(menu(detail, 1), "[生产车间（㎡） 1800]");
		assertTrue(text, text.contains("[厂区面积（㎡） 3200]"));
		waitFor(menu(detail, 2), "[考核年度 2023 考核等级 AAA 考核日期 2024-03-15]");
	}

	@Test
	public void drivingSchoolQueryDetailAndMoreInformation() {
		Activity list = openLeaf("综合查询", "驾校查询");
		type(list, R.id.search_et_num, "140702");
		list.findViewById(R.id.search_companyinfo).performClick();
		String rows = waitFor(list, "晋中市顺通驾驶员培训学校");
		assertFalse(rows, rows.contains("安达"));
		// Clearing the number field first makes the second search use the name alone.
		type(list, R.id.search_et_num, "");
		type(list, R.id.search_et_name, "安达");
		list.findViewById(R.id.search_companyinfo).performClick();
		rows = waitFor(list, "太原市安达机动车驾驶员培训学校");
		assertFalse(rows, rows.contains("顺通"));

		Activity detail = openRow(list, R.id.companyListInfoListView, 0);
		assertTrue(detail instanceof JiaXChXinfoActivity);
		waitFor(detail, "[培训类型 一级普通机动车驾驶员培训]");

		// Position 0 opens the offices and classrooms list and position 1 the training grounds.
		Activity more = menu(detail, 0);
		assertTrue(more instanceof JiaXChXGDXXActivity);
		String text = waitFor(more, "[场所 理论教室 面积（㎡） 260 座位数 120]");
		assertTrue(text, text.startsWith("办公及教室") && text.contains("[场所 办公楼 面积（㎡） 800]"));
		waitFor(menu(detail, 1), "[教练场 小店训练场 面积（㎡） 32000 地址 太原市小店区北格镇]");
	}

	@Test
	public void freightStationQueryAndDetail() {
		Activity list = openLeaf("综合查询", "货运站场查询");
		type(list, R.id.search_et_name, "货运站");
		list.findViewById(R.id.search_companyinfo).performClick();
		waitFor(list, "[阳泉市东方物流园货运站 晋交运管许可阳字140302003号]");

		Activity detail = openRow(list, R.id.companyListInfoListView, 0);
		assertTrue(detail instanceof HuoYZhChinfoActivity);
		String text = waitFor(detail, "[站场等级 二级]");
		assertTrue(text, text.startsWith("货运站场详细信息") && text.contains("[地址 太原市晋源区晋祠路三段]"));
	}

	@Test
	public void passengerStationMoreInformation() {
		// Launches the screen directly. The yeMTitlt extra becomes its heading, as the startsWith
		// check below shows; id and type are passed just as the extras are named.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeYZhChGDXXActivity.class);
		intent.putExtra("id", "KYZ0001");
		intent.putExtra("yeMTitlt", "从业人员");
		intent.putExtra("type", "1");
		Activity more = Host.launch(KeYZhChGDXXActivity.class, intent);
		String text = waitFor(more, "[姓名 宋江涛 岗位 安检员 资格证号 KY140100012]");
		assertTrue(text, text.startsWith("从业人员") && text.contains("[姓名 高红 岗位 售票员"));
	}
}
