/*
 * Binds a layout of an EmojiEditText, six ImageViews, a BaseAudioRecordView, a LottieAnimationView
 * and two LinearLayouts. inflate creates the tree and hands its root to bind. bind requires the
 * eleven children in a fixed order and throws naming the first one missing. The root is stored as
 * a plain View without a cast, so any View type is accepted as the root.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;
import com.ui.view.audio.BaseAudioRecordView;
import com.vanniktech.emoji.EmojiEditText;

/** Holds the views of layout_chatting_bottom (bound from the chat screen's root, which includes it). */
public final class LayoutChattingBottomBinding implements ViewBinding {
  /**
   * Kept as a plain View, so getRoot returns the exact view given to bind; rootBottom is a
   * separate child found by id, not the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiEditText etMessageInput;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivMessageGift;

  @NonNull
  public final ImageView ivSend;

  /**
   * Typed as BaseAudioRecordView, so if the layout declares an unrelated view class under this id,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseAudioRecordView llMessageRecorder;

  @NonNull
  public final LinearLayout llMessageType;

  @NonNull
  public final ImageView rlMessageEmoji;

  @NonNull
  public final ImageView rlMessageImg;

  @NonNull
  public final LottieAnimationView rlMessageProgram;

  @NonNull
  public final ImageView rlMessageVideo;

  @NonNull
  public final LinearLayout rootBottom;

  /**
   * Private; bind passes all eleven views in field order once every lookup has succeeded.
   */
  private LayoutChattingBottomBinding(@NonNull View rootView, @NonNull EmojiEditText etMessageInput, @NonNull ImageView ivAudioImg, @NonNull ImageView ivMessageGift, @NonNull ImageView ivSend, @NonNull BaseAudioRecordView llMessageRecorder, @NonNull LinearLayout llMessageType, @NonNull ImageView rlMessageEmoji, @NonNull ImageView rlMessageImg, @NonNull LottieAnimationView rlMessageProgram, @NonNull ImageView rlMessageVideo, @NonNull LinearLayout rootBottom) {
    this.rootView = rootView;
    this.etMessageInput = etMessageInput;
    this.ivAudioImg = ivAudioImg;
    this.ivMessageGift = ivMessageGift;
    this.ivSend = ivSend;
    this.llMessageRecorder = llMessageRecorder;
    this.llMessageType = llMessageType;
    this.rlMessageEmoji = rlMessageEmoji;
    this.rlMessageImg = rlMessageImg;
    this.rlMessageProgram = rlMessageProgram;
    this.rlMessageVideo = rlMessageVideo;
    this.rootBottom = rootBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. A given parent still sets
    // its layout params, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.layout_chatting_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any null result breaks out with id still set, so the
    // checks after the missing view never run.
    missingId: {
      id = R.id.etMessageInput;
      EmojiEditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.ivAudioImg;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivMessageGift;
      ImageView ivMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageGift == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llMessageRecorder;
      BaseAudioRecordView llMessageRecorder = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRecorder == null) {
        break missingId;
      }

      id = R.id.llMessageType;
      LinearLayout llMessageType = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType == null) {
        break missingId;
      }

      id = R.id.rlMessageEmoji;
      ImageView rlMessageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageEmoji == null) {
        break missingId;
      }

      id = R.id.rlMessageImg;
      ImageView rlMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageImg == null) {
        break missingId;
      }

      id = R.id.rlMessageProgram;
      LottieAnimationView rlMessageProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageProgram == null) {
        break missingId;
      }

      id = R.id.rlMessageVideo;
      ImageView rlMessageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageVideo == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so this id must sit on a descendant, not
      // on the root.
      id = R.id.rootBottom;
      LinearLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      // rootView goes in uncast, since the field type is View.
      return new LayoutChattingBottomBinding(rootView, etMessageInput, ivAudioImg, ivMessageGift, ivSend, llMessageRecorder, llMessageType, rlMessageEmoji, rlMessageImg, rlMessageProgram, rlMessageVideo, rootBottom);
    }
    // For example, when rootBottom is the first missing view, the message ends in :id/rootBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
