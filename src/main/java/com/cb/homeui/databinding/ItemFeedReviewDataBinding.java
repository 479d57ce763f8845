/*
 * Gives typed access to the eleven child views of the item_feed_review_data layout plus its
 * ConstraintLayout root. inflate turns the layout resource into a view tree, optionally adds it to
 * a parent and passes the root to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one not found, reporting it by resource name; otherwise it hands all of them to the
 * private constructor. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R$id;
import com.cb.homeui.R$layout;
import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedReviewDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ViewBindings.findChildViewById casts its result to the declared type, so if the view under
   * iv_avatar or iv_head is not a RoundedImageView, bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final ShapeView shadowView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  private ItemFeedReviewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivLevel,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivVideoCall,
      @NonNull ImageView likeImg, @NonNull ImageView passImg, @NonNull ShapeView shadowView,
      @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivVideoCall = ivVideoCall;
    this.likeImg = likeImg;
    this.passImg = passImg;
    this.shadowView = shadowView;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedReviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate LayoutParams for the root, so the
    // root's own layout width and height attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedReviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; the add happens only in the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R$layout.item_feed_review_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedReviewDataBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R$id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R$id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R$id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R$id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R$id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R$id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R$id.pass_img;
      ImageView passImg = ViewBindings.findChildViewById(rootView, id);
      if (passImg == null) {
        break missingId;
      }

      id = R$id.shadow_view;
      ShapeView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R$id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R$id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; many neighbouring parameters
      // share the ImageView type, so swapping two of them would still compile but bind the wrong
      // views.
      return new ItemFeedReviewDataBinding((ConstraintLayout) rootView, ivAvatar, ivCountry, ivHead,
          ivLevel, ivOnlineStatus, ivVideoCall, likeImg, passImg, shadowView, tvCountry, tvName);
    }
    // For example, if only iv_level is absent, the checks for iv_avatar, iv_country and iv_head
    // pass, the fourth breaks out with id set to iv_level, and getResourceName turns that integer
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
