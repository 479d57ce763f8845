/*
 * Holds the call screen's views, each looked up once by its id when the layout is inflated, so
 * CallActivity and its helpers reach them as fields. inflate builds the layout without a parent,
 * and its root must be a FrameLayout or the cast fails. Each field is the view with the matching
 * id, and an id the layout lacks leaves its field null.
 */
package com.cb.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.videocall.R;
import com.cb.videocall.view.CallVideoView;

/** The views of layout_calling (the call screen). */
public final class LayoutCallingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CallVideoView videoPlayer;
    public final TextView tvAnchorName;
    public final TextView tvCallState;
    public final LinearLayout sendLikeLayout;
    public final TextView sendLikeLottieTv;
    /**
     * CallActivity.showMessage adds one TextView here per call message.
     */
    public final LinearLayout llMessages;
    public final EditText etMessageInput;
    public final TextView tvSend;
    public final LottieAnimationView likeImg;
    public final ImageView ivHangUp;
    public final ImageView ivGift;
    public final TextView tvReport;
    public final LinearLayout cslProgramLayout;

    /**
     * Private, so instances come only from inflate.
     */
    private LayoutCallingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        videoPlayer = rootView.findViewById(R.id.video_player);
        tvAnchorName = rootView.findViewById(R.id.tv_anchor_name);
        tvCallState = rootView.findViewById(R.id.tv_call_state);
        sendLikeLayout = rootView.findViewById(R.id.send_like_layout);
        sendLikeLottieTv = rootView.findViewById(R.id.send_like_lottie_tv);
        llMessages = rootView.findViewById(R.id.ll_messages);
        etMessageInput = rootView.findViewById(R.id.et_message_input);
        tvSend = rootView.findViewById(R.id.tv_send);
        likeImg = rootView.findViewById(R.id.like_img);
        ivHangUp = rootView.findViewById(R.id.iv_hang_up);
        ivGift = rootView.findViewById(R.id.iv_gift);
        tvReport = rootView.findViewById(R.id.tv_report);
        cslProgramLayout = rootView.findViewById(R.id.csl_program_layout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and with no parent; the caller sets the root as content, as CallActivity
     * does with setContentView.
     */
    public static LayoutCallingBinding inflate(LayoutInflater inflater) {
        return new LayoutCallingBinding((FrameLayout) inflater.inflate(R.layout.layout_calling, null, false));
    }
}
