package com.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A button of a text and its icon (the icon as a compound drawable). */
class IconButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
