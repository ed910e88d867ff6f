/*
 * Runs BaseRecyclerAdapter inside a RecyclerView under Robolectric. One test checks how header,
 * footer and empty views count among positions and that clicks report the data index. The other
 * checks that the load-more listener fires once per page while more data is promised. setUp
 * records clicks and load-more calls in fields that the tests assert on.
 */
package com.melsatra.commonlib.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    private RecyclerView list;
    private BaseRecyclerAdapter<String> adapter;
    private final List<Integer> clicked = new ArrayList<>();
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Supplies the row layout and its binding. convert casts itemView to TextView because the
        // root of simple_list_item_1 is a TextView.
        adapter = new BaseRecyclerAdapter<String>(activity) {
            @Override
            protected int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Drains pending main-looper work, forces a 480x4000 measure and layout so rows get bound,
     * then drains again for anything the layout posted.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerFooterAndEmptyViewAroundTheItems() {
        adapter.setEmptyView(new View(list.getContext()));
        adapter.addHeaderView(new View(list.getContext()));
        adapter.addFooterView(new View(list.getContext()));
        // With no data the count is 3: header, empty view and footer.
        assertEquals(3, adapter.getItemCount());

        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        // Once there is data, the empty view drops out: one header, two items and one footer make
        // 4.
        assertEquals(4, adapter.getItemCount());
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("b", ((TextView) second).getText().toString());
        second.performClick();
        // Adapter position 2 holds "b", but the click reports 1, its index in the data with the
        // header offset removed.
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void loadsTheNextPageOnceWhileMoreArePromised() {
        adapter.setPageInfo(2, true);
        adapter.setData(new ArrayList<>(Arrays.asList("1", "2")));
        layout();
        // A second layout pass must not trigger another load, so the count stays at one per page.
        layout();
        assertEquals(1, loads);

        adapter.setPageInfo(2, true);
        adapter.addData(Arrays.asList("3", "4"), true);
        layout();
        assertEquals(2, loads);

        adapter.setPageInfo(2, false);
        adapter.addData(Arrays.asList("5"), true);
        // With more data no longer promised, appending the last item loads nothing further, and
        // all five items are kept.
        layout();
        assertEquals(2, loads);
        assertEquals(5, adapter.getData().size());
    }
}
