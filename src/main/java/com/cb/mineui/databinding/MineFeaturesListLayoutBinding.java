/*
 * Binds three RelativeLayout rows, found by id under any root passed in, to public final fields;
 * the root stays a plain View with no cast. inflate builds the layout without attaching, adds it
 * to the parent when asked and passes it to bind. bind checks each id in turn and throws, naming
 * the first one missing.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

/** Holds the views of mine_features_list_layout, found under any root that contains them. */
public final class MineFeaturesListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * Private and called only from bind once all three rows were found, so none of the fields is
   * null.
   */
  private MineFeaturesListLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlCustomerService,
      @NonNull RelativeLayout rlSetting) {
    this.rootView = rootView;
    this.rlAccountInfo = rlAccountInfo;
    this.rlCustomerService = rlCustomerService;
    this.rlSetting = rlSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeaturesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFeaturesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.mine_features_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFeaturesListLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the row that was not found; with
    // rl_customer_service missing, the message ends in id/rl_customer_service.
    int id;
    missingId: {
      id = R.id.rl_account_info;
      RelativeLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      return new MineFeaturesListLayoutBinding(rootView, rlAccountInfo, rlCustomerService,
          rlSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
