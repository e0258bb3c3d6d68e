package com.selvanor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.WebViewActivity;
import com.selvanor.doctor.ui.rongyun.ConversationActivity;
import com.selvanor.doctor.ui.rongyun.CustomMsgAdapter;
import com.selvanor.doctor.ui.rongyun.CustomizeMessage;
import com.veni.tools.widget.TitleView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: the chat opened by RongIM.startPrivateChat and its "+" plugins against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Prefix of every page URL the plugins open; each check appends a path and query.
     */
    private static final String WEB = "https://clinic-api.example/index.php/";
    /**
     * Set only by fresh(); stays null when a test uses the shared server.
     */
    private ApiServer own;

    @Before
    public void api() throws Exception {
        TestEnv.api();
    }

    @After
    public void stop() throws Exception {
        if (own != null) {
            own.stop();
            TestEnv.api();
        }
    }

    @Test
    public void opens() throws Exception {
        // Set to "1" first, so the later check for "0" shows that opening a private chat resets
        // it.
        AppTools.setConsultationKind("1");
        // Sends a ghcg1 message to d1 before the chat opens, so the conversation has a message to
        // display; the callbacks do nothing.
        RongIM.getInstance().sendMessage(Message.obtain("d1", Conversation.ConversationType.PRIVATE,
                CustomizeMessage.obtain("ghcg1", "", "", "", "", "")), "", "", new IRongCallback.ISendMessageCallback() {
                    public void onAttached(Message m) {
                    }

                    public void onSuccess(Message m) {
                    }

                    public void onError(Message m, RongIMClient.ErrorCode e) {
                    }
                });
        // Runs the send's queued main-thread work before the screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity a = chat();
        assertEquals("d1", AppTools.getYourID());
        assertEquals("0", AppTools.getConsultationKind());
        // The title is the name passed to startPrivateChat in chat().
        assertEquals("王建国", ((TitleView) a.findViewById(R.id.toolbar_title_view)).getTitle());
        // A patient's bar has three items; a doctor's has five.
        assertEquals("图片 | 小视频 | 确认处方", bar(a));
        ConversationFragment f = (ConversationFragment) a.getSupportFragmentManager().findFragmentById(R.id.conversation);
        assertTrue(f.getAdapter() instanceof CustomMsgAdapter);
        shows(a, "挂号成功，赶紧开始对话吧！");
    }

    @Test
    public void patientConfirms() throws Exception {
        // Uses a server of its own because confirming changes server state: the second tap gets
        // "处方已确认".
        fresh();
        Activity a = chat();
        tap(a, "确认处方");
        assertEquals(WEB + "patient/prescribe/sup_order?appo_id=90", url(a));
        shows(a, "患者已确认处方");
        tap(a, "确认处方");
        toast("处方已确认");
    }

    @Test
    public void doctorPlugins() throws Exception {
        fresh();
        // The role is set before chat(), so the bar is built with the doctor's items.
        AppTools.setRole("doctor");
        Activity a = chat();
        assertEquals("图片 | 小视频 | 诊断 | 开处方 | 完成问诊", bar(a));
        tap(a, "诊断");
        assertEquals(WEB + "doctor/Prescription/disgnosis?appo_id=90", url(a));
        tap(a, "开处方");
        assertEquals(WEB + "doctor/Prescription/add?app_id=90", url(a));
        // finish taps 完成问诊 and then the confirm dialog's 确认 button.
        finish(a);
        shows(a, "诊疗完成");
        // The group chat's finish uses this conid; codeZero sets 8 and gets 会诊不存在 instead.
        AppTools.setConid("7");
        Activity g = group();
        assertEquals("g1", AppTools.getGroup());
        assertEquals("1", AppTools.getConsultationKind());
        finish(g);
        shows(g, "会诊结束");
    }

    /**
     * With appointment 55 and consultation 8, every plugin answers with a not-found toast and no
     * web page opens.
     */
    @Test
    public void codeZero() throws Exception {
        AppTools.setAppo_id("55");
        AppTools.setRole("doctor");
        Activity a = chat();
        tap(a, "诊断");
        toast("预约不存在");
        tap(a, "开处方");
        toast("预约不存在");
        AppTools.setConid("8");
        finish(group());
        toast("会诊不存在");
        AppTools.setRole("patient");
        Activity p = chat();
        tap(p, "确认处方");
        toast("预约不存在");
        // next() checks the activity first and then the application, so a page started through
        // either one would fail this check.
        assertNull(next(a));
    }

    /**
     * TestEnv.point makes the app use this server; stop() stops it and restores the shared one.
     */
    private void fresh() throws Exception {
        own = ApiServer.start(0);
        TestEnv.point(own);
    }

    /**
     * startPrivateChat fires its intent through the application, so the intent is taken from the
     * application's shadow.
     */
    private static FragmentActivity chat() {
        Application app = RuntimeEnvironment.getApplication();
        RongIM.getInstance().startPrivateChat(app, "d1", "王建国");
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static FragmentActivity group() {
        // Builds the intent a group link carries; the last path segment "group" selects
        // ConversationActivity's group branch.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.selvanor.doctor/conversation/group?targetId=g1&title=会诊")));
    }

    private static FragmentActivity open(Intent i) {
        // Resolving through the package manager checks that the intent maps to
        // ConversationActivity before the activity is built directly.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name);
        FragmentActivity a = Robolectric.buildActivity(ConversationActivity.class, i).setup().get();
        // Idles so the fragment transaction committed in initView runs.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String bar(Activity a) {
        // The parent of the 小视频 label is taken as the plugin row; its texts are expected in the
        // form "图片 | 小视频 | 确认处方".
        return TestEnv.texts((View) find(a.getWindow().getDecorView(), "小视频").getParent());
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        // Clears the latest toast, so a later toast check cannot pass on an older toast.
        ShadowToast.reset();
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void finish(Activity a) {
        tap(a, "完成问诊");
        // The dialog has its own window, so its 确认 button is searched from that window's decor
        // view.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
    }

    private static void shows(final Activity a, final String text) throws Exception {
        // Polls the conversation container's texts until the message appears.
        TestEnv.waitFor(() -> TestEnv.texts(a.findViewById(R.id.conversation)).contains(text));
    }

    private static void toast(String text) throws Exception {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String url(Activity a) throws Exception {
        Intent[] i = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; next() pops it, so it
        // can be read only once.
        TestEnv.waitFor(() -> (i[0] = next(a)) != null);
        assertEquals(WebViewActivity.class.getName(), i[0].getComponent().getClassName());
        return i[0].getStringExtra("url");
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null;
     * contentEquals also matches styled text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The condition also requires a ViewGroup, so an unmatched leaf ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
