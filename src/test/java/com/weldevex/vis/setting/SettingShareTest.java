package com.weldevex.vis.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.weldevex.vis.R;
import com.weldevex.vis.setting.ui.activity.ShareTGActivity;
import com.weldevex.vis.setting.ui.activity.YiJShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 一键分享: 二维码图片交给分享界面, 它列出已装的 QQ、微信 */
public class SettingShareTest extends SettingBase {

	/** 设置 → 一键分享 → 点分享: 二维码图片 (PNG) 随请求到分享界面 */
	private ShareTGActivity shareQrCode() {
		tapSetting(openSettings(), "一键分享");
		// The cast makes the test fail with a ClassCastException if tapping the entry opened any
		// other screen.
		YiJShareActivity yiJShare = (YiJShareActivity) Host.follow();
		yiJShare.findViewById(R.id.YiJShare_btn).performClick();
		// The intent is inspected with peekStarted first, so its target and extras can be checked
		// before follow turns it into the share screen.
		Intent next = Host.peekStarted();
		assertEquals(ShareTGActivity.class.getName(), next.getComponent().getClassName());
		// Only the presence of image bytes is checked here; a missing extra would end the test
		// with a NullPointerException on the next line.
		byte[] png = next.getByteArrayExtra("bitmap");
		assertTrue(png.length > 0);
		return (ShareTGActivity) Host.follow();
	}

	/** 系统里装一个能收图片的应用 */
	private static void install(String packageName, String activity, String label) {
		// Both activityInfo and its applicationInfo get the package name, and nonLocalizedLabel
		// supplies the text the share screen shows for the app.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activity;
		info.activityInfo.nonLocalizedLabel = label;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
	}

	@Test
	public void qrImageGoesToTheInstalledQqAndWeChat() {
		// Three apps are registered in this order, but the expected grid below lists only two of
		// them, so "com.example.other" must be left out of the share screen.
		install("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ");
		install("com.example.other", "com.example.other.Send", "其他");
		install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信");
		ShareTGActivity share = shareQrCode();
		GridView targets = (GridView) share.findViewById(R.id.kexyy_gv);
		// The text is cut from the first "  [" so that only the list entries are compared, with
		// the first and third registered apps in that order.
		assertEquals("  [QQ]\n  [微信]\n", Host.screenText(share).substring(Host.screenText(share).indexOf("  [")));

		// Position 1 is the second shown entry, which is the one whose package is
		// "com.tencent.mm", as the next assertions check.
		tap(targets, 1);
		Intent sent = Host.nextStarted();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		// The image is attached as EXTRA_STREAM, and the share screen is expected to close once it
		// has handed it on.
		assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.isFinishing());
	}

	@Test
	public void withoutQqOrWeChatItAsksToInstallThem() {
		// No app is registered, so the share screen finds none to list, shows the install prompt
		// and finishes itself.
		ShareTGActivity share = shareQrCode();
		assertEquals("请安装QQ或者微信。", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}
}
