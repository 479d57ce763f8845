/*
 * Wraps the views of the dialog_program_list layout in typed fields so callers avoid repeated ID
 * lookups. Each inflate overload inflates the layout, adds it to the parent only when asked, and
 * passes the root to bind. bind resolves the two required children, a RecyclerView and a TextView,
 * and builds the instance. If either child is absent it throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.cb.programkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.programkit.R;

public final class DialogProgramListBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts whatever root it receives to ConstraintLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView programRecycler;

  @NonNull
  public final TextView titleTv;

  private DialogProgramListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView programRecycler, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.programRecycler = programRecycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_program_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.program_recycler;
      RecyclerView programRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programRecycler == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogProgramListBinding((ConstraintLayout) rootView, programRecycler, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
