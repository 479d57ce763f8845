package com.cb.im

import android.view.View
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnreadCountTest {
    /** M2: messages count unread, but not those of the chat that is open; read ones leave the tab's count. */
    @Test
    fun openChatDoesNotCountAndReadClears() {
        val main = ImHost.signInToMain()
        assertEquals(View.GONE, main.bottomBinding.tvNewMessageCount.visibility)
        val lina = ImHost.im.addAnchor("Lina")
        val mia = ImHost.im.addAnchor("Mia")
        val conversations = IMCore.getService(ConversationService::class.java)
        conversations.setChatingUser(lina.id.toString())
        ImHost.im.sendText(lina, ImHost.account, "In the open chat")
        ImHost.im.sendText(mia, ImHost.account, "One")
        ImHost.im.sendText(mia, ImHost.account, "Two")
        ImHost.awaitDelivered(mia) { it.unreadCount == 2 }
        ImHost.awaitDelivered(lina)
        assertEquals(0, ImHost.conversation(lina)!!.unreadCount)
        AppHost.await { main.bottomBinding.tvNewMessageCount.text.toString() == "2" }

        conversations.removeChatingUser(lina.id.toString())
        conversations.clearUnReadCountByPeer(mia.id.toString())
        ImHost.im.sendText(lina, ImHost.account, "Closed chat")
        ImHost.awaitDelivered(lina) { it.unreadCount == 1 }
        AppHost.await { main.bottomBinding.tvNewMessageCount.text.toString() == "1" }
    }
}
