/*
 * Covers resetting a forgotten password in two steps and changing it while logged in, with each
 * form's checks. The reset test reads the issued code from Backend.lastVcode. It then checks the
 * old password is refused and the new one logs in. The change test expects a confirmation dialog
 * that clears the saved login and profile, then logs in again with the new password. Local checks
 * are read with latestToast at once; server replies are awaited with awaitToast.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.peltania.peltania.R;

import org.junit.Test;

import backend.Backend;

public class AccountPasswordTest extends AccountTest {
	@Test
	public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
		String phone = newAccount("old123");
		click(launch(LoginActivity_.class), R.id.login_forget_password_tv);
		ResetPassword1Activity step1 = follow(ResetPassword1Activity_.class);
		type(step1, R.id.resetpassword_phone_text, phone);
		// sendCode returns only after the whole 60-step countdown has run.
		sendCode(step1.noteCodeButton);
		type(step1, R.id.resetpassword_notecode_text, Backend.lastVcode(phone));
		click(step1, R.id.resetpassword_next);
		ResetPassword2Activity step2 = follow(ResetPassword2Activity_.class);
		type(step2, R.id.resetpassword2_password_text, "new123");
		type(step2, R.id.resetpassword2_password_again_text, "new123");
		click(step2, R.id.resetpassword2_finish);
		awaitToast(string(R.string.reset_success_password));
		// Finishing the reset opens the login screen and closes both reset steps.
		Intent next = nextStarted(LoginActivity_.class);
		assertTrue(step1.isFinishing() && step2.isFinishing());

		LoginActivity login = launch(next);
		type(login, R.id.login_phone_et, phone);
		type(login, R.id.login_password_et, "old123");
		click(login, R.id.login_login_btn);
		awaitToast("密码错误");
		type(login, R.id.login_password_et, "new123");
		click(login, R.id.login_login_btn);
		await(() -> login.isFinishing() && phone.equals(app.phone));
	}

	@Test
	public void resetChecksPhoneCodeAndPasswords() {
		ResetPassword1Activity step1 = launch(ResetPassword1Activity_.class);
		// The get-code button and the next button check the phone the same way, so both run the
		// same two cases.
		for (int button : new int[] {R.id.resetpassword_notecode_btn, R.id.resetpassword_next}) {
			type(step1, R.id.resetpassword_phone_text, "");
			click(step1, button);
			assertEquals(string(R.string.null_phone), latestToast());
			// An eleven-digit number the app still rejects as a phone.
			type(step1, R.id.resetpassword_phone_text, "23800138000");
			click(step1, button);
			assertEquals(string(R.string.real_phone), latestToast());
		}
		type(step1, R.id.resetpassword_phone_text, newAccount("old123"));
		click(step1, R.id.resetpassword_next);
		assertEquals(string(R.string.null_smsCode), latestToast());
		// A code the backend never issued, so the server rejects it.
		type(step1, R.id.resetpassword_notecode_text, "000000");
		click(step1, R.id.resetpassword_next);
		awaitToast("验证码错误或已过期");

		// Step 2 is opened directly with a code that is not valid. Its local checks run, and its
		// final submit fails on the server with the code error.
		ResetPassword2Activity step2 = launch(new Intent(app, ResetPassword2Activity_.class)
				.putExtra("phoneNumber", text(step1, R.id.resetpassword_phone_text)).putExtra("noteCode", "000000"));
		// Five characters are too short and give the null_password toast.
		type(step2, R.id.resetpassword2_password_text, "new12");
		click(step2, R.id.resetpassword2_finish);
		assertEquals(string(R.string.null_password), latestToast());
		type(step2, R.id.resetpassword2_password_text, "new123");
		type(step2, R.id.resetpassword2_password_again_text, "new124");
		click(step2, R.id.resetpassword2_finish);
		assertEquals(string(R.string.two_equals_password), latestToast());
		type(step2, R.id.resetpassword2_password_again_text, "new123");
		click(step2, R.id.resetpassword2_finish);
		awaitToast("验证码错误或已过期");
	}

	@Test
	public void changedPasswordClearsTheSavedLoginAndLogsIn() {
		String phone = newAccount("old123");
		loginAs(phone, "old123");
		MyChangePasswordActivity change = launch(MyChangePasswordActivity_.class);
		type(change, R.id.old_password_text, "old123");
		type(change, R.id.new_password_text, "new123");
		type(change, R.id.new_password_again_text, "new123");
		click(change, R.id.password_confirm);
		// Confirming the dialog clears the saved phone and password and drops the cached profile.
		press(dialogWith("密码修改成功，请重新登录"), "立即登录");
		assertEquals("", app.prefs.getString("phone", "") + app.prefs.getString("pwdMd5", ""));
		assertNull(app.userQuery);

		LoginActivity login = follow(LoginActivity_.class);
		// The phone field is empty because the saved phone was cleared.
		assertEquals("", text(login, R.id.login_phone_et));
		type(login, R.id.login_phone_et, phone);
		type(login, R.id.login_password_et, "new123");
		click(login, R.id.login_login_btn);
		await(() -> login.isFinishing() && app.userQuery != null);
	}

	@Test
	public void changeChecksThePasswordsAndTheOldOne() {
		loginAs(newAccount("old123"), "old123");
		MyChangePasswordActivity change = launch(MyChangePasswordActivity_.class);
		// Cases: old password too short, new one too short, confirmation empty, confirmation
		// different. Each one fails locally, so its toast is read at once.
		String[][] cases = {{"old12", "new123", "new123", string(R.string.null_old_password)},
				{"old123", "new12", "new12", string(R.string.null_new_password)},
				{"old123", "new123", "", string(R.string.null_again_new_password)},
				{"old123", "new123", "new124", string(R.string.two_equals_password)}};
		for (String[] c : cases) {
			type(change, R.id.old_password_text, c[0]);
			type(change, R.id.new_password_text, c[1]);
			type(change, R.id.new_password_again_text, c[2]);
			click(change, R.id.password_confirm);
			assertEquals(c[3], latestToast());
		}
		// The new password field still holds new123 from the last case, so only the old password
		// and the confirmation are retyped. The wrong old password is refused by the server.
		type(change, R.id.old_password_text, "old124");
		type(change, R.id.new_password_again_text, "new123");
		click(change, R.id.password_confirm);
		awaitToast("原密码错误");
	}
}
