/*
 * Gives typed access to the views of the fragment_feed_review layout. Both inflate overloads build
 * the view tree from that resource and hand its root to bind. bind finds the card stack, the text
 * view and the state layout by ID, then passes them with the ConstraintLayout root to the private
 * constructor. Every field is final and set once there, so inflate and bind are the only ways to
 * get an instance.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R$id;
import com.cb.homeui.R$layout;
import com.hjq.shape.view.ShapeTextView;
import com.ui.view.StateLayout;
import com.ui.view.cardstack.CardStackView;

public final class FragmentFeedReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ShapeTextView noUserTv;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentFeedReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ShapeTextView noUserTv,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.noUserTv = noUserTv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams for the root, and attaching is left
    // to the attachToParent branch; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R$layout.fragment_feed_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedReviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R$id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R$id.no_user_tv;
      ShapeTextView noUserTv = ViewBindings.findChildViewById(rootView, id);
      if (noUserTv == null) {
        break missingId;
      }

      id = R$id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type makes bind
      // throw ClassCastException here.
      return new FragmentFeedReviewBinding((ConstraintLayout) rootView, cardStackView, noUserTv,
          stateLayout);
    }
    // Reached only by a break, so id holds the first ID whose lookup gave null; if no_user_tv and
    // state_layout were both absent, the message names no_user_tv because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
