package com.cb.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ImEndpoints
import com.cb.chat.ui.ChattingActivity
import com.cb.im.ImHost
import com.cb.social.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in to the main screen with one of the feed's anchors on the IM side, and opens the chat's screens as the app starts them. */
object ChatHost {
    private val opened = ArrayList<ActivityController<*>>()

    /** Signs in (the main screen open); the anchor 1001, whom the user chats with. */
    fun signIn(): ImEndpoints.Anchor {
        ImHost.signInToMain()
        return ImHost.im.anchor(1001)!!
    }

    /** The screen the app started last, created as the host would (closed by closeAll). */
    fun <T : Activity> open(cls: Class<T>): T {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(next?.component?.className == cls.name) { "started: $next" }
        return Robolectric.buildActivity(cls, next).setup().also { opened.add(it) }.get()
    }

    /** Opens the screen as its caller's intent would (closed by closeAll). */
    fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { opened.add(it) }.get()

    /** The message tab's row of the anchor opens its chat. */
    fun openFromRow(anchor: ImEndpoints.Anchor): ChattingActivity {
        val list = ImHost.openMessageTab().conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { row(list, anchor) != null }
        row(list, anchor)!!.performClick()
        return open(ChattingActivity::class.java).also { awaitAnchor(it) }
    }

    /** The chat with the anchor, opened as the anchor's profile does (ChattingActivity.start). */
    fun openChat(anchor: ImEndpoints.Anchor): ChattingActivity {
        ChattingActivity.start(ImHost.main, anchor.id.toString())
        return open(ChattingActivity::class.java).also { awaitAnchor(it) }
    }

    private fun awaitAnchor(chat: ChattingActivity) =
        AppHost.await { chat.findViewById<TextView>(R.id.intimateValueTv).text.isNotEmpty() }

    private fun row(list: RecyclerView, anchor: ImEndpoints.Anchor): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == anchor.nickname }

    /** The chat's rows that show a message (view holding its text, action and status). */
    fun rows(chat: Activity): List<View> {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_content) != null }
    }

    fun bubbles(chat: Activity): List<String> = rows(chat).map { it.findViewById<TextView>(R.id.tv_content).text.toString() }

    /** The screens opened end, the main screen last (no window or subscriber outlives the test). */
    fun closeAll() {
        opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        if (ImHost.main.isDestroyed.not()) ImHost.mainController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
