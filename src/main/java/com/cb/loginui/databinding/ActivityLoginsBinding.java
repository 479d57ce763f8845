/*
 * Gives typed access to the ten child views of the activity_logins layout and its ConstraintLayout
 * root. inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by ID in a fixed order. It either builds the
 * instance through the private constructor or throws, naming the first ID it could not find.
 * Because every field is final, one binding always refers to the same view objects.
 */
package com.cb.loginui.databinding;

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

import com.cb.loginui.R;
import com.hjq.shape.view.ShapeButton;
import com.ui.view.LoopScrollView;

public final class ActivityLoginsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopScrollView flLoginScroll;

  /**
   * icLoginVisitor, ivFbLogin and ivGoogleLogin are typed LinearLayout, so the views under those
   * IDs must be LinearLayout instances or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout icLoginVisitor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivFbLogin;

  @NonNull
  public final LinearLayout ivGoogleLogin;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView tvLoginDes;

  /**
   * tvPasswordLogin is typed ShapeButton rather than TextView, so the layout element under
   * tv_password_login must be a ShapeButton or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeButton tvPasswordLogin;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopScrollView flLoginScroll, @NonNull LinearLayout icLoginVisitor,
      @NonNull ImageView ivClose, @NonNull LinearLayout ivFbLogin,
      @NonNull LinearLayout ivGoogleLogin, @NonNull ImageView ivLoginLogo,
      @NonNull LinearLayout loginLayout, @NonNull TextView tvLoginDes,
      @NonNull ShapeButton tvPasswordLogin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.flLoginScroll = flLoginScroll;
    this.icLoginVisitor = icLoginVisitor;
    this.ivClose = ivClose;
    this.ivFbLogin = ivFbLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivLoginLogo = ivLoginLogo;
    this.loginLayout = loginLayout;
    this.tvLoginDes = tvLoginDes;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout width and
    // height attributes are not turned into LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logins, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_login_scroll;
      LoopScrollView flLoginScroll = ViewBindings.findChildViewById(rootView, id);
      if (flLoginScroll == null) {
        break missingId;
      }

      id = R.id.ic_login_visitor;
      LinearLayout icLoginVisitor = ViewBindings.findChildViewById(rootView, id);
      if (icLoginVisitor == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fb_login;
      LinearLayout ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      LinearLayout ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_des;
      TextView tvLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDes == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      ShapeButton tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the LinearLayout,
      // ImageView or TextView type, so a swap would compile yet bind the wrong views.
      return new ActivityLoginsBinding((ConstraintLayout) rootView, flLoginScroll, icLoginVisitor,
          ivClose, ivFbLogin, ivGoogleLogin, ivLoginLogo, loginLayout, tvLoginDes, tvPasswordLogin,
          tvPolicy);
    }
    // For example, if only tv_policy is absent, the nine earlier lookups pass, the tenth breaks
    // out with id set to tv_policy, and getResourceName converts that integer into the
    // package:type/entry name quoted in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
