package com.weldevex.vis;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.weldevex.vis.guidepage.ui.SplashActivity;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;
import standin.StandIn;

/** 每个测试一个新的替身服务器（状态从数据文件重新读入），应用从启动界面进入 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StandIn server;

	@Before
	public void startServer() throws Exception {
		server = StandIn.start(StandIn.PORT);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** 启动界面 3 秒后打开登录界面 */
	protected LoginActivity openLogin() {
		Host.launch(SplashActivity.class);
		Host.idleFor(3000);
		return (LoginActivity) Host.follow();
	}

	/** 在登录界面输入用户名、密码并点登录 */
	protected void typeLogin(Activity login, String name, String password) {
		((EditText) login.findViewById(R.id.username_et)).setText(name);
		((EditText) login.findViewById(R.id.password_et)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
	}

	/** 从启动界面登录到主菜单 */
	protected MainActivity loginAs(String name, String password) {
		typeLogin(openLogin(), name, password);
		Host.waitUntil(() -> Host.peekStarted() != null);
		Activity main = Host.follow();
		assertTrue(main instanceof MainActivity);
		return (MainActivity) main;
	}
}
