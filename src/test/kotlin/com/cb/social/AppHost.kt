package com.cb.social

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.startup.AppInitializer
import backend.StubBackend
import db.UrlConfig
import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.MainServiceProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession
import java.io.File
import java.io.FileOutputStream

/**
 * Does the part of the host's work that Robolectric leaves out: it starts the manifest's startup provider
 * (Robolectric installs no providers) and opens the launcher activity. Statics that a new process would
 * not have (ARouter's and androidx.startup's "already initialised", the main screen's life listeners) are
 * cleared first, since Robolectric keeps them from one test to the next. The app talks to the stand-in
 * backend, started once here and emptied for each test.
 */
object AppHost {
    /** On a free port, or on the one the system property backend.port names (the start command's). */
    val backend: StubBackend by lazy { StubBackend(System.getProperty("backend.port", "0").toInt()).start() }

    fun start() {
        backend.reset()
        UrlConfig.apiBaseUrl = backend.url()
        for (holder in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            holder.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (MainServiceProvider::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cb.social.androidx-startup")
    }

    /** Starts the app and opens the activity that the launcher's intent names. */
    fun launch(): Activity {
        start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Logs in on the login screen with the password dialog; returns the screen it leads to. */
    fun passwordLogin(login: com.cb.loginui.LoginsActivity, id: String, pwd: String) {
        login.viewBinding.tvPasswordLogin.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.cb.loginui.R.id.et_user_id)!!.setText(id)
        dialog.findViewById<EditText>(com.cb.loginui.R.id.et_password)!!.setText(pwd)
        dialog.findViewById<View>(com.cb.loginui.R.id.tv_login)!!.performClick()
    }

    /**
     * Starts the app and logs in to a new account of the backend (favourite language set, then whatever
     * prepare sets, such as VIP); returns it.
     */
    fun signIn(prepare: (StubBackend.Account) -> Unit = {}): StubBackend.Account {
        val login = launch() as com.cb.loginui.LoginsActivity
        val account = backend.account(backend.createAccount("secret"))
        account.favLanguage = "en"
        prepare(account)
        passwordLogin(login, account.id.toString(), "secret")
        await { UserSession.getInstance().token != null }
        await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == "com.cb.main.MainActivity" }
        return account
    }

    /** The next activity the app started, created as the host would. */
    fun <T : Activity> open(cls: Class<T>): T {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(next?.component?.className == cls.name) { "started: $next" }
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Runs the main thread's queue until the condition holds (replies arrive from the backend's thread). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Draws the activity's window into a PNG in the build folder. */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("shot.dir", "target"), name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
