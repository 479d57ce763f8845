/*
 * View binding for the item_conversation_header layout, holding a LinearLayout root and twelve
 * required child views. These split into an ad-prefixed group (image, message, name, new count,
 * time and its container clAdLayout), an office group (officeImg, officeLayout) and tv-prefixed
 * message, name, new count and time views. inflate always inflates unattached, optionally adds the
 * root to the parent, then calls bind. bind finds each child by id and fails fast on the first one
 * missing, so every public field is non-null once the binding exists.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemConversationHeaderBinding implements ViewBinding {
    /**
     * getRoot returns this. bind casts the given view to LinearLayout, so the layout root must be
     * that type or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView adImg;

    /**
     * EmojiTextView, not a plain TextView. bind resolves the id as that type, so the view in the
     * layout must match.
     */
    @NonNull
    public final EmojiTextView adMessage;

    @NonNull
    public final TextView adName;

    @NonNull
    public final ShapeTextView adNewCount;

    @NonNull
    public final TextView adTime;

    /**
     * Container for the ad-prefixed views. Being a ConstraintLayout, its type must match the
     * layout for the cast to succeed.
     */
    @NonNull
    public final ConstraintLayout clAdLayout;

    @NonNull
    public final RoundedImageView officeImg;

    @NonNull
    public final ConstraintLayout officeLayout;

    /**
     * Like adMessage, this is an EmojiTextView.
     */
    @NonNull
    public final EmojiTextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvNewCount;

    @NonNull
    public final TextView tvTime;

    private ItemConversationHeaderBinding(@NonNull LinearLayout rootView,
                                          @NonNull RoundedImageView adImg,
                                          @NonNull EmojiTextView adMessage, @NonNull TextView adName,
                                          @NonNull ShapeTextView adNewCount, @NonNull TextView adTime,
                                          @NonNull ConstraintLayout clAdLayout,
                                          @NonNull RoundedImageView officeImg,
                                          @NonNull ConstraintLayout officeLayout,
                                          @NonNull EmojiTextView tvMessage, @NonNull TextView tvName,
                                          @NonNull ShapeTextView tvNewCount, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.adImg = adImg;
        this.adMessage = adMessage;
        this.adName = adName;
        this.adNewCount = adNewCount;
        this.adTime = adTime;
        this.clAdLayout = clAdLayout;
        this.officeImg = officeImg;
        this.officeLayout = officeLayout;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNewCount = tvNewCount;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout_ parameters are not applied against any container.
     */
    @NonNull
    public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate runs with attachToRoot false and then adds the root itself when asked. A null parent
     * with attachToParent true fails at addView.
     */
    @NonNull
    public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order matches the fields, so the first absent id in that order is the one
     * reported. For example, if tv_name is missing but tv_time is also absent, only tv_name
     * appears in the error.
     */
    @NonNull
    public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.ad_img;
            RoundedImageView adImg = ViewBindings.findChildViewById(rootView, id);
            if (adImg == null) {
                break missingId;
            }

            id = R.id.ad_message;
            EmojiTextView adMessage = ViewBindings.findChildViewById(rootView, id);
            if (adMessage == null) {
                break missingId;
            }

            id = R.id.ad_name;
            TextView adName = ViewBindings.findChildViewById(rootView, id);
            if (adName == null) {
                break missingId;
            }

            id = R.id.ad_new_count;
            ShapeTextView adNewCount = ViewBindings.findChildViewById(rootView, id);
            if (adNewCount == null) {
                break missingId;
            }

            id = R.id.ad_time;
            TextView adTime = ViewBindings.findChildViewById(rootView, id);
            if (adTime == null) {
                break missingId;
            }

            id = R.id.cl_ad_layout;
            ConstraintLayout clAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (clAdLayout == null) {
                break missingId;
            }

            id = R.id.office_img;
            RoundedImageView officeImg = ViewBindings.findChildViewById(rootView, id);
            if (officeImg == null) {
                break missingId;
            }

            id = R.id.office_layout;
            ConstraintLayout officeLayout = ViewBindings.findChildViewById(rootView, id);
            if (officeLayout == null) {
                break missingId;
            }

            id = R.id.tv_message;
            EmojiTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new_count;
            ShapeTextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemConversationHeaderBinding((LinearLayout) rootView, adImg, adMessage, adName,
                    adNewCount, adTime, clAdLayout, officeImg, officeLayout, tvMessage, tvName,
                    tvNewCount, tvTime);
        }
        // id still holds the failed lookup's value. getResourceName turns it into a readable
        // package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
