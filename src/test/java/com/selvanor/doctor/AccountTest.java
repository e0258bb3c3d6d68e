/*
 * Drives LoginActivity and RegistActivity under Robolectric. The tests type into their fields and
 * click their buttons, then read the latest toast, the next started activity and the saved
 * "userBean" preference. Each test builds a new activity through login() or regist(). regist()
 * reaches the register screen only by tapping the login screen's register link, so it checks that
 * link as well. Steps that wait on the server are polled through TestEnv.waitFor. Local input
 * checks are read as soon as tap returns.
 */
package com.selvanor.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selvanor.doctor.ui.main.LoginActivity;
import com.selvanor.doctor.ui.main.RegistActivity;
import com.veni.tools.util.SPUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 3-4: login and register, with their checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Comes from TestEnv.api(). register uses it to read back the captcha that was issued for a
     * mobile number.
     */
    private ApiServer api;

    @Before
    public void up() throws Exception {
        api = TestEnv.api();
    }

    /**
     * Clicks the view, then runs the main looper's queued work, so the toast or started activity
     * it causes is visible to the next assertion.
     */
    private static void tap(Activity a, int id) {
        // First advances the main looper by two seconds of simulated time, so tasks posted with a
        // short delay before the click have already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Creates, starts and resumes a new LoginActivity.
     */
    private static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static Activity regist() {
        Activity l = login();
        tap(l, R.id.login_regist);
        // getNextStartedActivity pops the intent, so it is read once here and passed on unchanged
        // to build the register screen.
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(RegistActivity.class, i).setup().get();
    }

    /** The built-in account and any other account the server knows log in, and the user is saved. */
    @Test
    public void loginOk() throws Exception {
        // Each row holds a mobile number, a password and a fragment expected in the saved user
        // JSON; the two accounts save mid 1 and mid 2.
        String[][] accounts = {{"13800000000", "123456", "\"mid\":\"1\""}, {"13900000000", "abc123", "\"mid\":\"2\""}};
        for (String[] c : accounts) {
            Activity a = login();
            type(a, R.id.login_mobile_et, c[0]);
            type(a, R.id.login_password_et, c[1]);
            tap(a, R.id.login_btn);
            // Uses peek rather than get, so the intent is still queued for the MainActivity
            // assertion below.
            TestEnv.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals("登录成功", toast());
            assertEquals(".ui.main.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
            assertTrue(SPUtils.getString(a, "userBean", "").contains(c[2]));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void loginChecks() throws Exception {
        Activity a = login();
        // Each row fills both fields before the tap, so only the targeted check fails: empty
        // mobile, a five-digit mobile, or an empty password.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"12345", "123456", "请输入正确手机号"},
                {"13800000000", "", "请输入密码"}};
        for (String[] c : cases) {
            type(a, R.id.login_mobile_et, c[0]);
            type(a, R.id.login_password_et, c[1]);
            tap(a, R.id.login_btn);
            // The failure message names the two inputs, for example "12345/123456".
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // The mobile field still holds 13800000000 from the last row, so only the password
        // changes; the server's refusal arrives later, so its toast is polled.
        type(a, R.id.login_password_et, "abc124");
        tap(a, R.id.login_btn);
        TestEnv.waitFor(() -> "手机号或密码错误".equals(toast()));
        // The wx button's failure toast carries the error text, here "no sign-in service".
        tap(a, R.id.wx);
        assertEquals("失败：no sign-in service", toast());
        // "12345" is accepted; "12345!" is refused with a toast, and the field keeps the earlier
        // "12345".
        type(a, R.id.login_password_et, "12345");
        type(a, R.id.login_password_et, "12345!");
        assertEquals("请输入数字或字母", toast());
        assertEquals("12345", ((EditText) a.findViewById(R.id.login_password_et)).getText().toString());
        // None of the refused attempts started another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void register() throws Exception {
        Activity a = regist();
        String m = "13712340001";
        type(a, R.id.regist_mobile_et, m);
        tap(a, R.id.regist_get_captcha);
        TestEnv.waitFor(() -> "验证码已发送".equals(toast()));
        // The captcha the server issued for this number, read back through api.
        type(a, R.id.regist_captcha_et, api.captchaFor(m));
        type(a, R.id.regist_password_et, "abc123");
        type(a, R.id.regist_passwordagain_et, "abc123");
        tap(a, R.id.regist_btn);
        TestEnv.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(".ui.main.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(SPUtils.getString(a, "userBean", "").contains(m));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerRefusals() throws Exception {
        Activity a = regist();
        // Rows are mobile, captcha, password, confirmation and expected toast; each row leaves
        // exactly one check failing, the last with passwords a1 and a2.
        String[][] cases = {{"", "1", "a1", "a1", "请输入手机号"}, {"13712340002", "", "a1", "a1", "请输入验证码"},
                {"13712340002", "1", "", "", "请输入密码"}, {"13712340002", "1", "a1", "a2", "两次密码不一致"}};
        for (String[] c : cases) {
            type(a, R.id.regist_mobile_et, c[0]);
            type(a, R.id.regist_captcha_et, c[1]);
            type(a, R.id.regist_password_et, c[2]);
            type(a, R.id.regist_passwordagain_et, c[3]);
            tap(a, R.id.regist_btn);
            assertEquals(c[4], toast());
        }
        // After the loop the form holds 13712340002, captcha "1" and a1 twice. A captcha is then
        // requested, so the register reaches the server and fails on the wrong captcha.
        type(a, R.id.regist_passwordagain_et, "a1");
        tap(a, R.id.regist_get_captcha);
        TestEnv.waitFor(() -> "验证码已发送".equals(toast()));
        tap(a, R.id.regist_btn);
        TestEnv.waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The register screen's login link finishes it.
        tap(a, R.id.regist_login);
        assertTrue(a.isFinishing());
    }
}
