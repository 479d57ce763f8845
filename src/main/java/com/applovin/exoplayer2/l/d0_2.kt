/*
 * Wraps several deferred actions in one Runnable class, where s picks the action and t and u are
 * its two arguments. Each branch casts both arguments to the types it needs and then delegates to
 * a static helper, an instance method or an inline UI change. Any s outside 0–5 runs the DRM
 * event-dispatch branch.
 */
package com.applovin.exoplayer2.l

import com.cb.loginui.LoginsActivity
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.cb.rtm.im.service.impl.MessageServiceImpl
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.databinding.LayoutCallingBinding
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import listener.ConversationListCallback
import listener.MessageListListener

// Runs the task selected by [s] with the arguments [t] and [u].
class d0_2(@JvmField val s: Int, @JvmField val t: Any, @JvmField val u: Any) : Runnable {

    /**
     * Both casts happen when the task runs, not when it is built, so wrong argument types surface
     * as ClassCastException wherever the runnable is executed.
     */
    override fun run() {
        when(s) {
            0 -> w_2.a(t as w_2, u as w_2.b_2)
            1 -> com.applovin.exoplayer2.m.n_2.a_2.a(t as com.applovin.exoplayer2.m.n_2.a_2, u as Exception)
            2 -> (t as LoginsActivity).onLoginMessage(u as String)
            3 -> ConversationServiceImpl.deliverConversationList(t as ConversationListCallback, u as List<*>)
            4 -> MessageServiceImpl.deliverMessageList(t as MessageListListener, u as List<*>)
            // t is the calling-screen binding and u the holder that owns hideProgramLayout.
            5 -> (t as LayoutCallingBinding).also {
                (u as CallActivity.CallingHolder).apply {
                    // The fade to transparent over 300 ms starts asynchronously, so
                    // hideProgramLayout is called at once rather than after the fade has finished.
                    it.cslProgramLayout.animate().setDuration(300)?.alpha(0f)
                    hideProgramLayout(it.cslProgramLayout)
                }
            }
            else -> DrmSessionEventListener.EventDispatcher.a(
                t as DrmSessionEventListener.EventDispatcher,
                u as DrmSessionEventListener
            )
        }
    }
}
