/*
 * Looks up the seven views of fragment_match under a FrameLayout root and keeps them as non-null
 * fields: a ConstraintLayout, a FrameLayout container, two ImageViews, a LinearLayout and two
 * TextViews. inflate builds the view tree and then calls bind. bind looks up each id in field
 * order, builds the holder only when all seven are present, and throws on the first one absent.
 */
package com.cb.matching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.matching.R;

/** Holds the views of fragment_match. */
public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final ImageView ivGenderImg;

  @NonNull
  public final ImageView ivMatchHistory;

  @NonNull
  public final LinearLayout llChooseGender;

  @NonNull
  public final TextView tvGenderName;

  @NonNull
  public final TextView tvStartTips;

  private FragmentMatchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cslRoot, @NonNull FrameLayout flCameraContainer, @NonNull ImageView ivGenderImg, @NonNull ImageView ivMatchHistory, @NonNull LinearLayout llChooseGender, @NonNull TextView tvGenderName, @NonNull TextView tvStartTips) {
    this.rootView = rootView;
    this.cslRoot = cslRoot;
    this.flCameraContainer = flCameraContainer;
    this.ivGenderImg = ivGenderImg;
    this.ivMatchHistory = ivMatchHistory;
    this.llChooseGender = llChooseGender;
    this.tvGenderName = tvGenderName;
    this.tvStartTips = tvStartTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout root that bind cast; never null.
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached view whose root layout_ attributes have
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    // Inflation always passes false so bind receives the root itself; adding to parent happens
    // here and needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks to the shared error path. Because id is set before
    // each lookup, it names exactly the view that was missing.
    missingId: {
      id = R.id.csl_root;
      ConstraintLayout cslRoot = ViewBindings.findChildViewById(rootView, id);
      if (cslRoot == null) {
        break missingId;
      }

      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.iv_gender_img;
      ImageView ivGenderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderImg == null) {
        break missingId;
      }

      id = R.id.iv_match_history;
      ImageView ivMatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchHistory == null) {
        break missingId;
      }

      id = R.id.ll_choose_gender;
      LinearLayout llChooseGender = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_name;
      TextView tvGenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderName == null) {
        break missingId;
      }

      id = R.id.tv_start_tips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      // The cast ties the holder to a FrameLayout root; a layout with another root type fails here
      // with ClassCastException.
      return new FragmentMatchBinding((FrameLayout) rootView, cslRoot, flCameraContainer, ivGenderImg, ivMatchHistory, llChooseGender, tvGenderName, tvStartTips);
    }
    // The message carries the full resource name of the missing id, and callers of bind see it as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
