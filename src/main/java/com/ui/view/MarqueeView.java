package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import adapter.MarqueeTextAdapter;

/** Turns through the lines its adapter gives, one at a time (startFlipping, stopFlipping). */
public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(MarqueeTextAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }
}
