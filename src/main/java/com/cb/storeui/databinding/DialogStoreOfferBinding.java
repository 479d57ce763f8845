/*
 * Gives typed access to the six child views of dialog_store_offer, among them the LinearLayout
 * llProducts, and to its FrameLayout root. The inflate overloads inflate the layout and pass its
 * root to bind(), which looks the children up by id in a fixed order, from iv_close to tv_title,
 * and builds the binding only when all six are present; otherwise it throws naming the first one
 * missing.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.storeui.R;

/** Holds the views of dialog_store_offer. */
public final class DialogStoreOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the view it gets to FrameLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSecondAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind() creates instances, after all six lookups succeeded, so no field is null.
   */
  private DialogStoreOfferBinding(@NonNull FrameLayout rootView, @NonNull TextView ivClose, @NonNull LinearLayout llProducts, @NonNull TextView tvAction, @NonNull TextView tvMessage, @NonNull TextView tvSecondAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llProducts = llProducts;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.tvSecondAction = tvSecondAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the parent only supplies layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_store_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreOfferBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so breaking out leaves id on the view that was not found.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_second_action;
      TextView tvSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStoreOfferBinding((FrameLayout) rootView, ivClose, llProducts, tvAction, tvMessage, tvSecondAction, tvTitle);
    }
    // If iv_close, ll_products and tv_action are found but tv_message is not, id holds
    // R.id.tv_message and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
