package com.cb.social

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Does the part of the host's work that Robolectric leaves out: it starts the manifest's startup provider
 * (Robolectric installs no providers) and opens the launcher activity. Statics that a new process would
 * not have (ARouter's and androidx.startup's "already initialised") are cleared first, since Robolectric
 * keeps them from one test to the next.
 */
object AppHost {
    fun start() {
        for (holder in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            holder.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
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
