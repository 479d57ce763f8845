package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import ads.AdCloseMonitor;

/**
 * Stand-in for the AnyThink ad SDK (not on a served registry): the full-screen reward video. It plays LENGTH
 * seconds, then ends, rewards and closes. Its close control, before the reward, asks the app with the seconds
 * left (ads.AdCloseMonitor.onCloseRequest); the app's dialog goes back to the ad or finishes this screen,
 * which ends the ad without its reward.
 */
public class RewardVideoAdActivity extends Activity {
    /** Seconds the video plays before its reward. */
    static final int LENGTH = 5;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static ATAdInfo info;
    /** The shown video's listener, until the video ends or closes. */
    private static ATRewardVideoAutoEventListener listener;
    private static long endsAt;
    private static Activity screen;
    private static final Runnable END = () -> {
        ATRewardVideoAutoEventListener events = listener;
        listener = null;
        events.onRewardedVideoAdPlayEnd(info);
        events.onReward(info);
        events.onRewardedVideoAdClosed(info);
        if (screen != null) screen.finish();
    };

    static void play(Activity from, ATAdInfo ad, ATRewardVideoAutoEventListener events) {
        info = ad;
        listener = events;
        HANDLER.removeCallbacks(END);
        endsAt = SystemClock.uptimeMillis() + LENGTH * 1000L;
        HANDLER.postDelayed(END, LENGTH * 1000L);
        from.startActivity(new Intent(from, RewardVideoAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = this;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView close = new TextView(this);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setTag("close");
        close.setOnClickListener(v -> {
            if (listener != null) {
                AdCloseMonitor.INSTANCE.onCloseRequest(this, (endsAt - SystemClock.uptimeMillis() + 999) / 1000);
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void finish() {
        super.finish();
        if (screen == this) screen = null;
        if (listener != null) {
            HANDLER.removeCallbacks(END);
            ATRewardVideoAutoEventListener events = listener;
            listener = null;
            events.onRewardedVideoAdClosed(info);
        }
    }
}
