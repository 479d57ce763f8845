/*
 * An androidx.startup Initializer that runs after RouterInitializer and sets up IM through a
 * handler it registers with MainServiceProvider. When that handler gets ON_CREATE, it first starts
 * an asynchronous app-config request. It then registers UserInfoProvider with UserService and
 * ReceiveMsgManager.ins as the receive-message observer, without waiting for that request. When
 * the config arrives, it is saved to ConfigCenter and its agora key is set on IMCore. An RTM token
 * is then fetched, and LoginObserver logs into IMCore with the session uid. UserInfoProvider
 * answers peer lookups with a blocking profile request through UserRepo.
 */
package com.cb.im

import network.ResponseCallback
import logger.LogUtil
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.startup.Initializer
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.RtmRepo
import com.cb.http.repository.UserRepo
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.net.httpworker.entity.AppConfigData
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.RtmcToken
import chat.ConversationRecord
import app.chat.listener.ConversationCache
import rx.ThreadTransformer
import session.UserSession
import params.RequestParams
import java.io.IOException

class IMAppInitializer : Initializer<Unit> {

    /**
     * Built on first access, which is the first ON_CREATE handled by init.
     */
    private val userModel by lazy {
        UserModel(null)
    }

    /**
     * create returns at once; all IM work waits for an event delivered through
     * MainServiceProvider.
     */
    override fun create(context: Context) {
        Log.i("Initializer", "IMAppInitializer create:")
        //这里是App声明周期响应
        launch()
    }

    private fun launch() {
        Log.i("Initializer", "IMAppInitializer launch:")
        // The lambda captures this initializer and passes it, together with whatever LifeEvent
        // arrives, to the companion handler.
        MainServiceProvider.onInit { onLifeEvent(this, it) }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // androidx.startup creates RouterInitializer before this one, so MainServiceProvider can
        // be used from launch.
        return mutableListOf(RouterInitializer::class.java)
    }

    /**
     * 监听主接口请求init
     * App->主页
     */
    companion object {
        private fun onLifeEvent(initializer: IMAppInitializer, lifeEvent: LifeEvent?) {
            // Each ON_CREATE delivery repeats the config load, login and both registrations.
            // ON_RESUME only logs, and any other value, including null, is ignored.
            when (lifeEvent) {
                LifeEvent.ON_CREATE -> {
                    Log.i("Initializer", "IMAppInitializer ON_CREATE:")
                    // init only starts the request, so setupConfig and the observer registration
                    // below run before the config or login has finished.
                    initializer.init()
                    initializer.setupConfig()
                    IMCore.get(MsgServiceObserver::class.java).observerReceiveMessage(
                        ReceiveMsgManager.ins,
                        true
                    )
                }
                LifeEvent.ON_RESUME -> {
                    Log.i("Initializer", "IMAppInitializer ON_RESUME:")
                }
                else -> Unit
            }
        }
    }

    /**
     * 初始化Init
     */
    private fun init() {
        userModel.loadAppConfig(object : ResponseCallback<AppConfigData>(null) {
            override fun onSuccess(response: BaseResponse<AppConfigData>?) {
                // A null response or null data skips saving, the app key and login, so a failed
                // config means no IM login.
                response?.data?.run {
                    Log.i("Initializer", "IMAppInitializer init:${agora}")
                    ConfigCenter.instance.save(this)
                    // The app key is set before loginIM, so it is in place before the token
                    // request begins.
                    IMCore.setAppKey(agora)
                    loginIM()
                }
            }


            override fun onError(e: Throwable?) {
                LogUtil.error(StringBuilder("IMAppInitializer init:"), e?.message, "Initializer")
            }
        })
    }

    private fun loginIM() {
        RtmRepo.rtmService
            .getRtmToken(RequestParams().apply { put((System.currentTimeMillis() / 100).toString(), "time") }
                .build())
            .compose(ThreadTransformer())
            .subscribe(LoginObserver())
    }

    private fun setupConfig() {
        IMCore.get(UserService::class.java)
                .setupUserConfig(UserInfoProvider())
    }

    /**
     * Logs in only when both data and its rtm field are non-null. A failure is only logged and is
     * not retried.
     */
    class LoginObserver : ResponseCallback<RtmcToken>(null) {
        override fun onSuccess(response: BaseResponse<RtmcToken>?) {
            response?.data?.run {
                this.rtm?.apply {
                    //IM 登陆
                    Log.i("Initializer", "IMAppInitializer loginIM")
                    IMCore.get(UserService::class.java)
                        .login(UserSession.getInstance().uid, this)
                }
            }
        }

        override fun onError(e: Throwable?) {
            Log.i("Initializer", "IMAppInitializer loginIM onFailure")
        }
    }

    class UserInfoProvider : ConversationCache {
        override fun findConversation(userId: String?): ConversationRecord? {
            // Only all-digit ids make a request: null, "" or "abc" return null at once, while
            // "123" asks for the profile with be_like=123.
            return if (userId == null || userId.isEmpty() || !TextUtils.isDigitsOnly(userId)) null else {
                val anchorData = try {
                    val call = UserRepo.getUserService()
                        .getProfileCall(RequestParams().apply { put(userId.toInt(), "be_like") }.build())
                        ?.execute()
                    // This return exits findConversation itself when the body or data is missing.
                    // An IOException is caught, printed and turned into null, which returns null
                    // below.
                    call?.body()?.data ?: return null
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                val anchor = anchorData?.anchor ?: return null
                // The extra anchor fields go into the record's extras under these keys.
                val extra = HashMap<String, Any>().apply {
                    put("onlineStatus", anchor.online)
                    put("countryIcon", anchor.country_icon)
                    put("intimateValue", anchor.intimate_value)
                    put("level", anchor.levels)
                }
                val record = ConversationRecord()
                record.id = anchor.id.toString()
                record.nickname = anchor.nickname
                record.avatar = anchor.avatar
                // The time stamped here is when the lookup ran, not when any message was sent.
                record.time = System.currentTimeMillis()
                record.extras = extra
                record
            }
        }

        /**
         * Holds no cache, so there is nothing to clear.
         */
        override fun clear() {

        }
    }
}
