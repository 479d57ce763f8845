package io.agora.rtc.video;

import android.view.View;

/** Stand-in for Agora's VideoCanvas: the view a video draws into, how it fits, and whose video it is. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
