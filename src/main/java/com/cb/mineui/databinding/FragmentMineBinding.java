/*
 * Binds a NestedScrollView root and four of its descendant views to public final fields. inflate
 * builds the tree unattached and optionally adds it to a parent before calling bind. bind finds
 * each id under the root and throws, naming the first one it cannot find.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

/** Holds the views of fragment_mine that are not in its three included layouts. */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands back the scroll view with no cast at the call
   * site.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView adInfoImg;

  @NonNull
  public final LinearLayout llChargeTop;

  @NonNull
  public final TextView tvExDate;

  @NonNull
  public final TextView tvExDes;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView adInfoImg,
      @NonNull LinearLayout llChargeTop, @NonNull TextView tvExDate, @NonNull TextView tvExDes) {
    this.rootView = rootView;
    this.adInfoImg = adInfoImg;
    this.llChargeTop = llChargeTop;
    this.tvExDate = tvExDate;
    this.tvExDes = tvExDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, and bind needs
    // that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each assignment below comes before its lookup, so a break leaves the failed id here.
    int id;
    missingId: {
      // ad_info_img is looked up first; if it and ll_charge_top were both absent, only ad_info_img
      // would be named.
      id = R.id.ad_info_img;
      ImageView adInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (adInfoImg == null) {
        break missingId;
      }

      id = R.id.ll_charge_top;
      LinearLayout llChargeTop = ViewBindings.findChildViewById(rootView, id);
      if (llChargeTop == null) {
        break missingId;
      }

      id = R.id.tv_ex_date;
      TextView tvExDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExDate == null) {
        break missingId;
      }

      id = R.id.tv_ex_des;
      TextView tvExDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExDes == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; another type throws ClassCastException on this
      // cast.
      return new FragmentMineBinding((NestedScrollView) rootView, adInfoImg, llChargeTop, tvExDate,
          tvExDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
