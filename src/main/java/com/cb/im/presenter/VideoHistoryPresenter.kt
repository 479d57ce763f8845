package com.cb.im.presenter

import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.PlayHistoryEntity
import com.net.httpworker.entity.anchor.AnchorData
import ui.VideoHistoryView
import session.UserSession
import params.RequestParams

class VideoHistoryPresenter : BaseUIPresenter<VideoHistoryView>() {

    private val userModel: UserModel by lazy {
        UserModel(null)
    }

    /**
     * isLiked starts false and flips on every successful response, so the first counts +1 and the
     * next counts −1.
     */
    private var isLiked = false
    /**
     * Blocks a second like request while one is still in flight.
     */
    private var isDoLike = false

    var anchorData = MutableLiveData<AnchorData>()

    /** 我的历史浏览记录 */
    fun getHistoryRecords(page: Int) {
        userModel.execute(userModel.userService.getCardListOrder(RequestParams().apply { put(page, "page") }.body()), userModel.lifecycle, object : ResponseCallback<PlayHistoryEntity>(null) {
            override fun onResponse(response: BaseResponse<PlayHistoryEntity>?) {
                response?.let {
                    if (it.isSuccess()) {
                        // A total of 0 shows the empty state. Null data goes to onHistoryList,
                        // because null == 0 is false. Unsuccessful responses leave the view
                        // unchanged; a failed request shows the empty state.
                        if (it.data?.total == 0) {
                            view?.showEmpty()
                        } else {
                            view?.onHistoryList(it.data)
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
                view?.showEmpty()
            }
        })
    }

    override fun start() {
    }

    override fun onDetach() {
    }


    /**点赞*/
    fun like(userId: Int, videoId: Int, likeCount: Int, pos: Int) {
        /**不能给自己点赞*/
        if (userId.toString().equals(UserSession.getInstance().uid, false)) {
            return
        }
        if (isDoLike) {
            return
        }
        isDoLike = true

        userModel.likeUser(userId.toString(), "video_content_page", object : ResponseCallback<Any>(null) {

            override fun onResponse(response: BaseResponse<Any>?) {
                // A like the server refused changes nothing. Example: likeCount 10 becomes 11 when
                // isLiked turns true and 9 when it turns false.
                if (response?.isSuccess != true) {
                    isDoLike = false
                    return
                }
                isLiked = !isLiked
                val newCount = if (isLiked) {
                    likeCount + 1
                } else {
                    likeCount - 1
                }
                view?.updateLikeCount(userId, pos, newCount)
                isDoLike = false

            }

            override fun onError(e: Throwable?) {
                // Releases the guard so the next tap can send a request.
                isDoLike = false

            }
        })
    }


}
