package upload

/** The app's shared uploader (created once, on the first upload); uploads go through MessageApi.uploadMessageFile. */
class UploadHelper {
    companion object {
        @JvmStatic
        var instance: UploadHelper? = null
    }
}
