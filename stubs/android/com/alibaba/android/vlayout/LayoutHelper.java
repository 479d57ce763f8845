package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (vlayout 1.3.0 is served, but built on the pre-AndroidX RecyclerView):
 * how an adapter's rows are laid out. The stand-in VirtualLayoutManager lays every row in one column, which
 * is what the helpers the app uses (single, linear) do.
 */
public abstract class LayoutHelper {
}
