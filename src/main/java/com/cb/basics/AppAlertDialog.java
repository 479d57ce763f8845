/*
 * Centered confirm/cancel dialog at 0.9 of the width. Its message and button labels come from the
 * arguments bundle and replace the layout's defaults only when non-empty. Confirm calls the
 * optional listener and then dismisses; cancel only dismisses.
 */
package com.cb.basics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;

public class AppAlertDialog extends BaseCenterDialog {
    private ButtonClickListener listener;

    private String message = "";
    private String cancelText = "";
    private String confirmText = "";

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_app_alert, container, false);
    }

    @Override
    public void initData() {

    }

    /**
     * Missing bundle keys make getString return null, which TextUtils.isEmpty treats as empty, so
     * the layout text stays.
     */
    @Override
    public void initView(@NonNull View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        // The listener runs before dismissal, and a null listener still dismisses.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissDialog();
        });
        if (!TextUtils.isEmpty(message)) {
            TextView tv = view.findViewById(R.id.tv_message);
            tv.setText(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            TextView tv = view.findViewById(R.id.tv_cancel);
            tv.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            TextView tv = view.findViewById(R.id.tv_confirm);
            tv.setText(confirmText);
        }
    }

    /**
     * A null bundle keeps the empty defaults.
     */
    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            message = bundle.getString("message");
            cancelText = bundle.getString("cancelText");
            confirmText = bundle.getString("confirmText");
        }
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {

        void onConfirm();
    }
}
