package session

import com.net.httpworker.entity.UserData
import db.KeyValueStore

/** The signed-in user, kept on the device from login until logout. */
class UserSession private constructor() {
    val prefs = KeyValueStore("user_session")

    /** The token the backend gave at login; every request carries it. */
    val token: String? get() = prefs.getString("token", null)

    val uid: String get() = prefs.getString("uid", "") ?: ""

    val nickname: String? get() = prefs.getString("nickname", null)

    val avatarUrl: String? get() = prefs.getString("avatar", null)

    /** Whether the chat shows its text header (a tip above the messages). */
    val isShowTextHeader: Boolean get() = prefs.getBoolean("show_text_header", false)

    /** The account's status at the backend; 4 is a reviewer's, who sees no programmes and no calls in the chat. */
    val userStatus: Int get() = prefs.getInt("user_status", 0)

    /** How the user logged in: 1 Google, 2 Facebook, 4 visitor, 5 ID and password. */
    val loginType: Int get() = prefs.getInt("login_type", 0)

    /** A visitor (login type 4) has no account of their own: no daily box, no ranking. */
    fun isGuest(): Boolean = loginType == 4

    val isVip: Boolean get() = prefs.getInt("vip_state", 3) != 3

    /** Limited mode leaves out the pages that link outside the app; the backend turns it on. */
    fun isLimitedMode(): Boolean = prefs.getBoolean("limited_mode", false)

    /** How the user came to the app, as share links report it. */
    fun getMedium(): String = prefs.getString("medium", "") ?: ""

    /** Keeps what a login returned; loginType is how the user logged in. */
    fun login(data: UserData, loginType: Int) {
        prefs.putString("token", data.token)
        prefs.putString("uid", data.user?.id?.toString())
        prefs.putString("nickname", data.user?.nickname)
        prefs.putString("avatar", data.user?.avatar)
        data.user?.gender?.let { prefs.putInt("user_gender", it) }
        data.user?.age?.let { prefs.putInt("user_age", it) }
        prefs.putString("user_introduction", data.user?.introduction)
        prefs.putString("user_city", data.user?.city)
        prefs.putInt("vip_state", data.user?.vip_state ?: 3)
        prefs.putInt("login_type", loginType)
    }

    /** Forgets the user. */
    fun logout() = prefs.clear()

    companion object {
        private val session by lazy { UserSession() }

        @JvmStatic
        fun getInstance(): UserSession = session
    }
}
