package com.weldevex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.app.APP;
import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.main.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** 注入器、配置与网络调用的规则 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/** 用登录界面的布局：有的控件在，有的不在，有的类型不符 */
	public static class Screen extends CommonActivity {
		@AppInjectorResource(id = R.string.login_trancode)
		String tranCode;
		@AppInjectorView(id = R.id.username_et)
		EditText user;
		@AppInjectorView(id = R.id.gridView)
		TextView absent;
		@AppInjectorView(id = R.id.login_btn)
		EditText wrongType;

		@Override
		protected void onCreatePre(Bundle savedInstanceState) {
			super.onCreatePre(savedInstanceState);
			// Points the screen at the login layout; the injected ids below refer to it.
			setLayoutName("loginactivity");
		}

		@Override
		public void OnHttpResponse(String tranCode, String data) {
		}
	}

	@Test
	public void injectorSetsStringsAndViewsAndSkipsWhatDoesNotFit() {
		Screen screen = Host.launch(Screen.class);
		assertEquals("login_trancode", screen.tranCode);
		assertSame(screen.findViewById(R.id.username_et), screen.user);
		assertNull(screen.absent);
		// The login button exists but is a Button, so the injector leaves the EditText field null
		// instead of failing. The next line proves the view is really there.
		assertNull(screen.wrongType);
		assertTrue(screen.findViewById(R.id.login_btn) instanceof Button);
	}

	@Test
	public void configReadsStoredFieldsAndEmptyForNeverStored() {
		APP app = (APP) RuntimeEnvironment.getApplication();
		Staff fresh = app.getAppConfig().getConfig(Staff.class);
		// A class that was never stored reads back with empty strings, not null.
		assertEquals("", fresh.getLoginName());
		Staff staff = new Staff();
		staff.setId("7");
		app.getAppConfig().setConfig(staff);
		assertEquals("7", app.getAppConfig().getConfig(Staff.class).getId());
		// Storing a Staff with only the id set makes its other fields read back empty.
		assertEquals("", app.getAppConfig().getConfig(Staff.class).getStaffName());
	}

	@Test
	public void serverDownGoesToTheErrorCallbackWithoutCrash() {
		Screen screen = Host.launch(Screen.class);
		MainModel model = new MainModel(screen);
		model.addResponseListener(screen);
		model.login(screen.tranCode, "admin", "admin123", "1.0");
		Host.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(screen.getString(R.string.service_error_tv_str), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callbackErrorIsHandledOnTheMainThread() {
		final String[] seen = new String[1];
		new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				// A throw in the background step must reach handleWebserviceError and must not
				// reach handleWebservice.
				throw new IllegalStateException("reply broken");
			}

			@Override
			public void handleWebservice(Object result) {
				seen[0] = "result";
			}

			@Override
			public void handleWebserviceError() {
				seen[0] = Thread.currentThread().getName();
			}
		}.start();
		Host.waitUntil(() -> seen[0] != null);
		// The error handler must run on the main looper's thread, not on the worker thread that
		// threw.
		assertEquals(android.os.Looper.getMainLooper().getThread().getName(), seen[0]);
	}
}
