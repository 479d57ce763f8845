package com.cb.im

import android.app.Activity
import android.view.View
import backend.ImEndpoints
import backend.StubBackend
import chat.Conversation
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.cb.chat.ui.MessageFragment
import com.cb.loginui.LoginsActivity
import com.cb.main.MainActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import androidx.test.platform.app.InstrumentationRegistry
import com.cb.social.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in, opens the main screen (which starts the IM login; the official card read) and, on the way, the message tab. */
object ImHost {
    lateinit var account: StubBackend.Account
    private lateinit var login: LoginsActivity
    lateinit var mainController: ActivityController<MainActivity>
    val main: MainActivity get() = mainController.get()
    val im: ImEndpoints get() = AppHost.backend.im

    /** As AppHost.signIn, keeping the login screen, which Robolectric leaves started. */
    fun signInToMain(): MainActivity {
        login = AppHost.launch() as LoginsActivity
        account = AppHost.backend.account(AppHost.backend.createAccount("secret")).apply { favLanguage = "en" }
        AppHost.passwordLogin(login, account.id.toString(), "secret")
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // the official account's first-charge card, sent at sign-in, arrives and is read
        AppHost.await { main.bottomBinding.tvNewMessageCount.text.toString() == "1" }
        IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(im.official.id.toString())
        main.showUnreadCount()
        AppHost.await { main.bottomBinding.tvNewMessageCount.visibility == View.GONE }
        return main
    }

    /** The user leaves the app: its screens stop. */
    fun toBackground() {
        mainController.pause().stop()
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(login)
            callActivityOnStop(login)
        }
    }

    fun openMessageTab(): MessageFragment {
        main.bottomBinding.rlMessage.performClick()
        AppHost.await { messageFragment()?.view != null }
        return messageFragment()!!
    }

    fun messageFragment() = main.supportFragmentManager.fragments.firstOrNull { it is MessageFragment } as MessageFragment?

    /** The signed-in user's conversation with the anchor, once the IM engine has it. */
    fun conversation(anchor: ImEndpoints.Anchor): Conversation? =
        IMCore.getService(ConversationService::class.java).getConversation(anchor.id.toString())

    /** Waits until the message has reached the app's IM store (RTM poll, store, observers). */
    fun awaitDelivered(anchor: ImEndpoints.Anchor, check: (Conversation) -> Boolean = { true }) {
        AppHost.await { im.delivered(account) && conversation(anchor)?.let(check) == true }
    }

    /** Routes a path whose screen other areas bring to a placeholder activity, so that a tap's intent shows. */
    fun route(path: String) {
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, path.split("/")[1], null, -1, Int.MIN_VALUE)
    }

    fun text(view: View, id: Int): String = view.findViewById<android.widget.TextView>(id).text.toString()
}
