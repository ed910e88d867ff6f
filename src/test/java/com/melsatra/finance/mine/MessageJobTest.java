/*
 * Robolectric tests of the messages list and notices tab reached through the Mine tab's
 * more-services screen, against a per-test StubServer. One test seeds enough loan moves to fill
 * more than one page of messages. It checks paging on scroll, deletes the first message through
 * its long-press popup, and confirms the deletion both in the list and through a direct stub
 * query. The other switches to the notices tab, finds its list inside NoticeFragment and opens the
 * first notice's detail.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.Message;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.mine.activity.MineMessageActivity;
import com.melsatra.finance.mine.activity.NoticeDetailActivity;
import com.melsatra.finance.mine.adapter.MineMessageAdapter;
import com.melsatra.finance.mine.fragment.NoticeFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife lets one click through until a runnable it posts on the clicked view runs; around the delete
        // popup that runnable never runs under Robolectric, which would swallow every later test's clicks
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setBoolean takes null as its target. Resetting it in tearDown
        // covers the next test even when this one fails.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StubServer.stop();
    }

    private void openMessages() {
        app.click(R.id.mMineLayout);
        app.click(R.id.mMoreServiceLayout);
        app.click(R.id.mMessageLayout);
        assertEquals(MineMessageActivity.class, app.current.getClass());
        // Same refresh pattern as the other list screens: trigger the refresh at once, then idle
        // so the first page arrives.
        MineSetup.instantRefresh(app.current);
        app.idle(1000);
    }

    @Test
    public void messagesPageOnScrollAndADeletedOneIsGoneOnTheNextLoad() throws Exception {
        String token = MineSetup.account();
        MineSetup.loan(token);
        // Five rounds of two moves each. The paging asserts below expect 14 messages in total from
        // this seed.
        for (int i = 0; i < 5; i++) {
            StubServer.moveLoan(MOBILE, "2");
            StubServer.moveLoan(MOBILE, "9");
        }
        app.loginFromStart(MOBILE, PASSWORD);
        openMessages();
        RecyclerView list = (RecyclerView) app.view(R.id.mRecyclerview);
        MineMessageAdapter adapter = (MineMessageAdapter) list.getAdapter();
        // The first load brings 10 messages.
        assertEquals(10, adapter.getData().size());
        // Scrolling to the last loaded item loads the next page: 10 + 4 = 14.
        list.scrollToPosition(9);
        app.idle(1000);
        assertEquals(14, adapter.getData().size());
        assertEquals(15, adapter.getItemCount());   // with the "no more" footer
        // Scrolling to the new end loads nothing more, because all 14 are already in.
        list.scrollToPosition(13);
        app.idle(1000);
        assertEquals(14, adapter.getData().size());

        list.scrollToPosition(0);
        app.idle(0);
        // Remembers the id of the first message, which is the one deleted below.
        String deleted = adapter.getData().get(0).getSmsId();
        // A long click opens a PopupWindow rather than a dialog, so it is read from the shadow
        // application.
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.mDeleteLayout).performClick();
        app.idle(1000);
        assertEquals("删除成功", AppDriver.toast());
        // The adapter is read from the list again instead of reusing the earlier reference.
        adapter = (MineMessageAdapter) list.getAdapter();
        for (Message message : adapter.getData()) {
            assertFalse(deleted.equals(message.getSmsId()));
        }
        // Queries the stub directly with a page size of 20, which is above 14, so one page holds
        // every message: 14 - 1 = 13.
        assertEquals(13, AppDriver.post("getMessageList", "token", SessionState.getInstance().getToken(), "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("messageList").size());
    }

    @Test
    public void noticesListAndDetail() throws Exception {
        app.loginFromStart(MOBILE, PASSWORD);
        openMessages();
        app.click(R.id.mRightTitleTv);
        app.idle(1000);
        // Stays null if no NoticeFragment is attached, and then the count below throws.
        RecyclerView notices = null;
        for (Fragment fragment : ((AppCompatActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoticeFragment) {
                notices = (RecyclerView) fragment.getView().findViewById(R.id.mRecyclerview);
            }
        }
        // The item count minus one footer row, as in the messages list, must be two notices.
        assertEquals(2, notices.getAdapter().getItemCount() - 1);
        // Tapping the first notice opens its detail screen, which must show both its title and its
        // body.
        notices.getLayoutManager().findViewByPosition(0).performClick();
        app.idle(0);
        assertEquals(NoticeDetailActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("春节放假安排"));
        assertTrue(app.texts().toString().contains("春节期间客服照常在线，放款顺延至节后第一个工作日。"));
    }
}
