package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer's global render settings: the stand-in player renders nothing, so they have nothing to set. */
public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static void setRenderType(int type) {
    }

    public static void setShowType(int type) {
    }
}
