/*
 * Before each screen is adapted, sets the AutoSize design width from the activity's orientation:
 * 640 dp in landscape, 360 dp otherwise, including when the activity, resources or configuration
 * is null.
 */
package adapt

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class AutoSizeAdaptListener : onAdaptListener {

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
    }

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        var isHorizontal = false
        if (activity != null) {
            val r: Resources? = activity.resources
            if (r != null) {
                val c: Configuration? = r.configuration
                if (c != null && c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isHorizontal = true
                }
            }
        }

        // The width goes on the shared config instance, so it holds until the next adaptation sets
        // it again.
        if (isHorizontal) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(640)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360)
        }
    }
}
