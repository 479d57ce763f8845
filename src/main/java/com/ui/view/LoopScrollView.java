/*
 * Draws its drawable as a column of tiles the width of the view and moves them up by one tile
 * every 20 seconds, repeating forever, so the picture seems to scroll without end. The linear
 * animator runs from 0 to 1, each value becomes the offset fraction and triggers a redraw. It
 * starts on attach only when there is a drawable and is cancelled on detach.
 */
package com.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Background that scrolls its image (android:src) upwards without end, one copy after the other. */
public class LoopScrollView extends View {
    private final Drawable image;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float offset;

    public LoopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        image = a.getDrawable(0);
        a.recycle();
        animator.setDuration(20000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * Keeps the drawable's aspect ratio at the view's width: a 100×50 image in a 300-wide view
     * gives a tile 150 high. Without an intrinsic size the tile fills the view's height.
     */
    private int tileHeight() {
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        return w > 0 && h > 0 ? getWidth() * h / w : getHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (image != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tile = image == null ? 0 : tileHeight();
        if (tile <= 0) {
            return;
        }
        // Starting up to one tile above the top and stepping down by one tile covers the whole
        // height, whatever the offset.
        for (int top = -Math.round(offset * tile); top < getHeight(); top += tile) {
            image.setBounds(0, top, getWidth(), top + tile);
            image.draw(canvas);
        }
    }
}
