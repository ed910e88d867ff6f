/*
 * Lists the user's loan applications in a pull-to-refresh list, ten per request. A pull, or the
 * automatic pull started 100 ms after creation, runs loadData(false), which restarts at page 1 and
 * replaces the rows. The adapter's load-more callback reaches onLoadMore, which runs loadData(true)
 * and appends the next page. The two paths share pageNo and loading, and after each success the
 * list gets either a no-more footer or an empty view.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.MineLoanApply;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.mine.adapter.LoanApplyAdapter;
import com.melsatra.finance.mine.api.MineDataService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 我的借款申请
 */

public class MineLoanApplyActivity extends BaseActivity implements BaseRecyclerAdapter.OnRefreshListener {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    private LoanApplyAdapter adapter;
    private MineDataService loanApplyApi;
    private MineLoanApply loanApply;
    /**
     * Page number sent with the next request; a refresh resets it to 1, and after each success it
     * is replaced by the server's next-page value.
     */
    private int pageNo = 1;
    /**
     * True while a load-more request is pending; refresh requests neither check nor set it.
     */
    private boolean loading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_loan_apply);
        ButterKnife.bind(this);
        setTitle("我的借款申请");
        loanApplyApi = new MineDataService(this);
        adapter = new LoanApplyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter.setOnLoadMoreListener(this);
        mRecyclerview.setAdapter(adapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MineLoanApplyActivity.this.loadData(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the list can no longer scroll up, so a pull in
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, MineLoanApplyActivity.this.mRecyclerview, header);
            }
        });
        // Starts the first load through the header's own refresh, so the initial page takes the
        // same path as a manual pull.
        mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);

    }


    private void loadData(final boolean isLoadMore) {
        if (isLoadMore && loading) {   //如果是加载更多，且还未加载完，不请求重复数据
            return;
        }
        if (isLoadMore) {
            loading = true;
        } else {
            // A refresh restarts at the first page even while a load-more is pending.
            pageNo = 1;
        }

        loanApplyApi.getLoanApplyList(pageNo, 10, new HttpTaskCallBack<MineLoanApply>() {
            @Override
            public void onFail(HttpResult<MineLoanApply> result) {
                // On failure the header closes and the guard is released so the user can retry;
                // pageNo stays unchanged.
                mPtrFrameLayout.refreshComplete();
                loading = false;
            }

            @Override
            public void onSuccess(HttpResult<MineLoanApply> result) {
                mPtrFrameLayout.refreshComplete();
                // A load-more answered after a newer refresh, for a page other than the one now due, is dropped.
                if (isLoadMore && result.getData().getPage().getPageNo() != pageNo) {
                    loading = false;
                    return;
                }
                loanApply = result.getData();
                final Page page = loanApply.getPage();
                // An empty returned list leaves the adapter's current rows as they are.
                if (loanApply.getLoanApplyList() != null && loanApply.getLoanApplyList().size() > 0) {
                    if (isLoadMore) {
                        adapter.addData(loanApply.getLoanApplyList(), true);
                    } else {
                        adapter.setData(loanApply.getLoanApplyList());
                    }
                    // More pages are reported while the returned page number is below
                    // totalPages, so page 3 of 3 reports false.
                    adapter.setPageInfo(page.getPageSize(), page.getPageNo() >= page.getTotalPages() ? false : true);
                    // With 25 records in pages of 10, the third response brings the row count to
                    // 25, which equals totalCount, so the no-more footer is added; a totalCount of
                    // 0 never adds it.
                    if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {
                        View nomoreView = getLayoutInflater().inflate(R.layout.view_no_more, null);
                        adapter.addFooterView(nomoreView);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (adapter.getData() != null && adapter.getData().size() == 0) {
                    EmptyView emptyView = new EmptyView(MineLoanApplyActivity.this,
                            0, "亲，您还没有任何借款申请记录哦~\n急等用钱吗，", "马上去申请");
                    adapter.setEmptyView(emptyView);
                    adapter.notifyDataSetChanged();
                }
                // Taken from the server rather than pageNo + 1, so the next load-more asks for
                // whatever page the server names.
                pageNo = page.getNextPage();
                loading = false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }
}
