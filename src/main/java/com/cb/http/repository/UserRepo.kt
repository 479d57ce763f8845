/*
 * Wraps each user-related HTTP endpoint of UserApi in a method that builds a RequestParams, puts
 * that request's keys, calls the matching service method with params.build(), applies a
 * transformer and subscribes the caller's ResponseCallback. Methods given an Activity or null go
 * through BaseRepo's bindActivity, methods given a Lifecycle or LifecycleOwner go through
 * LifecycleTransformer, and uploadFcmToken uses ThreadTransformer with its own callback. Every
 * method shares the one service instance from getUserService, so no call has to come before
 * another.
 */
package com.cb.http.repository

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.api.UserApi
import com.cb.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.anchor.AnchorData
import network.ApiClient
import network.ResponseCallback
import base.BaseRepo
import base.LifecycleTransformer
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.UnLockAdCarouselBean
import params.RequestParams
import rx.ThreadTransformer

/**
 * Process-wide singleton. Its UserApi service comes from the shared ApiClient.instance and is built
 * on first use, not when the object loads.
 */
object UserRepo : BaseRepo() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers get one service; the
     * block creates the shared ApiClient only when no instance exists yet.
     */
    private val userServiceLazy = lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(UserApi::class.java)
    }

    /**
     * Also called directly by IMAppInitializer.UserInfoProvider for a blocking profile call.
     */
    fun getUserService() = userServiceLazy.value
    /**
     * Sends no keys of its own. Because of the safe calls, a null from the service method means
     * nothing is subscribed and the observer is never called.
     */
    fun fetchAccount(context: Activity?, observer: ResponseCallback<AccountData>) {
        val params = RequestParams()
        getUserService().getAccount(params.build())
                ?.compose(bindActivity(context))
                ?.subscribe(observer)
    }


    fun fetchUserInfo(context: Activity?, observer: ResponseCallback<UserData>) {
        val params = RequestParams()
        getUserService().getUserInfo(params.build())?.compose(bindActivity(context))?.subscribe(observer)
    }

    /**
     * beLike is passed to put unchanged even when null. Unlike most methods here, this chain uses
     * plain calls, not safe calls.
     */
    fun fetchUnlockConfig(beLike: Int?, listener: ResponseCallback<UnLockAdCarouselBean>) {
        val params = RequestParams()
        params.put(beLike, "be_like")

        getUserService().getVagueConfig(params.build())
                .compose(bindActivity(null))
                .subscribe(listener)
    }


    /**
     * 更新信息
     */
    fun updateProfileField(activity: Activity, fieldType: Int, param: String, observer: ResponseCallback<Any>) {
        val params = RequestParams()
        // Maps fieldType to a server key: 1 nickname, 2 gender, 3 introduction, 4 birthday, 5 pic.
        // Any other value still sends the update with no field key.
        when (fieldType) {
            1 -> {
                params.put(param, "nickname")
            }
            4 -> {
                params.put(param, "birthday")
            }
            3 -> {
                params.put(param, "introduction")
            }
            5 -> {
                params.put(param, "pic")
            }
            2 -> {
                // Gender must be a decimal string: "1" is sent as the Int 1, while a value such as
                // "male" throws NumberFormatException here, before any request is made.
                params.put(param.toInt(), "gender")
            }
            else -> {

            }
        }
        getUserService().updateUser(params.build())
                ?.compose(bindActivity(activity))
                ?.subscribe(observer)
    }

    /**
     * 请求对应的主播信息
     */
    fun fetchAnchor(lifecycleOwner: LifecycleOwner?, peerId: Int, observer: ResponseCallback<AnchorData>) {
        val params = RequestParams()
        // The peer id goes under "be_like", the same key that unlockAlbum uses for anchorId.
        params.put(peerId, "be_like")

        // A null lifecycleOwner hands a null lifecycle to LifecycleTransformer.
        getUserService().getProfile(params.build())?.compose(LifecycleTransformer(lifecycleOwner?.lifecycle))
                ?.subscribe(observer)
    }

    fun unlockAlbum(lifecycle: Lifecycle?, anchorId: Int?, lockType: String?, observer: ResponseCallback<Any>) {
        val params = RequestParams()
        // A null anchorId is sent as -1 and a null lockType as an empty string, so both keys are always
        // present.
        params.put(anchorId ?: -1, "be_like")
        params.put(lockType ?: "", "lock_type")
        getUserService().unlockAlbum(params.build())
                ?.compose(LifecycleTransformer(lifecycle))
                ?.subscribe(observer)
    }

    fun uploadFcmToken(fcm: String?) {
        val params = RequestParams()
        params.put(fcm, "fcm_token")
        // Both callback bodies are empty, so the caller learns nothing, and success and failure
        // look the same.
        getUserService().updateFcmToken(params.build()).compose(ThreadTransformer()).subscribe(object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {

            }

            override fun onError(e: Throwable?) {
            }
        })

    }

    fun fetchDayBoxData(adType: Int, listener: ResponseCallback<DayBoxData>) {
        val params = RequestParams()
        params.put(adType, "ad_type")
        getUserService().openDayBox(params.build())
                ?.compose(bindActivity(null))
                ?.subscribe(listener)
    }

    fun fetchIntimacyExplain(peerId: Int,lifecycle: Lifecycle?, listener: ResponseCallback<IntimacyExplain>) {
        val params = RequestParams()
        // This endpoint takes the peer under "peer_id", not "be_like".
        params.put(peerId, "peer_id")
        getUserService().getIntimacyExplain(params.build())
                .compose(LifecycleTransformer(lifecycle))
                ?.subscribe(listener)
    }

    //获取ab测试数据
    fun fetchAbConfig(listener: ResponseCallback<AbConfig>) {
        val params = RequestParams()
        // Sends an empty parameter set and binds to no Activity.
        getUserService().getAbConfig(params.build())
            ?.compose(bindActivity(null))
            ?.subscribe(listener)
    }
    //获取签到神秘盒子测试开关数据
    fun fetchDayBoxConfig(listener: ResponseCallback<DayBoxConfig>) {
        val params = RequestParams()
        // Same shape as fetchAbConfig: no keys and a null Activity.
        getUserService().getDayBoxConfig(params.build())
            ?.compose(bindActivity(null))
            ?.subscribe(listener)
    }
}
