/*
 * Carries ad-close monitor callbacks into the app, sending elapsed countdown seconds to the app's
 * ad model and showing a countdown close dialog.
 */
package adapt

import ads.AdCloseMonitor
import android.content.Context
import com.cb.basics.AdCloseDialog
import com.cb.social.SocialApp

class AdCloseListener(@JvmField val app: SocialApp) : AdCloseMonitor.AdCloseCallback {

    override fun reportCountDown(startTime: Long) {
        // Whole seconds by integer division: a start 2500 ms ago sends 2.
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        app.adModel.value.sendCountDown(seconds)
    }

    override fun showCloseDialog(context: Context?, countDown: Long) {
        val dialog: AdCloseDialog?
        if (context != null) {
            dialog = AdCloseDialog(context)
        } else {
            dialog = null
        }

        if (dialog != null) {
            dialog.countDown = countDown
        }

        if (dialog != null) {
            dialog.show()
        }
    }
}
