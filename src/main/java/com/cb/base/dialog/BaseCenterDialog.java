package com.cb.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog in the middle of the screen. A subclass gives its view (getRootView), reads the arguments
 * (parseBundle), then sets up its views (initView) and data (initData); showDialog shows it over the
 * activity that the context is.
 */
public abstract class BaseCenterDialog extends DialogFragment {
    private boolean canceledOnTouchOutside = true;

    public abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public abstract void initView(View view);

    public void parseBundle(Bundle bundle) {
    }

    /** Width as a share of the screen's; 0 keeps the layout's own. */
    public float setDialogWidthRate() {
        return 0.8f;
    }

    /** Height as a share of the screen's; 0 keeps the layout's own. */
    public float setDialogHeightRate() {
        return 0f;
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    /** Whether back press closes the dialog. */
    public void setDialogCancelable(boolean cancel) {
        setCancelable(cancel);
    }

    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void showDialog(Context context, Bundle bundle) {
        setArguments(bundle);
        show(((FragmentActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parseBundle(getArguments());
        View view = getRootView(inflater, container);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        window.setLayout(setDialogWidthRate() > 0 ? (int) (width * setDialogWidthRate()) : ViewGroup.LayoutParams.WRAP_CONTENT,
                setDialogHeightRate() > 0 ? (int) (height * setDialogHeightRate()) : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity());
    }
}
