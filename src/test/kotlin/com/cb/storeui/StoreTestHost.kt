package com.cb.storeui

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.advert.impl.AdConfig
import com.cb.main.MainActivity
import com.cb.social.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signs in to the main screen and finds the store's pop-ups over it. */
object StoreTestHost {
    lateinit var main: MainActivity

    fun openMain(prepare: (backend.StubBackend.Account) -> Unit = {}): backend.StubBackend.Account {
        val account = AppHost.signIn()
        prepare(account)
        main = AppHost.open(MainActivity::class.java)
        // the ad units of the server's ad config, loaded at start
        AppHost.await { AdConfig.rewardAdUnitIds != null }
        return account
    }

    /** Logs in on the login screen with a new account that is already VIP, then opens the main screen. */
    fun openMainAsVip(): backend.StubBackend.Account {
        val login = AppHost.launch() as com.cb.loginui.LoginsActivity
        val account = AppHost.backend.account(AppHost.backend.createAccount("secret"))
        account.favLanguage = "en"
        account.vip = true
        AppHost.passwordLogin(login, account.id.toString(), "secret")
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        main = AppHost.open(MainActivity::class.java)
        AppHost.await { AdConfig.rewardAdUnitIds != null }
        return account
    }

    /** The showing pop-up of this class over the screen (the main screen unless named), if any. */
    inline fun <reified T : DialogFragment> shown(activity: FragmentActivity = main): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    inline fun <reified T : DialogFragment> awaitShown(): T {
        AppHost.await { shown<T>() != null }
        return shown<T>()!!
    }

    /** Runs the main thread's queue, the clock moving on (ads and their callbacks are posted with delays). */
    fun awaitTimed(condition: () -> Boolean) {
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()
        }
    }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
