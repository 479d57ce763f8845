package com.cb.advert

/**
 * The app's ads as the other screens ask for them (page, placement). The ads area (store and ads) is not
 * built yet: until it writes this factory, no ad shows (README).
 */
object AdvertFactory {
    fun showAdvert(page: String, placement: String) {
    }
}
