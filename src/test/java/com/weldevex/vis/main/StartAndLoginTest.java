/*
 * Tests start-up and login. The splash opens login only after its delay, and opens nothing if
 * destroyed first. The remember-password and auto-login boxes are kept in step in the "userInfo"
 * preferences. Empty fields are refused at once, while a wrong password is refused only after the
 * reply. With both boxes ticked after a successful login, a new splash goes straight to the main
 * screen.
 */
package com.weldevex.vis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.guidepage.ui.SplashActivity;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class StartAndLoginTest extends AppTestBase {

	@Test
	public void appStartsFromSplashToLogin() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ProjectNameApp);
		Host.launch(SplashActivity.class);
		// Nothing is started before the splash delay has passed.
		assertNull(Host.peekStarted());
		// Advances 3000 ms, enough for the splash delay to run out.
		Host.idleFor(3000);
		assertTrue(Host.follow() instanceof LoginActivity);
	}

	@Test
	public void leavingSplashBeforeItsDelayOpensNothing() {
		// Runs the splash through to destroy before its delay, so the delayed step must not start
		// login.
		Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
		Host.idleFor(3000);
		assertNull(Host.peekStarted());
	}

	@Test
	public void untickingRememberPasswordUnticksAutoLoginSoItCanBeTickedAgain() {
		LoginActivity login = openLogin();
		// Ticking auto-login and then unticking remember-password must clear both flags. The
		// defaults passed below are true, so the check passes only if both keys are stored as
		// false.
		login.findViewById(R.id.autologinchb).performClick();
		login.findViewById(R.id.rememberpasswordchb).performClick();
		SharedPreferences sp = login.getSharedPreferences("userInfo", 0);
		assertFalse(sp.getBoolean("ISCHECK", true) || sp.getBoolean("AUTO_ISCHECK", true));
		// Re-ticking auto-login turns both flags back on. The defaults are now false, so both must
		// be stored as true.
		login.findViewById(R.id.autologinchb).performClick();
		assertTrue(sp.getBoolean("ISCHECK", false) && sp.getBoolean("AUTO_ISCHECK", false));
	}

	@Test
	public void emptyFieldIsRefused() {
		LoginActivity login = openLogin();
		typeLogin(login, "admin", "");
		// The empty-field check is local, so the toast is already there with no wait.
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(Host.peekStarted());
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = openLogin();
		typeLogin(login, "admin", "wrong");
		// The wrong password is only known after the login reply, so this waits for the toast.
		Host.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(Host.peekStarted());
	}

	@Test
	public void rightPasswordOpensMainMenu() {
		MainActivity main = loginAs("admin", "admin123");
		Host.waitUntil(() -> main.findViewById(R.id.gridView) != null);
		String screen = Host.screenText(main);
		assertTrue(screen, screen.contains("当前用户：张三"));
		assertTrue(screen, screen.contains("[常用工具]"));
	}

	@Test
	public void splashLogsInByItselfWhenRememberedAndAutoLoginTicked() {
		LoginActivity login = openLogin();
		login.findViewById(R.id.autologinchb).performClick();
		typeLogin(login, "lisi", "lisi2024");
		// Takes the main-screen Intent from this login so the check below sees only what the
		// splash starts.
		Host.waitUntil(() -> Host.peekStarted() != null);
		Host.nextStarted();

		Activity splash = Host.launch(SplashActivity.class);
		Host.waitUntil(() -> Host.peekStarted() != null);
		// The stored flags and credentials let the splash skip the login screen.
		assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
		splash.finish();
	}
}
