/*
 * Binds the twelve required views of activity_profile and its LinearLayout root to public final
 * fields that callers read without lookups or null checks. inflate makes the view tree without
 * attaching it, adds it to the parent if asked, and then calls bind. bind searches below the root
 * for each id in turn and stops at the first one it cannot find, throwing with that view's
 * resource name. Otherwise the private constructor receives every view at once.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Holds the views of activity_profile. */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so a binding comes only from bind, which passes each view only after finding it; no
   * field is ever null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUserAvatar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlIntroduction, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlPortrait, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvIntroduction, @NonNull TextView tvLocation,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.recyclerView = recyclerView;
    this.rlAge = rlAge;
    this.rlGender = rlGender;
    this.rlIntroduction = rlIntroduction;
    this.rlNickName = rlNickName;
    this.rlPortrait = rlPortrait;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvIntroduction = tvIntroduction;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the new root rather than parent;
    // attaching, if wanted, is done just below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups follow the field names in alphabetical order, which decides which view is
      // reported: with both rl_age and tv_age absent, the message names rl_age.
      id = R.id.iv_user_avatar;
      // findChildViewById searches the root's descendants but not the root itself.
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_portrait;
      RelativeLayout rlPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlPortrait == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityProfileBinding((LinearLayout) rootView, ivUserAvatar, recyclerView, rlAge,
          rlGender, rlIntroduction, rlNickName, rlPortrait, tvAge, tvGender, tvIntroduction,
          tvLocation, tvNickName);
    }
    // getResourceName maps the numeric id to its full name, such as one ending in id/tv_location,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
