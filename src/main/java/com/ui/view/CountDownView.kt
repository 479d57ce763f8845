/*
 * Shows the time left as hours, minutes and seconds, redrawn once a second by a CountDownTimer
 * that startCountDown creates. The text is set at once, then on each tick, and to zero at the end.
 * A new start cancels the running timer so two never write the text, and detaching from the window
 * cancels it too.
 */
package com.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A "hh:mm:ss" countdown: startCountDown(ms) counts down to zero, once a second. */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var timer: CountDownTimer? = null
    private var colonSize = 0f
    private var colonColor = 0

    /** Text size in sp. */
    override fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTextColonSize(size: Float) {
        colonSize = size
    }

    fun setTextColonColor(color: Int) {
        colonColor = color
    }

    fun startCountDown(millis: Long) {
        timer?.cancel()
        show(millis)
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(left: Long) = show(left)
            override fun onFinish() = show(0)
        }.start()
    }

    private fun show(millis: Long) {
        // Seconds are truncated and hours have no cap, so 3,725,999 ms shows 01:02:05.
        val s = millis / 1000
        text = String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }
}
