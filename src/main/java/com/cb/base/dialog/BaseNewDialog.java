package com.cb.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog in the middle of the screen that, unlike BaseCenterDialog, is no fragment: showDialog makes its
 * view (getLayoutId) over the activity, hands over the arguments, then lets the subclass set it up
 * (initView).
 */
public abstract class BaseNewDialog {
    private Dialog dialog;
    private Bundle arguments;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public Bundle getArguments() {
        return arguments;
    }

    public void showDialog(FragmentActivity activity, Bundle bundle) {
        arguments = bundle;
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(view);
        initView(view);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
