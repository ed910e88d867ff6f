/*
 * Shows the user's repaid loans in a pull-to-refresh RecyclerView, with a banner above it for the
 * cumulative repaid principal and interest. A pull-down, or the call to autoRefresh() posted 100 ms after
 * setup, reaches loadData(false) through the PtrHandler. That call restarts at page 1 and replaces
 * the adapter's rows. onLoadMore calls loadData(true), which appends the page held in pageNo. Each
 * successful response updates pageNo, the footer or empty view and the banner. The last response
 * is kept in repay so refreshRepayTotal can read its total.
 */
package com.melsatra.finance.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.MineRepay;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.mine.adapter.AlreadyRepayAdapter;
import com.melsatra.finance.mine.api.MineDataService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 我的---已还款界面
 */
public class AlreadyRepayFragment extends BaseFragment implements BaseRecyclerAdapter.OnRefreshListener {
    
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    @BindView(R.id.mRepayMoneyTv)
    TextView mRepayMoneyTv;

    @BindView(R.id.mRepayMoneyTitileTv)
    TextView mRepayMoneyTitileTv;

    @BindView(R.id.mRepayMoneyLayout)
    RelativeLayout mRepayMoneyLayout;

    private AlreadyRepayAdapter adapter;

    /**
     * Page the next request asks for. loadData(false) resets it to 1, and every success replaces
     * it with the server's next page.
     */
    private int pageNo = 1;
    private MineDataService repayModel;
    /**
     * Set only when an append starts and cleared after a success or a failed append, so a second
     * onLoadMore during a running append is dropped. After a failed append later appends may
     * start again.
     */
    private boolean loading = false;
    /**
     * Latest successful response; refreshRepayTotal reads its total, so it must be assigned before
     * that call.
     */
    private MineRepay repay;


    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // Inflates fragment_wait_repay, which holds the views bound below. Binding must follow
        // inflation so the @BindView fields are set before initViews uses them.
        rootView = layoutInflater.inflate(R.layout.fragment_wait_repay, null);
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
        adapter = new AlreadyRepayAdapter(activity);
        repayModel = new MineDataService(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter.setOnLoadMoreListener(this);
        mRecyclerview.setAdapter(adapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list cannot scroll further up, so pulling down
                // inside a scrolled list just scrolls it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerview, header);
            }
        });
        // Runs autoRefresh() on the frame 100 ms later on the UI thread, after onCreateRootView(Bundle) has returned.
        mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    /**
     * 加载已还款列表
     */
    private void loadData(final boolean isLoadMore) {
        // The flag is true for an append from onLoadMore and false for a pull refresh. An append
        // is skipped while another is running, and a refresh restarts at page 1 without touching
        // loading.
        if (isLoadMore && loading) {
            return;
        } else if (isLoadMore) {
            loading = true;
        } else {
            pageNo = 1;
        }
        // Always asks for ten rows of page pageNo, with the first argument fixed at 1.
        repayModel.getRepaymentList(1, pageNo, 10, new HttpTaskCallBack<MineRepay>() {
            @Override
            public void onFail(HttpResult<MineRepay> result) {
                // On failure refreshComplete() is called on the frame; rows and pageNo keep their
                // values, and a failed append clears loading.
                mPtrFrameLayout.refreshComplete();
                if (isLoadMore) {
                    loading = false;
                }
            }

            @Override
            public void onSuccess(HttpResult<MineRepay> result) {
                mPtrFrameLayout.refreshComplete();
                // The data and its page are used without a null check, so a successful result must
                // carry both.
                repay = result.getData();
                Page page = repay.getPage();
                // An append answered after a newer refresh, for a page other than the one now due, is dropped.
                if (isLoadMore && page.getPageNo() != pageNo) {
                    loading = false;
                    return;
                }
                // A missing or empty list leaves the adapter's rows unchanged; the empty-view
                // check below then decides what is shown.
                if (repay.getRepaymentList() != null && repay.getRepaymentList().size() > 0) {
                    if (isLoadMore) {
                        adapter.addData(repay.getRepaymentList(), true);
                    } else {
                        adapter.setData(repay.getRepaymentList());
                    }
                    // Example: server pageNo 2 with totalPages 3 passes true; pageNo 3 of 3 passes
                    // false.
                    adapter.setPageInfo(page.getPageSize(), page.getPageNo() < page.getTotalPages() ? true : false);
                    // Adds the no-more footer once every row the server counts is loaded, e.g. 23
                    // rows with totalCount 23. A totalCount of 0 never adds it.
                    if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {
                        View noMoreView = activity.getLayoutInflater().inflate(R.layout.view_no_more, null);
                        adapter.addFooterView(noMoreView);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Checked after every success but matches only when the adapter holds no rows.
                // Only loan apply status 0 gets the apply prompt and button label; other statuses get just
                // the message.
                if (adapter.getData() != null && adapter.getData().size() == 0) {
                    String emptyMsg = "";
                    String operaMsg = "";
                    if (SessionState.getInstance().getLoanApplyStatus() == 0) {
                        emptyMsg = "亲，您还没有任何已还借款哦~\n急等用钱？";
                        operaMsg = "马上去申请";
                    } else {
                        emptyMsg = "亲，您还没有任何已还借款哦~";
                        operaMsg = "";
                    }
                    EmptyView view = new EmptyView(activity, 0, emptyMsg, operaMsg);
                    adapter.setEmptyView(view);
                    adapter.notifyDataSetChanged();
                }
                // Taken from the server rather than incremented, so the next append asks for
                // whatever page the response names.
                pageNo = page.getNextPage();
                loading = false;
                // Must come last because it reads both the adapter rows and repay as updated
                // above.
                refreshRepayTotal();
            }
        });

    }

    /**
     * 计算累计已还金额
     */
    private void refreshRepayTotal() {
        // The banner shows only while at least one row is loaded; with no rows it is hidden even
        // if the response carried a total.
        if (adapter.getData().size() > 0) {
            mRepayMoneyLayout.setVisibility(View.VISIBLE);
            mRepayMoneyTitileTv.setText("累计已还本息：");
            // The total is concatenated into a string, formatted by formatDecimal, suffixed with
            // the yuan unit and then coloured green.
            mRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repay.getTotalActualPayAmt() + "") + "元");
            mRepayMoneyTv.setTextColor(getResources().getColor(R.color.green));
        } else {
            mRepayMoneyLayout.setVisibility(View.GONE);
        }
    }
    

}
