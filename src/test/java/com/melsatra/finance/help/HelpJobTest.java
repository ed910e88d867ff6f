/*
 * Walks the help tab: the FAQ accordion, the two pages that open in the browser screen, and a
 * single stage's FAQ page. setUp builds the stub server's base address from its returned port and
 * sets firstStartApp, so the splash leads to MainActivity. Rows are reached through
 * findViewHolderForAdapterPosition. That call returns null for rows that aren't laid out, which is
 * why the test scrolls before tapping or reading a row.
 */
package com.melsatra.finance.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private final AppDriver app = new AppDriver();
    /**
     * Expected prefix of the URLs handed to the browser screen; the app must be requesting from
     * this same address.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = "http://127.0.0.1:" + AppDriver.startServer(0) + "/";
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Whether the FAQ row at the adapter position shows its answer. */
    private boolean open(RecyclerView list, int position) {
        // Throws if the row isn't laid out, because the holder lookup then returns null.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(R.id.mFAQContentTv).getVisibility() == View.VISIBLE;
    }

    private void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(0);
    }

    @Test
    public void helpTabListsAllFaqsAsAnAccordionAndEachStageOpensItsOwn() {
        app.launch();
        assertEquals(MainActivity.class, app.idle(1600).getClass());
        app.click(R.id.mHelpLayout);
        RecyclerView list = (RecyclerView) app.view(R.id.mRecyclerview);
        assertEquals(1 + 6, list.getAdapter().getItemCount());
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        app.idle(0);
        assertTrue(app.texts().contains("谁可以申请借款？"));
        tapRow(list, 1);
        assertTrue(open(list, 1));
        tapRow(list, 2);
        // Opening a second row closes the first.
        assertTrue(open(list, 2) && !open(list, 1));
        tapRow(list, 2);
        // Tapping the open row again closes it, leaving none open.
        assertTrue(!open(list, 2));
        // The new-user, calculator and loan-check entries are clicked only after scrolling back to
        // the top.
        list.scrollToPosition(0);
        app.idle(0);

        app.click(R.id.mNewUserLayout);
        assertEquals(BrowserActivity.class, app.current.getClass());
        // Both the tag and the URL travel inside the "fromTag" bundle.
        assertEquals(BrowserActivity.FROM_NEW_PLAYER, app.current.getIntent().getBundleExtra("fromTag").getInt("fromTag"));
        assertEquals(base + "h5/novice", app.current.getIntent().getBundleExtra("fromTag").getString("url"));
        // The browser is finished before going back, so MainActivity is current again for the next
        // click.
        app.current.finish();
        app.back();
        app.click(R.id.mHelpCaculateImg);
        assertEquals(base + "h5/calculator", app.current.getIntent().getBundleExtra("fromTag").getString("url"));
        app.current.finish();
        app.back();

        app.click(R.id.mLoanCheckLayout);
        assertEquals(HelpFAQActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("借款审核"));
        list = (RecyclerView) app.view(R.id.mRecyclerview);
        // A stage page lists only that stage's single FAQ.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(app.texts().contains("资料齐全的情况下，一般1-3个工作日完成审核。"));
    }
}
