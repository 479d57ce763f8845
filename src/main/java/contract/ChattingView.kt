package contract

import chat.ChatMessage
import mvp.BaseView

/** The chat screen as the IM code sees it (the chat screen itself joins the build later). */
interface ChattingView : BaseView {
    fun updateMessageStatus(message: ChatMessage)
}
