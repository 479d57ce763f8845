/*
 * Sends fetched user data to analytics through trackUser; a null data payload and any error are
 * ignored.
 */
package com.cb.mineui.activity

import network.ResponseCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.UserData
import analytics.AnalyticsTracker

class UserInfoCallback : ResponseCallback<UserData>() {
    override fun onSuccess(response: BaseResponse<UserData>) {
        val data = response.data ?: return
        AnalyticsTracker.trackUser(data.toTrackMap())
    }

    override fun onError(e: Throwable?) {
    }
}
