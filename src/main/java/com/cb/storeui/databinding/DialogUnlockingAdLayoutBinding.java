/*
 * Binds the dialog_unlocking_ad_layout layout to fourteen typed child fields plus a
 * ConstraintLayout root. Callers use inflate to create the view tree, or bind when they already
 * hold one. inflate always ends in bind, so both paths check every child the same way. bind fails
 * fast with a NullPointerException naming the missing ID instead of leaving a field null, which is
 * what lets every field carry @NonNull. The children mix platform, AndroidX and third-party widget
 * classes, and each lookup assumes the layout declares exactly those types.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.marquee.MarqueeView;

public final class DialogUnlockingAdLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied top view, kept private and exposed through getRoot. bind casts it, so
   * it must be the layout's top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout coinsBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Rounded image class from the makeramen library. The layout element must be that type or its
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llmarqueeView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ShapeLinearLayout noThankBtn;

  @NonNull
  public final TextView numcoins;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView userCoins;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been found.
   */
  private DialogUnlockingAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout coinsBtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RoundedImageView imageView3,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llmarqueeView, @NonNull MarqueeView marqueeView,
      @NonNull ShapeLinearLayout noThankBtn, @NonNull TextView numcoins,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull TextView textView2,
      @NonNull TextView tvPrice, @NonNull ShapeTextView userCoins) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.coinsBtn = coinsBtn;
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.llmarqueeView = llmarqueeView;
    this.marqueeView = marqueeView;
    this.noThankBtn = noThankBtn;
    this.numcoins = numcoins;
    this.shapeLinearLayout = shapeLinearLayout;
    this.textView2 = textView2;
    this.tvPrice = tvPrice;
    this.userCoins = userCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockingAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container. The result is detached, and its root layout
    // params are not derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockingAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. With true it would return
    // the parent, and bind would search the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.dialog_unlocking_ad_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockingAdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Fourteen children are checked in alphabetical order of ID name, and the first absent one
    // ends the search. For example, with tv_price and user_coins both gone, the message names
    // tv_price.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type on assignment, so an element of another class throws ClassCastException here
      // rather than at first use.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.coins_btn;
      LinearLayout coinsBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinsBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      RoundedImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llmarqueeView;
      LinearLayout llmarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (llmarqueeView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.no_thank_btn;
      ShapeLinearLayout noThankBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThankBtn == null) {
        break missingId;
      }

      id = R.id.numcoins;
      TextView numcoins = ViewBindings.findChildViewById(rootView, id);
      if (numcoins == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.user_coins;
      ShapeTextView userCoins = ViewBindings.findChildViewById(rootView, id);
      if (userCoins == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root itself is cast to ConstraintLayout, so a
      // different top element throws ClassCastException.
      return new DialogUnlockingAdLayoutBinding((ConstraintLayout) rootView, btnClose, coinsBtn,
          constraintLayout2, imageView3, imageView4, linearLayout, llmarqueeView, marqueeView,
          noThankBtn, numcoins, shapeLinearLayout, textView2, tvPrice, userCoins);
    }
    // Reached only through break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
