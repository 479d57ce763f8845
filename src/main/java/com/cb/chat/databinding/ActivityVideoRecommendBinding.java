/*
 * Wraps an existing view tree whose root is a FrameLayout. Unlike the bindings built through
 * inflate and bind, all lookups here run in the constructor with findViewById. bind only casts and
 * constructs, so it throws ClassCastException when the root is of another type.
 */
package com.cb.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of activity_video_recommend. */
public final class ActivityVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView tvHistoryRecommend;
  @NonNull
  public final LinearLayout llNewGuide;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityVideoRecommendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById searches rootView itself and all of its descendants and returns the first match
    // for each id.
    ivBack = rootView.findViewById(R.id.ivBack);
    ivMore = rootView.findViewById(R.id.ivMore);
    tvHistoryRecommend = rootView.findViewById(R.id.tvHistoryRecommend);
    llNewGuide = rootView.findViewById(R.id.llNewGuide);
    lottieView = rootView.findViewById(R.id.lottieView);
    refreshLayout = rootView.findViewById(R.id.refreshLayout);
    viewPager2 = rootView.findViewById(R.id.viewPager2);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecommendBinding bind(@NonNull View rootView) {
    // This binding has no inflate method, so callers inflate the layout themselves before calling
    // bind.
    return new ActivityVideoRecommendBinding((FrameLayout) rootView);
  }
}
