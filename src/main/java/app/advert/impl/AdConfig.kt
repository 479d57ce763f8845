/*
 * A singleton holding mutable ad settings for the whole process: ad unit id arrays per format
 * (null until set), load, show and fail limits, and load timeouts.
 */
package app.advert.impl

object AdConfig {
    var splashAdUnitIds:       Array<String>? = null
    var interstitialAdUnitIds: Array<String>? = null
    var rewardAdUnitIds:       Array<String>? = null
    var bannerAdUnitIds:       Array<String>? = null
    var nativeAdUnitIds:       Array<String>? = null

    var splashLoadLimit:   Int = 6;   var splashShowLimit:   Int = 6;   var splashFailLimit:   Int = 2
    var interstitialLoadLimit: Int = 6; var interstitialShowLimit: Int = 6; var interstitialFailLimit: Int = 2
    var rewardLoadLimit:   Int = 6;   var rewardShowLimit:   Int = 6;   var rewardFailLimit:   Int = 2

    var splashTimeoutMillis:       Long = 60_000L
    var interstitialTimeoutMillis: Long = 60_000L
    var rewardTimeoutMillis:       Long = 30_000L

    /**
     * Defaults to false, so SplashAdListener.onAdLoaded never shows a splash until something sets
     * it true.
     */
    var splashAllowed: Boolean = false
}
