/*
 * View binding for the fragment_conversation layout, holding its ConstraintLayout root and six
 * required child views. Both inflate overloads inflate without attaching and then call bind. bind
 * looks up each child by id and throws if any is missing, so a constructed binding never holds a
 * null view.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.hjq.shape.view.ShapeTextView;
import com.ui.view.RecyclerViewAtViewPager2;
import com.ui.view.StateLayout;

/**
 * 对话列表页面
 */
public final class FragmentConversationBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout root must
     * be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ShapeTextView btnOpenNotification;

    @NonNull
    public final RelativeLayout openNotificationLayout;

    @NonNull
    public final RecyclerViewAtViewPager2 recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tv1;

    private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView btnClose, @NonNull ShapeTextView btnOpenNotification,
                                        @NonNull RelativeLayout openNotificationLayout,
                                        @NonNull RecyclerViewAtViewPager2 recyclerView,
                                        @NonNull StateLayout stateLayout, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOpenNotification = btnOpenNotification;
        this.openNotificationLayout = openNotificationLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against a container.
     */
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, then adds the root manually. parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before the null check, so a break leaves id at the first
     * missing view. Checks run in field order, and only that first miss is reported.
     */
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_open_notification;
            ShapeTextView btnOpenNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenNotification == null) {
                break missingId;
            }

            id = R.id.open_notification_layout;
            RelativeLayout openNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (openNotificationLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            return new FragmentConversationBinding((ConstraintLayout) rootView, btnClose,
                    btnOpenNotification, openNotificationLayout, recyclerView, stateLayout, tv1);
        }
        // getResourceName gives the package:type/name form. A missing state_layout, for example,
        // produces "Missing required view with ID: <package>:id/state_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
