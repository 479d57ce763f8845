/*
 * Runs the login screen: each button starts one kind of login, and the presenter's LiveData carry
 * the outcomes back. loginType is set just before each request, so the success observer can store
 * it with the session and pass it on to the favourite-language screen. Visitor and password logins
 * go straight to the presenter. Google returns through onActivityResult and Facebook through
 * fbAccessTokenLiveData, and both then call socialLogin with their token. Error codes and error
 * messages arrive on separate LiveData and become toasts.
 */
package com.cb.loginui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.login.LoginPresenter
import com.cb.loginui.databinding.ActivityLoginsBinding
import com.cb.loginui.dialog.PwdLoginDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import db.ToastHelper
import db.UrlConfig
import com.cb.login.LocationHelper
import mvp.BaseView
import navigator.ArouterNavigator
import router.FragmentRouter
import session.UserSession

/**
 * The login screen, the app's launcher: scrolling background, logo, the login buttons and the policy
 * text. A login saves the session, then LoginPresenter checks the favourite language and goes on.
 */
@Route(path = "/login/activity")
class LoginsActivity : BaseActivity<LoginPresenter, BaseView>() {
    /**
     * Assigned in initViewBinding; because it is lateinit, reading it before then throws.
     */
    lateinit var viewBinding: ActivityLoginsBinding

    /** The login type of the request under way, kept with the session: 1 Google, 2 Facebook, 4 visitor, 5 password. */
    private var loginType = 0

    override fun getLayoutResId(): Int = R.layout.activity_logins

    override fun initViewBinding(view: View) {
        viewBinding = ActivityLoginsBinding.bind(view)
    }

    override fun createPresenter(): LoginPresenter = initPresenter(LoginPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.tvPolicy.setOnClickListener { FragmentRouter.openWeb(UrlConfig.privacyPolicyUrl(), true) }
        viewBinding.tvPasswordLogin.setOnClickListener { PwdLoginDialog().showDialog(this, null) }
        viewBinding.icLoginVisitor.setOnClickListener {
            loginType = 4
            // The device's ANDROID_ID is sent as the visitor's credential; if the setting returns
            // null, the literal "visitor" is sent instead.
            val device = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "visitor"
            presenter.socialLogin(this, device, loginType, LocationHelper.getInstance().getLocation())
        }
        // loginType is not set here; it is set when the token returns, in onActivityResult.
        viewBinding.ivGoogleLogin.setOnClickListener { presenter.googleLogin(this) }
        // loginType is set later, in the fbAccessTokenLiveData observer, once the token arrives.
        viewBinding.ivFbLogin.setOnClickListener { presenter.facebookLogin(this) }
    }

    /** Called by the password dialog. */
    fun pwdLogin(userId: String, password: String) {
        // Set before the request, so the success observer stores 5 with the session.
        loginType = 5
        presenter.pwdLogin(userId, password)
    }

    override fun initData() {
        presenter.loginLiveData.observe(this) { data ->
            UserSession.getInstance().login(data, loginType)
            presenter.getFavLogIn()
        }
        presenter.loginErrorCodeLiveData.observe(this) { code ->
            ToastHelper.getInstance().show(if (code == "7000") R.string.login_account_closed else R.string.login_id_error)
        }
        presenter.loginErrorMsgLiveData.observe(this) { msg ->
            if (msg == null) ToastHelper.getInstance().show(R.string.net_error) else ToastHelper.getInstance().show(Toast.LENGTH_SHORT, msg)
        }
        presenter.fbAccessTokenLiveData.observe(this) { token ->
            loginType = 2
            presenter.socialLogin(this, token, loginType, LocationHelper.getInstance().getLocation())
        }
        presenter.fbAccessTokenErrorMsg.observe(this) { msg -> ToastHelper.getInstance().show(Toast.LENGTH_SHORT, msg) }
        presenter.favLanguageLiveData.observe(this) { token ->
            ArouterNavigator.build("/langu/fav/activity")
                .withInt("type", 0)
                .withInt("loginType", loginType)
                .withString("token", UserSession.getInstance().token)
                .withParcelableArrayList("data", token.favLanguage?.list)
                .navigation(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 9001 are handled here; any other result ends after the
        // super call.
        if (requestCode == 9001) {
            // The loading indicator is dismissed before the token check, so a cancelled or failed
            // sign-in clears it too.
            LoadingDialogHelper.dismissLoading()
            // A null account or token ends the handling without a login request.
            val token = GoogleSignIn.getSignedInAccountFromIntent(data)?.idToken ?: return
            loginType = 1
            presenter.socialLogin(this, token, loginType, LocationHelper.getInstance().getLocation())
        }
    }
}
