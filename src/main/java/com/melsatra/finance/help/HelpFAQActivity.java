/*
 * Shows the FAQ entries for one loan stage, chosen by a string key in the launch bundle, with at
 * most one entry expanded at a time. setupViews reads the key and builds the list and adapter. It
 * then sets the title, starts an asynchronous load through HelpFaqLoader and marks item 0 as open.
 * Row clicks go through selectItem, which edits a position list that the adapter shares. When the
 * screen is destroyed, a stage-specific code and a matching ElapsedTimer reading are passed to
 * b.a.
 */
package com.melsatra.finance.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.Question;
import com.melsatra.finance.common.monitor.ElapsedTimer;

import java.util.ArrayList;

/**
 * Support page.
 */

public class HelpFAQActivity extends BaseActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private HelpFAQAdapter adapter;
    /**
     * Positions of expanded rows, stored as decimal strings. The same list object is handed to the
     * adapter, so edits here are what the adapter reads on its next bind. selectItem keeps it at
     * zero or one entry.
     */
    private ArrayList<String> selectedPoss;
    private ArrayList<Question> questions;
    /**
     * Stage key from the launch bundle. HelpFragment sends one of BORROW, AUDIT, MAKELOAN,
     * REPAYMENT or FEE. It picks the title, the server filter and the code reported in onDestroy.
     */
    private String type;

    private HelpFaqLoader helpFaqLoader;

    private void setupViews() {
        // If no bundle arrives, type stays null and is still passed on to the title, the loader
        // and onDestroy.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            type = bundle.getString(ActivityNavigator.BUNDLE_KEY);
        }

        selectedPoss = new ArrayList<>();
        helpFaqLoader = new HelpFaqLoader(this);
        adapter = new HelpFAQAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(adapter);
        setTitleForType();
        // The load is asynchronous, so this call only starts the request; the rows appear later in
        // the success callback.
        loadFaqs(type);
        // Runs before any data exists and only records position 0, which the adapter applies once
        // data is set, so the first entry opens expanded.
        selectItem(0);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectItem(position);
            }
        });
    }

    /**
     * Toggles expansion so that at most one row is open. Clicking the open position removes it;
     * clicking any other position clears the list and stores the new one. Example: with ["2"],
     * clicking 2 leaves [] and all rows collapse; clicking 5 instead leaves ["5"].
     */
    private void selectItem(int position) {
        if (selectedPoss == null || selectedPoss.size() <= 0) {
            selectedPoss.add(position + "");
        } else {
            int size = selectedPoss.size();
            for (int i = 0; i < size; i++) {
                if (selectedPoss.contains(position + "")) {
                    if (Integer.parseInt(selectedPoss.get(i)) == position) {
                        selectedPoss.remove(i);
                    }
                } else {
                    selectedPoss.clear();
                    selectedPoss.add(position + "");
                }
            }
        }
        adapter.setSelectedPositions(selectedPoss);
        adapter.notifyDataSetChanged();
    }

    private void loadFaqs(String type) {
        // Failures are ignored, and a null or empty success is too, so the list keeps whatever it
        // showed before.
        helpFaqLoader.loadFaqs(type, new HttpTaskCallBack<ArrayList<Question>>() {
            @Override
            public void onFail(HttpResult<ArrayList<Question>> result) {
            }

            @Override
            public void onSuccess(HttpResult<ArrayList<Question>> result) {
                questions = result.getData();
                if (questions != null && questions.size() > 0) {
                    adapter.setData(questions);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Maps the stage key to a screen title. Unknown keys return before setTitle, so the title
     * already set stays.
     */
    private void setTitleForType() {
        String title = "";
        switch (type) {
            case "BORROW":
                title = "借款申请";
                break;
            case "AUDIT":
                title = "借款审核";
                break;
            case "MAKELOAN":
                title = "借款放款";
                break;
            case "REPAYMENT":
                title = "借款还款";
                break;
            case "FEE":
                title = "借款费用";
                break;
            default:
                return;
        }
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_faq);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Each known stage reports its own code together with the ElapsedTimer interval that
        // HelpFragment marked when it opened this screen with that key; for example, BORROW pairs
        // markLogin with elapsedSinceLogin. The reading is narrowed to int, and other keys report
        // nothing.
        switch (type) {
            case "BORROW": {
                b.a(HelpFAQActivity.this, "20002", null, (int)ElapsedTimer.getInstance().elapsedSinceBorrowFaq());
            }
            break;
            case "AUDIT": {
                b.a(HelpFAQActivity.this, "20003", null, (int)ElapsedTimer.getInstance().elapsedSinceAuditFaq());
            }
            break;
            case "MAKELOAN": {
                b.a(HelpFAQActivity.this, "20004", null, (int)ElapsedTimer.getInstance().elapsedSinceMakeLoanFaq());
            }
            break;
            case "REPAYMENT": {
                b.a(HelpFAQActivity.this, "20005", null, (int)ElapsedTimer.getInstance().elapsedSinceRepaymentFaq());
            }
            break;
            case "FEE": {
                b.a(HelpFAQActivity.this, "20006", null, (int)ElapsedTimer.getInstance().elapsedSinceFeeFaq());
            }
            break;
        }

        super.onDestroy();
    }
}
