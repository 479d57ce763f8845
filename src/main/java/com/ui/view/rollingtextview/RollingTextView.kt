package com.ui.view.rollingtextview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.ui.view.rollingtextview.strategy.CharOrderStrategy
import com.ui.view.rollingtextview.strategy.Direction
import com.ui.view.rollingtextview.strategy.Strategy

/**
 * Text whose characters roll to their new values: a new text (right-aligned to the old one; '\u0000' is
 * the empty character) rolls each character through the character orders that were added, as the
 * strategy says, over animationDuration. text is the newest text at once. Size and colour come from
 * android:textSize and android:textColor, the first text from android:text.
 */
class RollingTextView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var animationDuration: Long = 750
    var animationInterpolator: Interpolator = LinearInterpolator()
    var charStrategy: CharOrderStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN)

    private val charOrder = mutableListOf<Char>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: CharSequence = ""
    private var shown: String = ""
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text))
        paint.textSize = a.getDimension(0, 16 * resources.displayMetrics.scaledDensity)
        paint.color = a.getColor(1, Color.BLACK)
        target = a.getText(2) ?: ""
        shown = target.toString()
        a.recycle()
    }

    /** Adds characters (in rolling order) to the ones a character rolls through. */
    fun addCharOrder(order: Iterable<Char>) {
        order.forEach { if (it !in charOrder) charOrder.add(it) }
    }

    var text: CharSequence
        get() = target
        set(value) {
            val from = shown
            val to = value.toString()
            target = value
            animator?.cancel()
            val width = maxOf(from.length, to.length)
            val paths = from.padStart(width, '\u0000').zip(to.padStart(width, '\u0000')) { a, b -> charStrategy.path(a, b, charOrder) }
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration
                interpolator = animationInterpolator
                addUpdateListener { animation ->
                    val progress = animation.animatedFraction
                    shown = paths.map { it[Math.round(progress * (it.size - 1))] }.filter { it != '\u0000' }.joinToString("")
                    requestLayout()
                    invalidate()
                }
                start()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = paint.fontMetrics
        val width = paint.measureText(target.toString()).coerceAtLeast(paint.measureText(shown)) + paddingLeft + paddingRight
        val height = metrics.descent - metrics.ascent + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(Math.ceil(width.toDouble()).toInt(), widthMeasureSpec),
            resolveSize(Math.ceil(height.toDouble()).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width - paddingRight - paint.measureText(shown)
        canvas.drawText(shown, x, paddingTop - paint.fontMetrics.ascent, paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
