/*
 * Walks the find-an-expert screens. It starts with ZhuangjiaActivity's two tiles and continues on
 * YSActivity's grid of experts loaded from the server. The grid is dragged up to load more, with
 * one failed attempt retried, and dragged down to refresh. Tapping the first expert opens a dialog
 * whose button starts a private chat. rv is assigned once YSActivity is built, and await polls its
 * adapter's data. The drag, header and layout helpers come from ProductsTest.
 */
package com.selvanor.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanor.doctor.modelbean.YSBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.personal.YSActivity;
import com.selvanor.doctor.ui.personal.ZhuangjiaActivity;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find an expert: type tiles, the expert grid with refresh and load more (a failed one is retried), confirm and private chat as the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {
    /**
     * The expert grid; await reads its adapter's data.
     */
    private RecyclerView rv;

    @SuppressWarnings("unchecked")
    private void await(final String ids) throws Exception {
        // Joins the user ids, each followed by a comma, and waits until the result matches; two
        // experts give "d1,d2,".
        TestEnv.waitFor(() -> {
            StringBuilder s = new StringBuilder();
            for (YSBean b : ((BaseQuickAdapter<YSBean, ?>) rv.getAdapter()).getData()) {
                s.append(b.getUser_id()).append(',');
            }
            return s.toString().equals(ids);
        });
    }

    @Test
    public void findExpert() throws Exception {
        TestEnv.api();
        // The saved user becomes RongIM's current user once the chat starts: id 1, name 测试用户.
        AppTools.saveUserBean(RuntimeEnvironment.getApplication(), "{\"mid\":\"1\",\"nickname\":\"测试用户\"}");
        ZhuangjiaActivity z = Robolectric.buildActivity(ZhuangjiaActivity.class).setup().get();
        z.findViewById(R.id.xiyi).performClick();
        // The xiyi tile starts a screen with id "2"; only the zhongyi tile's screen is followed
        // further.
        assertEquals("2", shadowOf(z).getNextStartedActivity().getStringExtra("id"));
        shadowOf(Looper.getMainLooper()).idle();
        z.findViewById(R.id.zhongyi).performClick();
        Intent i = shadowOf(z).getNextStartedActivity();
        assertEquals(YSActivity.class.getName(), i.getComponent().getClassName());
        YSActivity y = Robolectric.buildActivity(YSActivity.class, i).setup().get();
        rv = y.findViewById(R.id.home_recycler_view);
        String p1 = "d1,d2,d3,d4,d5,d6,";
        // The first page holds six experts.
        await(p1);
        // Requests go to a closed proxy until the finally block, so the first load-more fails with
        // a toast and adds nothing.
        TestEnv.closedProxy();
        try {
            ProductsTest.drag(rv, -150);
            TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            TestEnv.api();
        }
        // The next drag retries the load against the server and appends d7 and d8.
        ProductsTest.drag(rv, -150);
        await(p1 + "d7,d8,");
        // Dragging the other way refreshes the grid back to the first page.
        ProductsTest.drag(rv, 150);
        await(p1);
        assertEquals(View.GONE, ProductsTest.header(rv).getVisibility());
        // Lays out the grid, so position 0 has a view holder to click.
        ProductsTest.lay(rv, 0);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_item_ll).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's views are reached by position: the first child of the root's third child is
        // clicked to start the chat.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(2)).getChildAt(0).performClick();
        Uri u = shadowOf(y).getNextStartedActivity().getData();
        // The query is cleared to compare scheme, host and path; ConversationActivity takes the
        // private branch from the last segment.
        assertEquals("rong://com.selvanor.doctor/conversation/private", u.buildUpon().clearQuery().toString());
        assertEquals("d1", u.getQueryParameter("targetId"));
        assertEquals("王建国", u.getQueryParameter("title"));
        assertEquals("1 测试用户", RongIM.getInstance().getCurrentUserInfo().getUserId() + " " + RongIM.getInstance().getCurrentUserInfo().getName());
    }
}
