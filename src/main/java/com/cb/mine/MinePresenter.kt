/*
 * Loads the Me tab's two pieces when the presenter starts, each through its own model built on the
 * presenter's lifecycle, and posts each result to its own LiveData for the screen to observe.
 */
package com.cb.mine

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.cb.http.model.UserModel
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.ad.MyAdInfo
import network.ResponseCallback
import params.RequestParams

/** The Me tab's data: the user's summary (/v1/user/info) and the "my ad" banner (/v1/user/ad/my_info). */
class MinePresenter : BaseNoUIPresenter() {
    val userLiveData = MutableLiveData<UserData?>()
    val myAdInfoLiveData = MutableLiveData<MyAdInfo?>()

    /**
     * Both requests are sent together, so either LiveData may be set first.
     */
    override fun start() {
        UserModel(lifecycle).loadUserInfo(object : UserModel.DataCallback<UserData> {
            override fun onResult(data: UserData?) {
                userLiveData.value = data
            }
        })
        val adModel = AdModel(lifecycle)
        adModel.execute(adModel.api.getMyAdInfo(RequestParams().body()), lifecycle, object : ResponseCallback<MyAdInfo>() {
            override fun onSuccess(response: BaseResponse<MyAdInfo>?) {
                // A null response or missing data is posted as null, so observers must accept
                // null.
                myAdInfoLiveData.value = response?.data
            }
        })
    }

    override fun onDetach() {
    }
}
