package i4

import android.app.Activity
import com.facebook.CallbackManager

/** Holds the Facebook callback manager that logins register with. */
class FaceBookLoginHelper private constructor() {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    companion object {
        private val helper by lazy { FaceBookLoginHelper() }

        @JvmStatic
        fun getInstance(activity: Activity): FaceBookLoginHelper = helper
    }
}
