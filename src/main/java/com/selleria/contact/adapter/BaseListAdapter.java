/*
 * Wraps a RecyclerView adapter around a list of items plus an optional footer row at the end, so
 * subclasses only supply a layout per view type and bind one item at a time. RecyclerView calls
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder. These route to
 * createHolder and bindHolderAt, which either build and bind the footer or inflate getLayoutRes
 * and pass the item to bindViewHolder. The items list and the footerEnabled flag are the shared
 * state, and while the footer is enabled every count and position includes its slot.
 */
package com.selleria.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selleria.contact.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Holds the list passed to setItems itself, not a copy; setItems replaces a null list with a
     * new empty one.
     */
    protected List<T> items = new ArrayList<>();
    protected Context context;
    protected boolean footerEnabled = false;

    public BaseListAdapter(Context c) {
        this.context = c;
    }

    public static int sizeOf(List list) {
        return list == null ? 0 : list.size();
    }

    protected abstract void bindViewHolder(ViewHolder holder, int position, T item);

    private void onFooterClick() {
        onFooterBind();
    }

    private void onFooterBind() {

    }

    /**
     * The footer is always the last slot. For example, 5 items with the footer on give a count of
     * 6 and a footer position of 5.
     */
    private int getFooterPosition() {
        return getItemCount() - 1;
    }

    private boolean isFooterPosition(int position) {
        return position == getFooterPosition();
    }

    protected abstract int getLayoutRes(int viewType);

    protected View createEmptyView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        int c = items == null ? 0 : items.size();
        return footerEnabled ? c + 1 : c;
    }

    @Override
    public int getItemViewType(int position) {
        // 666 is the view type reserved for the footer, and createHolder checks for the same
        // value, so types returned by getItemType must not use it.
        return footerEnabled
                && isFooterPosition(position) ? 666 : getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleViewHolder, int position) {
        bindHolderAt((ViewHolder)recycleViewHolder, position);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView, int startIndex) {
    }

    public void onRangeChanged(RecyclerView view, int positionStart, int itemCount) {
    }

    public void attachHolder(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public int getItemType(int position) {
        return 0;
    }

    public void bindHolderAt(ViewHolder holder, int position) {
        // A position past the end of items gets a null item instead of an exception, so
        // bindViewHolder implementations must accept null.
        if (footerEnabled && isFooterPosition(position)) {
            onFooterClick();
        } else
            bindViewHolder(holder, position, items.size() > position ? items.get(position) : null);
    }

    public void setFooterEnabled(boolean enableFooter) {
        boolean prev = footerEnabled;
        footerEnabled = enableFooter;

        // The flag changes before notifying. On enable, getFooterPosition already counts the new
        // slot. On disable, getItemCount no longer counts it and so equals the old footer
        // position: with 5 items, both cases notify position 5.
        if (footerEnabled && !prev) {
            notifyItemInserted(getFooterPosition());
        } else if (!footerEnabled && prev) {
            notifyItemRemoved(getItemCount());
        }
    }

    public void detachHolder(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setItems(List<T> newItems) {
        //replacing adapter items
        final int oldSize = sizeOf(items);
        final int newSize = sizeOf(newItems);

        items = newItems == null ? new ArrayList<T>() : newItems;

        // An equal size is reported as in-place changes to every row, so replacing 3 items with 3
        // others notifies range 0 to 3. Any change in size falls back to a full refresh.
        if (oldSize == newSize) {
            notifyItemRangeChanged(0, oldSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View v;
        // The footer gets a bare, empty View. A layout id of 0 defers to createEmptyView, whose
        // default returns null.
        if (footerEnabled && viewType == 666) {
            v = new View(context);
        } else {
            final int id = getLayoutRes(viewType);
            if (id == 0) {
                v = createEmptyView(parent, viewType);
            } else {
                v = LayoutInflater.from(context).inflate(id, parent, false);
            }
        }

        return new ViewHolder(v,viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because createHolder produces every holder. attachHolder and detachHolder
        // let subclasses hook attach and detach while still reaching the RecyclerView default.
        attachHolder((ViewHolder) holder);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((ViewHolder) holder);
    }
}
