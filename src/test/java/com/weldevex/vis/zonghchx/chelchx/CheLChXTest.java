/*
 * Drives the vehicle query leaf through LeafTestBase: the plate checks that run before any query,
 * filtering by province prefix, plate colour and number, then the vehicle detail and each record
 * list that its title-bar menu opens. The private detail helper runs a plate search and taps the
 * first data row, so both detail tests reach the screen the way a user would. The expected plates,
 * names and row counts come from the query replies, so they must change together with the test
 * data.
 */
package com.weldevex.vis.zonghchx.chelchx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.chelchx.ui.cheLXXActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 车辆查询：按车牌查询、车辆详细信息、详细信息菜单中的七个记录列表 */
public class CheLChXTest extends LeafTestBase {

	@Test
	public void plateQueryChecksThePlateAndFiltersByPrefixColourAndNumber() {
		Activity list = leaf("车辆查询");
		// An empty plate field is refused with a toast before any query is made. The
		// five-character "A1234" then fails the format check, and the six-character number passes
		// it.
		search(list);
		assertEquals("请输入车牌号码。", ShadowToast.getTextOfLatestToast());
		type(list, R.id.search_et_name, "A1234");
		search(list);
		assertEquals("车牌号码格式有误。", ShadowToast.getTextOfLatestToast());

		type(list, R.id.search_et_name, "A12345");
		search(list);
		// rows counts only data rows. With the prefix spinner left at its default, the number
		// matches exactly one vehicle, the 晋 plate checked next.
		assertEquals(1, rows(list, R.id.companyListInfoListView));
		String screen = Host.screenText(list);
		assertTrue(screen, screen.contains("[晋A12345 太原市宏达客运有限公司]"));

		// Switching the prefix spinner to "外省" makes the same number find the out-of-province
		// vehicle instead.
		select(list, R.id.zitouspinner, "外省");
		search(list);
		assertTrue(Host.screenText(list).contains("[陕A12345 西安市长安货运有限公司]"));

		select(list, R.id.yansespinner, "蓝色");	// 陕A12345 是黄牌
		search(list);
		assertEquals(0, rows(list, R.id.companyListInfoListView));
		// When no row matches, the list shows nothing and its empty-data text view becomes
		// visible.
		assertTrue(shown(list, R.id.chelemptyData_tv));
	}

	/** 查出 plate 并点开详细信息 */
	private Activity detail(String plate) {
		Activity list = leaf("车辆查询");
		type(list, R.id.search_et_name, plate);
		search(list);
		// Position 1, not 0, because the list carries a header row ahead of the data rows.
		tap((AdapterView<?>) list.findViewById(R.id.companyListInfoListView), 1);
		// Host.follow() hands back the activity that the tap started. The type check makes sure it
		// is the vehicle detail screen from this package's ui.
		Activity detail = Host.follow();
		assertTrue(detail instanceof cheLXXActivity);
		return detail;
	}

	@Test
	public void detailShowsTheVehicleAndItsMenuOpensEachRecordList() {
		Activity detail = detail("A12345");
		assertEquals("车辆详细信息", text(detail, R.id.title_title_tv));
		assertEquals("晋A12345", text(detail, R.id.chePH));
		assertEquals("太原市宏达客运有限公司", text(detail, R.id.cheLYHMCh));
		assertEquals("LZYTBGBW5E1012345", text(detail, R.id.cheLShBDM));
		assertEquals("1401000012345", text(detail, R.id.cheLIcKH));
		assertEquals("2014-05-20", text(detail, R.id.cheLPFRQ));
		assertEquals("11980×2500×3650", text(detail, R.id.changKG));

		// 菜单项: 列表 id, 行数, 一个应显示的值
		Object[][] lists = { { "年审信息", R.id.cheLNShListView, 2, "2024-05-20" },
				{ "等级评定信息", R.id.cheLDengJPDistView, 1, "一级" },
				{ "证件打印信息", R.id.cheLZhJDYListView, 1, "道路运输证" },
				{ "等级评定处罚信息", R.id.cheLDJPDChFJLListView, 1, "晋太交罚[2023]031号" },
				{ "车辆报停信息", R.id.cheLDJPDChFJLListView, 1, "2022-03-31" },
				{ "二级维护记录", R.id.cheLErJWHListView, 1, "EW140100-0415" },
				{ "二维处罚记录", R.id.cheLEWChFJLListView, 1, "晋太交罚[2024]007号" } };
		// The array index is also the popup menu position that is tapped, so the entries must stay
		// in menu order. Element 0 is the expected screen title.
		for (int i = 0; i < lists.length; i++) {
			Activity screen = menuItem(detail, i);
			assertEquals(lists[i][0], text(screen, R.id.title_title_tv));
			// The screen's class name is the failure message, which points to the record screen
			// whose row count is off.
			assertEquals(screen.getLocalClassName(), lists[i][2], rows(screen, (Integer) lists[i][1]));
			String shown = Host.screenText(screen);
			assertTrue(shown, shown.contains((String) lists[i][3]));
			// Each record screen is finished so that the next menu tap starts again from the
			// detail.
			screen.finish();
		}
	}

	@Test
	public void aVehicleWithoutRecordsShowsTheEmptyText() {
		// This vehicle exists but has no records, so its record lists come back empty.
		Activity detail = detail("A67890");
		Activity screen = menuItem(detail, 0);
		assertEquals(0, rows(screen, R.id.cheLNShListView));
		// With zero rows, the empty-data text is shown and the list itself is hidden.
		assertTrue(shown(screen, R.id.emptyData_tv));
		assertFalse(shown(screen, R.id.cheLNShListView));
		// Opens menu position 4 and checks only that the list id is present on that screen, even
		// for a vehicle that has nothing to show.
		assertNotNull(menuItem(detail, 4).findViewById(R.id.cheLDJPDChFJLListView));
	}
}
