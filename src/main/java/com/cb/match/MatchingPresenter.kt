package com.cb.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.AnchorListData
import network.ResponseCallback
import params.RequestParams

/** The match tab's data: the history of the anchors the user was matched with. */
class MatchingPresenter : BaseNoUIPresenter() {
    private val model by lazy { UserModel(lifecycle) }
    private val matchHistoryData = MutableLiveData<List<*>>()

    fun getMatchHistoryData(): LiveData<List<*>> = matchHistoryData

    /** Loads the history (/v1/constellation/my_constellation_list); an error or a failure gives an empty list. */
    fun matchHistory() {
        model.execute(model.userService.getMyConstellationList(RequestParams().body()), lifecycle,
            object : ResponseCallback<AnchorListData>() {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    matchHistoryData.value = response?.data?.list ?: emptyList<Any>()
                }

                override fun onFailure(e: Throwable?) {
                    matchHistoryData.value = emptyList<Any>()
                }
            })
    }

    override fun start() {
    }

    override fun onDetach() {
    }
}
