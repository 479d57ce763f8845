/*
 * Binds the views of one screen layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one absent, throwing with that view's resource name. Otherwise all the views go to the private
 * constructor. The fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.CountDownView;

/** Holds the views of activity_chatting. */
public final class ActivityChattingBinding implements ViewBinding {
  /**
   * The same object as chatRootView; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final CountDownView cDVCountDown;

  @NonNull
  public final LottieAnimationView callLottieView;

  @NonNull
  public final RelativeLayout chatRootView;

  @NonNull
  public final LinearLayout clTask;

  @NonNull
  public final LottieAnimationView ivLittleFinger;

  @NonNull
  public final ImageView ivTaskState;

  @NonNull
  public final LinearLayout lBottomLayout;

  @NonNull
  public final LinearLayout llBottomCharting;

  @NonNull
  public final LinearLayout llGetVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvTaskCall;

  @NonNull
  public final TextView tvTaskGift;

  @NonNull
  public final TextView tvTaskMsg;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityChattingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImg, @NonNull CountDownView cDVCountDown, @NonNull LottieAnimationView callLottieView, @NonNull RelativeLayout chatRootView, @NonNull LinearLayout clTask, @NonNull LottieAnimationView ivLittleFinger, @NonNull ImageView ivTaskState, @NonNull LinearLayout lBottomLayout, @NonNull LinearLayout llBottomCharting, @NonNull LinearLayout llGetVip, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout taskLayout, @NonNull TextView tvLockDesc, @NonNull TextView tvTaskCall, @NonNull TextView tvTaskGift, @NonNull TextView tvTaskMsg) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.cDVCountDown = cDVCountDown;
    this.callLottieView = callLottieView;
    this.chatRootView = chatRootView;
    this.clTask = clTask;
    this.ivLittleFinger = ivLittleFinger;
    this.ivTaskState = ivTaskState;
    this.lBottomLayout = lBottomLayout;
    this.llBottomCharting = llBottomCharting;
    this.llGetVip = llGetVip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.taskLayout = taskLayout;
    this.tvLockDesc = tvLockDesc;
    this.tvTaskCall = tvTaskCall;
    this.tvTaskGift = tvTaskGift;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater gives the layout's root no layout params from a container,
    // and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. A given parent still
    // supplies layout params for the root, and addView below does the attaching, so bind always
    // receives the layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below. id still holds the
    // id that failed, so the message names the first missing view and the later lookups never run.
    missingId: {
      id = R.id.backgroundImg;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.cDVCountDown;
      CountDownView cDVCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cDVCountDown == null) {
        break missingId;
      }

      id = R.id.callLottieView;
      LottieAnimationView callLottieView = ViewBindings.findChildViewById(rootView, id);
      if (callLottieView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search skips the root; a root of
      // another type throws ClassCastException here.
      RelativeLayout chatRootView = (RelativeLayout) rootView;

      id = R.id.clTask;
      LinearLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.ivLittleFinger;
      LottieAnimationView ivLittleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFinger == null) {
        break missingId;
      }

      id = R.id.ivTaskState;
      ImageView ivTaskState = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskState == null) {
        break missingId;
      }

      id = R.id.lBottomLayout;
      LinearLayout lBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (lBottomLayout == null) {
        break missingId;
      }

      id = R.id.llBottomCharting;
      LinearLayout llBottomCharting = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCharting == null) {
        break missingId;
      }

      id = R.id.llGetVip;
      LinearLayout llGetVip = ViewBindings.findChildViewById(rootView, id);
      if (llGetVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.tvLockDesc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskCall;
      TextView tvTaskCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCall == null) {
        break missingId;
      }

      id = R.id.tvTaskGift;
      TextView tvTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGift == null) {
        break missingId;
      }

      id = R.id.tvTaskMsg;
      TextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is passed twice, as rootView
      // and as chatRootView.
      return new ActivityChattingBinding((RelativeLayout) rootView, backgroundImg, cDVCountDown, callLottieView, chatRootView, clTask, ivLittleFinger, ivTaskState, lBottomLayout, llBottomCharting, llGetVip, recyclerView, refreshLayout, taskLayout, tvLockDesc, tvTaskCall, tvTaskGift, tvTaskMsg);
    }
    // getResourceName gives the package:type/entry form, so if tvTaskMsg is the first missing
    // view, the message ends in :id/tvTaskMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
