/*
 * Binds a layout of two TextViews. inflate builds the tree, and bind finds tx_no and then tx_yes
 * under the root. bind either builds the binding or throws naming the first id not found.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;

/** Holds the views of dialog_delete_data. */
public final class DialogDeleteDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txYes;

  /**
   * Reached only from bind, after both text views were found.
   */
  private DialogDeleteDataBinding(@NonNull LinearLayout rootView, @NonNull TextView txNo, @NonNull TextView txYes) {
    this.rootView = rootView;
    this.txNo = txNo;
    this.txYes = txYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root, not the parent; when attaching is
    // asked for, addView does it.
    View root = inflater.inflate(R.layout.dialog_delete_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDataBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return with id left at the failed lookup, so tx_yes is checked
    // only once tx_no exists.
    missingId: {
      id = R.id.tx_no;
      TextView txNo = ViewBindings.findChildViewById(rootView, id);
      if (txNo == null) {
        break missingId;
      }

      id = R.id.tx_yes;
      TextView txYes = ViewBindings.findChildViewById(rootView, id);
      if (txYes == null) {
        break missingId;
      }

      return new DialogDeleteDataBinding((LinearLayout) rootView, txNo, txYes);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // :id/tx_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
