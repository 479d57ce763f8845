/*
 * Gives typed access to the five child views of dialog_look_ad_get_vip and to its FrameLayout
 * root. The inflate overloads inflate that layout and hand the root to bind(), which finds each
 * child by id in a fixed order and either returns a complete binding or throws naming the first id
 * it could not find.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.storeui.R;

/** Holds the views of dialog_look_ad_get_vip. */
public final class DialogLookAdGetVipBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts its argument to FrameLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView lookAdBtn;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Private, so bind() is the only way in, and it calls this only once every lookup has succeeded.
   */
  private DialogLookAdGetVipBinding(@NonNull FrameLayout rootView, @NonNull TextView closeBtn, @NonNull ProgressBar progressBar, @NonNull TextView progressTv, @NonNull TextView lookAdBtn, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.lookAdBtn = lookAdBtn;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookAdGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookAdGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_look_ad_get_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookAdGetVipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the view being sought.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.look_ad_btn;
      TextView lookAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookAdBtn == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      return new DialogLookAdGetVipBinding((FrameLayout) rootView, closeBtn, progressBar, progressTv, lookAdBtn, totalCountTv);
    }
    // If close_btn is found but progress_bar is not, id holds R.id.progress_bar and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
