/*
 * Binds one row layout per item: setNewData replaces the list and redraws every row,
 * onCreateViewHolder inflates the layout into a BaseViewHolder, and onBindViewHolder passes the
 * holder and its item to the subclass's convert.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter of one row layout over a list of items: a subclass binds a row in convert. */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    /**
     * Set from the parent each time a holder is created, so it stays null until the first row is
     * made.
     */
    protected Context mContext;
    private List<T> data = new ArrayList<>();

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Shows these items in place of the ones shown. */
    public void setNewData(List<T> items) {
        // The items are copied, so later changes to the caller's list do not show until setNewData
        // is called again. A null list shows no rows.
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
