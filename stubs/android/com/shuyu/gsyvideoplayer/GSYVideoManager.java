package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (served by no registry; playing media is a device's work), only
 * the members the app calls. It holds the current player (the one last started), whose play tag and position it
 * reports, and pauses or releases it. Nothing is decoded or played.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoView current;
    private boolean errorState;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the current one; the one before it goes back to its normal state. */
    public void setCurrent(GSYVideoView player) {
        GSYVideoView before = current;
        current = player;
        if (before != null && before != player) before.release();
    }

    public GSYVideoView getCurrent() {
        return current;
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    /** Milliseconds played: the stand-in plays nothing. */
    public long getCurrentPosition() {
        return 0;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    public void releaseMediaPlayer() {
        if (current != null) current.release();
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void releaseAllVideos() {
        INSTANCE.releaseMediaPlayer();
    }

    /** The stand-in caches nothing. */
    public static void clearCache() {
    }
}
