/*
 * Drives the video recommendation view through UserModel: unlocking a card, liking a user and
 * loading an anchor profile. cardOrder sends an unlock request tagged with source 16, and
 * CardOrderCallback reports whether enough cards were available. like ignores self-likes and any
 * tap made while a request is still in flight. Each successful like shows the count one higher or
 * one lower in turn. getUserProfile sends the anchor detail to the view and to anchorData.
 */
package com.cb.im.presenter

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.anchor.AnchorData
import ui.VideoRecommendView
import session.UserSession

class VideoRecommendPresenter : BaseUIPresenter<VideoRecommendView>() {

    private val userModel: UserModel by lazy {
        UserModel(null)
    }

    /**
     * One flag for the whole presenter, shared by every userId and video it handles.
     */
    private var isLiked = false
    /**
     * True while a like request is in flight; each response path clears it.
     */
    private var isDoLike = false

    var anchorData = MutableLiveData<AnchorData>()

    override fun start() {
    }

    override fun onDetach() {
    }


    /**投放卡片*/
    fun cardOrder(anchorId: String?, videoId: Int, cardType: String) {
        val bundle =Bundle()
        bundle.putInt("source",16)
        // A non-numeric anchorId makes toInt throw, and a null anchorId is passed on as null.
        userModel.unlockCard(anchorId?.toInt(), videoId, "", cardType, null, CardOrderCallback(bundle, this))
    }
    /**点赞*/
    fun like(userId: Int, videoId: Int, likeCount: Int) {
        /**不能给自己点赞*/
        if (userId.toString().equals(UserSession.getInstance().uid, false)) {
            return
        }
        // A second tap before the first response arrives is dropped, not queued.
        if (isDoLike) {
            return
        }
        isDoLike = true
        userModel.likeUser(userId.toString(), "anchor_profile_page", object : ResponseCallback<Any>(null) {
            override fun onResponse(response: BaseResponse<Any>?) {
                // A like the server refused changes nothing.
                if (response?.isSuccess != true) {
                    isDoLike = false
                    return
                }
                // Example: with likeCount 5, the first success shows 6 and the next success, again
                // given 5, shows 4.
                isLiked = !isLiked
                val newCount = if (isLiked) {
                    likeCount + 1
                } else {
                    likeCount - 1
                }
                // The view is updated by videoId, although the like was sent for userId.
                view?.updateLikeCount(videoId, newCount)
                isDoLike = false
            }

            override fun onError(e: Throwable?) {
                isDoLike = false
            }
        })
    }

    fun getUserProfile(userId: Int) {
        userModel.loadAnchorDetail(userId, object : UserModel.DataCallback<AnchorData> {
            override fun onResult(data: AnchorData?) {
                view?.onRemoteInfo(data)
                // A null result is passed on to both the view and anchorData.
                anchorData.value = data
            }
        })
    }
}
