/*
 * Tests FirstStartActivity's start flow against the local ApiServer: the agreement dialog on a
 * first start, the "one" key it stores in SPUtils, and the delayed move to the next screen. dialog
 * waits for the latest dialog and checks that it is a MyDialog, next returns the short class name
 * of the next started activity or null, and idleFor moves the main looper's clock forward. Each
 * case starts from the stored state it sets up, and the error case restores the proxy in a finally
 * block.
 */
package com.selvanor.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvanor.doctor.tools.HomeBean2;
import com.selvanor.doctor.ui.MyDialog;
import com.selvanor.doctor.ui.main.FirstStartActivity;
import com.veni.tools.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 1-2: the app config on start and the agreement dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void up() throws Exception {
        TestEnv.api();
        app = RuntimeEnvironment.getApplication();
    }

    private static Dialog dialog() throws Exception {
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog);
        return ShadowDialog.getLatestDialog();
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreementCodes() throws Exception {
        Activity a = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        Dialog d = dialog();
        TextView tv = d.findViewById(R.id.content);
        // The agreement text carries two clickable spans, opening XieYiActivity and
        // ZhengCeActivity in that order.
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        spans[0].onClick(tv);
        assertEquals(".ui.personal.XieYiActivity", next(a));
        spans[1].onClick(tv);
        assertEquals(".ui.personal.ZhengCeActivity", next(a));
        d.findViewById(R.id.commit).performClick();
        // After 900 ms the key is stored and the dialog closed but nothing started; 200 ms more
        // starts LoginActivity, so the start comes between 900 and 1100 ms after the click.
        idleFor(900);
        assertTrue(SPUtils.contains(app, "one"));
        assertFalse(d.isShowing());
        assertNull(next(a));
        idleFor(200);
        assertEquals(".ui.main.LoginActivity", next(a));
        assertTrue(a.isFinishing());

        // Removing the key and the recorded dialogs makes the next build a first start again, with
        // a new dialog for dialog() to find.
        SPUtils.remove(app, "one");
        ShadowDialog.reset();
        a = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        d = dialog();
        // Declining finishes the activity without storing the key.
        d.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        assertFalse(d.isShowing());
        assertFalse(SPUtils.contains(app, "one"));
    }

    @Test
    public void laterOn() throws Exception {
        // With "one" stored, no agreement dialog is shown and the start goes to MainActivity.
        SPUtils.put(app, "one", "1");
        Activity a = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        // Waits until a task is scheduled more than 900 ms ahead, the delayed start, so the check
        // below runs before it is due.
        TestEnv.waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis() + 900);
        assertNull(next(a));
        idleFor(1000);
        assertEquals(".ui.main.MainActivity", next(a));
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherValueAndError() throws Exception {
        // Built only through onCreate; return_Data is called directly with is_app 0, without
        // waiting for a config answer.
        FirstStartActivity a = Robolectric.buildActivity(FirstStartActivity.class).create().get();
        a.return_Data(new Gson().fromJson("{\"is_app\":0}", HomeBean2.class));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(".ui.WebViewActivity", i.getComponent().getShortClassName());
        // That value opens WebViewActivity on the site's address with website=app.
        assertEquals("http://app-host.example?website=app", i.getStringExtra("url"));
        assertTrue(a.isFinishing());

        // The failure toast must mention the closed port, which shows the connection error's text
        // reaches the toast.
        String port = String.valueOf(TestEnv.closedProxy());
        try {
            a = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
            TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            TestEnv.api();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains(port));
        assertNull(ShadowDialog.getLatestDialog());
        // On the error, no dialog is shown, nothing is started and the activity stays open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
