/*
 * Binds a layout of eight ImageViews, two LinearLayouts, a TextView and a LottieAnimationView.
 * inflate builds the tree and passes its root to bind. bind requires the twelve children in a
 * fixed order and throws naming the first one absent. The root is kept as a plain View and is
 * never cast, so bind accepts a root of any View type.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;

/** Holds the views of layout_chatting_bar (bound from the chat screen's root, which includes it). */
public final class LayoutChattingBarBinding implements ViewBinding {
  /**
   * A plain View, so getRoot returns whatever was passed to bind, with no type check.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout centerInfoLayout;

  /**
   * centerInfoLayout and centerInfoLayout2 are separate views with separate ids, and bind requires
   * each of them.
   */
  @NonNull
  public final LinearLayout centerInfoLayout2;

  @NonNull
  public final ImageView heartCurveView;

  @NonNull
  public final TextView intimateValueTv;

  @NonNull
  public final LottieAnimationView intimateValueView;

  @NonNull
  public final ImageView onlineStatusImg;

  @NonNull
  public final ImageView onlineStatusImg1;

  @NonNull
  public final ImageView selfAvatarImg;

  @NonNull
  public final ImageView userAvatarImg;

  @NonNull
  public final ImageView userAvatarImg1;

  /**
   * Private; bind calls it only after all twelve lookups found a view, passing them in field
   * order.
   */
  private LayoutChattingBarBinding(@NonNull View rootView, @NonNull ImageView btnBack, @NonNull ImageView btnMore, @NonNull LinearLayout centerInfoLayout, @NonNull LinearLayout centerInfoLayout2, @NonNull ImageView heartCurveView, @NonNull TextView intimateValueTv, @NonNull LottieAnimationView intimateValueView, @NonNull ImageView onlineStatusImg, @NonNull ImageView onlineStatusImg1, @NonNull ImageView selfAvatarImg, @NonNull ImageView userAvatarImg, @NonNull ImageView userAvatarImg1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.centerInfoLayout = centerInfoLayout;
    this.centerInfoLayout2 = centerInfoLayout2;
    this.heartCurveView = heartCurveView;
    this.intimateValueTv = intimateValueTv;
    this.intimateValueView = intimateValueView;
    this.onlineStatusImg = onlineStatusImg;
    this.onlineStatusImg1 = onlineStatusImg1;
    this.selfAvatarImg = selfAvatarImg;
    this.userAvatarImg = userAvatarImg;
    this.userAvatarImg1 = userAvatarImg1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which is the inflated root when the binding is built through
    // inflate.
    return rootView;
  }

  @NonNull
  public static LayoutChattingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent; addView attaches it
    // when asked.
    View root = inflater.inflate(R.layout.layout_chatting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming that view, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView, never rootView itself, so the root's own id
      // cannot satisfy any of these lookups.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.centerInfoLayout;
      LinearLayout centerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLayout == null) {
        break missingId;
      }

      id = R.id.centerInfoLayout2;
      LinearLayout centerInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.heartCurveView;
      ImageView heartCurveView = ViewBindings.findChildViewById(rootView, id);
      if (heartCurveView == null) {
        break missingId;
      }

      id = R.id.intimateValueTv;
      TextView intimateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueTv == null) {
        break missingId;
      }

      id = R.id.intimateValueView;
      LottieAnimationView intimateValueView = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueView == null) {
        break missingId;
      }

      id = R.id.onlineStatusImg;
      ImageView onlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg == null) {
        break missingId;
      }

      id = R.id.onlineStatusImg1;
      ImageView onlineStatusImg1 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg1 == null) {
        break missingId;
      }

      id = R.id.selfAvatarImg;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.userAvatarImg;
      ImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg == null) {
        break missingId;
      }

      id = R.id.userAvatarImg1;
      ImageView userAvatarImg1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg1 == null) {
        break missingId;
      }

      // rootView is passed uncast, since the field type is View.
      return new LayoutChattingBarBinding(rootView, btnBack, btnMore, centerInfoLayout, centerInfoLayout2, heartCurveView, intimateValueTv, intimateValueView, onlineStatusImg, onlineStatusImg1, selfAvatarImg, userAvatarImg, userAvatarImg1);
    }
    // getResourceName yields package:type/entry, so a missing userAvatarImg1 gives a message
    // ending in :id/userAvatarImg1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
