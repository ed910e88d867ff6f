/*
 * Shows a paged, pull-to-refresh list of notices. onCreate inflates the layout, binds views and
 * wires the list, onResume requests page 1, and the adapter's OnRefreshListener callback requests
 * the next page. Requests go through MessagePresenter, which answers via showNoticePage or
 * onLoadFailed. currentPage, isLoading and loadMore carry state from a request to that callback.
 * Tapping an item opens NoticeDetailActivity with the notice passed as a Serializable extra.
 */
package com.melsatra.finance.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.MineMessage;
import com.melsatra.finance.common.bean.network.Notice;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.mine.contract.MessageListContract;
import com.melsatra.finance.mine.activity.NoticeDetailActivity;
import com.melsatra.finance.mine.adapter.NoticeAdapter;
import com.melsatra.finance.mine.presenter.MessagePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * @desc 公告
 */

public class NoticeFragment extends BaseFragment implements BaseRecyclerAdapter.OnRefreshListener, MessageListContract.MessageListView {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    /**
     * Page to request next. It is reset to 1 for a fresh load and replaced by the server's
     * nextPage after each response.
     */
    private int currentPage = 1;
    private NoticeAdapter adapter;

    private MessagePresenter presenter;
    /**
     * Set from loadData's isLoadMore. When true, showNoticePage appends the pending response to
     * the list instead of replacing it.
     */
    private boolean loadMore = false;
    private boolean isLoading = false;

    private void initView() {
        presenter = new MessagePresenter(activity, this);
        adapter = new NoticeAdapter(activity);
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
                // Pull-down only begins when the recycler view cannot scroll further up, i.e. it
                // sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerview, header);
            }
        });
        //item点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Notice notice = adapter.getData().get(position);
                //打开详情页
                Bundle bundle = new Bundle();
                // The notice is passed under ActivityNavigator.BUNDLE_KEY via putSerializable, so
                // Notice has to stay Serializable.
                bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, notice);
                ActivityNavigator.startActivityWithBundle(activity, NoticeDetailActivity.class, bundle);
            }
        });
    }


    /**
     * A load-more is dropped while another load-more is pending. A fresh load always goes ahead,
     * clears isLoading and restarts at page 1. For example, pulling to refresh while page 3 is
     * loading requests page 1 with size 10.
     */
    private void loadData(boolean isLoadMore) {
        loadMore = isLoadMore;
        if (loadMore && isLoading) {
            //正在加载的时候，不能加载更多
            return;
        }
        if (loadMore) {
            isLoading = true;
        } else {
            isLoading = false;
            currentPage = 1;
        }
        mPtrFrameLayout.refreshComplete();
        presenter.loadNotices(currentPage, 10);
    }


    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void showNoticePage(MineMessage message) {
        mPtrFrameLayout.refreshComplete();
        Page page = message.getPage();
        // A response for a page other than the one requested last is dropped.
        if (page.getPageNo() != currentPage) {
            return;
        }
        List<Notice> userMessages = message.getNewsInfoList();
        if (loadMore) {
            adapter.addData(userMessages, true);
        } else {
            adapter.setData(userMessages);
        }
        // Load-more stays enabled only while pageNo < totalPages. For example, page 2 of 3 keeps
        // it on and page 3 of 3 turns it off.
        adapter.setPageInfo(page.getPageSize(), page.getPageNo() >= page.getTotalPages() ? false : true);

        // Once the loaded count equals a non-zero total, a "no more" footer is added. An empty
        // result (total 0) skips this and gets the empty view below.
        if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {//加载完了
            View view = activity.getLayoutInflater().inflate(R.layout.view_no_more, null);
            adapter.addFooterView(view);
            adapter.notifyDataSetChanged();
        }

        if (adapter.getData() != null && adapter.getData().size() == 0) {
            EmptyView emptyView = new EmptyView(activity, 0, "暂无公告记录", "");
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        }


        // The next request uses the server's nextPage rather than currentPage + 1, and clearing
        // isLoading lets the next load-more through.
        currentPage = page.getNextPage();
        isLoading = false;
    }

    @Override
    public void onLoadFailed() {
        mPtrFrameLayout.refreshComplete();
        isLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the presenter is told to clear its messages and page 1
        // is requested again.
        presenter.refreshMessageStatus();
        loadData(false);
    }
}
