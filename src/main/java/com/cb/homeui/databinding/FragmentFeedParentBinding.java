/*
 * Gives the fragment_feed_parent layout typed, final fields for its seven required children, so
 * callers reach them without findViewById. inflate builds the view tree and passes its root to
 * bind. bind finds each child by id in a fixed order, returns a binding only when all are found,
 * and casts the root to ConstraintLayout. When a lookup comes back null, id still names that view,
 * and its resource name is put into a NullPointerException. A layout that lacks any of the seven
 * views therefore fails at bind time, not later when a field is read.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.homeui.R;

/** Holds the views of fragment_feed_parent. */
public final class FragmentFeedParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView countryRecyclerview;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation without a cast.
   */
  @NonNull
  public final LottieAnimationView dayBoxBtn;

  @NonNull
  public final TextView dayBoxStatusTv;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView rankBtn;

  private FragmentFeedParentBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView countryRecyclerview, @NonNull LottieAnimationView dayBoxBtn, @NonNull TextView dayBoxStatusTv, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivFilter, @NonNull ImageView rankBtn) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.countryRecyclerview = countryRecyclerview;
    this.dayBoxBtn = dayBoxBtn;
    this.dayBoxStatusTv = dayBoxStatusTv;
    this.fragmentContainerView = fragmentContainerView;
    this.ivFilter = ivFilter;
    this.rankBtn = rankBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the next lines add the root themselves when asked,
    // so bind sees the same root on both paths.
    View root = inflater.inflate(R.layout.fragment_feed_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedParentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. break missingId jumps past the return with id still naming the
    // first view not found. For example, a layout without rank_btn passes the first six lookups
    // and then reports rank_btn.
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.day_box_btn;
      LottieAnimationView dayBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxBtn == null) {
        break missingId;
      }

      id = R.id.day_box_status_tv;
      TextView dayBoxStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxStatusTv == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rank_btn;
      ImageView rankBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentFeedParentBinding((ConstraintLayout) rootView, coordinatorLayout, countryRecyclerview, dayBoxBtn, dayBoxStatusTv, fragmentContainerView, ivFilter, rankBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
