/*
 * Shows the user's credit quota (usable, used and total) above a paged list of credit loans.
 * Pull-to-refresh and the delayed auto-refresh in initView call loadData(false), which restarts at
 * page 1. The adapter's load-more callback calls loadData(true) for the next page. Each successful
 * response rewrites the three quota figures, replaces or appends the list, and stores the next
 * page number in pageNo. Tapping the loan button returns to MainActivity.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.MineAmount;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.adapter.MineAmountAdapter;
import com.melsatra.finance.mine.api.MineDataService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 我的额度
 */

public class MineAmountActivity extends BaseActivity implements BaseRecyclerAdapter.OnRefreshListener {

    @BindView(R.id.mLoanMoneyTv)
    TextView mLoanMoneyTv;
    @BindView(R.id.mAlreadyLoanMoneyTv)
    TextView mAlreadyLoanMoneyTv;
    @BindView(R.id.mTotalAmountTv)
    TextView mTotalAmountTv;
    @BindView(R.id.mImmediateLoanTv)
    TextView mImmediateLoanTv;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    private MineDataService presenter;
    private MineAmountAdapter adapter;
    private MineAmount mineAmount;

    /**
     * The page to request next. It is reset to 1 on refresh and taken from page.getNextPage()
     * after each successful load.
     */
    private int pageNo = 1;
    /**
     * Set while a load-more request is pending, so repeated onLoadMore calls send only one
     * request; refreshes do not check it.
     */
    private boolean loadingMore = false;

    private void loadData(final boolean loadMore) {
        if (loadMore && loadingMore) {
            return;
        }

        if (loadMore) {
            loadingMore = true;
        } else {
            pageNo = 1;
        }

        // Requests 10 items per page.
        presenter.getCreditLoanList(pageNo, 10, new HttpTaskCallBack<MineAmount>() {
            @Override
            public void onFail(HttpResult<MineAmount> httpResult) {
                // On failure the refresh indicator is stopped and load-more is allowed again; the
                // list, the quota figures and pageNo stay as they were.
                mPtrFrameLayout.refreshComplete();
                loadingMore = false;
            }

            @Override
            public void onSuccess(HttpResult<MineAmount> httpResult) {
                mPtrFrameLayout.refreshComplete();
                // A load-more answered after a newer refresh, for a page other than the one now due, is dropped.
                if (loadMore && httpResult.getData().getPage().getPageNo() != pageNo) {
                    loadingMore = false;
                    return;
                }
                mineAmount = httpResult.getData();
                // The quota figures are refreshed from every successful response, including
                // load-more pages.
                showQuota();
                Page page = mineAmount.getPage();
                // A null or empty list in the response leaves the adapter's items unchanged.
                if (mineAmount.getCreditLoanList() != null && mineAmount.getCreditLoanList().size() > 0) {
                    if (loadMore) {
                        adapter.addData(mineAmount.getCreditLoanList(), true);
                    } else {
                        adapter.setData(mineAmount.getCreditLoanList());
                    }
                    // More pages are reported while the response's page number is below the
                    // total: page 2 of 3 gives true, page 3 of 3 gives false.
                    adapter.setPageInfo(page.getPageSize(), page.getPageNo() >= page.getTotalPages() ? false : true);
                    //全部加载后加载更多页脚处理
                    if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {
                        // The footer is added once the adapter holds exactly totalCount items, for
                        // example 23 of 23; a totalCount of 0 never adds it.
                        View footerView = getLayoutInflater().inflate(R.layout.view_no_more, null);
                        adapter.addFooterView(footerView);
                        adapter.notifyDataSetChanged();
                    }
                }
                // When the adapter holds no items, an empty view with a prompt to apply is shown
                // instead of the list.
                if (adapter.getData() != null && adapter.getData().size() == 0) {
                    EmptyView emptyView = new EmptyView(MineAmountActivity.this, 0, "您还没有任何借款额度哦~\n急等用钱？", "马上去申请");//无借款额度提醒
                    adapter.setEmptyView(emptyView);
                    adapter.notifyDataSetChanged();
                }
                // pageNo also advances after a refresh, so the next load-more asks for the page
                // after the one just shown.
                pageNo = page.getNextPage();
                loadingMore = false;
            }
        });
    }

    private void initView() {
        presenter = new MineDataService(this);
        adapter = new MineAmountAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter.setOnLoadMoreListener(this);
        mRecyclerview.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrame) {
                loadData(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerview, header);
            }
        });

        // The first load goes through autoRefresh, which triggers onRefreshBegin and therefore
        // loadData(false). It is posted with a 100 ms delay rather than run directly in initView.
        mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);
        // Users whose loan apply status is 0 do not see the loan button.
        if (SessionState.getInstance().getLoanApplyStatus() == 0) {
            mImmediateLoanTv.setVisibility(View.GONE);
        }
    }

    private void showQuota() {
        mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(mineAmount.getUsableQuota()));
        mAlreadyLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(mineAmount.getUsedQuota()));
        mTotalAmountTv.setText(NumberFormatter.getInstance().formatDecimal(mineAmount.getCreditQuota()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_amount);
        ButterKnife.bind(this);
        setTitle("我的额度");
        initView();
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @OnClick(R.id.mImmediateLoanTv)
    public void onClick() {
        Bundle bundle = new Bundle();
        // Opens MainActivity with bundle key 100 and finishes this screen.
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(this, MainActivity.class, bundle, true);
    }
}
