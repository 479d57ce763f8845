package com.cb.loginui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.main.MainActivity
import com.cb.mineui.activity.FavLanguageActivity
import com.cb.social.AppHost
import com.cb.social.SocialApp
import com.cb.web.WebActivity
import com.google.android.gms.auth.api.signin.SignInHubActivity
import db.UrlConfig
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginsActivityTest {
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The account's favourite language is set, so a login ends on the main screen. */
    private fun assertLoggedInToMain(loginType: Int) {
        AppHost.await { UserSession.getInstance().token != null }
        AppHost.await { nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals(loginType, UserSession.getInstance().prefs.getInt("login_type", 0))
    }

    private fun passwordLogin(activity: LoginsActivity, id: String, pwd: String) = AppHost.passwordLogin(activity, id, pwd)

    @Test
    fun launcherOpensLoginScreen() {
        val activity = AppHost.launch() as LoginsActivity
        assertTrue(RuntimeEnvironment.getApplication() is SocialApp)
        val b = activity.viewBinding
        for (v in listOf(b.flLoginScroll, b.ivLoginLogo, b.icLoginVisitor, b.ivGoogleLogin, b.ivFbLogin, b.tvPasswordLogin, b.tvPolicy)) {
            assertTrue(v.isShown)
        }
        assertEquals(activity.getString(R.string.login_policy), b.tvPolicy.text.toString())
        // ARouter runs with the app's generated routes
        ARouter.getInstance().build("/login/activity").navigation(activity)
        assertEquals(LoginsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun passwordLoginSavesSessionAndOpensMain() {
        val activity = AppHost.launch() as LoginsActivity
        val id = AppHost.backend.createAccount("secret")
        AppHost.backend.account(id).favLanguage = "en"
        passwordLogin(activity, id.toString(), "secret")
        assertLoggedInToMain(5)
        assertEquals(id.toString(), UserSession.getInstance().uid)
    }

    @Test
    fun passwordLoginErrors() {
        val activity = AppHost.launch() as LoginsActivity
        val id = AppHost.backend.createAccount("secret")
        passwordLogin(activity, "12a", "secret")
        AppHost.await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.login_id_error) }
        passwordLogin(activity, id.toString(), "wrong")
        AppHost.await { ShadowToast.getTextOfLatestToast() == "Wrong ID or password" }
        // digits past what an ID can hold are a bad ID too
        passwordLogin(activity, "99999999999999999999", "secret")
        AppHost.await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.login_id_error) }
        AppHost.backend.account(id).closed = true
        passwordLogin(activity, id.toString(), "secret")
        AppHost.await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.login_account_closed) }
        // no backend to reach: the request fails and the user is told so
        UrlConfig.apiBaseUrl = "http://127.0.0.1:9/"
        ApiClient.instance = null
        try {
            passwordLogin(Robolectric.buildActivity(LoginsActivity::class.java).setup().get(), id.toString(), "secret")
            AppHost.await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.net_error) }
        } finally {
            ApiClient.instance = null
            UrlConfig.apiBaseUrl = AppHost.backend.url()
        }
        assertEquals(null, UserSession.getInstance().token)
    }

    @Test
    fun visitorLogin() {
        val activity = AppHost.launch() as LoginsActivity
        activity.viewBinding.icLoginVisitor.performClick()
        AppHost.await { UserSession.getInstance().token != null }
        // a new visitor has no favourite language yet: the favourite-language screen opens
        AppHost.await { shadowOf(activity).peekNextStartedActivity() != null }
        val register = shadowOf(activity).nextStartedActivity
        assertEquals(FavLanguageActivity::class.java.name, register.component!!.className)
        // the user picks one (the list came with the login's reply) and saves: main follows
        val fav = Robolectric.buildActivity(FavLanguageActivity::class.java, register).setup().get()
        val list = fav.findViewById<RecyclerView>(com.cb.mineui.R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fav.findViewById<View>(com.cb.mineui.R.id.btn_save).performClick()
        assertLoggedInToMain(4)
        assertEquals("en", AppHost.backend.account(UserSession.getInstance().uid.toLong()).favLanguage)

        // the next login of this visitor goes straight to main
        activity.viewBinding.icLoginVisitor.performClick()
        assertLoggedInToMain(4)
    }

    @Test
    fun googleAndFacebookLogin() {
        val activity = AppHost.launch() as LoginsActivity
        activity.viewBinding.ivGoogleLogin.performClick()
        AppHost.await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(9001, request.requestCode)
        // the sign-in screen (stand-in) answers with its account's token
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(hub).resultIntent)
        AppHost.await { UserSession.getInstance().prefs.getInt("login_type", 0) == 1 }
        val googleUid = UserSession.getInstance().uid

        activity.viewBinding.ivFbLogin.performClick()
        AppHost.await { UserSession.getInstance().prefs.getInt("login_type", 0) == 2 }
        assertTrue(UserSession.getInstance().uid != googleUid)
    }

    @Test
    fun closeAndPolicy() {
        val activity = AppHost.launch() as LoginsActivity
        activity.viewBinding.tvPolicy.performClick()
        AppHost.await { true }
        val web = nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals(AppHost.backend.url() + "h5/privacy_policy.html", shadowOf(page.webView).lastLoadedUrl)
        activity.viewBinding.ivClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
