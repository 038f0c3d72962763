package com.weldevex.vis.weixqygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.datedialog.WheelView;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.PermitHandlers;

/** 许可与稽查测试的共用步骤：从菜单叶子进入、查询、点行、确认/不予许可界面、选管理单位和日期 */
public abstract class XuKTestBase extends AppTestBase {

	/** 登录，点顶层菜单 top 与叶子 name，返回打开的界面 */
	protected Activity leaf(String top, String name) {
		Activity screen = openLeaf(top, name);
		assertEquals(name, text(screen, R.id.title_title_tv));
		return screen;
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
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
		ListView lv = (ListView) a.findViewById(listId);
		List<String> names = new ArrayList<String>();
		if (lv.getAdapter() != null) {
			ListAdapter data = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
			for (int i = 0; i < data.getCount(); i++) {
				names.add(((TextView) data.getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString());
			}
		}
		return names;
	}

	/** 下拉刷新（再查一次），返回各行标题 */
	protected static List<String> refresh(Activity a, int listId) {
		((SwipeMenuRefreshListView.IXListViewListener) a).onRefresh();
		settle();
		return rows(a, listId);
	}

	/** 点标题为 name 的行，返回打开的详细信息界面 */
	protected static Activity open(Activity list, int listId, String name) {
		tap((ListView) list.findViewById(listId), rows(list, listId).indexOf(name) + 1);
		Activity detail = Host.follow();
		settle();
		return detail;
	}

	/** 确认界面上显示的验证码 */
	protected static String code(Activity confirm) throws Exception {
		Field f = confirm.getClass().getDeclaredField("yanZhM");
		f.setAccessible(true);
		return (String) f.get(confirm);
	}

	/** 点 button 开确认界面 (reason 非空时先填原因)，输验证码确定，结果交回 detail，等它关闭 */
	protected static void decide(Activity detail, int button, String reason) throws Exception {
		detail.findViewById(button).performClick();
		Intent request = Host.peekStarted();
		Activity confirm = Host.follow();
		if (reason != null) {
			type(confirm, R.id.input_yuany, reason);
		}
		type(confirm, R.id.input_yanzhm, code(confirm));
		confirm.findViewById(R.id.confirm_button).performClick();
		assertTrue(confirm.isFinishing());
		shadowOf(detail).receiveResult(request, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
		Host.waitUntil(detail::isFinishing);
	}

	/** 管理单位选择：逐级点单位，再点最后一个的"选择" */
	protected static void pickUnit(Activity detail, String... path) {
		detail.findViewById(R.id.displayselecttv).performClick();
		Dialog dialog = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			dialog = d instanceof XuanZGLDWDialog ? d : dialog;
		}
		ListView lv = (ListView) dialog.findViewById(R.id.listview);
		for (int level = 0; level < path.length; level++) {
			Host.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
			int i = 0;
			while (!((XuanZGLDWDialog.MyAdapter) lv.getAdapter()).getItem(i).getName().equals(path[level])) {
				i++;
			}
			lv.getAdapter().getView(i, null, lv).findViewById(level < path.length - 1 ? R.id.file_tv : R.id.XuanZh).performClick();
		}
		assertFalse(dialog.isShowing());
		assertEquals(path[path.length - 1], text(detail, R.id.displayselecttv));
	}

	/** 点日期行，在日期框中转到 day，确定 */
	protected static void pickDate(Activity detail, int row, LocalDate day) {
		detail.findViewById(row).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.year)).setCurrentItem(day.getYear() - 1900);
		((WheelView) d.findViewById(R.id.month)).setCurrentItem(day.getMonthValue() - 1);
		((WheelView) d.findViewById(R.id.day)).setCurrentItem(day.getDayOfMonth() - 1);
		d.findViewById(R.id.btn_ok).performClick();
	}

	/** 点标题栏菜单的第 position 项，返回打开的界面 */
	protected static Activity menu(Activity screen, int position) {
		screen.findViewById(R.id.title_menu_btn).performClick();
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
