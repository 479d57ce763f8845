package app.ui.listener

import app.advert.impl.AdInfo

/**
 * Every AdInfo argument may be null, including the one passed to onPlayEnd.
 */
interface LoadCallback {
    /**
     * The ad played to its end.
     */
    fun onPlayEnd(info: AdInfo?)

    /**
     * The ad was clicked.
     */
    fun onClicked()

    /**
     * The ad could not be shown (no unit, an unknown format or a play error).
     */
    fun onFailed()

    /**
     * The ad is shown.
     */
    fun onShown(info: AdInfo?)

    /**
     * The ad closed.
     */
    fun onClosed(info: AdInfo?)

    /**
     * The ad's video started.
     */
    fun onPlayStart()

    /**
     * The reward was granted.
     */
    fun onRewardGranted(info: AdInfo?)
}
