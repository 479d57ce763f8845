package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cb.social.R;

/**
 * Shows its content (the children of its layout), or in their place one state view: empty or network
 * error (each with a retry text, tv_refresh, which its screen hooks up) or loading.
 */
public class StateLayout extends FrameLayout {
    private View noContentView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The state view (made on first use, hidden until a state shows). */
    public View getNoContentView() {
        if (noContentView == null) {
            noContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_state, this, false);
            noContentView.setVisibility(GONE);
            addView(noContentView);
        }
        return noContentView;
    }

    public void showContent() {
        show(false);
    }

    private void showState(int textRes, boolean retry) {
        View state = getNoContentView();
        ((TextView) state.findViewById(R.id.tv_state)).setText(textRes);
        state.findViewById(R.id.tv_refresh).setVisibility(retry ? VISIBLE : GONE);
        show(true);
    }

    private void show(boolean state) {
        View stateView = getNoContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == stateView) == state ? VISIBLE : GONE);
        }
    }

    public void showEmpty() {
        showState(R.string.state_empty, true);
    }

    public void showNetError() {
        showState(R.string.state_net_error, true);
    }

    public void showLoading() {
        showState(R.string.smart_loading, false);
    }
}
