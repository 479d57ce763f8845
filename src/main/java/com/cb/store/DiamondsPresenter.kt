/*
 * Asks UserRepo for the account and publishes its diamonds count through diamondNumLiveData for
 * observers to read; a reply with no data leaves the last published count in place.
 */
package com.cb.store

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.AccountData
import network.ResponseCallback

/** The user's coin balance (/v1/user/account). */
class DiamondsPresenter : ViewModel() {
    /**
     * Holds no value until the first reply with data, so observers get nothing before then.
     */
    val diamondNumLiveData = MutableLiveData<Int>()

    fun getDiamondsNum(activity: Activity?) {
        UserRepo.fetchAccount(activity, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                response?.data?.let { diamondNumLiveData.value = it.diamonds }
            }
        })
    }
}
