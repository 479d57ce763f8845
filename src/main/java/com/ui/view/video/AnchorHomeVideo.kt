package com.ui.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/** The anchor profile's album player; the album page shows its own play control, so the player's start button is hidden. */
class AnchorHomeVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GSYVideoView(context, attrs) {
    init {
        startButton.visibility = View.GONE
    }
}
