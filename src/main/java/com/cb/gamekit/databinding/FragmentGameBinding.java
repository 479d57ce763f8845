/*
 * A view binding for fragment_game. bind looks up the four required child views by id under a root
 * FrameLayout and keeps them in final fields, and both inflate methods inflate the layout and then
 * go through bind. A missing view stops binding with a NullPointerException that names that view's
 * resource.
 */
package com.cb.gamekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.gamekit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of fragment_game. */
public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hotGameRecycler;

  @NonNull
  public final LinearLayout myGameLayout;

  @NonNull
  public final RecyclerView myGameRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGameBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView hotGameRecycler,
      @NonNull LinearLayout myGameLayout, @NonNull RecyclerView myGameRecycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.hotGameRecycler = hotGameRecycler;
    this.myGameLayout = myGameLayout;
    this.myGameRecycler = myGameRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching and then added by hand,
    // so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.hot_game_recycler;
      RecyclerView hotGameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotGameRecycler == null) {
        break missingId;
      }

      id = R.id.my_game_layout;
      LinearLayout myGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myGameLayout == null) {
        break missingId;
      }

      id = R.id.my_game_recycler;
      RecyclerView myGameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myGameRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so calling bind on a view of another type throws
      // ClassCastException.
      return new FragmentGameBinding((FrameLayout) rootView, hotGameRecycler, myGameLayout,
          myGameRecycler, refreshLayout);
    }
    // Reached only through a break. For example, if hot_game_recycler is found but my_game_layout
    // is absent, the message names my_game_layout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
