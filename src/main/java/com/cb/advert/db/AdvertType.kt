package com.cb.advert.db

/** The formats of ad units. */
enum class AdvertType(val value: Int) {
    REWARD_VIDEO(1),
    REWARD_INTERSTITIAL(2),
    INTERSTITIAL(3),
    UNKNOWN(0)
}
