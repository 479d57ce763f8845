/*
 * Test of ExpiredConversationCleaner. Conversations are created by sending one text each at a
 * chosen age, and the cleaner is then passed as the callback of getAllConversation. Only the old
 * anchor without intimacy must lose its conversation.
 */
package com.cb.im

import backend.ImEndpoints
import com.cb.im.presenter.ExpiredConversationCleaner
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.social.AppHost
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiredConversationTest {
    /**
     * Milliseconds in a day and in a minute, used to set message ages.
     */
    private val day = 24 * 3600 * 1000L
    private val minute = 60 * 1000L

    /** The 7-day clean-up deletes conversations older than 7 days, except with intimate users, the service account and unknown users. */
    @Test
    fun deletesOnlyOldLowIntimacyConversations() {
        ImHost.signInToMain()
        val now = System.currentTimeMillis()
        val old = ImHost.im.addAnchor("Old")
        val recent = ImHost.im.addAnchor("Recent")
        val close = ImHost.im.addAnchor("Close").apply { intimateValue = 1 }
        val unknown = ImEndpoints.Anchor().apply { id = 777; nickname = "Gone" }
        val text = mapOf("message_content" to "hello")
        // These two are sent one minute either side of the seven-day mark, so the cutoff is
        // checked from both sides.
        ImHost.im.send(old, ImHost.account, ImEndpoints.TEXT, text, now - 7 * day - minute)
        ImHost.im.send(recent, ImHost.account, ImEndpoints.TEXT, text, now - 7 * day + minute)
        ImHost.im.send(close, ImHost.account, ImEndpoints.TEXT, text, now - 30 * day)
        ImHost.im.send(ImHost.im.service, ImHost.account, ImEndpoints.TEXT, text, now - 30 * day)
        ImHost.im.send(unknown, ImHost.account, ImEndpoints.TEXT, text, now - 30 * day)
        // All five conversations must be stored before the clean-up runs, or a conversation that
        // never arrived would pass for a deleted one.
        for (anchor in listOf(old, recent, close, ImHost.im.service, unknown)) ImHost.awaitDelivered(anchor)

        IMCore.getService(ConversationService::class.java).getAllConversation(ImHost.account.id.toString(), ExpiredConversationCleaner())
        // Waits for the deletion; then each kept conversation must still exist, and the nickname
        // names the one that fails.
        AppHost.await { ImHost.conversation(old) == null }
        for (kept in listOf(recent, close, ImHost.im.service, unknown)) assertNotNull(kept.nickname, ImHost.conversation(kept))
    }
}
