/*
 * Shows a loading spinner with one line of text. showDialog(context, text) puts the text in a
 * Bundle under "loadingText", parseBundle reads it back into loadingText, and initView writes
 * loadingText into tv_loading. setLoadingText changes the text later.
 */
package com.cb.basics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cb.base.dialog.BaseCenterDialog;

/** A spinner with a line of text while something loads; LoadingDialogHelper keeps at most one. */
public class LoadingDialog extends BaseCenterDialog {
    /**
     * Starts empty, and parseBundle falls back to the same empty string, so initView has text to
     * show when no bundle or key arrives.
     */
    private String loadingText = "";
    private TextView textView;

    @Override
    public float setDialogWidthRate() {
        return 0f;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        if (bundle != null) {
            loadingText = bundle.getString("loadingText", "");
        }
    }

    @Override
    public void initView(View view) {
        textView = view.findViewById(R.id.tv_loading);
        textView.setText(loadingText);
    }

    @Override
    public void initData() {
    }

    public void showDialog(Context context, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("loadingText", text);
        // An outside tap does not close the loading dialog.
        setDialogCanceledOnTouchOutside(false);
        showDialog(context, bundle);
    }

    public void setLoadingText(String text) {
        loadingText = text;
        // Before initView has run, textView is null. The text is only stored then, and initView
        // shows it.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
