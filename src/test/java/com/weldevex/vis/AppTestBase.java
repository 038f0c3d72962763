package com.weldevex.vis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.vis.guidepage.ui.SplashActivity;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

	/** 先等应用的后台调用都回来，免得结果落进下一个测试的启动 */
	@After
	public void stopServer() {
		callsDone();
		server.stop();
	}

	/** 等应用的后台调用 (WebserviceCallback 线程) 都把结果交回主线程并处理完 */
	protected static void callsDone() {
		// Both conditions are needed: the thread can be gone while the result it posted still
		// waits on the main looper.
		Host.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("WebserviceCallback"))
				&& shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** 启动界面 3 秒后打开登录界面；如用户所见，等它检查更新的回复到了 */
	protected LoginActivity openLogin() {
		Host.launch(SplashActivity.class);
		// Advances the clock past the splash delay instead of sleeping.
		Host.idleFor(3000);
		LoginActivity login = (LoginActivity) Host.follow();
		callsDone();
		return login;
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
		// Login replies asynchronously, so wait until the reply has started the next activity
		// before following it.
		Host.waitUntil(() -> Host.peekStarted() != null);
		Activity main = Host.follow();
		assertTrue(main instanceof MainActivity);
		return (MainActivity) main;
	}

	/** 点列表（或主菜单表格）的第 position 行 */
	protected static void tap(AdapterView<?> list, int position) {
		// Builds a fresh row view to click on, and passes the position as the id too, which
		// matches adapters whose getItemId returns the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** 在下拉框 id 中选文字为 item 的一项 */
	protected static void select(Activity a, int id, String item) {
		Spinner sp = (Spinner) a.findViewById(id);
		for (int i = 0; i < sp.getCount(); i++) {
			if (sp.getItemAtPosition(i).toString().equals(item)) {
				sp.setSelection(i);
				Host.waitUntil(() -> true);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** 菜单列表中名为 name 的一项的位置 */
	protected static int indexOf(AdapterView<?> menus, String name) {
		for (int i = 0; i < menus.getAdapter().getCount(); i++) {
			if (((Menu) menus.getAdapter().getItem(i)).getName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError("no menu " + name);
	}

	/** 以 admin 登录，点主菜单的 top，再依次点子菜单 path，返回叶子打开的界面 */
	protected Activity openLeaf(String top, String... path) {
		AdapterView<?> grid = (AdapterView<?>) loginAs("admin", "admin123").findViewById(R.id.gridView);
		tap(grid, indexOf(grid, top));
		AdapterView<?> menus = (AdapterView<?>) Host.follow().findViewById(R.id.listview);
		for (String name : path) {
			tap(menus, indexOf(menus, name));
		}
		// The intermediate taps stay on the same menu list, and only the activity started by the
		// last tap is followed.
		return Host.follow();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** 等最近的加载框关闭（请求的回复到了） */
	protected static void settle() {
		Dialog pd = ShadowDialog.getLatestDialog();
		// The dialog is captured before waiting. If none was ever shown, the wait ends at once.
		Host.waitUntil(() -> pd == null || !pd.isShowing());
	}

	/** 对话框所在的界面 */
	protected static Activity owner(Dialog d) {
		Context c = d.getContext();
		// A dialog's context can wrap the activity, so unwrap until an Activity appears. The
		// result is null if the chain ends without one.
		while (!(c instanceof Activity) && c instanceof ContextWrapper) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}
}
