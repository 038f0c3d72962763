/*
 * Tests changing the password from settings. submit fills the three fields, clears earlier toasts,
 * submits and returns the next toast. One test changes the password, checks the stored value, and
 * shows that login then refuses the old password and accepts the new one. The other test checks
 * each refusal in order and that the stored password stays as it was.
 */
package com.weldevex.vis.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldevex.vis.R;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;
import com.weldevex.vis.setting.ui.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.MainHandlers;

/** 修改密码: 各项检查依次拒绝, 通过后服务端改密码, 下次登录须用新密码 */
public class SettingPasswordTest extends SettingBase {

	private ModifyPasswordActivity openModifyPassword() {
		tapSetting(openSettings(), "修改密码");
		return (ModifyPasswordActivity) Host.follow();
	}

	/** 填三个框, 点提交, 返回提示 */
	private static String submit(Activity screen, String old, String xin, String chongfu) {
		type(screen, R.id.oldpassworkEdit, old);
		type(screen, R.id.xinmimaEdit, xin);
		type(screen, R.id.chongfuxinmimaEdit, chongfu);
		// Clearing the toasts makes the wait below see only the toast from this submit, not one
		// left over from an earlier call.
		ShadowToast.reset();
		screen.findViewById(R.id.submit_btn).performClick();
		Host.waitUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void changedPasswordIsNeededAtTheNextLogin() throws Exception {
		ModifyPasswordActivity screen = openModifyPassword();
		assertShows(screen, "修改密码");
		assertEquals("密码修改成功，下次登录请使用新密码。", submit(screen, "admin123", "xinmima2024", "xinmima2024"));
		assertEquals("xinmima2024", MainHandlers.password(server, "admin"));

		LoginActivity login = openLogin();
		// Cleared again so the wait picks up the login reply, not the password-change toast.
		ShadowToast.reset();
		typeLogin(login, "admin", "admin123");
		Host.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		typeLogin(login, "admin", "xinmima2024");
		Host.waitUntil(() -> Host.peekStarted() != null);
		assertTrue(Host.follow() instanceof MainActivity);
	}

	@Test
	public void eachRuleRefusesInItsOrder() throws Exception {
		ModifyPasswordActivity screen = openModifyPassword();
		// An empty new-password field is refused before the old password is checked, even though
		// the repeat field is filled.
		assertEquals("请输入新旧密码。", submit(screen, "admin123", "", "abc12345"));
		// The wrong old password is reported even though the new password would also break the
		// format rule, so this check comes first.
		assertEquals("旧密码输入错误，请重新输入。", submit(screen, "admin12", "abc", "abc"));
		String rule = "输入的密码由字母和数字组成，且长度不能少于8位。";
		// Letters only, digits only, and seven characters each break the one rule: letters and
		// digits, at least eight long.
		assertEquals(rule, submit(screen, "admin123", "abcdefgh", "abcdefgh"));
		assertEquals(rule, submit(screen, "admin123", "12345678", "12345678"));
		assertEquals(rule, submit(screen, "admin123", "abc1234", "abc1234"));
		// The mismatch is checked last. Here both new values meet the format rule but differ in
		// their last digit.
		assertEquals("两次输入的新密码不一致，请重新输入。", submit(screen, "admin123", "abc12345", "abc12346"));
		// None of the refused submits changed the stored password.
		assertEquals("admin123", MainHandlers.password(server, "admin"));
	}
}
