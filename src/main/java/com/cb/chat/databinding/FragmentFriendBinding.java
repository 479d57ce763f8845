/*
 * Binds a layout of a RelativeLayout, a count TextView, a SmartRefreshLayout, a RecyclerView and a
 * StateLayout. inflate creates the tree and hands its root to bind. bind finds the five children
 * in order and throws naming the first one missing. Only then does the private constructor receive
 * them, along with the root cast to LinearLayout. The fields are final, so binding a different
 * tree needs a new call to bind.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.StateLayout;

/** Holds the views of fragment_friend. */
public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout friendNewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvNewCount;

  /**
   * Reached only from bind, so every argument was found.
   */
  private FragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout friendNewLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TextView tvNewCount) {
    this.rootView = rootView;
    this.friendNewLayout = friendNewLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tvNewCount = tvNewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and with attaching off, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. A given parent still
    // supplies the root's layout params, and addView attaches it.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so a layout missing both friend_new_layout and tv_new_count
      // reports friend_new_layout, the first one checked.
      id = R.id.friend_new_layout;
      RelativeLayout friendNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendNewLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Looked up by the id state_layout, so the layout must declare that id whatever the field is
      // called.
      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new FragmentFriendBinding((LinearLayout) rootView, friendNewLayout, recyclerView, refreshLayout, stateLayout, tvNewCount);
    }
    // Turns the failed id into its full resource name; for example, the message ends in
    // :id/tv_new_count when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
