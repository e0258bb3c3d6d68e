/*
 * Tests the main screen, its bottom tabs and the screens they open, in Robolectric against the
 * local ApiServer. The field main is shared: main() builds it, and tab() builds it on first use
 * before switching tabs and returning the visible fragment's view. tap idles the main looper
 * around a click and returns the activity it started, open builds that activity from its intent,
 * and texts joins the visible texts of a window for checks. List screens are checked through the
 * LogUtils lines they log, counted by logged, while pulls drives refresh and load more.
 */
package com.selvanor.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.WebViewActivity;
import com.selvanor.doctor.ui.main.MainActivity;
import com.selvanor.doctor.ui.personal.DingDanActivity;
import com.selvanor.doctor.ui.personal.YSDetailsActivity;
import com.veni.tools.widget.TitleView;

import io.rong.imkit.RongIM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 5, 6, 14-19 and 24: the main screen, its tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Null until main() or the first tab() call; shown and tab read it.
     */
    private MainActivity main;

    @Before
    public void up() throws Exception {
        TestEnv.api();
    }

    private static void idle() {
        // Runs the main looper's due tasks, such as click handlers and fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity main() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private String shown() {
        String s = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Names are joined with no separator, so one visible fragment gives exactly its class
            // name.
            s += f.isVisible() ? f.getClass().getSimpleName() : "";
        }
        return s;
    }

    private View tab(int i) {
        if (main == null) main();
        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(i);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        return null;
    }

    private static Intent tap(Activity host, View v) {
        // Idling first runs work left from setup before the click; idling after runs the click's
        // posted work, so the returned intent is its result or null.
        idle();
        v.performClick();
        idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String cls(Intent i) {
        // The greedy pattern strips everything through the last dot, so
        // ".ui.personal.AboutActivity" becomes "AboutActivity".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static Activity open(Intent i) throws Exception {
        // Loads the intent's component class by name and builds it with that intent; a class that
        // is not an Activity fails at asSubclass.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
    }

    private static String texts(Activity a) {
        return TestEnv.texts(a.getWindow().getDecorView());
    }

    private static View byText(View v, String t) {
        // Depth first: returns the first TextView whose text equals t exactly, or null when none
        // does.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), t);
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void mainScreen() throws Exception {
        main();
        assertTrue(RongIM.getInstance().isConnected());
        assertEquals("HomeFragment", shown());
        String[] f = {"HotFragment", "PersonalFragment", "HomeFragment"};
        for (int i = 0; i < 3; i++) {
            // (i + 1) % 3 visits tabs 1, 2 and 0, which must show HotFragment, PersonalFragment
            // and HomeFragment.
            tab((i + 1) % 3);
            assertEquals(f[i], shown());
        }
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // The 2.5 s sleep between the first and second press makes the second count as a first
            // press again, so it also toasts; the third press follows at once and finishes the
            // activity.
            if (i == 0) Thread.sleep(2500);
        }
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTiles() {
        View v = tab(0);
        int[] ids = {R.id.zhuanjia, R.id.chufang, R.id.xiaoxi, R.id.fuzhen};
        String[] c = {"ZhuangjiaActivity", "ChufangActivity", "MessageActivity", "FuzhenActivity"};
        for (int i = 0; i < 4; i++) {
            assertEquals(c[i], cls(tap(main, v.findViewById(ids[i]))));
        }
        // The service tile starts ACTION_VIEW with a tel: address.
        Intent d = tap(main, v.findViewById(R.id.kefu));
        assertEquals(Intent.ACTION_VIEW, d.getAction());
        assertEquals("tel:12345678902", d.getDataString());
    }

    @Test
    public void lists() throws Exception {
        View v = tab(0);
        int[] ids = {R.id.chufang, R.id.fuzhen, R.id.xiaoxi};
        String[] t = {"处方", "复诊", "商城"};
        for (int i = 0; i < 3; i++) {
            Activity a = open(tap(main, v.findViewById(ids[i])));
            pulls(a);
            String s = texts(a);
            // Each list's text must include its title and end with the empty view text, since no
            // rows are shown; s is the failure message.
            assertTrue(s, s.contains(t[i]) && s.endsWith("暂无数据"));
        }
    }

    /** LogUtils lines holding every part (the list screens log each request's parameters and each answer). */
    private static long logged(String... parts) {
        // With no parts, allMatch is true, so every LogUtils line counts.
        return ShadowLog.getLogsForTag("LogUtils").stream()
                .filter(l -> Arrays.stream(parts).allMatch(l.msg::contains)).count();
    }

    /** Pulls the list down to refresh, then up to load more: each asks the server, and the answer stops the header. */
    private static void pulls(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.home_recycler_view);
        View header = ProductsTest.header(rv);
        // Counts answers that carry a "msg" key before the pulls, so the waits below look for one
        // more and two more.
        long n = logged("\"msg\"");
        ProductsTest.drag(rv, 150);
        // The header shows as soon as the pull down is dragged, before any answer.
        assertEquals(View.VISIBLE, header.getVisibility());
        TestEnv.waitFor(() -> logged("\"msg\"") == n + 1 && header.getVisibility() == View.GONE);
        ProductsTest.drag(rv, -150);
        TestEnv.waitFor(() -> logged("\"msg\"") == n + 2);
    }

    @Test
    public void orders() throws Exception {
        // Stores a user with mid 1, which the order requests send; ApiServer answers "用户不存在" for a
        // mid it does not know.
        AppTools.saveUserBean(RuntimeEnvironment.getApplication(), "{\"mid\":\"1\"}");
        Activity a = Robolectric.buildActivity(DingDanActivity.class).setup().get();
        String s = texts(a);
        // Checked right after setup: the title first, the four status tabs and the empty view text
        // last.
        assertTrue(s, s.startsWith("我的订单") && s.endsWith("全部 | 待付款 | 待发货 | 已完成 | 暂无数据"));
        a.findViewById(R.id.b).performClick();
        // Tab b asks for page 1 with status 1; the wait needs exactly one such request line and
        // one answer line holding that title.
        TestEnv.waitFor(() -> logged("\"page\":\"1\"", "\"status\":\"1\"") == 1 && logged("\"title\":\"血压计\"") == 1);
        pulls(a);
    }

    @Test
    public void personal() {
        View v = tab(2);
        assertNotNull(v.findViewById(R.id.head).getTag());
        int[] ids = {R.id.women, R.id.xieyi, R.id.zhengce, R.id.fankui, R.id.xiaoxi};
        String[] c = {"AboutActivity", "XieYiActivity", "ZhengCeActivity", "FankuiActivity", "MessageActivity"};
        for (int i = 0; i < 5; i++) {
            assertEquals(c[i], cls(tap(main, v.findViewById(ids[i]))));
        }
        // The logout button starts nothing and shows a confirmation dialog instead.
        assertNull(tap(main, v.findViewById(R.id.tuichu)));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Confirming logs out: it opens LoginActivity, disconnects RongIM, finishes the main
        // screen and closes the dialog.
        assertEquals("LoginActivity", cls(tap(main, byText(d.getWindow().getDecorView(), "退出"))));
        assertFalse(RongIM.getInstance().isConnected());
        assertTrue(main.isFinishing());
        assertFalse(d.isShowing());
    }

    @Test
    public void feedback() throws Exception {
        View v = tab(2);
        Activity a = open(tap(main, v.findViewById(R.id.fankui)));
        // An empty commit only toasts and keeps the screen open.
        tap(a, a.findViewById(R.id.commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.content)).setText("很好");
        tap(a, a.findViewById(R.id.commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void infoPages() throws Exception {
        View v = tab(2);
        // Each row holds a button id, its screen's title string and its content string.
        int[][] p = {{R.id.women, R.string.about_title, R.string.about_content},
                {R.id.xieyi, R.string.xieyi_title, R.string.xieyi_content},
                {R.id.zhengce, R.string.zhengce_title, R.string.zhengce_content}};
        for (int[] q : p) {
            Activity a = open(tap(main, v.findViewById(q[0])));
            assertEquals(a.getString(q[1]), ((TitleView) a.findViewById(R.id.toolbar_title_view)).getTitle());
            assertEquals(a.getString(q[2]), ((TextView) a.findViewById(R.id.content)).getText().toString());
        }
    }

    @Test
    public void webPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String u = "http://app-host.example/index.php/home";
        // Started from the Application, a context that is not an Activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        WebViewActivity.startActivity(app, u);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity a = open(i);
        assertEquals(u, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(texts(a).contains("网页"));
    }

    @Test
    public void expertPage() {
        // The expert page shows no text but its title right after setup.
        assertEquals("专家详情", texts(Robolectric.buildActivity(YSDetailsActivity.class).setup().get()));
    }
}
