package com.selvanor.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/** Test support: the API stand-in behind the JVM's proxy settings (HTTPS trusting its certificate), and running the main looper until the app has answered. */
public final class TestEnv {
    private static ApiServer server;

    private TestEnv() {
    }

    /** Starts this sandbox's API stand-in once and points the proxy setting at it (another sandbox may have moved it). */
    public static synchronized ApiServer api() throws Exception {
        // One server per class loader, reused by every test. Each test calls api() again before it
        // runs.
        if (server == null) {
            server = ApiServer.start(0);
        }
        // Re-pointing on every call undoes closedProxy.
        point(server);
        // The default SSL context reads these properties when it is first made, so they must be
        // set before the app's first HTTPS call.
        System.setProperty("javax.net.ssl.trustStore", ApiServer.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", ApiServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server;
    }

    /** Points the HTTP and HTTPS proxy settings at the given API stand-in. */
    public static void point(ApiServer api) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(api.tlsProxyPort()));
    }

    /** Points the proxy settings at a closed port (a server that can't be reached) and returns that port. */
    public static int closedProxy() throws Exception {
        int port;
        // Port 0 picks a free port, and the socket closes at the end of the try, so nothing
        // listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Only the ports change. The hosts set by point() stay, so api() must have run first.
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyPort", String.valueOf(port));
        return port;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Real-time limit of 15 s; the condition is checked after each idle of the looper.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The pause lets network threads post their answers to the main looper.
            Thread.sleep(20);
        }
        fail("timed out waiting for the app");
    }

    /** The texts of every TextView under the view, in tree order, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are GONE or INVISIBLE are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the result has no empty parts between separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the view out at the given width (its own height) when it has no size yet, and writes it as a PNG. */
    public static void png(View view, int width, String file) throws Exception {
        // Only a view without a size is laid out; a view that is already sized keeps its size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A white ground, so areas the view leaves transparent come out white in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
