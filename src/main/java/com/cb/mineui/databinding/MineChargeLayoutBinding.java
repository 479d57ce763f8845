/*
 * Binds eleven views, found by id under whatever root is passed in, to public final fields. Unlike
 * the activity bindings above, the root is kept as a plain View and never cast, so bind accepts
 * any container that holds these ids. inflate builds the layout unattached, attaches it to the
 * parent on request and calls bind. bind searches for each id in turn and throws with the name of
 * the first missing one.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

/** Holds the views of mine_charge_layout, found under any root that contains them. */
public final class MineChargeLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; getRoot returns it unchanged, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImageLevel;

  @NonNull
  public final LinearLayout llDiamondLayout;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlMyCard;

  @NonNull
  public final RelativeLayout rlMyCoins;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDes;

  @NonNull
  public final TextView tvLevelSub;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is null.
   */
  private MineChargeLayoutBinding(@NonNull View rootView, @NonNull ImageView ivImageLevel,
      @NonNull LinearLayout llDiamondLayout, @NonNull ProgressBar pbLevel,
      @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlMyCard,
      @NonNull RelativeLayout rlMyCoins, @NonNull TextView tvCardNum, @NonNull TextView tvCoinNum,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDes, @NonNull TextView tvLevelSub) {
    this.rootView = rootView;
    this.ivImageLevel = ivImageLevel;
    this.llDiamondLayout = llDiamondLayout;
    this.pbLevel = pbLevel;
    this.rlLevel = rlLevel;
    this.rlMyCard = rlMyCard;
    this.rlMyCoins = rlMyCoins;
    this.tvCardNum = tvCardNum;
    this.tvCoinNum = tvCoinNum;
    this.tvLevel = tvLevel;
    this.tvLevelDes = tvLevelDes;
    this.tvLevelSub = tvLevelSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static MineChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.mine_charge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChargeLayoutBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so on a break it still holds the id that was not found.
    int id;
    // Any null lookup jumps out of this block to the throw below; the block cannot fall off its
    // end, because it ends in a return.
    missingId: {
      // The search order follows the alphabetical field names, so with iv_image_level and tv_level
      // both missing, the message names iv_image_level.
      id = R.id.iv_image_level;
      ImageView ivImageLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLevel == null) {
        break missingId;
      }

      id = R.id.ll_diamond_layout;
      LinearLayout llDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondLayout == null) {
        break missingId;
      }

      // pb_level must resolve to a ProgressBar, because the generic result of findChildViewById is
      // cast to the declared type at this assignment.
      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_my_card;
      RelativeLayout rlMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCard == null) {
        break missingId;
      }

      id = R.id.rl_my_coins;
      RelativeLayout rlMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_des;
      TextView tvLevelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDes == null) {
        break missingId;
      }

      id = R.id.tv_level_sub;
      TextView tvLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSub == null) {
        break missingId;
      }

      return new MineChargeLayoutBinding(rootView, ivImageLevel, llDiamondLayout, pbLevel, rlLevel,
          rlMyCard, rlMyCoins, tvCardNum, tvCoinNum, tvLevel, tvLevelDes, tvLevelSub);
    }
    // getResourceName resolves the failed id into its full resource name, for example one ending
    // in id/tv_coin_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
