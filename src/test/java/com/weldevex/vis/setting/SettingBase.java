/*
 * Base for the settings tests. Before each test it clears two static handler lists. It then logs
 * in, waits out the main screen's loading dialogs and opens settings. It finds a setting row by
 * its label, and waits for progress dialogs to close or for an update dialog on a given screen.
 * startedWhere takes started Intents until one matches a predicate.
 */
package com.weldevex.vis.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.setting.service.DownloadService;
import com.weldevex.vis.setting.ui.activity.SettingActivity;
import com.weldevex.vis.setting.util.UpdateUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import standin.Host;

/** 设置各项的测试: 从主菜单的设置按钮进入 */
public abstract class SettingBase extends AppTestBase {

	/** 每个测试如同新进程: 去掉上个测试的界面留在静态监听表里的登记 */
	@Before
	public void freshListeners() {
		// These static lists outlive a test within the same JVM, so screens from an earlier test
		// would otherwise still be registered for update and download events.
		UpdateUtil.eventHandlerList.clear();
		DownloadService.downloadHandlerList.clear();
	}

	/** 登录 admin, 等主菜单的版本检测结束, 点设置按钮 */
	protected SettingActivity openSettings() {
		Activity main = loginAs("admin", "admin123");
		// Calls this class's settle, which waits until no ProgressDialog is showing, so the click
		// comes after the version check.
		settle();
		main.findViewById(R.id.title_menu_btn).performClick();
		return (SettingActivity) Host.follow();
	}

	protected static void tapSetting(SettingActivity settings, String item) {
		ListView list = (ListView) settings.findViewById(R.id.setting_lv);
		// Each row view is built from the adapter to read its label. The first exact match is
		// tapped, and a label that is not found fails the test with its name.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.setting_tv);
			if (row.getText().toString().equals(item)) {
				tap(list, i);
				return;
			}
		}
		throw new AssertionError("no setting " + item);
	}

	/** 等所有加载框关闭 (后台请求都已回来) */
	protected static void settle() {
		Host.waitUntil(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// Only a showing ProgressDialog holds the wait. Other dialogs, such as the update
				// alert, do not.
				if (d instanceof ProgressDialog && d.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	/** 等 screen 上弹出版本更新对话框 */
	protected static SweetAlertDialog updateDialog(Activity screen) {
		// All three conditions must hold on the latest dialog, so a dialog that belongs to another
		// screen is not taken.
		Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
				&& ShadowDialog.getLatestDialog().isShowing() && owner(ShadowDialog.getLatestDialog()) == screen);
		return (SweetAlertDialog) ShadowDialog.getLatestDialog();
	}

	/** 取走已请求启动的界面, 直到有一个合条件的 (等后台回调最多 15 秒) */
	protected static Intent startedWhere(Predicate<Intent> which) {
		// A one-element array holds the match because the lambda cannot assign a local variable.
		Intent[] found = new Intent[1];
		Host.waitUntil(() -> {
			// Each Intent that does not match is removed and dropped. When the queue is empty, the
			// lambda returns false so the wait tries again later.
			for (Intent i; (i = Host.nextStarted()) != null;) {
				if (which.test(i)) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * The whole screen text is the failure message, so a missing text shows what was there
	 * instead.
	 */
	protected static void assertShows(Activity screen, String text) {
		String shown = Host.screenText(screen);
		assertTrue(shown, shown.contains(text));
	}
}
