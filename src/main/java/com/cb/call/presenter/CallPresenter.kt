package com.cb.call.presenter

import android.widget.Toast
import chat.ChatMessage
import chat.CustomMessage
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.MessageRepo
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.anchor.AnchorData
import db.ToastHelper
import network.ResponseCallback
import org.json.JSONObject
import params.RequestParams
import session.UserSession

/** The call screen's work: placing the call (the anchor's profile, then the invitation), likes, messages and gifts. */
class CallPresenter : BaseUIPresenter<CallActivity>() {
    private val manager get() = CommonCallManager.getInstance()

    /** Calls the anchor the screen was opened for; opened without one, it shows the call in progress. */
    override fun start() {
        val activity = view ?: return
        manager.callView = activity
        val anchorId = activity.anchorId
        if (anchorId.isNullOrEmpty()) {
            if (manager.callBaseInfo == null) activity.finish() else manager.getAnchorData(manager.getRemoteId())?.let { activity.showAnchor(it) }
            return
        }
        manager.begin(anchorId)
        val model = UserModel(lifecycle)
        val body = RequestParams().put(anchorId.toIntOrNull(), "be_like").body()
        model.execute(model.userService.getNewProfile(body), lifecycle, object : ResponseCallback<AnchorData?>() {
            override fun onSuccess(response: BaseResponse<AnchorData?>?) {
                response?.data?.takeIf { response.isSuccess }?.let {
                    manager.putAnchorData(anchorId, it)
                    view?.showAnchor(it)
                }
                invite(anchorId, activity.source)
            }

            override fun onFailure(e: Throwable?) {
                invite(anchorId, activity.source)
            }
        })
    }

    /** Asks the backend to place the call (it refuses one the user cannot pay for); then joins its channel. */
    private fun invite(anchorId: String, source: String?) {
        val model = manager.getCallModel()
        val body = RequestParams().put(anchorId.toIntOrNull(), "anchor_id").put(source, "source").body()
        model.execute(model.getApi().inviteCall(body), lifecycle, object : ResponseCallback<CallBaseInfo>() {
            override fun onSuccess(response: BaseResponse<CallBaseInfo>?) {
                val info = response?.data
                if (response?.isSuccess == true && info != null) {
                    manager.joinChannel(info) { view?.onConnected() }
                } else {
                    ToastHelper.show(Toast.LENGTH_SHORT, response?.errorMsg)
                    view?.finish()
                }
            }

            override fun onFailure(e: Throwable?) {
                ToastHelper.show(Toast.LENGTH_SHORT, e?.message)
                view?.finish()
            }
        })
    }

    /** Likes the anchor of the call. */
    fun doAnchorLike(anchorId: Int) {
        UserModel(lifecycle).likeUser(anchorId.toString(), "video_call_page", null)
    }

    /** Sends the text to the anchor as a chat message: kept in the chat with the anchor, shown on the call screen. */
    fun sendTextMessage(text: String?, anchorId: Int) {
        if (text.isNullOrBlank()) return
        send(TextMessage().apply { message_content = text }, anchorId, null)
    }

    /** The gift paid for at the server goes to the anchor as the chat sends one: a gift message carrying the gift. */
    fun sendGiftMessage(count: Int, gift: GiftsBean, anchorId: Int) {
        val message = GiftSendMessage()
        message.id = gift.id.toLong()
        message.name = gift.name
        message.mid_pic = gift.mid_pic
        message.price = gift.price
        message.count = count
        gift.count = count
        send(message, anchorId, gift)
    }

    private fun send(content: CustomMessage, anchorId: Int, gift: GiftsBean?) {
        val messages = IMCore.getService(MessageService::class.java)
        val message: ChatMessage = messages.generateIMMessage(UserSession.getInstance().uid, anchorId.toString(), content)
        message.status = Status.SENDING
        messages.insertMessage(message)
        IMCore.getService(ConversationService::class.java).addOrUpdateConversation(message)
        view?.showMessage(message)
        val json = if (gift == null) message.toJson() else JSONObject(message.toJson()).put("gift_content", GsonUtils.toJson(gift)).toString()
        MessageRepo.sendMessage(json, object : ResponseCallback<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                message.status = if (response?.isSuccess == true) Status.SUCCESS else Status.FAIL
                messages.updateMessage(message)
            }

            override fun onFailure(e: Throwable?) {
                message.status = Status.FAIL
                messages.updateMessage(message)
            }
        })
    }

    override fun onDetach() {
    }
}
