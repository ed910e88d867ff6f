/*
 * Adapter base that lists an optional header, then either the data items or a single empty view,
 * then an optional footer; every non-item slot is a FrameLayout into which the stored View is
 * placed at bind time. Subclasses supply the item layout and convert, and click listeners get
 * positions with the header removed. Binding the last data item posts onLoadMore once per page
 * while hasMore is set, and setData or addData clears the loading flag to allow the next page. In
 * a GridLayoutManager the extra rows span the full width.
 */
package com.melsatra.commonlib.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：数据、头部、尾部、空视图、分页加载更多、条目点击
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Held through a WeakReference, so the adapter does not keep the Context alive and get() may
     * return null.
     */
    protected WeakReference<Context> contextRef;

    private List<T> data = new ArrayList<T>();

    private View headerView;
    private View footerView;
    private View emptyView;

    // 还有下一页，且本页的加载更多还没有发出
    private boolean hasMore;
    /**
     * Set when onLoadMore is posted and cleared by setData or addData, so rebinding the last item
     * cannot request the same page twice.
     */
    private boolean loading;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnRefreshListener onRefreshListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }

    /**
     * 加载下一页
     */
    public interface OnRefreshListener {
        void onLoadMore();
    }

    public BaseRecyclerAdapter(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    protected abstract int getLayoutId();

    /**
     * position 为 adapter 中的位置（包含头部）
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public void setData(List<T> data) {
        // Null becomes a new empty list; a non-null list is kept as given, so later addData calls
        // add to the caller's list.
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * With notify false the caller must notify the adapter itself; loading is cleared either way
     * so the next page can be requested.
     */
    public void addData(List<T> data, boolean notify) {
        if (data != null) {
            this.data.addAll(data);
        }
        loading = false;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * At most one header: addHeaderView replaces any earlier header instead of adding a second
     * one.
     */
    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    /**
     * hasMore must be true for onBindViewHolder to call onLoadMore, and it keeps its value until
     * set again here.
     */
    public void setPageInfo(int pageSize, boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * The empty view replaces the items only when the list is empty and an empty view was set;
     * otherwise an empty list shows no rows.
     */
    private boolean showEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        // Example: header, 5 items and footer give 1 + 5 + 1 = 7; header, no items, an empty view
        // and no footer give 1 + 1 + 0 = 2.
        int count = showEmpty() ? 1 : data.size();
        return getHeaderCount() + count + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: header first, then the empty slot right after it, then the footer
        // at the last position, and everything else is an item. Example: header, 5 items and
        // footer give 0 header, 1 to 5 items, 6 footer.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        if (showEmpty() && position == getHeaderCount()) {
            return TYPE_EMPTY;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_ITEM) {
            // 头部、尾部、空视图放在容器里，绑定时再放入当前的 View
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(container);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is NO_POSITION while the holder is being removed or not yet
                // laid out, and clicks are ignored then. Subtracting the header count gives the
                // data index, e.g. adapter position 3 with a header reports item 2.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderCount());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Returns the listener's answer so it decides whether the long click is
                    // consumed; without a listener it is not consumed.
                    return onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - getHeaderCount());
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header, footer and empty rows return after placing their view, so convert only ever sees
        // real data positions.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                putView((ViewGroup) holder.itemView, headerView);
                return;
            case TYPE_FOOTER:
                putView((ViewGroup) holder.itemView, footerView);
                return;
            case TYPE_EMPTY:
                putView((ViewGroup) holder.itemView, emptyView);
                return;
        }
        // data index for the lookup, while convert still receives the adapter position that
        // includes the header.
        int index = position - getHeaderCount();
        convert(holder, data.get(index), position);

        // 绑定到最后一条数据时加载下一页
        if (index == data.size() - 1 && hasMore && !loading && onRefreshListener != null) {
            loading = true;
            // Posted rather than called inline, so the listener runs after the current bind and
            // layout pass and may change the data and notify the adapter without doing so in the
            // middle of a layout.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    onRefreshListener.onLoadMore();
                }
            });
        }
    }

    private void putView(ViewGroup container, View view) {
        // Already in this container, so nothing changes on rebind.
        if (view.getParent() == container) {
            return;
        }
        // A view can have only one parent, so it is detached from any other container first, e.g.
        // when a new holder shows the header while an old one still holds it.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Drops whatever the container showed before, e.g. an old header replaced through
        // addHeaderView.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Runs only if the layout manager is already set when the adapter is attached; a
        // GridLayoutManager set later gets no span lookup from here.
        if (layoutManager instanceof GridLayoutManager) {
            // 头部、尾部、空视图占满一行
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one span and header, footer and empty rows take every span, e.g.
                    // 3 of 3 in a three-column grid.
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
