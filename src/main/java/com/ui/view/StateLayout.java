package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cb.social.R;

/**
 * Shows its content (the children of its layout), or in their place the empty view: a word that there
 * is nothing to show and a refresh button (R.id.tv_refresh), which its screen hooks up.
 */
public class StateLayout extends FrameLayout {
    private View noContentView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The empty view (made on first use, hidden until showEmpty). */
    public View getNoContentView() {
        if (noContentView == null) {
            noContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_state_empty, this, false);
            noContentView.setVisibility(GONE);
            addView(noContentView);
        }
        return noContentView;
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean empty) {
        View emptyView = getNoContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
