/*
 * View binding for layout_toolbar. inflate inflates the layout and hands it to bind, which finds
 * toolBarTitle and toolbarBackLayout by id and keeps them with the root. bind either returns a
 * full binding or throws, naming the resource of the first id it could not find.
 */
package com.cb.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.basics.R;

/** Holds the views of layout_toolbar, the common toolbar that screens include. */
public final class CommonToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final RelativeLayout toolbarBackLayout;

  private CommonToolBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView toolBarTitle, @NonNull RelativeLayout toolbarBackLayout) {
    this.rootView = rootView;
    this.toolBarTitle = toolBarTitle;
    this.toolbarBackLayout = toolbarBackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the view that is missing, and
    // the code after the block reports that id. When both views are found, the method returns from
    // inside the block.
    missingId: {
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarBackLayout;
      RelativeLayout toolbarBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackLayout == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonToolBarLayoutBinding((RelativeLayout) rootView, toolBarTitle, toolbarBackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
