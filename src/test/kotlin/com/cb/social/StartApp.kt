package com.cb.social

import android.widget.EditText
import com.cb.loginui.LoginsActivity
import com.cb.loginui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): runs the app in Robolectric as its host would, against the stand-in
 * backend at the app's setting (127.0.0.1:8090). It logs in with a password on the login screen and
 * leaves the screens it saw in target/login.png and target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        System.setProperty("backend.port", "8090")
        val login = AppHost.launch() as LoginsActivity
        println("Started ${login.javaClass.name}; screen: ${AppHost.screenshot(login, "login.png")}")
        // an account on the stand-in backend, as its sign-up would make one
        val id = AppHost.backend.createAccount("start")
        AppHost.backend.account(id).favLanguage = "en"
        login.viewBinding.tvPasswordLogin.performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_user_id)!!.setText(id.toString())
        dialog.findViewById<EditText>(R.id.et_password)!!.setText("start")
        dialog.findViewById<android.view.View>(R.id.tv_login)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppHost.await { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        AppHost.await { true }
        println("Logged in as $id; now on ${screen.javaClass.name}; screen: ${AppHost.screenshot(screen, "start.png")}")
    }
}
