/*
 * Looks up the eight views of activity_match_searching and keeps them as fields under a
 * RelativeLayout root: a RollingTextView, three ImageViews, a LottieAnimationView, two
 * RoundedImageViews and a MarqueeView. inflate hands the inflated view to bind, which checks each
 * id in the order of the fields. The result exists only when every view was found, so callers need
 * not null-check its fields.
 */
package com.cb.matching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.matching.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.marquee.MarqueeView;
import com.ui.view.rollingtextview.RollingTextView;

/** Holds the views of activity_match_searching. */
public final class ActivityMatchSearchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RollingTextView girlNumTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LottieAnimationView lottieMatching;

  @NonNull
  public final RoundedImageView rivAnchorAvatar;

  @NonNull
  public final RoundedImageView rivAnchorAvatar2;

  @NonNull
  public final MarqueeView tvBottomText;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the eight
   * views is null.
   */
  private ActivityMatchSearchingBinding(@NonNull RelativeLayout rootView, @NonNull RollingTextView girlNumTv, @NonNull ImageView ivClose, @NonNull ImageView ivHangUp, @NonNull ImageView ivUserAvatar, @NonNull LottieAnimationView lottieMatching, @NonNull RoundedImageView rivAnchorAvatar, @NonNull RoundedImageView rivAnchorAvatar2, @NonNull MarqueeView tvBottomText) {
    this.rootView = rootView;
    this.girlNumTv = girlNumTv;
    this.ivClose = ivClose;
    this.ivHangUp = ivHangUp;
    this.ivUserAvatar = ivUserAvatar;
    this.lottieMatching = lottieMatching;
    this.rivAnchorAvatar = rivAnchorAvatar;
    this.rivAnchorAvatar2 = rivAnchorAvatar2;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityMatchSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_match_searching, parent, false);
    // The view is inflated detached and is added here only on request; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSearchingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of the block,
    // id holds the first missing view's id, and the views after it are not checked.
    missingId: {
      id = R.id.girl_num_tv;
      RollingTextView girlNumTv = ViewBindings.findChildViewById(rootView, id);
      if (girlNumTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lottie_matching;
      LottieAnimationView lottieMatching = ViewBindings.findChildViewById(rootView, id);
      if (lottieMatching == null) {
        break missingId;
      }

      id = R.id.riv_anchor_avatar;
      RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.riv_anchor_avatar2;
      RoundedImageView rivAnchorAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      MarqueeView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMatchSearchingBinding((RelativeLayout) rootView, girlNumTv, ivClose, ivHangUp, ivUserAvatar, lottieMatching, rivAnchorAvatar, rivAnchorAvatar2, tvBottomText);
    }
    // getResourceName turns the id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
