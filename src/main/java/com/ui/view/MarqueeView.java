package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import adapter.MarqueeTextAdapter;

/** Turns through the lines its adapter gives, one at a time (startFlipping, stopFlipping); one line or none stays still. */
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

    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
