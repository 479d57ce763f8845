/*
 * Runs a one-to-one chat screen: outgoing messages are built through IMCore's MessageService,
 * stored locally with their conversation, uploaded first when they carry a media file, then posted
 * as JSON through MessageRepo, and their SUCCESS or FAIL status is written back on a ThreadPool
 * task. setPeer must be called before anything else, because peer feeds message generation,
 * history queries, read reports and every anchor request. Blurred card messages are ordered or
 * unlocked through UserModel, and a successful reply un-blurs the message and hands it to the view
 * according to card_type. start, onDetach, onResume and onPause attach and detach the event bus,
 * the receive listener and the "current chat user" mark. isRefresh is shared between
 * loadMoreIMMessageList and onMessageList.
 */
package com.cb.im.presenter

import network.ResponseCallback
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.MessageRepo
import com.cb.http.repository.UserRepo
import com.cb.router.provider.GiftServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.library.common.handler.ThreadPool
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.anchor.AnchorData
import ad.AppConfig
import upload.UploadCallback
import upload.UploadHelper
import upload.UploadObserver
import contract.ChattingView
import chat.ChatMessage
import chat.CustomMessage
import app.chat.listener.ReceiveMessageListener
import callback.MessageListListener
import event.EventMessage
import java.io.File
import rx.ThreadTransformer
import session.UserSession
import org.greenrobot.eventbus.Subscribe
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import params.RequestParams
import analytics.AnalyticsTracker
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.rtm.im.entity.custom.GiftSendMessage

/**
 * Acts as MessageListListener for history pages, as ReceiveMessageListener for incoming IM
 * messages, and as a lifecycle observer once start has added it.
 */
class ChattingPresenter : BaseUIPresenter<ChattingView>(), MessageListListener, ReceiveMessageListener, DefaultLifecycleObserver {

    /**
     * Places a card order for a blurred message and, on success, shows the un-blurred message in
     * the view chosen by the reply's card_type. It differs from requestUnlockBlurMsg in sending
     * message_id and in acting on the reply.
     */
    fun cardOrder(anchorId: String?, messageId: String?, videoId: Int? = null, cardType: String, iconType: String? = null, imMessage: ChatMessage) {
        // A null anchorId puts a null anchor_id. A non-numeric anchorId or iconType throws
        // NumberFormatException before any request is made.
        val anchor = anchorId?.toInt()
        val params = RequestParams()
        params.put(anchor, "anchor_id")
        params.put(messageId, "message_id")
        if (videoId != null) {
            params.put(videoId, "video_id")
        }
        params.put(cardType, "card_type")
        if (iconType != null) {
            params.put(iconType.toInt(), "icon_type")
        }
        // Only a non-null reply with isSuccess reaches the dispatch. A null or failed reply goes
        // to analytics with its errorCode, and a null code becomes "", which
        // trackBlurPopFuzzyEvent ignores.
        userModel.execute(userModel.userService.addCardOrder(params.build()), userModel.lifecycle, object : ResponseCallback<BlurMsgEntity>(null) {
            override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
                if (null != response && response.isSuccess()) {
                    // An unknown or null card_type leaves the message blurred and shows nothing.
                    when (response.data?.card_type) {
                        "img" -> {
                            view?.showBlurImageView(updateBlurMessage(imMessage))
                        }
                        "video" -> {
                            view?.showBlurVideoView(updateBlurMessage(imMessage), response.data?.list)
                        }
                        "message" -> {
                            view?.showBlurTextView(updateBlurMessage(imMessage))
                        }
                        "contact_info" -> {
                            view?.showBlurContactInfoView(updateBlurMessage(imMessage))
                        }
                        else -> {
                        }
                    }
                } else {
                    // For example, errorCode "8203" on a BlurTextMessage is tracked as
                    // pop_fuzzy_msg, while "10001" or a plain TextMessage is dropped there.
                    trackBlurPopFuzzyEvent(response?.errorCode ?: "", imMessage.message)
                }
            }

            // Transport errors are swallowed, so the view gets no signal at all.
            override fun onError(e: Throwable?) {}
        })
    }


    /**
     * Read from UserSession once and kept for the presenter's lifetime. loadMoreIMMessageList,
     * reportMessageRead and the gift path read uid afresh instead.
     */
    private val userId by lazy { UserSession.getInstance().uid }
    /**
     * Empty until setPeer. Every send, history, read and anchor call reads it through getPeer.
     */
    private var peer: String? = ""
    /**
     * Set by loadMoreIMMessageList just before each query, and read back when onMessageList
     * delivers that query's page.
     */
    private var isRefresh = true
    /**
     * Created on first use with the presenter's lifecycle, which execute is also given for each
     * request.
     */
    private val userModel by lazy { UserModel(lifecycle) }

    fun getPeer(): String? = peer


    /**
     * Filled only by fetchIntimacyInfo. Observers receive null when a successful reply carries no
     * data.
     */
    var intimacyInfo: MutableLiveData<IntimacyExplain> = MutableLiveData()

    /**
     * Stores the message, makes sure a conversation exists for userId and peer, adds it with
     * isVisible false, then updates it from the message, and finally shows the message in the open
     * chat. The conversation must exist before addOrUpdateConversation runs.
     */
    internal fun insertMessage(imMessage: ChatMessage) {
        IMCore.getService(MessageService::class.java).insertMessage(imMessage)
        val conversationService = IMCore.getService(ConversationService::class.java)
        //插入会话列表
        var conversation = conversationService.getConversation(userId, getPeer())
        // If no conversation is stored yet, one is generated here.
        if (conversation == null) {
            conversation = conversationService.generateConversation(userId, getPeer())
        }
        // Set on existing and generated conversations alike. If generateConversation returns null,
        // addConversation receives null.
        conversation?.isVisible = false
        conversationService.addConversation(conversation)
        conversationService.addOrUpdateConversation(imMessage)
        // the open chat shows what it stores (sending, or a tip)
        view?.onReceiveMessage(imMessage)
    }

    /**
     * Sends the same card-order request as cardOrder but without message_id. messageId and path
     * only travel in the Bundle, and the reply is ignored. Non-numeric anchorId or iconType throws
     * here too.
     */
    fun requestUnlockBlurMsg(anchorId: String? = null, messageId: String?, videoId: Int? = null, cardType: String, iconType: String? = null, path: String? = "") {
        val bundle = Bundle()
        bundle.putString("anchorId", anchorId)
        bundle.putString("path", path)
        bundle.putString("messageId", messageId)
        val anchor = anchorId?.toInt()
        val callback = object : ResponseCallback<BlurMsgEntity?>(bundle) {
            override fun onSuccess(response: BaseResponse<BlurMsgEntity?>?) {

            }

            override fun onError(e: Throwable?) {
            }
        }
        val params = RequestParams()
        params.put(anchor, "anchor_id")
        if (videoId != null) {
            params.put(videoId, "video_id")
        }
        params.put(cardType, "card_type")
        if (iconType != null) {
            params.put(iconType.toInt(), "icon_type")
        }
        userModel.execute(userModel.userService.addCardOrder(params.build()), userModel.lifecycle, callback)
    }


    /**
     * Posts the message JSON to the server. On success, type 14 also updates the ask message. On
     * failure, code 10001 inserts a local tip and 8003 shows the VIP limit. Status writes go
     * through the thread pool.
     */
    internal fun sendMessage(message: ChatMessage, gift: GiftsBean? = null) {
        var jsonStr = message.toJson()
        if (gift != null) {
            val giftStr = GsonUtils.toJson(gift)
            // gift_content is added as a JSON string nested inside the JSON, for example
            // "gift_content":"{\"id\":...}", and not as an object.
            val jsonObject = JSONObject(jsonStr)
            jsonObject.put("gift_content", giftStr)
            jsonStr = jsonObject.toString()
        }
        MessageRepo.sendMessage(jsonStr, object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response?.isSuccess() == true) {
                    // For type 14 the message named by the gift's ask_message_id is marked as sent
                    // and refreshed as a gift message. If gift is null, the lookup is made with a
                    // null id.
                    if (message.msg_type == 14) {
                        val mySendMessage: ChatMessage? = IMCore.getService(MessageService::class.java).queryMessageByMessageId(gift?.ask_message_id)
                        if (null != mySendMessage) {
                            (mySendMessage.message as IntimateUpgradeMessage).set_send(true)
                            updateIMGiftMessage(Status.SUCCESS, mySendMessage)

                        }

                    }
                    // The sent message itself is marked SUCCESS on every successful reply,
                    // including the type 14 case.
                    updateIMMessageSendStatus(Status.SUCCESS, message)
                } else {
                    updateIMMessageSendStatus(Status.FAIL, message)
                    if ("10001" == response?.errorCode) {
                        // The tip is generated and inserted locally only; it is never posted.
                        sendTipMessage()
                    }
                    if ("8003" == (response?.errorCode)) {
                        view?.showVipLimit()
                    }
                }
                // Runs after every reply, successful or not, but not after onError.
                view?.updateFreeLimit()
            }

            override fun onError(e: Throwable?) {
                // Network failure marks FAIL without checking error codes.
                updateIMMessageSendStatus(Status.FAIL, message)
            }
        })
    }


    /**
     * Builds an empty TipMessage from userId to peer and shows it through insertMessage.
     */
    private fun sendTipMessage() {
        val message = TipMessage()
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, getPeer(), message)
        insertMessage(chatMessage)
    }

    /**
     * Reports pop_fuzzy_msg only when popCode is one of 8201 to 8205 and the payload is one of the
     * five listed blur or contact types. Everything else returns without tracking.
     */
    internal fun trackBlurPopFuzzyEvent(popCode: String, customMsg: CustomMessage?) {
        if (popCode.isEmpty()) {
            return
        }
        if (popCode == "8205" || popCode == "8204"
                || popCode == "8203" || popCode == "8201"
                || popCode == "8202") {
            if (customMsg !is BlurTextMessage && customMsg !is BlurImageMessage
                    && customMsg !is BlurVideoMessage && customMsg !is AnchorContactMessage && customMsg !is CallVideoMessage){
                return
            }
        }else{
            return
        }
        // LinkedHashMap keeps insertion order, so pop_code is always the last key.
        val map = LinkedHashMap<String, Any>()
        when (customMsg) {
            is BlurTextMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: "" // 编号id
                map["story_type"] = customMsg.story_type ?: ""
                // getPeer().toString() turns a null peer into the text "null" rather than an empty
                // string.
                map["anchor_id"] = getPeer().toString() // 主播id
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
            is BlurVideoMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: "" // 编号id
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = getPeer().toString() // 主播id
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                // Only the video variant adds video_id, and only the image variant adds photo_id.
                map["video_id"] = customMsg.video_id ?: "" // 视频id
            }
            is BlurImageMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: "" // 编号id
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = getPeer().toString() // 主播id
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                map["photo_id"] = customMsg.photo_id ?: ""// 图片id
            }
            is CallVideoMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: "" // 编号id
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = getPeer().toString() // 主播id
                // CallVideoMessage always reports an empty msg_flag instead of reading its icon.
                map["msg_flag"] = ""
            }
            is AnchorContactMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: "" // 编号id
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = getPeer().toString() // 主播id
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
        }
        map["pop_code"] = popCode

        AnalyticsTracker.track("pop_fuzzy_msg", map)

    }

    /**
     * Clears the blur flag on four types and persists the message in either case. It returns the
     * same instance, so the view receives the mutated object. CallVideoMessage and other types are
     * stored unchanged.
     */
    internal fun updateBlurMessage(imMessage: ChatMessage): ChatMessage {
        when (imMessage.message) {
            is BlurTextMessage -> {
                (imMessage.message as BlurTextMessage).set_blur(false)
            }
            is BlurImageMessage -> {
                (imMessage.message as BlurImageMessage).set_blur(false)
            }
            is BlurVideoMessage -> {
                (imMessage.message as BlurVideoMessage).set_blur(false)
            }
            is AnchorContactMessage -> {
                (imMessage.message as AnchorContactMessage).set_blur(false)
            }
        }
        IMCore.getService(MessageService::class.java).updateMessage(imMessage)
        return imMessage
    }

    /**
     * Marks a gift-related message through updateIMGiftMessageTask on the thread pool, so the
     * view's updateGiftMessage is used instead of updateMessageStatus.
     */
    private fun updateIMGiftMessage(status: Status, message: ChatMessage) {
        ThreadPool.post(Runnable { updateIMGiftMessageTask(message, status, this) })
    }

    /**
     * All send-status changes go through here, so each one is applied later on a ThreadPool task
     * rather than inline.
     */
    private fun updateIMMessageSendStatus(status: Status, message: ChatMessage) {
        ThreadPool.post(Runnable { updateIMMessageSendStatusTask(message, status, this) })
    }

    /**
     * Uploads the local file and, on success, stores its URL in the message and then sends it. Any
     * failure marks the message FAIL.
     */
    private fun upload(filePath: String?, message: ChatMessage) {
        if (UploadHelper.instance == null) {
            UploadHelper.instance = UploadHelper()
        }
        val listener = object : UploadCallback {
            override fun onFailure() {
                updateIMMessageSendStatus(Status.FAIL, message)
            }

            override fun onSuccess(url: String) {
                val success = uploadFileSuccess(url, message)
                if (success) {
                    sendMessage(message)
                } else {
                    updateIMMessageSendStatus(Status.FAIL, message)
                }
            }
        }
        // A null or empty path, or a missing file, fails synchronously through the same listener,
        // so the message still ends up FAIL.
        if (filePath.isNullOrEmpty()) {
            listener.onFailure()
            return
        }
        val uploadFile = File(filePath)
        if (uploadFile.exists().not()) {
            listener.onFailure()
            return
        }
        val appID = AppConfig.appId.toString()
        // Every file part is declared multipart/form-data whatever its real type. app_id comes
        // from AppConfig.
        val fileBody = uploadFile.asRequestBody("multipart/form-data".toMediaType())
        val multipartBody = MultipartBody.Builder()
            .addFormDataPart("file", uploadFile.name, fileBody)
            .addFormDataPart("app_id", appID)
            .setType(MultipartBody.FORM)
            .build()
        // The reply reaches the listener through UploadObserver. The message stays SENDING until
        // that happens.
        MessageRepo.messageService.uploadMessageFile(multipartBody).compose(ThreadTransformer()).subscribe(UploadObserver(listener))
    }

    /**
     * Only image, video and audio payloads carry a file_path to upload. Any other payload is
     * marked FAIL at once on the calling thread, persisted and redrawn without the thread pool.
     */
    private fun uploadFile(imMessage: ChatMessage) {
        when (imMessage.message) {
            is ImageMessage -> {
                upload((imMessage.message as ImageMessage).file_path, imMessage)
            }
            is VideoMessage -> {
                upload((imMessage.message as VideoMessage).file_path, imMessage)
            }
            is AudioMessage -> {
                upload((imMessage.message as AudioMessage).file_path, imMessage)
            }
            else -> {
                imMessage.status = Status.FAIL
                IMCore.getService(MessageService::class.java).updateMessage(imMessage)
                view?.updateMessageStatus(imMessage)
            }
        }
    }

    /**
     * Writes the uploaded URL into the matching payload type. A false result makes upload mark the
     * message FAIL instead of sending it.
     */
    private fun uploadFileSuccess(url: String, imMessage: ChatMessage): Boolean {
        when (imMessage.message) {
            is ImageMessage -> {
                (imMessage.message as ImageMessage).setMedia_url(url)
                return true
            }
            is VideoMessage -> {
                (imMessage.message as VideoMessage).setMedia_url(url)
                return true
            }
            is AudioMessage -> {
                (imMessage.message as AudioMessage).setMedia_url(url)
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun addFriends() {
        // A null peer sends a null anchor_id. A non-numeric peer throws NumberFormatException
        // before the request.
        userModel.execute(userModel.userService.addFriends(RequestParams().put(getPeer()?.toInt(), "anchor_id").build()), userModel.lifecycle, object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null && response.isSuccess()) {
                    view?.onAddFriendSuccess()
                }
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    /**
     * The view receives null both on error and when a reply has no data, so it cannot tell the two
     * apart.
     */
    fun getMyAccountInfo() {
        UserRepo.fetchAccount(null, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                view?.onMyAccountInfo(response?.data)
            }

            override fun onError(e: Throwable?) {
                view?.onMyAccountInfo(null)
            }
        })
    }

    fun getRemoteInfo() {
        // Skips the request unless peer is non-empty and all digits. The check must come first
        // because isDigitsOnly is true for an empty string.
        if (!getPeer().isNullOrEmpty() && getPeer()?.let { TextUtils.isDigitsOnly(it) } == true) {
            UserRepo.fetchAnchor(null, getPeer()?.toInt()!!, object : ResponseCallback<AnchorData>(null) {
                override fun onSuccess(response: BaseResponse<AnchorData>?) {
                    view?.onRemoteUserInfo(response?.data)
                }

                override fun onError(e: Throwable?) {
                    view?.onRemoteUserInfo(null)
                }
            })
        }
    }

    /**
     * BlurMsgCallback handles the reply the same way as cardOrder's callback.
     */
    fun getUnlockGoldCoins(anchorId: String? = null, messageId: String?, videoId: Int? = null, cardType: String, iconType: String? = null, imMessage: ChatMessage, path: String? = "") {
        // Unlike requestUnlockBlurMsg, messageId is not put in the Bundle; it is passed to
        // unlockCard directly.
        val bundle = Bundle()
        bundle.putString("anchorId", anchorId)
        bundle.putString("path", path)
        // BlurMsgCallback holds this presenter and the message, so the reply can un-blur and show
        // that exact message.
        userModel.unlockCard(anchorId?.toInt(), videoId, messageId, cardType, iconType, BlurMsgCallback(bundle, this@ChattingPresenter, imMessage))
    }

    /**
     * Requests the unlock video list for cardType. On success the view gets the data together with
     * the message it concerns; failures are silent.
     */
    fun getUnlockVideos(cardType: String, imMessage: ChatMessage) {
        val params = RequestParams()
        params.put(cardType, "card_type")
        userModel.execute(userModel.userService.getUnlockVideoList(params.build()), userModel.lifecycle, object : ResponseCallback<BlurMsgEntity>(null) {
            override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
                if (null != response && response.isSuccess()) {
                    view?.onUnlockVideoList(response.data, imMessage)
                }
            }

            override fun onError(e: Throwable?) {}
        })
    }

    /**
     * A null message loads the newest 20 messages for the uid and peer pair. A message loads the
     * next 20 relative to it. The page arrives in onMessageList.
     */
    fun loadMoreIMMessageList(message: ChatMessage?) {
        if (message == null) {
            isRefresh = true
            IMCore.getService(MessageService::class.java).queryMessageList(20L, UserSession.getInstance().uid, getPeer(), this)
        } else {
            isRefresh = false
            IMCore.getService(MessageService::class.java).queryMessageList(20L, message, this)
        }
    }

    fun setPeer(peerId: String?) {
        // Assigned first because each call below reads peer.
        this.peer = peerId
        //成为当前聊天对象，清除未读数
        IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(peerId)
        //获取账户信息
        getMyAccountInfo()
        //获取主播信息
        getRemoteInfo()
        //获取亲密信息
        fetchIntimacyInfo()
        // The first history page is loaded last, with isRefresh set to true.
        loadMoreIMMessageList(null)
    }

    override fun onDetach() {
        // Undoes the event bus registration and the receive listener added in start.
        unRegisterEventBus()
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, false)
    }

    override fun onMessageList(data: MutableList<ChatMessage>?) {
        // isRefresh tells the view whether the page comes from a null-message load or from a load
        // anchored at a message.
        view?.onMessageList(isRefresh, data)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Paired with onResume: the peer is only marked as the current chat user while the screen
        // is resumed.
        IMCore.getService(ConversationService::class.java).removeChatingUser(peer)
    }


    override fun onReceiveMsg(message: ChatMessage) {
        // Drops messages whose conversationId is not contained in the channel id for userId and
        // peer, so only the open chat is shown and marked read.
        if (!IMCore.getService(ConversationService::class.java).getChannelId(userId, getPeer()).contains(message.conversationId)) {
            return
        }
        view?.onReceiveMessage(message)
        // Each shown incoming message triggers a separate read report to the server.
        reportMessageRead()
    }

    /**
     * Delivered on the main thread by EventBus while registered between start and onDetach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage?) {
        if (event == null) {
            return
        }
        when (event.code) {
            9015 -> {
                // Code 9015 must carry a Block; any other data type throws ClassCastException
                // here.
                val block: Block = event.data as Block
                // Closes the chat only when the blocked uid is the current peer.
                if (block.block && block.uid == getPeer()) {
                    //用户变为黑名单
                    view?.closeUI()
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        IMCore.getService(ConversationService::class.java).setChatingUser(peer)
    }


    /**
     * Tells the server that messages from peer to the current user are read. An empty peer skips
     * the call, and the reply is ignored.
     */
    fun reportMessageRead() {
        if (getPeer().isNullOrEmpty()) {
            return
        }
        val peerId = getPeer()!!
        val currentUserId = UserSession.getInstance().uid
        val callback = object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {

            }

            override fun onError(e: Throwable?) {}
        }
        val params = RequestParams()
        // If peer cannot be parsed, neither id is added, because receive_id is inside the same
        // try. If only the uid fails, the request goes out with send_id alone.
        try {
            params.put(peerId.toInt(), "send_id")
            params.put(currentUserId.toInt(), "receive_id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MessageRepo.messageService.markMessageRead(params.build())?.compose(ThreadTransformer())?.subscribe(callback)
    }

    fun resendMessage(message: ChatMessage?) {
        if (message == null) {
            return
        }
        // SENDING is queued on the pool before the send starts, so the view shows progress again.
        updateIMMessageSendStatus(Status.SENDING, message)
        when (message.message) {
            // A null payload takes this first branch and is sent as-is.
            null, is TextMessage -> {
                sendMessage(message)
            }
            null, is ProgramMessage -> {
                sendMessage(message)
            }
            null, is AudioMessage -> {
                // An empty media_url means the file never uploaded, so the upload runs again.
                // Otherwise only the post is retried.
                if ((message.message as AudioMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            null, is ImageMessage -> {
                if ((message.message as ImageMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            null, is VideoMessage -> {
                if ((message.message as VideoMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            null, is GiftMessage -> {
                // The gift is rebuilt as a GiftsBean so the retried JSON carries gift_content
                // again.
                sendMessage(message, (message.message as GiftMessage?)?.toGiftBean())
            }
            else -> {
                // Unsupported payload types are failed rather than sent.
                updateIMMessageSendStatus(Status.FAIL, message)
            }
        }
    }

    /**
     * Inserted first so the pending message shows at once. The upload's success then triggers
     * sendMessage.
     */
    fun sendAudioMessage(filePath: String?, duration: Long) {
        val message = AudioMessage()
        message.file_path = filePath
        message.audio_duration = duration
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, getPeer(), message)
        insertMessage(chatMessage)
        uploadFile(chatMessage)
    }


    /**
     * Sends only when peer is all digits and a bean is given. On failure nothing is inserted.
     */
    fun sendGiftMessageToServer(count: Int, giftsBean: GiftsBean?) {
        if (!peer.isNullOrEmpty() && getPeer()?.let { TextUtils.isDigitsOnly(it) } == true && giftsBean != null) {
            GiftServiceProvider.sendGift(getPeer()?.toInt()!!, 6, "", count, giftsBean, object : ISendGiftCallback {
                override fun sendSuccess(giftId: Int, giftName: String?, bean: GiftsBean) {
                    val message = GiftSendMessage()
                    // Copies the server's returned bean, not the argument, into the
                    // GiftSendMessage payload.
                    message.id = bean.id.toLong()
                    message.name = bean.name
                    message.mid_pic = bean.mid_pic
                    message.state = bean.state
                    message.sortv = bean.sortv
                    message.price = bean.price
                    message.pallocate = bean.pallocate
                    message.app_id = bean.app_id
                    message.created_at = bean.created_at
                    message.updated_at = bean.updated_at
                    message.stay_time = bean.dynamic.stay_time
                    message.effect_img = bean.dynamic.effect_img
                    message.count = count
                    message.type = bean.sendType
                    message.ask_message_id = bean.ask_message_id
                    // Uses the session uid read now, rather than the cached userId.
                    val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(UserSession.getInstance().uid, getPeer(), message)
                    if (!TextUtils.isEmpty(bean.scene)) {
                        chatMessage.scene = bean.scene
                    }
                    insertMessage(chatMessage)
                    // Set after insertMessage, so the stored row is written without it. Later
                    // status updates persist the message with it.
                    chatMessage.giftMessageId = giftsBean.getMessageId()
                    // count is put on the bean so the gift_content JSON sent below carries the
                    // quantity.
                    bean.count = count
                    //发送成功后，插入消息列表并且发送消息到消息服务器
                    sendMessage(chatMessage, bean)
                }

                override fun onFailure(s: String?) {

                }
            })
        }
    }

    /**
     * Same pattern as sendAudioMessage: store, then upload, then send.
     */
    fun sendImageMessage(path: String?) {
        val message = ImageMessage()
        message.file_path = path
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, getPeer(), message)
        insertMessage(chatMessage)
        uploadFile(chatMessage)
    }

    fun sendProgramMessage(anchorId: String?, program: ProgramList) {
        val message = ProgramMessage()
        message.setProgramId(program.programId)
        message.setProgramName(program.programName)
        message.setProgramPrice(program.programPrice)
        // The message is addressed to anchorId, while insertMessage still files the conversation
        // under getPeer().
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, anchorId, message)
        insertMessage(chatMessage)
        sendMessage(chatMessage)
    }

    fun sendTextMessage(content: String?) {
        // Null or empty text returns before anything is stored or sent.
        if (content.isNullOrEmpty()) {
            return
        }
        val textMessage = TextMessage()
        textMessage.setMessage_content(content)
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, getPeer(), textMessage)
        insertMessage(chatMessage)
        sendMessage(chatMessage)
    }

    fun sendVideoMessage(path: String?) {
        val message = VideoMessage()
        message.file_path = path
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(userId, getPeer(), message)
        insertMessage(chatMessage)
        uploadFile(chatMessage)
    }

    fun vipLimitCheck() {
        val bundle = Bundle()
        bundle.putBoolean("isFilter", true)
        // A null reply does nothing. A failed reply hands errorCode and errorMsg to onLockClick,
        // and success unlocks. Errors are silent.
        userModel.execute(userModel.userService.checkVipLimit(RequestParams().build()), userModel.lifecycle, object : ResponseCallback<Any>(bundle) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                response?.let {
                    if (!it.isSuccess()) {
                        view?.onLockClick(it.errorCode, it.errorMsg)
                    } else {
                        view?.onUnlock()
                    }
                }
            }

            override fun onError(e: Throwable?) {
            }
        })
    }


    /**
     * Starts observing the lifecycle so onResume and onPause mark the chat user, then subscribes
     * to events and incoming messages. onDetach removes the last two.
     */
    override fun start() {
        lifecycle?.addObserver(this)
        registerEventBus()
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, true)
    }

    fun fetchIntimacyInfo() {
        // Copied to a local so the null and digit checks smart-cast it for toInt.
        val peer = this.peer
        if (peer.isNullOrEmpty() || !TextUtils.isDigitsOnly(peer)) {
            return
        }
        UserRepo.fetchIntimacyExplain(peer.toInt(), lifecycle, object : ResponseCallback<IntimacyExplain>(null) {
            override fun onSuccess(response: BaseResponse<IntimacyExplain>?) {
                intimacyInfo.value = response?.data
            }

            override fun onError(e: Throwable?) {
            }
        })


    }

    /**
     * Same card_type dispatch as cardOrder, kept as a named class that holds the presenter and
     * message explicitly.
     */
    private class BlurMsgCallback(bundle: Bundle, private val presenter: ChattingPresenter, private val message: ChatMessage) : ResponseCallback<BlurMsgEntity>(bundle) {
        override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
            if (null != response && response.isSuccess()) {
                when (response.data?.card_type) {
                    "img" -> {
                        presenter.view?.showBlurImageView(presenter.updateBlurMessage(message))
                    }
                    "video" -> {
                        presenter.view?.showBlurVideoView(presenter.updateBlurMessage(message), response.data?.list)
                    }
                    "message" -> {
                        presenter.view?.showBlurTextView(presenter.updateBlurMessage(message))
                    }
                    "contact_info" -> {
                        presenter.view?.showBlurContactInfoView(presenter.updateBlurMessage(message))
                    }
                    else -> {
                    }
                }
            } else {
                presenter.trackBlurPopFuzzyEvent(response?.errorCode ?: "", message.message)
            }
        }

        /**
         * Transport errors are dropped here as in cardOrder, leaving the message blurred.
         */
        override fun onError(e: Throwable?) {}
    }


    companion object {
        @JvmStatic
        private fun updateIMMessageSendStatusTask(message: ChatMessage, status: Status, presenter: ChattingPresenter) {
            message.status = status
            IMCore.getService(MessageService::class.java).updateMessage(message)
            presenter.view?.updateMessageStatus(message)
        }

        @JvmStatic
        private fun updateIMGiftMessageTask(message: ChatMessage, status: Status, presenter: ChattingPresenter) {
            // Same steps as the send-status task, but the view is told through updateGiftMessage.
            message.status = status
            IMCore.getService(MessageService::class.java).updateMessage(message)
            presenter.view?.updateGiftMessage(message)
        }
    }
}
