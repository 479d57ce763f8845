package app.rtm

import com.cb.rtm.RtmManager

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Reports 0 on success. On failure it reports the error code, or -1 when no ErrorInfo is given.
 */
class LogoutCallback(val callback: ((code:Int)->Unit)?,val rtmManager: RtmManager) : ResultCallback<Void?> {
    override fun onSuccess(p0: Void?) {
        callback?.invoke(0)
    }

    override fun onFailure(p0: ErrorInfo?) {
        rtmManager.log( "logoutRtm failed :" + p0?.errorCode + "," + p0?.errorDescription)
        callback?.invoke((p0?.errorCode ?: -1))
    }
}
