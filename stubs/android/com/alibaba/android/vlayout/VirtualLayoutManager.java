package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for vlayout's VirtualLayoutManager (see LayoutHelper): the rows of all adapters in one vertical list. */
public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }

    /** How far off screen rows are kept; the stand-in's one list keeps what RecyclerView keeps. */
    public void setRecycleOffset(int offset) {
    }
}
