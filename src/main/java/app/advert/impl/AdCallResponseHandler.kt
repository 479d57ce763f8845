/*
 * Handles an HTTP response by asking AdvertFactory to try an ad under the "ad_call" tag; errors
 * are dropped.
 */
package app.advert.impl

import com.cb.advert.AdvertFactory
import com.cb.http.BaseResponse
import network.ResponseCallback

class AdCallResponseHandler(
    private val placement: String,
    private val onShow: () -> Unit,
    private val onFallback: () -> Unit
) : ResponseCallback<Any>(null) {
    private val tag = "ad_call"

    override fun onSuccess(response: BaseResponse<Any>?) {
        // A null response or any code other than "1000" shows nothing and calls neither onShow nor
        // onFallback.
        if (response != null && response.errorCode == "1000") {
            AdvertFactory.tryShowAd(tag, placement, onShow, onFallback)
        }
    }

    override fun onError(e: Throwable?) {
        // Errors are ignored.
    }
}
