package upload

import com.cb.http.BaseResponse
import com.net.httpworker.entity.UploadData
import network.ResponseCallback

/** Hands the reply of /v1/message/upload to its callback: the file's URL, or a failure when there is none. */
class UploadObserver(private val callback: UploadCallback) : ResponseCallback<UploadData>() {
    override fun onSuccess(response: BaseResponse<UploadData>?) {
        val url = response?.data?.url
        if (response?.isSuccess() == true && !url.isNullOrEmpty()) callback.onSuccess(url) else callback.onFailure()
    }

    override fun onFailure(e: Throwable?) {
        callback.onFailure()
    }
}
