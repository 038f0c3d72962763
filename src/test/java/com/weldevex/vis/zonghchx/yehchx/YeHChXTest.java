/*
 * Tests the operator query leaf through LeafTestBase: name and permit-number searches with their
 * row counts, then the operator detail and the six record lists that its title-bar menu opens. The
 * loop also checks that the vehicle list reached from the operator menu shows rows of vehicles,
 * not a vehicle detail.
 */
package com.weldevex.vis.zonghchx.yehchx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.chelchx.LeafTestBase;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.cheLXXActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.yeHXXActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 业户查询：按名称或许可证号查询、业户详细信息、详细信息菜单中的六个记录列表 */
public class YeHChXTest extends LeafTestBase {

	@Test
	public void operatorQueryByNameOrPermitNumber() {
		Activity list = leaf("业户查询");
		search(list);
		// With no name and no permit number, a toast refuses the search.
		assertEquals("请输入查询条件。", ShadowToast.getTextOfLatestToast());

		type(list, R.id.search_et_name, "太原");
		search(list);
		// "太原" matches two operator names, so two data rows appear.
		assertEquals(2, rows(list, R.id.companyListInfoListView));
		String screen = Host.screenText(list);
		assertTrue(screen, screen.contains("[太原市宏达客运有限公司 晋交运管许可太字140100001号]"));
		assertTrue(screen, screen.contains("[太原市安达出租汽车有限公司 晋交运管许可太字140100057号]"));

		// The name is cleared first, so the next search runs on the permit number alone.
		type(list, R.id.search_et_name, "");
		type(list, R.id.search_et_num, "610100208");
		search(list);
		assertEquals(1, rows(list, R.id.companyListInfoListView));
		assertTrue(Host.screenText(list).contains("[西安市长安货运有限公司 陕交运管许可西字610100208号]"));

		// A permit text that matches nothing leaves 0 rows and shows the empty-data text.
		type(list, R.id.search_et_num, "不存在的许可证");
		search(list);
		assertEquals(0, rows(list, R.id.companyListInfoListView));
		assertTrue(shown(list, R.id.emptyData_tv));
	}

	@Test
	public void detailShowsTheOperatorAndItsMenuOpensEachRecordList() {
		Activity list = leaf("业户查询");
		type(list, R.id.search_et_name, "宏达");
		search(list);
		// Position 1 is the first data row after the header.
		tap((AdapterView<?>) list.findViewById(R.id.companyListInfoListView), 1);
		Activity detail = Host.follow();
		assertTrue(detail instanceof yeHXXActivity);
		// mCompanyName only exists once the reply has been shown, so the test waits for it before
		// reading any field.
		Host.waitUntil(() -> detail.findViewById(R.id.mCompanyName) != null);
		assertEquals("运输企业详细信息", text(detail, R.id.title_title_tv));
		assertEquals("太原市宏达客运有限公司", text(detail, R.id.mCompanyName));
		assertEquals("晋交运管许可太字140100001号", text(detail, R.id.mPermitNum));
		assertEquals("2028-05-31", text(detail, R.id.mVialidEnd));
		assertEquals("李建国", text(detail, R.id.mFuZR));
		assertEquals("太原市小店区长风街12号", text(detail, R.id.mLianXDZh));

		// 菜单项: 标题, 列表 id, 行数, 一个应显示的值
		Object[][] lists = { { "证件打印信息", R.id.zhengJDYListView, 2, "2024-06-03 10:12" },
				{ "质量信誉考核信息", R.id.zhiLXYKHListView, 1, "AAA" },
				{ "企业注销信息", R.id.zhiLXYKHListView, 1, "经营者申请暂停经营" },
				{ "车辆信息", R.id.zhiLXYKHListView, 2, "晋A67890" },
				{ "线路信息", R.id.zhiLXYKHListView, 2, "大同" },
				{ "驾驶员信息", R.id.zhiLXYKHListView, 2, "140108199001010057" } };
		// The index is the menu position. Element 0 doubles as the failure message for the
		// row-count check.
		for (int i = 0; i < lists.length; i++) {
			Activity screen = menuItem(detail, i);
			assertEquals(lists[i][0], text(screen, R.id.title_title_tv));
			assertEquals(lists[i][0].toString(), lists[i][2], rows(screen, (Integer) lists[i][1]));
			String shown = Host.screenText(screen);
			assertTrue(shown, shown.contains((String) lists[i][3]));
			if (screen instanceof cheLXXActivity) {
				// 与车辆查询的 cheLXXActivity 同名: 显示的是自己的列表布局, 不是车辆详细信息
				assertNull(screen.findViewById(R.id.chePH));
				assertTrue(shown, shown.contains("宇通ZK6120"));
			}
			// Finishing the screen returns to the detail before the next menu item is tapped.
			screen.finish();
		}
	}
}
