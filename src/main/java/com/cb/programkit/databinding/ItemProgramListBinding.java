/*
 * Wraps the views of the item_program_list layout in typed fields: an icon, a pay-button
 * LinearLayout and two TextViews under a ShapeConstraintLayout root. inflate creates the view tree
 * and always passes its root to bind. bind resolves each child by ID and fills the fields. The
 * first missing ID becomes a NullPointerException, so no field is ever left null and all can carry
 * @NonNull.
 */
package com.cb.programkit.databinding;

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

import com.cb.programkit.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemProgramListBinding implements ViewBinding {
  /**
   * Root type comes from the com.hjq.shape library, and bind casts the passed view to it.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout placePayBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView programTv;

  private ItemProgramListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout placePayBtn, @NonNull TextView priceTv,
      @NonNull TextView programTv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.placePayBtn = placePayBtn;
    this.priceTv = priceTv;
    this.programTv = programTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params that
    // suit the parent. Adding the view is left to the step below.
    View root = inflater.inflate(R.layout.item_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Children are checked in alphabetical order of ID name, so when several are absent the
    // message names the earliest. For example, with price_tv and program_tv both gone, it reports
    // price_tv.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.place_pay_btn;
      LinearLayout placePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (placePayBtn == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.program_tv;
      TextView programTv = ViewBindings.findChildViewById(rootView, id);
      if (programTv == null) {
        break missingId;
      }

      return new ItemProgramListBinding((ShapeConstraintLayout) rootView, ivIcon, placePayBtn,
          priceTv, programTv);
    }
    // id still holds the lookup that failed, because every lookup assigns it just before
    // searching. getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
