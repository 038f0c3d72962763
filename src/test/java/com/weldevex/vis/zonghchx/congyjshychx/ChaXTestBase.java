/*
 * Helpers for the second group of composite-query tests, which wait for screen text rather than
 * calling a fixed settle step. A test opens a leaf, types criteria and waits for a row with
 * waitFor; openRow or menu then hands back the next activity. comeBack replays the pause and
 * resume that a detail screen gets once a screen opened from it closes, and loading reports
 * whether that detail still shows a dialog.
 */
package com.weldevex.vis.zonghchx.congyjshychx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.Host;

/** 综合查询（二）的测试：从主菜单进入叶子界面、输入查询、点行、标题菜单 */
public abstract class ChaXTestBase extends AppTestBase {

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** 等到界面上出现该文字，返回界面文字 */
	protected static String waitFor(Activity screen, String text) {
		// Polls until the text appears, then returns the full screen text so the caller can run
		// further contains checks on it.
		Host.waitUntil(() -> Host.screenText(screen).contains(text));
		return Host.screenText(screen);
	}

	/** 点列表第 row 行数据（0 起；列表有一个头行），返回打开的界面 */
	protected static Activity openRow(Activity screen, int listId, int row) {
		// row counts data rows from zero. Adding 1 skips the header, so row 0 taps position 1.
		tap((ListView) screen.findViewById(listId), row + 1);
		return Host.follow();
	}

	/** 点标题栏菜单按钮，再点弹出菜单的第 position 项，返回打开的界面 */
	protected static Activity menu(Activity screen, int position) {
		screen.findViewById(R.id.title_menu_btn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Asserts that the popup really opened before tapping into it, so a missing menu fails
		// here rather than inside the tap.
		assertTrue(popup.isShowing());
		tap((ListView) popup.getContentView().findViewById(R.id.lv_dialog), position);
		return Host.follow();
	}

	/** 打开的界面关掉后，screen 如系统所为暂停再回到前台 */
	protected static void comeBack(Activity screen) {
		// Reads the activity's private mInstrumentation field by reflection so the test can drive
		// the lifecycle calls directly.
		Instrumentation host = ReflectionHelpers.getField(screen, "mInstrumentation");
		host.callActivityOnPause(screen);
		host.callActivityOnResume(screen);
	}

	/** screen 上有加载框开着 */
	protected static boolean loading(Activity screen) {
		// A dialog counts only while it is showing and its owner, found through AppTestBase's
		// owner, is this screen.
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && owner(d) == screen);
	}
}
