/*
 * Turns an Agora RTM send result into an optional Int callback: 0 on success, otherwise the error
 * code, or -1 when ErrorInfo is null; failures are logged through RtmManager.
 */
package app.rtm

import com.cb.rtm.RtmManager

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class SendMessageCallback(val callback: ((code: Int) -> Unit)?,val rtmManager: RtmManager) : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) {
        callback?.invoke(0)
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        rtmManager.log("send sendRtmMessage failed :" + errorInfo?.errorCode + "," + errorInfo?.errorDescription)
        callback?.invoke(errorInfo?.errorCode ?: -1)
    }
}
