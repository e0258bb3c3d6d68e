/*
 * Three independent checks. ShareDialog fills its list from the server and shows an error toast
 * naming the port when the request fails. GetJsonDataUtil reads an asset into one string without
 * line breaks. The app's FileProvider maps a private file to a content URI and reports the file's
 * name and size.
 */
package com.selvanor.doctor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanor.doctor.ui.ShareDialog;
import com.selvanor.doctor.ui.personal.AboutActivity;
import com.selvanor.doctor.ui.personal.GetJsonDataUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Health info dialog, asset JSON and the file provider. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    /**
     * The dialog's rows are the data of the adapter on its recyclerView.
     */
    private static List<?> rows(ShareDialog d) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void healthDialog() throws Exception {
        TestEnv.api();
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The dialog built before the finally block sends its request to this port, and the toast
        // must contain ":" followed by it.
        int port = TestEnv.closedProxy();
        final ShareDialog bad;
        try {
            bad = new ShareDialog(a);
            bad.show();
            TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            // TestEnv.api() runs in finally, so the second dialog and later tests use the server
            // even when the wait fails.
            TestEnv.api();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(":" + port));
        // The failed load leaves the list empty.
        assertEquals(0, rows(bad).size());
        final ShareDialog d = new ShareDialog(a);
        d.show();
        TestEnv.waitFor(() -> rows(d).size() > 0);
        // Each row prints as label:value; five rows are expected.
        assertEquals("[姓名:张三, 性别:男, 年龄:30, 过敏史:无, 主诉:咳嗽三天，夜间加重]", rows(d).toString());
    }

    @Test
    public void assetJson() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String file = new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")), UTF_8);
        // getJson drops line breaks, so the file is compared with every "\r\n" and "\n" removed.
        assertEquals(file.replaceAll("\r?\n", ""), new GetJsonDataUtil().getJson(c, "province.json"));
        // A missing asset gives an empty string.
        assertEquals("", new GetJsonDataUtil().getJson(c, "none.json"));
    }

    @Test
    public void fileProvider() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File file = new File(c.getFilesDir(), "x.txt");
        Files.write(file.toPath(), "hello".getBytes(UTF_8));
        // Files under getFilesDir map to the "files" path segment of this authority.
        Uri u = FileProvider.getUriForFile(c, "com.selvanor.doctor.fileprovider", file);
        assertEquals("content://com.selvanor.doctor.fileprovider/files/x.txt", u.toString());
        try (Cursor q = c.getContentResolver().query(u, null, null, null, null)) {
            assertTrue(q.moveToFirst());
            assertEquals("x.txt", q.getString(q.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // SIZE is the file's length: 5 for "hello".
            assertEquals(5, q.getLong(q.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
