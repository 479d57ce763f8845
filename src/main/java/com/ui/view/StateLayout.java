package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cb.social.R;

/**
 * Shows its content, or over it an empty or a network-error state (each with a retry text, tv_refresh),
 * or a loading state.
 */
public class StateLayout extends FrameLayout {
    private View noContentView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The state shown over the content, or null while the content shows. */
    public View getNoContentView() {
        return noContentView;
    }

    public void showContent() {
        if (noContentView != null) {
            removeView(noContentView);
            noContentView = null;
        }
    }

    private void showState(int textRes, boolean retry) {
        showContent();
        noContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_state, this, false);
        ((TextView) noContentView.findViewById(R.id.tv_state)).setText(textRes);
        noContentView.findViewById(R.id.tv_refresh).setVisibility(retry ? VISIBLE : GONE);
        addView(noContentView);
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
