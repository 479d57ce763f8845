/*
 * Bottom dialog that builds one full-width row per string in the "options" bundle entry, followed
 * by a cancel row that dismisses the dialog. A row click casts the stored listener to
 * OptionClickData and passes its adapter, item, holder, the view and the row index to
 * StrangerAdapter.onOptionClick. Rows are split by thin lines, with a thicker gap before cancel.
 * For example, options {"A","B"} give A, a 0.5 line, B, a 6 line, then Cancel.
 */
package com.cb.base.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clicklistener.OptionClickData;

import com.cb.base.R;
import com.cb.chat.adapter.StrangerAdapter;

public class BottomOptionDialog extends BaseBottomDialog {

    private String[] options;

    private OptionClickListener click;

    /**
     * Cached screen width; 0 means it has not been read yet.
     */
    private int width = 0;

    /**
     * Needs options to be set by parseBundle first. An empty array yields only the cancel row.
     */
    private void addView(ViewGroup parent) {
        for (int i = 0; i < options.length; i++) {
            parent.addView(generateTextView(i, options[i]));
            if (i == options.length - 1) {
                parent.addView(generateLine(6));
            } else {
                parent.addView(generateLine(0.5f));
            }
        }
        parent.addView(generateCancelTextView());
    }

    private TextView generateCancelTextView() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setWidth(getWidth());
        text.setHeight(dip2px(getContext(), 60));
        text.setTextSize(14);
        text.setTextColor(Color.parseColor("#333333"));
        text.setText(R.string.cancel);
        text.setOnClickListener(v -> dismissDialog());
        return text;
    }

    /**
     * heightRate is passed to dip2px for the line height, so 0.5 and 6 are dp values.
     */
    private View generateLine(float heightRate) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWidth(), dip2px(getContext(), heightRate));
        View line = new View(getContext());
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return line;
    }

    /**
     * id is the row's position in options and is what onOptionClick receives.
     */
    private TextView generateTextView(int id, String content) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(getWidth());
        textView.setHeight(dip2px(getContext(), 60));
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(content);
        textView.setOnClickListener(v -> {
            if (click != null) {
                OptionClickData obj = (OptionClickData) click;
                StrangerAdapter.onOptionClick(obj.adapter, obj.item, obj.holder, v, id);
            }
        });
        return textView;
    }

    /**
     * Reads the display width on first use through the dialog's window, so the dialog must exist.
     * That holds in initView, which is where every row is built.
     */
    private int getWidth() {
        if (width == 0) {
            width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }
        return width;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.dialog_bottom_options, viewGroup, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@NonNull View view) {
        LinearLayout parent = view.findViewById(R.id.linear_layout);
        addView(parent);
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        options = bundle.getStringArray("options");
    }

    public void setClick(OptionClickListener click) {
        this.click = click;
    }

    public interface OptionClickListener {
    }
}
