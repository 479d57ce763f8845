/*
 * Listener told when an ad changes full-screen state and when it is dismissed.
 */
package app.ui.listener

interface AdCallback {
    /**
     * 广告状态改变
     */
    fun onAdStateChanged(isFullScreen: Boolean)

    /**
     * 广告消失
     */
    fun onAdDismiss()
}
