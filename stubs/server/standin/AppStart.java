/*
 * The start command's host part (see README "Start the app"): Robolectric stands for Android. It
 * launches the app's launcher activity as the system would, against the stand-in server, types the
 * user given on the command line into the login screen, and prints each screen it reaches.
 *   mvn -B -q test -Dtest=AppStart -Dlogin=admin -Dpassword=admin123
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.weldevex.vis.R;

import java.net.BindException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandIn server = null;
		try {
			server = StandIn.start(StandIn.PORT);
		} catch (BindException e) {
			System.out.println("using the stand-in already listening on port " + StandIn.PORT);
		}
		// the download list's files: those the stand-in serves
		com.weldevex.vis.setting.data.DownloadUrls.url = SettingHandlers.downloadUrls(server);
		try {
			run(System.getProperty("login", ""), System.getProperty("password", ""));
		} finally {
			if (server != null) {
				server.stop();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void run(String login, String password) throws Exception {
		// the launcher activity, as the manifest names it
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
		ActivityInfo info = launcher.activityInfo;
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		Activity screen = Host.launch((Class<Activity>) Class.forName(info.name), main.setClassName(info.packageName, info.name));
		show(screen);
		Host.waitUntil(() -> Host.peekStarted() != null || Host.idleFor(500));
		screen = Host.follow();
		show(screen);
		if (screen.findViewById(R.id.login_btn) != null) {
			((EditText) screen.findViewById(R.id.username_et)).setText(login);
			((EditText) screen.findViewById(R.id.password_et)).setText(password);
			System.out.println("-- login as " + login);
			screen.findViewById(R.id.login_btn).performClick();
			Host.waitUntil(() -> Host.peekStarted() != null || ShadowToast.getLatestToast() != null);
			if (Host.peekStarted() == null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				return;
			}
			show(Host.follow());
		}
	}

	private static void show(Activity screen) {
		System.out.println("== screen: " + screen.getClass().getName());
		System.out.print(Host.screenText(screen));
	}
}
