package com.ui.view.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/** The player of the video pages (the video pager and the single-video screen), with its start button. */
class SampleCoverVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GSYVideoView(context, attrs)
