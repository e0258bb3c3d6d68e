/*
 * Starts FirstStartActivity and reports the first thing it shows. If a dialog is showing, it
 * reports the dialog and stops. Otherwise it prints any toast and reports the activity that was
 * started, or FirstStartActivity itself if none was started. Each report prints the visible texts
 * and renders the window to target/launch.png through TestEnv.png.
 */
package com.selvanor.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.selvanor.doctor.ui.main.FirstStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: `mvn -B test -Dtest=Launch`. Launches the launcher activity against the API stand-in, prints
 * what the app shows next and writes its picture to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        TestEnv.api();
        final Activity first = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        // Waits for whichever of the four outcomes comes first.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null
                || first.isFinishing() || shadowOf(first).peekNextStartedActivity() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog does not count, so isShowing is checked as well.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Next: dialog " + dialog.getClass().getSimpleName() + ": "
                    + TestEnv.texts(dialog.getWindow().getDecorView()));
            // The dialog is given the activity window's width; the other captures pass 0.
            TestEnv.png(dialog.getWindow().getDecorView(), first.getWindow().getDecorView().getWidth(), "target/launch.png");
            return;
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // One more simulated second lets a start that follows a toast or a delay happen before the
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(first).getNextStartedActivity();
        if (next == null) {
            System.out.println("Next: " + first.getClass().getSimpleName() + ": " + TestEnv.texts(first.getWindow().getDecorView()));
            TestEnv.png(first.getWindow().getDecorView(), 0, "target/launch.png");
            return;
        }
        // Loads the started class by name and builds it with the same intent, so it receives its
        // extras.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Next: " + shown.getClass().getSimpleName() + ": " + TestEnv.texts(shown.getWindow().getDecorView()));
        TestEnv.png(shown.getWindow().getDecorView(), 0, "target/launch.png");
    }
}
