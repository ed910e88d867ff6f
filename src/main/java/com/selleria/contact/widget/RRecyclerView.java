/*
 * Both constructors end in the two-argument one, which sets a vertical LinearLayoutManager, so
 * views inflated from XML and views created in code get the same layout.
 */
package com.selleria.contact.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自带纵向 LinearLayoutManager 的 RecyclerView
 */
public class RRecyclerView extends RecyclerView {

    public RRecyclerView(Context context) {
        this(context, null);
    }

    public RRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
