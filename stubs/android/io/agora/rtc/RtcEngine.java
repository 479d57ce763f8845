package io.agora.rtc;

import android.content.Context;
import android.view.TextureView;

import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;

/**
 * Stand-in for Agora's RTC engine (3.x; native, served by no registry here): it opens no camera and joins
 * no channel; the preview view it makes stays blank.
 */
public class RtcEngine {
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine();
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }
}
