package com.cb.login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** Hands a Facebook login's outcome to the login screen's listener as a plain token. */
class FacebookLoginCallback(private val listener: FacebookLoginListener) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) = listener.onSuccess(result.accessToken?.token)
    override fun onCancel() = listener.onCancel()
    override fun onError(error: FacebookException) = listener.onError(error.message)
}
