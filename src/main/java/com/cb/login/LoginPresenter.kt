/*
 * Presenter for the login screen, covering password, Google, Facebook and token-based social
 * login, plus picking where to go after login. Network calls report back through ResponseCallback
 * objects, which write into the public MutableLiveData fields the screen observes. pwdLogin and
 * socialLogin share the same outputs: loginLiveData on success, the error-code or error-message
 * stream on failure. Facebook login only produces a token in fbAccessTokenLiveData, and Google
 * login only launches the sign-in activity. The screen then passes the resulting token to
 * socialLogin. getFavLogIn either opens the main activity or asks the screen to choose a language.
 */
package com.cb.login

import network.ResponseCallback
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.base.utils.AppUtils
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.UserRepo
import com.cb.router.R
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.UserData
import base.BaseRepo
import executor.BackgroundExecutor
import session.UserSp
import navigator.ArouterNavigator
import params.RequestParams
import analytics.AnalyticsTracker
import org.json.JSONObject
import java.util.Arrays

class LoginPresenter() : BaseNoUIPresenter() {
    private val userModel: UserModel by lazy {
        UserModel(null)
    }
    /**
     * Written with setValue from the Facebook listener, unlike the login streams, which use
     * postValue.
     */
    val fbAccessTokenLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val fbAccessTokenErrorMsg: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Fed by both pwdLogin and socialLogin, so observers cannot tell which path produced the user.
     */
    val loginLiveData: MutableLiveData<UserData> by lazy {
        MutableLiveData<UserData>()
    }
    /**
     * Carries either the local validation message "userId is Error" or the server code "7000";
     * observers must tell the two apart by value.
     */
    val loginErrorCodeLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Network failures post null here, so observers must accept a null message as well as a server
     * message.
     */
    val loginErrorMsgLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Written only when the server reports that no preferred language is set yet.
     */
    val favLanguageLiveData: MutableLiveData<FavAccessToken> by lazy {
        MutableLiveData<FavAccessToken>()
    }

    val accessTokenLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Rejects non-numeric ids on the caller's thread, then builds and sends the request on
     * background executor 0. The callback reports only through postValue, which hands values to
     * the main thread.
     */
    fun pwdLogin(userId: String, password: String) {
        // TextUtils.isDigitsOnly returns true for an empty string, so the empty check is what
        // rejects "" before the toLong call below, and toLongOrNull rejects digits past a Long.
        if (userId.isNullOrEmpty() || !TextUtils.isDigitsOnly(userId) || userId.toLongOrNull() == null) {
            loginErrorCodeLiveData.postValue("userId is Error")
            return
        }

        BackgroundExecutor.getExecutor(0).execute {
            val callback = object : ResponseCallback<UserData>(null) {
                override fun onResponse(response: BaseResponse<UserData>?) {
                    if (response != null && response.isSuccess) {
                        loginLiveData.postValue(response.data)

                        //上报登录事件
                        val eventParams = mutableMapOf<String?, String?>(
                            "login_type" to "account_login",
                        )
                        AnalyticsTracker.track("login", eventParams)

                    } else {
                        // Code "7000" goes to its own stream so the screen can react to it
                        // specially; any other failure, such as code "500", goes out as a message.
                        if (response?.errorCode == "7000") {
                            loginErrorCodeLiveData.postValue("7000")
                        } else {
                            loginErrorMsgLiveData.postValue(response?.errorMsg)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    loginErrorMsgLiveData.postValue(null)
                }

            }
            val params = RequestParams()
            // The check at the top of the method guarantees toLong succeeds here, for example
            // "12345" becomes 12345L.
            params.put(userId.toLong(), "id")
            params.put(password, "pwd")
            params.put(LocationHelper.getInstance().getLocation(), "location")
            // The call is tied to userModel's lifecycle rather than to any activity.
            userModel.execute(userModel.userService.accountLogin(params.build()), userModel.lifecycle, callback)
        }
    }

    /**
     * Unlike pwdLogin, this sends the request from the calling thread and binds the subscription
     * to the given activity.
     */
    fun socialLogin(activity: AppCompatActivity, accessToken: String, type: Int, location: JSONObject?) {
        val callback = object : ResponseCallback<UserData>(null) {
            override fun onResponse(response: BaseResponse<UserData>?) {
                if (response != null && response.isSuccess) {
                    loginLiveData.postValue(response.data)
                } else {
                    if (response?.errorCode == "7000") {
                        loginErrorCodeLiveData.postValue("7000")
                    } else {
                        loginErrorMsgLiveData.postValue(response?.errorMsg)
                    }
                }

                //上报登录事件
                val loginTypeName = when (type) {
                    1 -> "gp_login"
                    2 -> "fb_login"
                    else -> "visitor_login"
                }
                // Only successful logins are tracked; on failure the map is null and the let block
                // is skipped.
                val eventParams = if (response != null && response.isSuccess) {
                    mutableMapOf<String?, String?>(
                        "login_type" to loginTypeName,
                    )
                } else {
                    null
                }
                eventParams?.let {
                    AnalyticsTracker.track("login", eventParams)
                }

            }

            override fun onFailure(e: Throwable?) {
                loginErrorMsgLiveData.postValue(null)
            }

        }
        val params = RequestParams()
        params.put(type, "type_id")
        params.put(accessToken, "third_token")
        // The location field is left out of the request entirely when the caller has none.
        if (location != null) {
            params.put(location, "location")
        }
        // If socialLogin returns null, nothing subscribes and neither callback method ever runs.
        UserRepo.getUserService().socialLogin(params.build())?.compose(BaseRepo.bindActivity(activity))?.subscribe(callback)
    }


    fun getFavLogIn() {
        userModel.loadFavLanguage(object : ResponseCallback<FavLanguage>(null) {
            override fun onFailure(e: Throwable?) {
                goMainActivity()
            }

            override fun onResponse(response: BaseResponse<FavLanguage>?) {
                // With no data the user goes straight to the main screen, and the let block below
                // does nothing.
                if (response?.getData() == null) {
                    goMainActivity()
                }
                response?.getData()?.let { data ->
                    if (data.isIs_set) {
                        goMainActivity()
                        UserSp.setSelectLanguage(data.selectLanguage);
                    } else {

                        // Wraps the language data in a FavAccessToken so the screen can show the
                        // language picker.
                        favLanguageLiveData.value = FavAccessToken().apply {
                            favLanguage = data
                        }
                    }
                }
            }
        })
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the back stack, so back from the main screen does not
     * return to login.
     */
    private fun goMainActivity() {
        ArouterNavigator.getInstance()
        val postcard: Postcard = ArouterNavigator.build("/main/activity")
        postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.image_fade_in, 0)
            .navigation()
    }

    fun facebookLogin(activity: Activity) {
        val callback: FacebookLoginListener = object : FacebookLoginListener() {
            override fun onSuccess(token: String?) {
                fbAccessTokenLiveData.value = token;
            }

            // A cancelled login changes no LiveData, so the screen gets no signal.
            override fun onCancel() {
            }

            override fun onError(error: String?) {
                fbAccessTokenErrorMsg.value = error;
            }
        }
        // end any previous session before starting a new login
        FacebookLoginHelper.getInstance(activity)
        LoginManager.getInstance().logOut()
        val helper = FacebookLoginHelper.getInstance(activity)
        // The callback is registered before logInWithReadPermissions so that it receives this
        // attempt's result.
        LoginManager.getInstance().registerCallback(helper.callbackManager, FacebookLoginCallback(callback))
        FacebookLoginHelper.getInstance(activity)
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"))
    }

    fun googleLogin(activity: Activity) {
        val client: GoogleSignInClient? = GoogleLoginHelper.getInstance(activity).signInClient
        if (client != null) {
            Handler(Looper.getMainLooper()).post { AppUtils.showLoading(activity) }
            // The result comes back to the activity's onActivityResult with request code 9001,
            // which must match there. With no client nothing is started and no loading shows.
            activity.startActivityForResult(client.signInIntent, 9001)
        }
    }

    /**
     * Both lifecycle hooks are empty, so callers cannot rely on them to set up or release
     * anything.
     */
    override fun start() {
        //start 和 onDetach 未实现
    }

    override fun onDetach() {
        //start 和 onDetach 未实现
    }

}
