/*
 * Binds the sixteen required child views of activity_setting and its LinearLayout root to public
 * final fields. inflate builds the tree unattached, adds it to the given parent only when
 * attachToParent is true, and passes the root to bind. bind looks each id up below the root in the
 * alphabetical order of the field names. The first failure ends the search with a
 * NullPointerException naming that view, and success hands all sixteen to the private constructor.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

/** Holds the views of activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favLanguageTv;

  @NonNull
  public final ImageView ivTopSwitch;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountCancel;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlFavLanguage;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlOptions;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlSecurity;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTermsService;

  @NonNull
  public final TextView switchStatusTv;

  @NonNull
  public final SwitchCompat topSwitch;

  /**
   * Reachable only from bind, which supplies the views in the same order as these parameters;
   * every field is set once here and never changes.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView favLanguageTv,
      @NonNull ImageView ivTopSwitch, @NonNull TextView logout, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAccountCancel, @NonNull RelativeLayout rlBlacklist,
      @NonNull RelativeLayout rlFavLanguage, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlOptions, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlRateApp, @NonNull RelativeLayout rlSecurity,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTermsService,
      @NonNull TextView switchStatusTv, @NonNull SwitchCompat topSwitch) {
    this.rootView = rootView;
    this.favLanguageTv = favLanguageTv;
    this.ivTopSwitch = ivTopSwitch;
    this.logout = logout;
    this.rlAbout = rlAbout;
    this.rlAccountCancel = rlAccountCancel;
    this.rlBlacklist = rlBlacklist;
    this.rlFavLanguage = rlFavLanguage;
    this.rlLanguage = rlLanguage;
    this.rlOptions = rlOptions;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateApp = rlRateApp;
    this.rlSecurity = rlSecurity;
    this.rlShare = rlShare;
    this.rlTermsService = rlTermsService;
    this.switchStatusTv = switchStatusTv;
    this.topSwitch = topSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the caller to place getRoot
   * in a view tree.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; a given parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it is the id that failed.
    int id;
    // Every null result breaks out of this labelled block; only if all sixteen lookups succeed
    // does the return below run.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent only the first
      // in that order is reported.
      id = R.id.fav_language_tv;
      TextView favLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (favLanguageTv == null) {
        break missingId;
      }

      id = R.id.iv_top_switch;
      ImageView ivTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSwitch == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_cancel;
      RelativeLayout rlAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancel == null) {
        break missingId;
      }

      id = R.id.rl_blacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_fav_language;
      RelativeLayout rlFavLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlFavLanguage == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_options;
      RelativeLayout rlOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlOptions == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rate_app;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rl_security;
      RelativeLayout rlSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurity == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_terms_service;
      RelativeLayout rlTermsService = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsService == null) {
        break missingId;
      }

      id = R.id.switch_status_tv;
      TextView switchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusTv == null) {
        break missingId;
      }

      id = R.id.top_switch;
      // Last lookup: a layout that lacks only top_switch still fails, after all fifteen earlier
      // views were found.
      SwitchCompat topSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topSwitch == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, favLanguageTv, ivTopSwitch, logout,
          rlAbout, rlAccountCancel, rlBlacklist, rlFavLanguage, rlLanguage, rlOptions,
          rlPrivacyPolicy, rlRateApp, rlSecurity, rlShare, rlTermsService, switchStatusTv,
          topSwitch);
    }
    // getResourceName turns the numeric id into its full name, so a missing rl_share gives a
    // message ending in id/rl_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
