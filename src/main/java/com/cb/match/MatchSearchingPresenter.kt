package com.cb.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.HomeModel
import com.cb.social.R
import com.net.httpworker.entity.ConstellationUserList
import db.AppContextHolder
import network.ResponseCallback

/**
 * A match in progress: as soon as the screen attaches it asks the backend for the anchors to match with
 * (/v1/constellation/start_constellation_list). It tells the matched anchors (null when there are none),
 * how many of them wait, and why a match failed.
 */
class MatchSearchingPresenter : BaseNoUIPresenter() {
    private val model by lazy { HomeModel(lifecycle) }
    private val matchFailed = MutableLiveData<String>()
    private val matchedAnchorInfo = MutableLiveData<ConstellationUserList?>()
    private val waitGirlLiveData = MutableLiveData<Int>()

    fun getMatchFailed(): LiveData<String> = matchFailed

    fun getMatchedAnchorInfo(): LiveData<ConstellationUserList?> = matchedAnchorInfo

    fun getWaitGirlLiveData(): LiveData<Int> = waitGirlLiveData

    override fun start() {
        model.loadMatchUsers(object : ResponseCallback<ConstellationUserList>() {
            override fun onSuccess(response: BaseResponse<ConstellationUserList>?) {
                if (response?.isSuccess != true) {
                    matchFailed.value = response?.errorMsg
                }
                val data = response?.data
                data?.list?.let { waitGirlLiveData.value = it.size }
                matchedAnchorInfo.value = data
            }

            override fun onFailure(e: Throwable?) {
                matchFailed.value = AppContextHolder.getContext().getString(R.string.net_error)
                matchedAnchorInfo.value = null
            }
        })
    }

    override fun onDetach() {
    }
}
