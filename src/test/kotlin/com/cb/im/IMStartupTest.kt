package com.cb.im

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.cb.social.AppHost
import com.library.common.user.ConfigCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMStartupTest {
    /** IM1: the main screen's creation loads the config and logs in to IM; a message of an anchor then arrives. */
    @Test
    fun mainScreenLogsInToIm() {
        ImHost.signInToMain()
        val anchor = ImHost.im.addAnchor("Lina")
        ImHost.im.sendText(anchor, ImHost.account, "Hello")
        ImHost.awaitDelivered(anchor)
        assertEquals(ImHost.im.official.id.toString(), ConfigCenter.instance.officialId)
        assertEquals(ImHost.im.service.id.toString(), ConfigCenter.instance.peerId())
        assertEquals("Hello", ImHost.conversation(anchor)!!.lastMessage)
        // the sender's record, fetched through the user-info provider (/v1/user/profile)
        assertEquals("Lina", IMCore.getService(UserService::class.java).getUser(anchor.id.toString())!!.nickname)
        AppHost.await { ImHost.main.bottomBinding.tvNewMessageCount.text.toString() == "1" }
    }
}
