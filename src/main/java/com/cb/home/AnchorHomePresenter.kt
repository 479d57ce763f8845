/*
 * Backs an anchor profile page by loading the profile, call price and profile marks, and by
 * handling likes, album unlocks and gift sending, with every result published through
 * MutableLiveData fields. Profile data arrives in anchorData from getUserProfile, and like() and
 * the start() observer then edit that same object in place, so like counts only change after a
 * profile has loaded. Sending a gift goes through the gift provider first, then builds an IM
 * message, stores it locally, posts it to the server and finally writes the send status back.
 * isLiked and isDoLike are the shared flags that keep the local like state and the single
 * in-flight like request consistent.
 */
package com.cb.home

import network.ResponseCallback
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.CallRepo
import com.cb.http.repository.MessageRepo
import com.cb.http.repository.ReportRepo
import com.cb.http.repository.UserRepo
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.handler.ThreadPool
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.CallPriceData
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.anchor.AnchorCommentEntity
import com.net.httpworker.entity.anchor.AnchorData
import chat.ChatMessage
import chat.Conversation
import session.UserSession
import org.json.JSONObject
import params.RequestParams

class AnchorHomePresenter : BaseNoUIPresenter() {
    /**
     * Created on first use and bound to this presenter's lifecycle; getAnchorComments, like and
     * getUserProfile all send their requests through it.
     */
    private val userModel by lazy { UserModel(this.lifecycle) }
    val anchorData by lazy { MutableLiveData<AnchorData>() }
    val callPriceData by lazy { MutableLiveData<CallPriceData>() }
    val anchorCommentData by lazy { MutableLiveData<AnchorCommentEntity>() }
    val likeData by lazy { MutableLiveData<AnchorData>() }
    val likeNumData by lazy { MutableLiveData<Int>() }
    val buySubscribeEvent by lazy { MutableLiveData<Boolean>() }
    val giftSendResult by lazy { MutableLiveData<Boolean>() }
    private var isLiked = false //UI点赞状态
    private var isDoLike = false //与服务器交互点赞中，不能让用户快速点击
    val fold by lazy { MutableLiveData<Boolean>() }
    val isLikedLiveData by lazy { MutableLiveData<Int>() }

    init {
        fold.value = true //默认简介折叠
    }

    companion object {
        /**
         * Lives in the companion, so a single instance is shared by every AnchorHomePresenter;
         * each presenter that has run start() reacts to any value posted here.
         */
        private val likeLiveData by lazy { MutableLiveData<Int>() }
    }

    private fun getCallPrice(anchorId: Int) {
        // A null response or null data leaves callPriceData unchanged, and failures emit nothing,
        // so observers only ever see successful prices.
        CallRepo.requestCallPrice(anchorId, this.lifecycle, object : ResponseCallback<CallPriceData>(null) {
            override fun onResponse(response: BaseResponse<CallPriceData>?) {
                response?.data?.let {
                    callPriceData.value = it
                }
            }

            override fun onFailure(e: Throwable?) {

            }

        })
    }

    /**
     * Observes only when a lifecycleOwner exists; otherwise like changes posted to the shared
     * likeLiveData are not applied to this presenter.
     */
    override fun start() {
        lifecycleOwner?.let {
            likeLiveData.observe(it) { likeStatus ->
                if (likeStatus == 1) {
                    isLiked = true
                } else {
                    isLiked = false
                }
                // Applies the same count change as like(), but the direction comes from the posted
                // status instead of a toggle: with a count of 10, status 1 gives 11 and any other
                // status gives 9; a null count becomes 1 or 0.
                val value = anchorData.value
                val likes = value?.profile?.like
                value?.checkLike = if (isLiked) {
                    1
                } else {
                    0
                }
                // Emits null when no profile has loaded yet, because value is null.
                this.isLikedLiveData.value = value?.checkLike
                value?.profile?.let {
                    it.like = when {
                        isLiked -> {
                            likes?.plus(1)
                        }
                        else -> {
                            likes?.minus(1)
                        }
                    } ?: if (isLiked) {
                        1
                    } else {
                        0
                    }
                }

                likeData.value = value
            }
        }
    }

    override fun onDetach() {

    }

    fun getAnchorComments(anchorId: Int) {
        userModel.execute(
            userModel.userService.getProfileMarks(RequestParams().apply {
                put(anchorId, "anchor_id")
            }.body()), userModel.lifecycle, object : ResponseCallback<AnchorCommentEntity>(null) {
                override fun onResponse(response: BaseResponse<AnchorCommentEntity>?) {
                    // Published even when data is null, so observers must handle a null entity.
                    anchorCommentData.value = response?.data
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                }

            }
        )
    }

    /**
     * 赠送礼物
     */
    fun sendGiftMessageToServer(
        anchorId: String?, count: Int, giftBean: GiftsBean?
    ) {
        // The id must be non-empty and all digits because toInt() is called below; for example
        // "123" passes, while "12a" or a null gift returns silently without touching
        // giftSendResult.
        if (anchorId.isNullOrEmpty() || !TextUtils.isDigitsOnly(
                anchorId
            ) || giftBean == null
        ) {
            return
        }
        GiftServiceProvider.sendGift(
            anchorId = anchorId.toInt(), 6,
            "", count, giftBean,
            object : ISendGiftCallback {
                override fun sendSuccess(giftId: Int, giftName: String?, giftsBeans: GiftsBean) {
                    // The message is built from the giftsBeans returned by the provider, not from
                    // the giftBean argument, and is addressed from the session uid to anchorId.
                    val imMessage =
                        IMCore.getService(MessageService::class.java)
                            .generateIMMessage(
                                UserSession.getInstance().uid,
                                anchorId,
                                GiftSendMessage().apply {
                                    this.id = giftsBeans.id.toLong()
                                    this.name = giftsBeans.name
                                    this.mid_pic = giftsBeans.mid_pic
                                    this.state = giftsBeans.state
                                    this.sortv = giftsBeans.sortv
                                    this.price = giftsBeans.price
                                    this.pallocate = giftsBeans.pallocate
                                    this.app_id = giftsBeans.app_id
                                    this.created_at = giftsBeans.created_at
                                    this.updated_at = giftsBeans.updated_at
                                    this.stay_time = giftsBeans.dynamic.stay_time
                                    this.effect_img = giftsBeans.dynamic.effect_img
                                    this.count = count
                                    this.type = giftsBeans.sendType
                                    this.ask_message_id = giftsBeans.ask_message_id
                                }
                            )
                    // The scene is copied only when it is non-empty, so the message keeps its
                    // generated scene otherwise.
                    if (!TextUtils.isEmpty(giftsBeans.scene)) {
                        imMessage.scene = giftsBeans.scene
                    }
                    // Inserted locally before the network send, so the conversation shows the gift
                    // while the request is pending; giftMessageId comes from the caller's
                    // giftBean, and count is set on giftsBeans so it ends up in gift_content.
                    insertMessage(anchorId, imMessage)
                    imMessage.giftMessageId = giftBean.messageId
                    giftsBeans.count = count
                    sendMessage(anchorId, imMessage, giftsBeans)
                }

                override fun onFailure(msg: String?) {
                    giftSendResult.value = false
                }

            })
    }

    fun reportScript(peerId: Int) {
        // Sends a report for peerId with the fixed event name "profile"; no result is observed.
        ReportRepo.reportEvent(peerId, "profile")
    }

    fun buySubscribe(anchorId: Int, lockType: String?) {
        UserRepo.unlockAlbum(this.lifecycle, anchorId, lockType, object :
            ResponseCallback<Any>(null) {
            override fun onResponse(response: BaseResponse<Any>?) {
                // Emits null when the response is null; failures emit nothing.
                buySubscribeEvent.value = response?.isSuccess
            }

            override fun onFailure(e: Throwable?) {

            }

        })
    }

    /**
     * Without giftsBeans the message JSON is sent unchanged; with giftsBeans the JSON is parsed
     * and a "gift_content" key is added whose value is the Gson output stored as a string, not as
     * a nested object.
     */
    fun sendMessage(
        anchorId: String?,
        imMessage: ChatMessage,
        giftsBeans: GiftsBean? = null
    ) {
        /**
         * 赠送礼物
         */
        val messageToJson = if (giftsBeans == null) {
            imMessage.toJson()
        } else {
            val giftContent = GsonUtils.toJson(giftsBeans)
            JSONObject(imMessage.toJson()).apply {
                this.put("gift_content", giftContent)
            }.toString()
        }
        MessageRepo.sendMessage(
            messageToJson, object : ResponseCallback<Any>(null) {
                override fun onResponse(response: BaseResponse<Any>?) {
                    // On success, the message referenced by ask_message_id is looked up; when
                    // found, its payload must be an IntimateUpgradeMessage, and it is marked as
                    // sent and saved before the gift message's own status is saved.
                    if (response?.isSuccess == true) {
                        val askedMessage = IMCore.getService(MessageService::class.java)
                            .queryMessageByMessageId(giftsBeans?.ask_message_id)
                        askedMessage?.let {
                            (it.message as IntimateUpgradeMessage).set_send(true)
                            updateIMGiftMessage(
                                Status.SUCCESS, it
                            )
                        }
                        updateIMMessageSendStatus(
                            Status.SUCCESS, imMessage
                        )
                    } else {
                        // giftSendResult is set to true below whenever a response arrives,
                        // whatever its success flag; within this method it only becomes false
                        // through onFailure.
                        updateIMMessageSendStatus(
                            Status.FAIL, imMessage
                        )
                    }
                    //通知更新UI
                    giftSendResult.value = true
                }

                override fun onFailure(e: Throwable?) {
                    giftSendResult.value = false
                }

            })
    }

    fun insertMessage(anchorId: String?, imMessage: ChatMessage) {
        // Stores the message, makes sure a conversation with the anchor exists and is visible,
        // then lets the conversation service refresh its latest-message state from imMessage.
        IMCore.getService(MessageService::class.java).insertMessage(
            imMessage
        )
        val conversationService = IMCore.getService(ConversationService::class.java)
        var con: Conversation? = conversationService.getConversation(
            UserSession.getInstance().uid, anchorId
        )
        // A missing conversation is generated on demand, and the null check after that covers
        // generateConversation also returning null.
        if (con == null) {
            con = conversationService.generateConversation(UserSession.getInstance().uid, anchorId)
        }
        if (con != null) {
            con.hidden = false
        }
        conversationService.addConversation(con)
        conversationService.addOrUpdateConversation(imMessage)
    }

    private fun updateIMMessageSendStatus(status: Status, chatMessage: ChatMessage) {
        // The status change and database write run on the thread pool, so the caller's thread
        // returns before the update lands.
        ThreadPool.post {
            chatMessage.status = status
            IMCore.getService(MessageService::class.java).updateMessage(
                chatMessage
            )
        }
    }

    private fun updateIMGiftMessage(status: Status, chatMessage: ChatMessage) {
        // Same body as updateIMMessageSendStatus; it is kept separate for the asked message in
        // sendMessage.
        ThreadPool.post {
            chatMessage.status = status
            IMCore.getService(MessageService::class.java).updateMessage(
                chatMessage
            )
        }
    }

    /**
     * 喜欢与取消喜欢
     *
     * @param anchorId 被喜欢的用户ID
     */
    fun like(anchorId: Int) {
        // Liking yourself is ignored; the comparison is done on the string form of the id against
        // the session uid.
        if (anchorId.toString() != UserSession.getInstance().uid) {
            // isDoLike allows only one like request in flight at a time; every response and
            // failure path clears it, so taps during a request are simply dropped.
            if (isDoLike) {
                return
            }
            isDoLike = true
            userModel.likeUser(
                    anchorId.toString(), "anchor_profile_page",
                    object : ResponseCallback<Any>(null) {
                        override fun onResponse(response: BaseResponse<Any>?) {
                            // The state flips only after the server accepts the like, so the UI never
                            // shows a like the server did not record.
                            if (response?.isSuccess != true) {
                                isDoLike = false
                                return
                            }
                            // The new state is the local flag inverted, not read from the
                            // response: liked with a count of 10 becomes unliked with 9, and
                            // unliked with 10 becomes liked with 11.
                            isLiked = !isLiked
                            val value = anchorData.value
                            val likes = value?.profile?.like
                            value?.checkLike = if (isLiked) {
                                1
                            } else {
                                0
                            }
                            isLikedLiveData.value = value?.checkLike

                            value?.profile?.let {
                                it.like = when {
                                    isLiked -> {
                                        likes?.plus(1)
                                    }
                                    else -> {
                                        likes?.minus(1)
                                    }
                                } ?: if (isLiked) {
                                    1
                                } else {
                                    0
                                }
                            }

                            likeData.value = value
                            // Only like() updates likeNumData; the start() observer changes
                            // likeData but leaves this field alone.
                            likeNumData.value = value?.profile?.like
                            isDoLike = false
                        }

                        override fun onFailure(e: Throwable?) {
                            isDoLike = false
                        }

                    }
            )
        }
    }

    fun getUserProfile(userId: Int) {
        userModel.execute(
            userModel.userService.getNewProfile(RequestParams().apply {
                // The user id is sent under the "be_like" key; anchorData and likeData both
                // receive the same object, and isLiked is taken from checkLike == 1.
                put(userId, "be_like")
            }.body()), userModel.lifecycle, object : ResponseCallback<AnchorData>(null) {
                override fun onResponse(response: BaseResponse<AnchorData>?) {
                    anchorData.value = response?.data
                    likeData.value = response?.data
                    isLiked = response?.data?.checkLike == 1
                }

                override fun onFailure(e: Throwable?) {

                }
            }
        )
        // Runs right after the profile request is queued, so the price and the profile can arrive
        // in either order.
        getCallPrice(userId)
    }
}
