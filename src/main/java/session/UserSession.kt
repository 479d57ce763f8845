package session

import com.net.httpworker.entity.UserData
import db.KeyValueStore

/** The signed-in user, kept on the device from login until logout. */
class UserSession private constructor() {
    val prefs = KeyValueStore("user_session")

    /** The token the backend gave at login; every request carries it. */
    val token: String? get() = prefs.getString("token", null)

    val uid: String get() = prefs.getString("uid", "") ?: ""

    /** Keeps what a login returned; loginType is how the user logged in (4 is a visitor). */
    fun login(data: UserData, loginType: Int) {
        prefs.putString("token", data.token)
        prefs.putString("uid", data.user?.id?.toString())
        prefs.putString("nickname", data.user?.nickname)
        prefs.putString("avatar", data.user?.avatar)
        prefs.putInt("vip_state", data.user?.vip_state ?: 3)
        prefs.putInt("login_type", loginType)
    }

    companion object {
        private val session by lazy { UserSession() }

        @JvmStatic
        fun getInstance(): UserSession = session
    }
}
