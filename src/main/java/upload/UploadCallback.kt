package upload

/** The end of one file upload: the URL the server keeps the file at, or a failure. */
interface UploadCallback {
    fun onFailure()
    fun onSuccess(url: String)
}
