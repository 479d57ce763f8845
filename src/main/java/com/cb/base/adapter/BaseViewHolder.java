package com.cb.base.adapter;

import android.view.View;
import android.widget.TextView;

/** The row holder of BaseQuickAdapter: finds the row's views by id and sets their text. */
public class BaseViewHolder extends SuperViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
