/*
 * Drives the product screens in Robolectric against the local ApiServer, which TestEnv.api starts
 * and puts behind the proxy settings before each test, and checks the ids the list adapter holds.
 * The helpers share the field rv, which hot() or a test must set before data, ids, await or tap
 * read it. lay gives the RecyclerView a fixed size so its rows get bound, and drag sends a down,
 * move, up gesture to the parent refresh layout to refresh or load more. tap clicks a row and
 * returns the activity it started. Answers arrive on other threads, so list checks go through
 * TestEnv.waitFor, which idles the main looper between polls.
 */
package com.selvanor.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvanor.doctor.modelbean.HotBean;
import com.selvanor.doctor.ui.home.DetailsActivity;
import com.selvanor.doctor.ui.hot.HotActivity;
import com.selvanor.doctor.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Trade tab, category list (tabs and paging) and product details against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * The list under test; its adapter must be a BaseQuickAdapter of HotBean.ListBean for data()
     * to work.
     */
    private RecyclerView rv;

    @Before
    public void api() throws Exception {
        TestEnv.api();
    }

    @SuppressWarnings("unchecked")
    private List<HotBean.ListBean> data() {
        return ((BaseQuickAdapter<HotBean.ListBean, ?>) rv.getAdapter()).getData();
    }

    private String ids() {
        // Each id is followed by a comma, so rows 23, 5 and 17 give "23,5,17," and an empty list
        // gives an empty string; expected strings must keep the trailing comma.
        StringBuilder s = new StringBuilder();
        for (HotBean.ListBean b : data()) {
            s.append(b.getId()).append(',');
        }
        return s.toString();
    }

    private void await(final String ids) throws Exception {
        // Needs an exact match, so both the order and the count of ids must agree; TestEnv.waitFor
        // fails the test after 15 seconds without one.
        TestEnv.waitFor(() -> ids().equals(ids));
    }

    static void lay(RecyclerView rv, int pos) {
        // Scrolling alone places nothing; the measure and layout pass at 480x800 binds the rows
        // around pos, so findViewHolderForAdapterPosition can find pos afterwards.
        rv.scrollToPosition(pos);
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    /** Drags the refresh layout holding rv: dy > 0 refreshes at the top, dy < 0 loads more at the bottom. */
    static void drag(RecyclerView rv, int dy) {
        // A pull down only refreshes when the list sits at its top, and a pull up only loads more
        // at its bottom, so the list is first laid out at its first or last row.
        lay(rv, dy > 0 ? 0 : rv.getAdapter().getItemCount() - 1);
        View l = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All events share time t and x 100; the down is at y 300 and the move and up at 300 +
            // dy, so dy -150 gives 300, 150, 150, an upward drag of 150 px.
            l.dispatchTouchEvent(MotionEvent.obtain(t, t, acts[i], 100, 300 + (i > 0 ? dy : 0), 0));
        }
    }

    /** The refresh header of the layout holding rv: shown ("正在刷新...") from a pull down until the answer. */
    static View header(RecyclerView rv) {
        ViewGroup layout = (ViewGroup) rv.getParent();
        // Returns child 0 when it is a ClassicsHeader, otherwise child 1 without checking its
        // type.
        return layout.getChildAt(layout.getChildAt(0) instanceof ClassicsHeader ? 0 : 1);
    }

    private Intent tap(Activity a, int pos) {
        lay(rv, pos);
        // The click goes to the row's home_item_ll view, which is the view these tests expect to
        // open DetailsActivity.
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.home_item_ll).performClick();
        // Runs the click's posted work before the started activity is read; getNextStartedActivity
        // returns null when nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private HotActivity hot() {
        // startJump's bundle is copied into an explicit intent for Robolectric; "2" is the
        // category that categoryTabsAndPaging describes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotActivity.class).putExtras(HotActivity.startJump("药材", "2").getBundle());
        HotActivity a = Robolectric.buildActivity(HotActivity.class, i).setup().get();
        rv = a.findViewById(R.id.recycler_view);
        return a;
    }

    @Test
    public void tradeTab() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) m.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv = m.findViewById(R.id.recycler_view);
        // Ten ids, one page of goods_list in ApiServer; the second page brings the remaining 3 and
        // 13.
        String p1 = "23,5,15,7,17,9,19,1,11,21,";
        await(p1);
        drag(rv, -150);
        await(p1 + "3,13,");
        // The refresh reloads page 1 only, so the list drops back to the ten ids.
        drag(rv, 150);
        await(p1);
        // The tap waits until the refresh header is gone, that is, until the refresh has finished.
        TestEnv.waitFor(() -> header(rv).getVisibility() == View.GONE);
        // Position 2 of p1 ("23,5,15,…") is id 15, which the details intent must carry.
        Intent next = tap(m, 2);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("id"));
    }

    @Test
    public void categoryList() throws Exception {
        HotActivity a = hot();
        await("23,5,17,11,");
        assertEquals("山药粉", data().get(0).getTitle());
        // Position 1 of "23,5,17,11," is id 5.
        Intent next = tap(a, 1);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }

    /** Answers the category list has shown (it logs each one). */
    private static long answers() {
        // Each goods list answer is logged as JSON that begins with the "list" key, so the count
        // tracks how many answers the screen has received.
        return ShadowLog.getLogsForTag("LogUtils").stream().filter(l -> l.msg.startsWith("{\"list\"")).count();
    }

    /** Category "2" holds recommended 23,5,17,11 and hot 20,2,14,8 (by price), one page each. */
    @Test
    public void categoryTabsAndPaging() throws Exception {
        HotActivity a = hot();
        String recommended = "23,5,17,11,";
        String[] steps = {"first load", "load more: page 2 is empty", "refresh keeps the first load's filter"};
        for (int i = 0; i < 3; i++) {
            // i 1 pulls up to load more and i 2 pulls down to refresh.
            if (i > 0) drag(rv, i == 1 ? -150 : 150);
            final int n = i + 1;
            // The ids stay the same after each step (page 2 adds nothing, the refresh returns the
            // same page), so the test waits for the answer count rather than for the ids, which
            // would match before the answer came.
            TestEnv.waitFor(() -> answers() == n);
            assertEquals(steps[i], recommended, ids());
        }
        // A second load more is awaited to its fourth answer so it cannot land after a tab click
        // and change the list that the tab check awaits.
        drag(rv, -150);
        TestEnv.waitFor(() -> answers() == 4);
        int[] tabs = {R.id.two, R.id.three, R.id.one};
        // The same four hot ids come in two orders for tabs two and three; tab one returns to the
        // recommended list.
        String[] want = {"20,2,14,8,", "20,14,8,2,", recommended};
        for (int i = 0; i < 3; i++) {
            a.findViewById(tabs[i]).performClick();
            await(want[i]);
        }
    }

    @Test
    public void details() throws Exception {
        // Opens details for goods id 3 with startJump's extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtras(DetailsActivity.startJump("3").getBundle());
        final DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, i).setup().get();
        final TextView title = d.findViewById(R.id.title);
        // The title stays empty until the answer is shown, so a non-empty title means it has
        // arrived.
        TestEnv.waitFor(() -> title.getText().length() > 0);
        assertEquals("内蒙古正北芪", title.getText().toString());
        // The price line joins the minimum and maximum price with "--".
        assertEquals("价格：95.40--152.64", ((TextView) d.findViewById(R.id.price)).getText().toString());
        assertEquals("地址：内蒙古", ((TextView) d.findViewById(R.id.address)).getText().toString());
        d.findViewById(R.id.phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678901", dial.getDataString());
    }
}
