/*
 * Host stand-in. Android is not on this machine: Robolectric stands for it. This class does the
 * host's part only, nothing of the app's: Robolectric creates the app from the manifest; this
 * launches an activity, starts the activities the app asks for (as the system would), runs the
 * main thread's queue while the app waits on its background calls, and reads a screen back as
 * text. The tests and AppStart (the start command) use it.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Host {

	/** 启动一个界面（创建、显示） */
	public static <T extends Activity> T launch(Class<T> screen) {
		return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** 应用请求启动的下一个界面，未请求时为 null */
	public static Intent nextStarted() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf(app).getNextStartedActivity();
	}

	/** 看一眼下一个界面的请求，不取走 */
	public static Intent peekStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** 启动应用请求的下一个界面，如系统所为 */
	@SuppressWarnings("unchecked")
	public static Activity follow() {
		Intent next = nextStarted();
		if (next == null) {
			throw new AssertionError("the app started no screen");
		}
		try {
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			return launch(screen, next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** 运行主线程队列，直到条件成立（后台的网络调用回到主线程），最多 15 秒 */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** 让主线程的时钟前进（延时消息）；返回 false，便于写在等待条件里 */
	public static boolean idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return false;
	}

	/** 界面上显示的文字：可见的 TextView，以及列表每一行（由适配器取得）的文字 */
	public static String screenText(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				StringBuilder row = new StringBuilder();
				collect(adapter.getView(i, null, (ViewGroup) view), row);
				sb.append("  [").append(row.toString().trim().replace('\n', ' ')).append("]\n");
			}
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
