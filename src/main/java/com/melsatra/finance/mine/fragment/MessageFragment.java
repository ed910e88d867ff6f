/*
 * Lists the user's messages in a pull-to-refresh RecyclerView, and a long press can delete one
 * through a confirmation window. The fragment is the view of a MineMessagePresenter: loadData asks
 * it for a page, and it answers through showMessage, onLoadFailed, onDeleteSucceeded and onDeleteFailed. A
 * pull-down and the delayed autoRefresh() call load page 1 and replace the rows. The adapter's load-more
 * callback appends the next page. loadMore records which kind of request went out, so showMessage
 * knows whether to append or replace.
 */
package com.melsatra.finance.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.Message;
import com.melsatra.finance.common.bean.network.MineMessage;
import com.melsatra.finance.common.bean.network.Page;
import com.melsatra.finance.common.dialog.DeleteMessageWindow;
import com.melsatra.finance.common.widget.EmptyView;
import com.melsatra.finance.mine.adapter.MineMessageAdapter;
import com.melsatra.finance.mine.contract.MineMessageContract;
import com.melsatra.finance.mine.presenter.MineMessagePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 我的---消息记录界面
 */
public class MessageFragment extends BaseFragment implements BaseRecyclerAdapter.OnRefreshListener,
        MineMessageContract.MineMessageView {

    private MineMessageAdapter adapter;

    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private MineMessagePresenter presenter;
    /**
     * Page for the next request. It is reset to 1 on refresh and set from the server's next page
     * in showMessage.
     */
    private int pageNo = 1;
    /**
     * loadMore holds the kind of the latest request. loading blocks overlapping appends and is
     * cleared by a refresh or by showMessage.
     */
    private boolean loadMore = false, loading = false;


    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
        presenter = new MineMessagePresenter(activity, this);
        adapter = new MineMessageAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        // Registers this fragment so the adapter can reach onLoadMore and append the next page.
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
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view,  int position) {
                // The position indexes the adapter's data list directly. The item is captured as
                // final so the later confirm callback acts on the row that was pressed.
                final Message message = adapter.getData().get(position);
                DeleteMessageWindow deleteMessageWindow = new DeleteMessageWindow(activity);
                deleteMessageWindow.setOnConfirmListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... params) {
                        // Confirming hands the pressed message's sms id to presenter.deleteMessage.
                        presenter.deleteMessage(message.getSmsId());
                    }
                });
                deleteMessageWindow.show(view);
                return false;
            }

        });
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
     * 加载消息记录
     */
    private void loadData(boolean isLoadMore) {
        // Kept in a field because showMessage runs later, from the presenter, and must know
        // whether to append or replace.
        loadMore = isLoadMore;
        if (loadMore && loading) {
            return;
        } else if (loadMore) {
            loading = true;
        } else {
            // A refresh clears loading, so it runs even while an append is pending, and always
            // restarts at page 1.
            loading = false;
            pageNo = 1;
        }
        // refreshComplete() is called on the frame before the request goes out, as well as when an answer
        // arrives.
        mPtrFrameLayout.refreshComplete();
        // Always asks for ten messages per page.
        presenter.loadMessages(pageNo, 10);
    }

    @Override
    public void showMessage(MineMessage messages) {
        // Order matters: rows first, then footer and empty view from the new row count, and
        // finally pageNo and loading.
        mPtrFrameLayout.refreshComplete();
        Page page = messages.getPage();
        // A response for a page other than the one requested last is dropped.
        if (page.getPageNo() != pageNo) {
            return;
        }
        List<Message> messageList = messages.getMessageList();
        if (loadMore) {
            adapter.addData(messageList, true);
        } else {
            adapter.setData(messageList);
        }
        // More pages are flagged only while the returned pageNo is below totalPages, e.g. page 3
        // of 3 passes false.
        adapter.setPageInfo(page.getPageSize(), page.getPageNo() >= page.getTotalPages() ? false : true);
        // The footer appears when loaded rows equal totalCount, e.g. 10 + 4 rows with totalCount
        // 14. A totalCount of 0 never adds it.
        if (page.getTotalCount() != 0 && adapter.getData().size() == page.getTotalCount()) {
            View noMoreView = activity.getLayoutInflater().inflate(R.layout.view_no_more, null);
            adapter.addFooterView(noMoreView);
            adapter.notifyDataSetChanged();
        }
        // Only an adapter with no rows gets the no-records view.
        if (adapter.getData() != null && adapter.getData().size() == 0) {
            EmptyView emptyView = new EmptyView(activity, 0, "暂无消息记录", "");
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        }
        // The server chooses the next page; it is not incremented locally.
        pageNo = page.getNextPage();
        loading = false;
    }

    @Override
    public void onDeleteSucceeded() {
        ToastUtils.getInstance().showCustom("删除成功");
        loadData(false);
    }

    @Override
    public void onDeleteFailed() {
        // Shows a deletion-failed toast and leaves the list as it is.
        ToastUtils.getInstance().showCustom("删除失败");
    }

    @Override
    public void onLoadFailed() {
        // Called when loading fails: rows and pageNo stay, and loading is cleared so a later append can start.
        mPtrFrameLayout.refreshComplete();
        loading = false;
    }


}
