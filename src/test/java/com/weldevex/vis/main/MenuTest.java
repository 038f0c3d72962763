/*
 * Tests the main menu grid. A grid item opens a child-menu screen, and tapping a row with children
 * replaces that screen's list and title in place. Tapping a leaf starts the leaf screen with its
 * title and file-type extras. The back button climbs one level at a time and finishes the screen
 * at the top. A top item with no children only shows a toast.
 */
package com.weldevex.vis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.main.ui.activity.MainActivity;
import com.weldevex.vis.main.ui.activity.chaXChildMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class MenuTest extends AppTestBase {

	@Test
	public void childMenusDrillDownGoBackAndOpenTheLeafScreen() {
		MainActivity main = loginAs("admin", "admin123");
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		tap(grid, 0);
		// One activity shows every level. The drill-down below changes its title and list without
		// starting another screen.
		chaXChildMenuActivity menu = (chaXChildMenuActivity) Host.follow();
		TextView title = (TextView) menu.findViewById(R.id.select_title_tv);
		ListView list = (ListView) menu.findViewById(R.id.listview);
		assertEquals("常用工具", title.getText().toString());

		// Row 0 has children, so it goes one level deeper on the same screen.
		tap(list, 0);
		assertEquals("系统工具", title.getText().toString());
		assertTrue(Host.screenText(menu), Host.screenText(menu).contains("[文本附件选择]"));

		tap(list, 1);
		// The leaf screen is checked only through its Intent, which is taken without launching it.
		Intent leaf = Host.nextStarted();
		assertEquals("com.weldevex.vis.common.ui.activity.AttachFileSelectActivity", leaf.getComponent().getClassName());
		assertEquals("文本附件选择", leaf.getStringExtra("title_title_tv"));
		assertEquals(".txt", leaf.getStringExtra("fileType"));

		// The first back returns to the parent level, and a second back at the top finishes the
		// screen.
		menu.findViewById(R.id.chaX_back_btu).performClick();
		assertEquals("常用工具", title.getText().toString());
		menu.findViewById(R.id.chaX_back_btu).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void topMenuWithoutChildrenSaysItIsUnderConstruction() {
		MainActivity main = loginAs("admin", "admin123");
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// The item is found by its label, so this test does not depend on grid order.
		tap(grid, indexOf(grid, "统计分析"));
		assertEquals("系统正在建设中。", ShadowToast.getTextOfLatestToast());
	}
}
