/*
 * Lists the callbacks through which the chat screen receives results: message lists and single
 * messages, status and gift updates, account and remote user data, friend, lock and unlock
 * results, limits, and the blurred views for text, image, contact and video messages. Parameters
 * typed nullable let callers pass no data.
 */
package contract

import chat.ChatMessage
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.anchor.AnchorData
import mvp.BaseView

/** The chat screen (ChattingActivity) as its presenter and the IM code see it. */
interface ChattingView : BaseView {
    fun updateMessageStatus(message: ChatMessage)
    fun onMyAccountInfo(accountData: AccountData?)
    fun onLockClick(errorCode: String, msg: String)
    fun onMessageList(isRefresh: Boolean, data: List<ChatMessage>?)
    fun onReceiveMessage(message: ChatMessage)
    fun onAddFriendSuccess()
    fun updateFreeLimit()
    fun showVipLimit()
    fun closeUI()
    fun onUnlock()
    fun showBlurTextView(message: ChatMessage)
    fun showBlurImageView(message: ChatMessage)
    fun showBlurContactInfoView(message: ChatMessage)
    fun showBlurVideoView(message: ChatMessage, list: ArrayList<BlurMsgVideoEntity>?)
    fun onUnlockVideoList(blurMsgEntity: BlurMsgEntity?, message: ChatMessage)
    fun updateGiftMessage(message: ChatMessage)
    fun onRemoteUserInfo(info: AnchorData?)
}
