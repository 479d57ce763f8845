/*
 * Runs one of four jobs chosen by kind on the wrapped target, casting target to the type that job
 * needs. Kind 0 runs a chat screen's delayed step, 1 notifies a day box dialog's callback before
 * dismissing it, 2 delivers a user result, and any other kind ticks a recording view's timer.
 */
package listeners

import com.cb.chat.ui.ChattingActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.router.provider.SignServiceProvider
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.ui.view.audio.BaseAudioRecordView
import user.UserResultCallback

class RunnableTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ChattingActivity.onDelayedRun(target as ChattingActivity)
            1 -> {
                val dialog = target as DayBoxDialog
                dialog.callback?.onDismissed()
                SignServiceProvider.dismissDayBoxDialog()
            }
            2 -> UserServiceImpl.deliverResult(target as UserResultCallback)
            else -> {
                val view = target as BaseAudioRecordView
                // Advance the recorded time every 100 ms while recording
                while (view.isRecording) {
                    // An interrupt is only printed and the loop goes on until isRecording turns
                    // false, so run occupies its thread for the whole recording.
                    try {
                        Thread.sleep(100L)
                        view.recordTime += 0.1f
                        view.recordHandler.sendEmptyMessage(273)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
