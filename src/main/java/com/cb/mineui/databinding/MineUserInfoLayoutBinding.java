/*
 * Binds seven views, found by id under whatever root bind receives, to public final fields, and
 * keeps the root as a plain View without a cast. inflate creates the layout unattached, adds it to
 * the parent if attachToParent is true and hands it to bind. bind looks the ids up in alphabetical
 * order of the field names, stops at the first that is absent and throws with its resource name.
 * Otherwise all seven go to the private constructor.
 */
package com.cb.mineui.databinding;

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

import com.cb.mineui.R;
import com.hjq.shape.view.ShapeButton;
import com.makeramen.roundedimageview.RoundedImageView;

/** Holds the views of mine_user_info_layout, found under any root that contains them. */
public final class MineUserInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeButton btnSocialLogin;

  @NonNull
  public final ImageView ivEditUser;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final ConstraintLayout mineUserInfoLayout;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private MineUserInfoLayoutBinding(@NonNull View rootView, @NonNull ShapeButton btnSocialLogin,
      @NonNull ImageView ivEditUser, @NonNull RoundedImageView ivUserAvatar,
      @NonNull ImageView ivVipState, @NonNull ConstraintLayout mineUserInfoLayout,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSocialLogin = btnSocialLogin;
    this.ivEditUser = ivEditUser;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipState = ivVipState;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the new root.
   */
  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.mine_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; the return at its end runs only when
    // all seven views exist.
    missingId: {
      id = R.id.btn_social_login;
      ShapeButton btnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLogin == null) {
        break missingId;
      }

      id = R.id.iv_edit_user;
      ImageView ivEditUser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUser == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      // Searched like the others among the root's descendants, since findChildViewById never
      // matches the root view itself.
      id = R.id.mine_user_info_layout;
      ConstraintLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new MineUserInfoLayoutBinding(rootView, btnSocialLogin, ivEditUser, ivUserAvatar,
          ivVipState, mineUserInfoLayout, tvUserId, tvUserName);
    }
    // id here is the one whose lookup failed; if btn_social_login and tv_user_name were both
    // missing it would be btn_social_login, the first searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
