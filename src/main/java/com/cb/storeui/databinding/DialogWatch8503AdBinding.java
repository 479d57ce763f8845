/*
 * Gives typed access to the seven child views of dialog_watch8503_ad, one of them the LinearLayout
 * btnWatchAd, and to its LinearLayout root. The inflate overloads inflate the layout and hand its
 * root to bind(), which looks up each child by id in a fixed order, from btn_watch_ad to
 * tv_progress, and builds the binding only when all seven exist; otherwise it throws naming the
 * first id missing.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.storeui.R;

/** Holds the views of dialog_watch8503_ad. */
public final class DialogWatch8503AdBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts its argument to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnWatchAd;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdRewardDesc;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so bind() is the only caller, and it reaches this only after every lookup succeeded.
   */
  private DialogWatch8503AdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnWatchAd, @NonNull TextView btnText, @NonNull TextView closeBtn, @NonNull ProgressBar progressBar, @NonNull TextView tvAdRewardDesc, @NonNull TextView tvCoinNum, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnWatchAd = btnWatchAd;
    this.btnText = btnText;
    this.closeBtn = closeBtn;
    this.progressBar = progressBar;
    this.tvAdRewardDesc = tvAdRewardDesc;
    this.tvCoinNum = tvCoinNum;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatch8503AdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatch8503AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked, so the parent only lends layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch8503_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatch8503AdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the view that was absent.
    missingId: {
      id = R.id.btn_watch_ad;
      // Unlike the other children, this one is looked up as a LinearLayout, so the view with this
      // id must be one.
      LinearLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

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

      id = R.id.tv_ad_reward_desc;
      TextView tvAdRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogWatch8503AdBinding((LinearLayout) rootView, btnWatchAd, btnText, closeBtn, progressBar, tvAdRewardDesc, tvCoinNum, tvProgress);
    }
    // If btn_watch_ad and btn_text are found but close_btn is not, id holds R.id.close_btn and the
    // exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
