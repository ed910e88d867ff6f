/*
 * Lists the user's pending repayments page by page with pull-to-refresh and shows the total amount
 * due above the list. Each request goes to MineDataService.getRepaymentList. Its callback fills or
 * extends the adapter, sets paging and the empty view, then calls refreshRepayView to copy totals
 * from the latest response into the header and adapter. onCreate wires the views and calls
 * mPtrFrameLayout.autoRefresh() 100 ms later, and a RepaySucceededEvent on the main thread makes the same call.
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
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.model.RepaySucceededEvent;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.MineRepay;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.mine.adapter.WaitRepayAdapter;
import com.melsatra.finance.mine.api.MineDataService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 待还款
 */

public class WaitRepayFragment extends BaseFragment implements BaseRecyclerAdapter.OnRefreshListener {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    @BindView(R.id.mRepayMoneyTv)
    TextView mRepayMoneyTv;
    @BindView(R.id.mRepayMoneyLayout)
    RelativeLayout mRepayMoneyLayout;
    @BindView(R.id.mRepayMoneyTitileTv)
    TextView mRepayMoneyTitileTv;
    private WaitRepayAdapter adapter;

    private int currentPage = 1;
    private boolean isLoading = false;//是否正在加载

    /**
     * Latest successful response. refreshRepayView reads its totals, so that method must only run
     * after onSuccess has stored this.
     */
    private MineRepay repayData;
    private MineDataService presenter;

    /**
     * The header shows only when the adapter holds at least one row. The total is formatted by
     * NumberFormatter with 元 appended, and the adapter also gets the minimum repay amount and lock
     * days from the same response.
     */
    private void refreshRepayView() {
        if (adapter.getData().size() > 0) {
            mRepayMoneyLayout.setVisibility(View.VISIBLE);
            mRepayMoneyTitileTv.setText("总待还本息：");
            mRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayData.getTotalPlanPayAmt() + "") + "元");
            mRepayMoneyTv.setTextColor(getResources().getColor(R.color.color_red));
            adapter.setMinRepayAmt(repayData.getMinRepayAmt());
            adapter.setLockDays(repayData.getRepayLockLimit());
        } else {
            mRepayMoneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A load-more is ignored while another load-more is pending. A fresh load restarts at page 1
     * but leaves isLoading unchanged.
     */
    private void loadData(final boolean isLoadMore) {
        if (isLoadMore && isLoading) {
            //加载更多的时候，如果正在加载，则不会继续加载
            return;
        }
        if (isLoadMore) {
            isLoading = true;
        } else {
            currentPage = 1;
        }
        // Requests ten rows of currentPage; onFail and onSuccess both begin by calling refreshComplete() on the
        // frame.
        presenter.getRepaymentList(0, currentPage, 10, new HttpTaskCallBack<MineRepay>() {
            @Override
            public void onFail(HttpResult<MineRepay> result) {
                mPtrFrameLayout.refreshComplete();
                isLoading = false;
            }

            @Override
            public void onSuccess(HttpResult<MineRepay> result) {
                mPtrFrameLayout.refreshComplete();
                repayData = result.getData();
                Page page = repayData.getPage();
                // A load-more answered after a newer refresh, for a page other than the one now due, is dropped.
                if (isLoadMore && page.getPageNo() != currentPage) {
                    isLoading = false;
                    return;
                }
                // A null list, or an empty one on load-more, leaves the adapter untouched, so rows already shown stay.
                // The empty view appears only when the adapter itself holds nothing.
                if (repayData.getRepaymentList() != null && repayData.getRepaymentList().size() > 0) {
                    if (isLoadMore) {
                        adapter.addData(repayData.getRepaymentList(), true);
                    } else {
                        adapter.setData(repayData.getRepaymentList());
                    }
                    adapter.setPageInfo(page.getPageSize(), page.getPageNo() >= page.getTotalPages() ? false : true);

                    // Adds the "no more" footer once the loaded count equals a non-zero server
                    // total, for example 10 + 10 + 5 rows against a total of 25.
                    if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {//加载完了
                        View view = activity.getLayoutInflater().inflate(R.layout.view_no_more, null);
                        adapter.addFooterView(view);
                        adapter.notifyDataSetChanged();
                    }
                } else if (!isLoadMore && repayData.getRepaymentList() != null) {
                    adapter.setData(repayData.getRepaymentList());
                }
                if (adapter.getData() != null && adapter.getData().size() == 0) {
                    String message;
                    String buttonText;
                    // Loan apply status 0 gets a longer prompt and a button label. Any other status gets the
                    // short message with an empty button text.
                    if (SessionState.getInstance().getLoanApplyStatus() == 0) {
                        message = "亲，您还没有任何待还借款哦~\n急等用钱？";
                        buttonText = "马上去申请";
                    } else {
                        message = "亲，您还没有任何待还借款哦~";
                        buttonText = "";
                    }
                    EmptyView emptyView = new EmptyView(activity, 0, message, buttonText);
                    adapter.setEmptyView(emptyView);
                    adapter.notifyDataSetChanged();
                }
                // The server's nextPage drives the next request, and clearing isLoading here lets
                // the next load-more through.
                currentPage = page.getNextPage();
                isLoading = false;

                // Runs last so the header reflects both the adapter contents and the repayData
                // just stored.
                refreshRepayView();
            }
        });

    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_wait_repay, null);
        ButterKnife.bind(this, rootView);
        adapter = new WaitRepayAdapter(activity);
        presenter = new MineDataService(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        adapter.setOnLoadMoreListener(this);
        mRecyclerview.setAdapter(adapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerview, header);
            }
        });
        // postDelayed queues the call on the frame's message queue 100 ms later instead of making
        // it inside onCreate.
        mPtrFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);

    }

    /**
     * Delivered on the main thread, so it can touch views directly. It passes the event to the
     * base onEvent before calling autoRefresh() on the frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepaySucceededEvent event) {
        super.onEvent(event);
        mPtrFrameLayout.autoRefresh();
    }

}
