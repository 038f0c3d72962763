/*
 * Tests the download manager screen. Before each test the static DownloadUrls.url array is pointed
 * at files served by the test server, and after it the array is restored. Screens are reached
 * through the first grid item and child-menu rows. Each row is found by its URL tag. The tests
 * cover download, pause, continue, open, delete, a download after auto-login with no download path
 * set, and opening a video.
 */
package com.weldevex.vis.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.guidepage.ui.SplashActivity;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.setting.data.DownloadUrls;
import com.weldevex.vis.setting.ui.activity.DownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

import standin.Host;
import standin.SettingHandlers;
import standin.StandIn;

/** 下载管理 (菜单 常用工具 → 系统工具 → 下载管理): 列出、下载、暂停、继续、打开、删除 */
public class SettingDownloadTest extends SettingBase {
	/**
	 * Holds the app's own URL array so restoreTheList can put it back, since the array is static
	 * and shared across tests.
	 */
	private String[] demoUrls;
	private String txt, png;

	/** 应用的演示地址在外部主机上: 改指替身的文件 */
	@Before
	public void pointTheListAtTheStandIn() {
		demoUrls = DownloadUrls.url;
		DownloadUrls.url = SettingHandlers.downloadUrls(server);
		// The first two served files are a text file and an image.
		txt = DownloadUrls.url[0];
		png = DownloadUrls.url[1];
	}

	@After
	public void restoreTheList() {
		DownloadUrls.url = demoUrls;
	}

	/** 主菜单第一格, 再依次点子菜单的第 rows 行 */
	private static DownloadActivity openDownloads(Activity main, int... rows) {
		tap((GridView) main.findViewById(R.id.gridView), 0);
		Activity menu = Host.follow();
		// Each tap steps one level deeper in the child menu, and the leaf row then starts
		// DownloadActivity.
		for (int row : rows) {
			tap((ListView) menu.findViewById(R.id.listview), row);
		}
		return (DownloadActivity) Host.follow();
	}

	/** 列表中显示 url 的那一行 */
	private static View row(DownloadActivity screen, String url) {
		ListView list = (ListView) screen.findViewById(R.id.download_list);
		// Rows are tagged with their URL and drawn asynchronously, so this waits until the row
		// exists.
		Host.waitUntil(() -> list.findViewWithTag(url) != null);
		return list.findViewWithTag(url);
	}

	private static boolean shown(View row, int button) {
		return row.findViewById(button).getVisibility() == View.VISIBLE;
	}

	@Test
	public void listsDownloadsPausesContinuesOpensAndDeletes() {
		DownloadActivity screen = openDownloads(loginAs("admin", "admin123"), 0, 0);
		// At first, every listed file shows only its download and delete buttons.
		assertShows(screen, "[shiyong.txt 下载 删除]\n  [tupian.png 下载 删除]\n  [update.apk 下载 删除]");
		View row = row(screen, txt);
		String dir = ((ProjectNameApp) ProjectNameApp.getAPP()).getUserDownLoadPath();
		// 下载线程结束时要取管理器的锁: 持锁点下载再点暂停, 暂停必在下载完成之前
		synchronized (DownloadManager.getDownloadManager(dir)) {
			// Once download is clicked, the row swaps to the pause button at once.
			row.findViewById(R.id.xiazaibtn).performClick();
			assertTrue(shown(row, R.id.btn_pause));
			row.findViewById(R.id.btn_pause).performClick();
		}
		assertTrue(shown(row, R.id.btn_continue));
		// Waits 500 ms of real time. The open button stays hidden, which shows the paused download
		// did not go on to finish.
		long end = System.currentTimeMillis() + 500;
		Host.waitUntil(() -> System.currentTimeMillis() > end);
		assertFalse(shown(row, R.id.btn_openfile));

		row.findViewById(R.id.btn_continue).performClick();
		Host.waitUntil(() -> shown(row, R.id.btn_openfile));
		// On completion the row shows 100% and a full bar, and the saved file is the same length
		// as the served text.
		assertEquals("当前进度：100%", ((TextView) row.findViewById(R.id.speed)).getText().toString());
		assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress_bar)).getProgress());
		assertEquals(SettingHandlers.text().length, new File(dir, "shiyong.txt").length());

		row.findViewById(R.id.btn_openfile).performClick();
		// Opening builds an ACTION_VIEW Intent with text/plain for the .txt file, pointing at the
		// file in the user's download folder.
		Intent open = Host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("text/plain", open.getType());
		assertEquals(new File(dir, "shiyong.txt").getPath(), open.getData().getPath());

		// Delete removes the row, so three rows become two.
		row.findViewById(R.id.btn_delete).performClick();
		assertEquals(2, ((ListView) screen.findViewById(R.id.download_list)).getAdapter().getCount());
		assertFalse(Host.screenText(screen).contains("shiyong.txt"));
	}

	/** 自动登录不经登录按钮: 新进程里没有下载目录, 下载列表仍能打开并下载到该用户的目录 */
	@Test
	public void afterAutoLoginTheListStillDownloads() {
		LoginActivity login = openLogin();
		login.findViewById(R.id.autologinchb).performClick();
		typeLogin(login, "lisi", "lisi2024");
		Host.waitUntil(() -> Host.peekStarted() != null);
		// Takes the main-screen Intent from this login. Clearing the stored download path
		// afterwards leaves the app as a new process would be before auto-login.
		Host.nextStarted();
		((ProjectNameApp) ProjectNameApp.getAPP()).setUserDownLoadPath(null);

		Host.launch(SplashActivity.class);
		Host.waitUntil(() -> Host.peekStarted() != null);
		// follow yields the main screen that the splash opened by auto-login, and one child-menu
		// tap then reaches the download screen.
		DownloadActivity screen = openDownloads(Host.follow(), 0);
		View row = row(screen, png);
		row.findViewById(R.id.xiazaibtn).performClick();
		Host.waitUntil(() -> shown(row, R.id.btn_openfile));
		// The file lands under SDCARD_ROOT in a folder named after the logged-in user.
		assertTrue(new File(ProjectNameApp.SDCARD_ROOT + "com.weldevex.vis/lisi/tupian.png").length() > 0);
	}

	@Test
	public void aFinishedVideoOpensAsVideo() {
		// A 4096-byte .mp4 file is served and becomes the only list entry.
		server.file("shipin.mp4", new byte[4096]);
		DownloadUrls.url = new String[] { server.url(StandIn.DOWN_PATH + "shipin.mp4") };
		View row = row(openDownloads(loginAs("admin", "admin123"), 0, 0), DownloadUrls.url[0]);
		row.findViewById(R.id.xiazaibtn).performClick();
		Host.waitUntil(() -> shown(row, R.id.btn_openfile));
		row.findViewById(R.id.btn_openfile).performClick();
		assertEquals("video/*", Host.nextStarted().getType());
	}
}
