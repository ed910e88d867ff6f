/*
 * Adds position-based selection to BaseListAdapter. Selected positions live in a set, and
 * bindViewHolder binds the row content first, then either the plain item (mode 1) or the selection
 * state (other modes). toggleSelection updates the set, sends SelectionListeners a fresh list of
 * positions, then sets the row's button without firing its listener. setSelectionMode notifies
 * listeners first; leaving mode 1 also turns off the footer and drops all selections before a full
 * refresh.
 */
package com.selleria.contact.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.selleria.contact.data.ReflectionUtils;
import com.selleria.contact.widget.ViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class RModelAdapter<T> extends BaseListAdapter<T>
{
    /**
     * Source-only retention, so marking setSelectionMode's parameter has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Model {
    }

    /**
     * Stores positions, not items, so a selection refers to whatever item sits at that index after
     * setItems.
     */
    private HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Starts at 1, the only mode in which bindItem is used and the footer may stay on.
     */
    private int selectionMode = 1;
    private HashSet<SelectionListener> selectionListeners = new HashSet<>();

    public RModelAdapter(Context c)
    {
        super(c);
    }

    protected abstract void bindItem(ViewHolder holder, final int position, final T item);

    protected abstract void bindWithSelection(int modelMode, boolean isSelected, ViewHolder holder, int position, final T item);

    protected abstract void bindContent(ViewHolder holder,int position, final T item);

    protected void onSelectionCleared(List<Integer> cleared) {

    }

    private void setCheckedSilently(CompoundButton v, boolean checked) {
        if (v == null)
            return;
        // Reads CompoundButton's private listener field through ReflectionUtils so the listener
        // can be detached during setChecked and then restored. This keeps the check change from
        // calling back into selection code.
        CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) ReflectionUtils.getFieldValue(CompoundButton.class, v, "mOnCheckedChangeListener");
        v.setOnCheckedChangeListener(null);
        v.setChecked(checked);
        v.setOnCheckedChangeListener(listener);
    }

    private void notifySelectionChanged()
    {
        for (SelectionListener selectionListener : selectionListeners) {
            selectionListener.onSelectionChanged(getSelectedPositions());
        }
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, int position, final T item)
    {
        bindContent(holder,position,item);
        if (selectionMode == 1) {
            bindItem(holder, position, item);
        } else {
            bindWithSelection(selectionMode,isSelected(position), holder, position, item);
        }
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // Returning 0 makes createHolder fall back to createEmptyView unless a subclass supplies a
        // layout.
        return 0;
    }

    // 模式 2 下只保留一个选中项，且不能取消选中
    public void toggleSelection(int position,CompoundButton mCb){
        // Example in mode 2 with {3} selected: tapping 5 reports [3] to onSelectionCleared and
        // leaves {5}. Tapping 5 again returns early with nothing changed.
        boolean isChecked = isSelected(position);
        if (isChecked) {
            if (selectionMode == 2) {
                return;
            }
            selectedPositions.remove(position);
        }
        else {
            if (selectionMode == 2) {
                onSelectionCleared(getSelectedPositions());
                selectedPositions.clear();
            }
            selectedPositions.add(position);
        }
        // Listeners are told before the button is updated, and a null button skips the update.
        notifySelectionChanged();
        setCheckedSilently(mCb, !isChecked);
    }

    // 获取状态改变的item的position
    public List<Integer> getSelectedPositions() {
        // Returns a copy in HashSet iteration order, which is not sorted.
        List<Integer> selection = new ArrayList<Integer>();
        for (int position : selectedPositions) {
            selection.add(position);
        }
        return selection;
    }

    // 获取被选中的Item的值
    public List<T> getSelectedItems() {
        if (items == null) {
            return null;
        }
        List<T> selection = new ArrayList<T>();
        // Walks items in order, so results follow list order and selected positions beyond the
        // list are ignored. The result is null only when items is null.
        for (int i = 0; i < items.size(); i++) {
            if (selectedPositions.contains(i)) {
                selection.add(items.get(i));
            }
        }
        return selection;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void toggle(int position) {
        toggleSelection(position,null);
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    //设置选择模式
    public void setSelectionMode(@Model int newMode) {
        if (selectionMode == newMode) {
            return;
        }

        int oldMode = selectionMode;
        selectionMode = newMode;

        // Listeners see the mode change before the selection is cleared and the list refreshed.
        for (SelectionListener selectionListener : selectionListeners) {
            selectionListener.onSelectionModeChanged(oldMode, newMode);
        }

        if (selectionMode != 1) {
            setFooterEnabled(false);
            selectedPositions.clear();
        }

        notifyDataSetChanged();
    }

    //Selection
    public interface SelectionListener {

        void onSelectionModeChanged(int prevMode, int newMode);

        void onSelectionChanged(List<Integer> newSelection);
    }

}
