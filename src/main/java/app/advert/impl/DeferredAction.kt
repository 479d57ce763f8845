package app.advert.impl

import com.cb.advert.AdvertInitializer
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.videocall.activity.CallActivity
import java.util.concurrent.atomic.AtomicBoolean

// Runnable with three shapes, chosen by kind:
//   0 → AdvertInitializer.checkInit(target as AtomicBoolean)
//   1 → (target as MessageMoreFuncDialog).dismissDialog()
//   else → fade out the CallingHolder's sendLikeLayout and pass it to CallingHolder.hideView
class DeferredAction(private val target: Any, val kind: Int) : Runnable {
    /**
     * Each kind casts target to a different type, so kind must match what was passed; a mismatch
     * throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> AdvertInitializer.checkInit(target as AtomicBoolean)
            1 -> (target as MessageMoreFuncDialog).dismissDialog()
            else -> {
                val holder = target as CallActivity.CallingHolder
                // The 300 ms fade runs asynchronously, and hideView is called at once without
                // waiting for the fade to end.
                holder.binding?.sendLikeLayout?.animate()?.setDuration(300L)?.alpha(0.0f)
                CallActivity.CallingHolder.hideView(holder.binding?.sendLikeLayout)
            }
        }
    }
}
