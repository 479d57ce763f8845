package com.cb.login

/** What the login screen hears of a Facebook login: its token, a cancel or an error. */
abstract class FacebookLoginListener {
    abstract fun onSuccess(token: String?)
    abstract fun onCancel()
    abstract fun onError(error: String?)
}
