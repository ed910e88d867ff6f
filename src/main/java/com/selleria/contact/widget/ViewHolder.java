/*
 * Wraps a RecyclerView item view and caches its child views by id in a SparseArray, so each found
 * view is looked up only once per holder.
 */
package com.selleria.contact.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    // viewType 由 RecyclerView 自己记录（getItemViewType）
    public ViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    // 按 id 查找 item 中的控件，查到后缓存
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which the next get treats as absent, so that lookup
            // repeats.
            views.put(id, view);
        }
        return view;
    }
}
