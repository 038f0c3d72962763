/*
 * Exercises the settings screen against the test server held in the inherited `server` field. It
 * covers the list entries and version label, the version check with no newer version, with a newer
 * version and with a version whose cancel leaves the app. It also covers the download service and
 * log out. MainHandlers.setClientVersion changes what the server reports before the check is
 * tapped. Robolectric only records started services, so runDownloadService builds DownloadService
 * from the recorded intent. The download-failure test stops the server and starts it again on
 * StandIn.PORT in a finally block, so the field holds a running server for the tests after it.
 */
package com.weldevex.vis.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.weldevex.vis.R;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;
import com.weldevex.vis.setting.service.DownloadService;
import com.weldevex.vis.setting.ui.activity.ModifyPasswordActivity;
import com.weldevex.vis.setting.ui.activity.SettingActivity;
import com.weldevex.vis.setting.ui.activity.YiJShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.MainHandlers;
import standin.StandIn;

/** 设置列表, 版本检测与升级下载, 退出登录 */
public class SettingTest extends SettingBase {

	@Test
	public void settingsListShowsVersionAndOpensShareAndPassword() {
		SettingActivity settings = openSettings();
		// The four entries must appear in this order in the screen text; the version label is
		// checked separately as a label and value pair.
		assertShows(settings, "[新版本检测]\n  [一键分享]\n  [修改密码]\n  [退出登录]");
		assertShows(settings, "版本号：\n1.0");
		tapSetting(settings, "一键分享");
		// Each tap is checked right after it is made, so the second assertion refers only to the
		// intent started by the password entry.
		assertEquals(YiJShareActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
		tapSetting(settings, "修改密码");
		assertEquals(ModifyPasswordActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void noNewerVersionIsTheLatest() {
		SettingActivity settings = openSettings();
		// The toast record is reset so that the wait below ends on a toast raised by this check,
		// not one left from opening the screen.
		ShadowToast.reset();
		tapSetting(settings, "新版本检测");
		// The check answers asynchronously, so the test waits until any toast exists before
		// reading its text.
		Host.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newerVersionIsDownloadedWithProgressAndOfferedForInstall() throws Exception {
		SettingActivity settings = openSettings();
		// With "2" and "0" the server reports a newer version; the update dialog is confirmed
		// here, while the "1" variant below is cancelled.
		MainHandlers.setClientVersion(server, "2", "0");
		tapSetting(settings, "新版本检测");
		updateDialog(settings).findViewById(R.id.confirm_button).performClick();
		ProgressBar bar = (ProgressBar) settings.findViewById(R.id.download_proressbar);
		// The progress bar is visible as soon as the download is confirmed, before the service has
		// run at all.
		assertEquals(View.VISIBLE, bar.getVisibility());

		// The download only happens here; afterwards an install intent for an .apk file must have
		// been started and the bar must read 100 and be hidden.
		runDownloadService();
		Intent install = startedWhere(i -> Intent.ACTION_VIEW.equals(i.getAction()));
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith(".apk"));
		assertEquals(100, bar.getProgress());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void forcedUpdateCancelledLeavesTheApp() throws Exception {
		SettingActivity settings = openSettings();
		// With "1" as the last value, cancelling the update dialog starts the home-screen intent
		// instead of just closing the dialog.
		MainHandlers.setClientVersion(server, "2", "1");
		tapSetting(settings, "新版本检测");
		updateDialog(settings).findViewById(R.id.cancel_button).performClick();
		Intent home = startedWhere(i -> Intent.ACTION_MAIN.equals(i.getAction()));
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void theSameCheckRunsAtLoginAndOnTheMainMenu() throws Exception {
		// The version is set before the login screen opens so that its own check shows the dialog;
		// cancelling it there still lets the login go on.
		MainHandlers.setClientVersion(server, "2", "0");
		LoginActivity login = openLogin();
		updateDialog(login).findViewById(R.id.cancel_button).performClick();
		typeLogin(login, "admin", "admin123");
		// Login is asynchronous; the wait ends once the main screen's intent has been started, and
		// the same update message must then appear there.
		Host.waitUntil(() -> Host.peekStarted() != null);
		Activity main = Host.follow();
		assertTrue(main instanceof MainActivity);
		assertEquals("发现新版本，是否下载更新？", ((android.widget.TextView) updateDialog(main).findViewById(R.id.content_text))
				.getText().toString());
	}

	@Test
	public void updateDownloadWithTheServerGoneFailsWithoutACrash() throws Exception {
		SettingActivity settings = openSettings();
		MainHandlers.setClientVersion(server, "2", "0");
		tapSetting(settings, "新版本检测");
		updateDialog(settings).findViewById(R.id.confirm_button).performClick();
		// The server is stopped after confirming but before the service runs, so only the file
		// download itself meets the dead server.
		server.stop();
		try {
			runDownloadService();
			Host.waitUntil(() -> ShadowToast.getLatestToast() != null
					&& ShadowToast.getTextOfLatestToast().contains("读取失败"));
			assertEquals("文件道路运输管理.apk读取失败，请检查网络后再次重新下载", ShadowToast.getTextOfLatestToast());
			// After the failure toast the settings screen must still be open rather than
			// finishing.
			assertTrue(!settings.isFinishing());
		} finally {
			// A new server is started on the fixed port even when an assertion fails, so later
			// tests still have one.
			server = StandIn.start(StandIn.PORT);
		}
	}

	@Test
	public void logOutReturnsToTheLoginScreen() {
		SettingActivity settings = openSettings();
		tapSetting(settings, "退出登录");
		Activity login = Host.follow();
		assertTrue(login instanceof LoginActivity);
		// After log out the login screen shows the user name "admin" in its field.
		assertEquals("admin", ((android.widget.EditText) login.findViewById(R.id.username_et)).getText().toString());
	}

	/** 运行应用请求启动的下载服务 (Robolectric 只记下请求) */
	private static void runDownloadService() {
		Application app = RuntimeEnvironment.getApplication();
		// Recorded service starts are drained one at a time; ones for other services are skipped,
		// and the first DownloadService intent is created and started with flags 0 and start id 1.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (DownloadService.class.getName().equals(i.getComponent().getClassName())) {
				Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
				return;
			}
		}
		// Reached when the recorded starts run out without any DownloadService intent.
		throw new AssertionError("the app started no download");
	}
}
