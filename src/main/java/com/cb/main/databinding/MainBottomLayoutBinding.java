/*
 * Gives typed access to a bottom bar whose layout is inflated straight into a caller-supplied
 * parent. inflate adds the layout's children to parent and then binds parent itself, so getRoot
 * returns that parent rather than a newly created view. bind checks thirteen required ids in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names it.
 * The holder exposes the bar's container, five Lottie animation views, five rl views, a
 * message-count text and a countdown view.
 */
package com.cb.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.main.R;

public final class MainBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which is the parent when the
   * binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomCardView;

  @NonNull
  public final LottieAnimationView lottieViewConstellation;

  @NonNull
  public final LottieAnimationView lottieViewGame;

  @NonNull
  public final LottieAnimationView lottieViewHome;

  @NonNull
  public final LottieAnimationView lottieViewMessage;

  @NonNull
  public final LottieAnimationView lottieViewMine;

  /**
   * Held as plain View, so any view type under this id is accepted; cast it before using
   * type-specific methods.
   */
  @NonNull
  public final View rlConstellation;

  @NonNull
  public final View rlGame;

  @NonNull
  public final View rlHome;

  @NonNull
  public final View rlMessage;

  @NonNull
  public final View rlMine;

  @NonNull
  public final TextView tvNewMessageCount;

  @NonNull
  public final View vCountDown;

  private MainBottomLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomCardView,
      @NonNull LottieAnimationView lottieViewConstellation,
      @NonNull LottieAnimationView lottieViewGame, @NonNull LottieAnimationView lottieViewHome,
      @NonNull LottieAnimationView lottieViewMessage, @NonNull LottieAnimationView lottieViewMine,
      @NonNull View rlConstellation, @NonNull View rlGame, @NonNull View rlHome,
      @NonNull View rlMessage, @NonNull View rlMine, @NonNull TextView tvNewMessageCount,
      @NonNull View vCountDown) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.lottieViewConstellation = lottieViewConstellation;
    this.lottieViewGame = lottieViewGame;
    this.lottieViewHome = lottieViewHome;
    this.lottieViewMessage = lottieViewMessage;
    this.lottieViewMine = lottieViewMine;
    this.rlConstellation = rlConstellation;
    this.rlGame = rlGame;
    this.rlHome = rlHome;
    this.rlMessage = rlMessage;
    this.rlMine = rlMine;
    this.tvNewMessageCount = tvNewMessageCount;
    this.vCountDown = vCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children go into it and binding then runs on it,
    // so a null parent is rejected up front with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children join parent directly; the
    // return value is not needed because bind searches parent.
    inflater.inflate(R.layout.main_bottom_layout, parent);
    // Binding the parent works because findChildViewById searches its descendants, which now
    // include the inflated views. If parent already held a view with one of these ids, the lookup
    // may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static MainBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bottom_card_view;
      ConstraintLayout bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.lottieView_constellation;
      LottieAnimationView lottieViewConstellation = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewConstellation == null) {
        break missingId;
      }

      id = R.id.lottieView_game;
      LottieAnimationView lottieViewGame = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewGame == null) {
        break missingId;
      }

      id = R.id.lottieView_home;
      LottieAnimationView lottieViewHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewHome == null) {
        break missingId;
      }

      id = R.id.lottieView_message;
      LottieAnimationView lottieViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMessage == null) {
        break missingId;
      }

      id = R.id.lottieView_mine;
      LottieAnimationView lottieViewMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMine == null) {
        break missingId;
      }

      id = R.id.rl_constellation;
      View rlConstellation = ViewBindings.findChildViewById(rootView, id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.rl_game;
      View rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_home;
      View rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_message;
      View rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      View rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.tv_new_message_count;
      TextView tvNewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageCount == null) {
        break missingId;
      }

      id = R.id.v_count_down;
      View vCountDown = ViewBindings.findChildViewById(rootView, id);
      if (vCountDown == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so bind accepts any View as the root.
      return new MainBottomLayoutBinding(rootView, bottomCardView, lottieViewConstellation,
          lottieViewGame, lottieViewHome, lottieViewMessage, lottieViewMine, rlConstellation,
          rlGame, rlHome, rlMessage, rlMine, tvNewMessageCount, vCountDown);
    }
    // Only reached by a break, so id is the last id tried, which is the missing one. For example,
    // if rl_game is absent, the message names rl_game and the seven earlier lookups have already
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
