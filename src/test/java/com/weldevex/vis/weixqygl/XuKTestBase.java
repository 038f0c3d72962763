/*
 * Collects steps shared by the permit and inspection tests on top of ShenChaTestBase. Each helper
 * that can send a request calls settle afterwards, so the next assertion sees the reply. rows
 * reads the row titles of a list. open and menu tap an item and return the next screen through
 * Host.follow. field reads a stored record from the test server through PermitHandlers.
 */
package com.weldevex.vis.weixqygl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldevex.vis.keygl.ShenChaTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.PermitHandlers;

/** 许可与稽查测试的共用步骤：从菜单叶子进入、查询、点行、确认/不予许可界面、选管理单位和日期 */
public abstract class XuKTestBase extends ShenChaTestBase {

	/** 登录，点顶层菜单 top 与叶子 name，返回打开的界面 */
	protected Activity leaf(String top, String name) {
		Activity screen = openLeaf(top, name);
		assertEquals(name, text(screen, R.id.title_title_tv));
		return screen;
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 列表 listId 各行的标题 */
	protected static List<String> rows(Activity a, int listId) {
		return rows((ListView) a.findViewById(listId));
	}

	/** 下拉刷新（再查一次），返回各行标题 */
	protected static List<String> refresh(Activity a, int listId) {
		((SwipeMenuRefreshListView.IXListViewListener) a).onRefresh();
		settle();
		return rows(a, listId);
	}

	/** 点标题为 name 的行，返回打开的详细信息界面 */
	protected static Activity open(Activity list, int listId, String name) {
		// One is added because list position 0 is taken by a header. If the name is absent,
		// indexOf gives -1, so position 0 is tapped.
		tap((ListView) list.findViewById(listId), rows(list, listId).indexOf(name) + 1);
		Activity detail = Host.follow();
		settle();
		return detail;
	}

	/** 点标题栏菜单的第 position 项，返回打开的界面 */
	protected static Activity menu(Activity screen, int position) {
		screen.findViewById(R.id.title_menu_btn).performClick();
		// The title menu opens as a popup; its list is found in the popup's content view and
		// tapped at the given position.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		tap((ListView) popup.getContentView().findViewById(R.id.lv_dialog), position);
		Activity next = Host.follow();
		settle();
		return next;
	}

	protected String field(String kind, String id, String name) throws Exception {
		return PermitHandlers.field(server, kind, id, name);
	}
}
