package com.cb.mine.fav

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.FavLanguage
import network.ResponseCallback
import session.UserSp

/**
 * The favourite-language screen's data: the languages to pick from (/v1/user/language/getNew, the set
 * one checked) and the result of saving one (/v1/user/language/set).
 */
class FavLanguagePresenter : BaseNoUIPresenter() {
    /** How the user logged in, when the screen follows a login; -1 otherwise. */
    var loginType = -1

    /** 0 after a login, 1 from the app, 2 from the settings. */
    var type = 0

    val list = MutableLiveData<List<FavLanguage.FavLanguageBean>?>()
    val result = MutableLiveData<Boolean>()

    private val userModel by lazy { UserModel(lifecycle) }

    fun handleLanguageList(data: List<FavLanguage.FavLanguageBean>?) {
        list.value = data
    }

    fun getFavLanguage() {
        userModel.loadFavLanguage(object : ResponseCallback<FavLanguage>() {
            override fun onSuccess(response: BaseResponse<FavLanguage>?) {
                val data = response?.data
                data?.list?.forEach { it.isChecked = it.code == data.selectLanguage }
                list.value = data?.list
            }

            override fun onFailure(e: Throwable?) {
                list.value = null
            }
        })
    }

    fun setFavLanguage(code: String) {
        userModel.setFavoriteLanguage(code, object : ResponseCallback<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                val saved = response?.isSuccess == true
                if (saved) UserSp.setSelectLanguage(code)
                result.value = saved
            }

            override fun onFailure(e: Throwable?) {
                result.value = false
            }
        })
    }

    override fun start() {
    }

    override fun onDetach() {
    }
}
