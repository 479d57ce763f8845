/*
 * Gives typed access to the seven child views of dialog_unlocking_layout, including a MarqueeView
 * and an ImageView, and to its LinearLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind(), which finds each child by id in a fixed order, from coins_btn to
 * user_coins, and either returns a binding with all seven set or throws naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.storeui.R;
import com.ui.view.marquee.MarqueeView;

/** Holds the views of dialog_unlocking_layout. */
public final class DialogUnlockingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts its argument to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinsBtn;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView noThankBtn;

  @NonNull
  public final TextView numcoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView userCoins;

  /**
   * Private: instances come only from bind(), after all seven views were found, so every field is
   * non-null.
   */
  private DialogUnlockingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView coinsBtn, @NonNull ImageView imageView3, @NonNull MarqueeView marqueeView, @NonNull TextView noThankBtn, @NonNull TextView numcoins, @NonNull TextView tvPrice, @NonNull TextView userCoins) {
    this.rootView = rootView;
    this.coinsBtn = coinsBtn;
    this.imageView3 = imageView3;
    this.marqueeView = marqueeView;
    this.noThankBtn = noThankBtn;
    this.numcoins = numcoins;
    this.tvPrice = tvPrice;
    this.userCoins = userCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the parent lends only layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlocking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.coins_btn;
      TextView coinsBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinsBtn == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // The lookup is typed to MarqueeView, so the view under this id must be that class.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.no_thank_btn;
      TextView noThankBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThankBtn == null) {
        break missingId;
      }

      id = R.id.numcoins;
      TextView numcoins = ViewBindings.findChildViewById(rootView, id);
      if (numcoins == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.user_coins;
      TextView userCoins = ViewBindings.findChildViewById(rootView, id);
      if (userCoins == null) {
        break missingId;
      }

      return new DialogUnlockingLayoutBinding((LinearLayout) rootView, coinsBtn, imageView3, marqueeView, noThankBtn, numcoins, tvPrice, userCoins);
    }
    // If coins_btn, imageView3 and marqueeView are found but no_thank_btn is not, id holds
    // R.id.no_thank_btn and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
