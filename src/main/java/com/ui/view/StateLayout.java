package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.library.common.R;

/**
 * Shows its content (its children from the layout), or instead of it a loading view or a "no content" view
 * (layout_state_no_content, whose tv_refresh the screens make a retry button).
 */
public class StateLayout extends FrameLayout {
    private View loadingView;
    private View noContentView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getNoContentView() {
        if (noContentView == null) {
            noContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_state_no_content, this, false);
            noContentView.setVisibility(GONE);
            addView(noContentView);
        }
        return noContentView;
    }

    private View getLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_state_loading, this, false);
            loadingView.setVisibility(GONE);
            addView(loadingView);
        }
        return loadingView;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(getLoadingView());
    }

    public void showNoContent() {
        show(getNoContentView());
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == noContentView;
            child.setVisibility(state == null ? (isState ? GONE : VISIBLE) : (child == state ? VISIBLE : GONE));
        }
    }
}
