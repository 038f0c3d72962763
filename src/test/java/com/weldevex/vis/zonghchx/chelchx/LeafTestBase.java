/*
 * Shared steps for the vehicle and operator query tests: enter a leaf under the top menu "车辆业户查询",
 * fill fields, search, count list rows and open title-bar menu items. Every helper that sends a
 * query calls settle() afterwards, so the assertions that follow see the reply already drawn.
 */
package com.weldevex.vis.zonghchx.chelchx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;

import org.robolectric.RuntimeEnvironment;

import standin.Host;

/** 综合查询（车辆、业户）测试的共用步骤：从菜单叶子进入、等回复、读列表和字段、点标题栏菜单 */
public abstract class LeafTestBase extends AppTestBase {

	/** 登录，点顶层菜单"车辆业户查询"，再点叶子 name，返回打开的界面 */
	protected Activity leaf(String name) {
		// openLeaf and settle come from AppTestBase. The title check confirms that the opened
		// screen is the leaf that was asked for.
		Activity screen = openLeaf("车辆业户查询", name);
		settle();
		assertEquals(name, text(screen, R.id.title_title_tv));
		return screen;
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** 点查询按钮，等回复 */
	protected static void search(Activity a) {
		a.findViewById(R.id.search_companyinfo).performClick();
		settle();
	}

	/** 列表的数据行数（不算头、脚） */
	protected static int rows(Activity a, int listId) {
		ListView l = (ListView) a.findViewById(listId);
		// A list with no adapter yet counts as 0. Otherwise the HeaderViewListAdapter is unwrapped
		// so its header and footer are not counted: one result plus a header gives 1, not 2.
		return l.getAdapter() == null ? 0 : ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount();
	}

	protected static boolean shown(Activity a, int id) {
		// Only VISIBLE counts; INVISIBLE and GONE both give false.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** 点标题栏菜单的第 position 项，返回打开的界面（已收到回复） */
	protected static Activity menuItem(Activity detail, int position) {
		detail.findViewById(R.id.title_menu_btn).performClick();
		// The menu opens in a popup window, so its list is found through the application's latest
		// popup rather than inside the detail activity.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tap((AdapterView<?>) popup.findViewById(R.id.lv_dialog), position);
		Activity screen = Host.follow();
		settle();
		return screen;
	}
}
