/*
 * Wraps the user endpoints: block lists and checks, ads and app config, profile and account data,
 * likes, card unlocks and language choice. Each method fills RequestParams and calls the base
 * model's execute on the lazily built user service with the current lifecycle. Some pass the
 * caller's ResponseCallback through unchanged; others adapt the response into the small
 * BlockCallback or DataCallback interfaces, which receive only the data, or null on failure.
 * Blocking chains two requests: the block call is followed, on success or failure, by a block
 * check whose result reaches the caller.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import network.ResponseCallback
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.api.UserApi
import com.cb.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.anchor.AnchorData
import params.RequestParams

class UserModel(var lifecycle: Lifecycle? = null): BaseModel() {
    val userService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(UserApi::class.java)
    }

    fun loadBlockList(page: Int, callback: ResponseCallback<AnchorListData>?) {
        val params = RequestParams().apply {
            put(page, "page")
        }
        execute(userService.getBlockList(params.body()), lifecycle, callback)
    }

    /**
     * A null id or the text "null" leaves block_id out; any other id must be numeric, since toInt
     * throws otherwise.
     */
    fun blockUser(userId: String?, callback: BlockCallback?) {
        val params = RequestParams().apply {
            if (userId != null && userId != "null") {
                put(userId.toInt(), "block_id")
            }
        }
        execute(userService.blockUser(params.body()), lifecycle, object : ResponseCallback<Any>(null) {
            override fun onFailure(e: Throwable?) {
                // The block response itself never reaches the caller; both outcomes run
                // checkUserBlocked, so the callback reports the state the server returns
                // afterwards.
                checkUserBlocked(userId, callback)
                Log.i("ConversationFragment", "blockUser:onFailure")
            }

            override fun onSuccess(response: BaseResponse<Any>?) {
                checkUserBlocked(userId, callback)
                Log.i("ConversationFragment", "blockUser:onSuccess")
            }
        })
    }

    fun loadAdsView(page_type: String, callback: ResponseCallback<AdsViewData>?) {
        val params = RequestParams().apply {
            put(page_type, "page_type")
        }
        execute(userService.getAdsView(params.body()), lifecycle, callback)
    }

    fun loadAppConfig(callback: ResponseCallback<AppConfigData>?) {
        val params = RequestParams()
        execute(userService.getConfig(params.body()), lifecycle, callback)
    }

    fun loadFavLanguage(callback: ResponseCallback<FavLanguage>?) {
        val params = RequestParams()
        execute(userService.getNewLanguage(params.body()), lifecycle, callback)
    }

    /**
     * Failure and a missing data field both reach the callback as null, so callers cannot tell
     * them apart.
     */
    fun loadUserInfo(callback: DataCallback<UserData>?) {
        val params = RequestParams()
        execute(userService.getUserInfo(params.body()), lifecycle, object : ResponseCallback<UserData>(null) {
            override fun onFailure(e: Throwable?) {
                Log.i("UserModel", "getMineInfo:" + e?.message)
                callback?.onResult(null)
            }

            override fun onSuccess(response: BaseResponse<UserData>?) {
                Log.i("UserModel", "getMineInfo:" + response?.data?.diamonds)
                callback?.onResult(response?.data)
            }
        })
    }

    /**
     * The profile id is sent under "be_like", the same key likeUser uses.
     */
    fun loadAnchorDetail(userId: Int, callback: DataCallback<AnchorData>?) {
        val params = RequestParams().apply {
            put(userId, "be_like")
        }
        execute(userService.getProfile(params.body()), lifecycle, object : ResponseCallback<AnchorData>(null) {
            override fun onFailure(e: Throwable?) {
                callback?.onResult(null)
            }

            override fun onSuccess(response: BaseResponse<AnchorData>?) {
                callback?.onResult(response?.data)
            }
        })
    }

    /**
     * videoId and iconType are added only when non-null, and iconType must be numeric text such as
     * "2"; anchorId and messageId are put even when null.
     */
    fun unlockCard(anchorId: Int?, videoId: Int?, messageId: String?, cardType: String, iconType: String?,
                 observer: ResponseCallback<BlurMsgEntity>) {
        val params = RequestParams().apply {
            put(anchorId, "anchor_id")
            put(messageId, "message_id")
            videoId?.let { put(it, "video_id") }
            put(cardType, "card_type")
            iconType?.let { put(it.toInt(), "icon_type") }
        }
        execute(userService.addCardCoins(params.body()), lifecycle, observer)
    }

    fun likeUser(userId: String, source: String, callback: ResponseCallback<Any>?) {
        val params = RequestParams().apply {
            // userId must parse as an integer, e.g. "123" becomes 123; other text throws before
            // any request is made.
            put(userId.toInt(), "be_like")
            put(source, "source_page")
        }
        execute(userService.likeProfile(params.body()), lifecycle, callback)
    }

    fun declinePopup(code: String, observer: ResponseCallback<Any>) {
        val params = RequestParams().apply {
            put(code, "code")
        }
        execute(userService.noThankCard(params.body()), lifecycle, observer)
    }

    fun setFavoriteLanguage(code: String, callback: ResponseCallback<Any>?) {
        val params = RequestParams().apply {
            put(code, "favorite_language")
        }
        execute(userService.setLanguage(params.body()), lifecycle, callback)
    }

    fun loadAccountInfo(callback: ResponseCallback<AccountData>?) {
        val params = RequestParams()
        execute(userService.getAccount(params.body()), lifecycle, callback)
    }

    /**
     * 核查用户是否被拉黑屏蔽
     */
    fun checkUserBlocked(userId: String?, callback: BlockCallback?) {
        // Same id rule as blockUser: null or "null" sends no block_id.
        val params = RequestParams().apply {
            if (userId != null && userId != "null") {
                put(userId.toInt(), "block_id")
            }
        }
        execute(userService.checkBlock(params.body()), lifecycle, object : ResponseCallback<Block>(null) {
            override fun onFailure(e: Throwable?) {
                // Failure reaches the callback as null, the same value a success with no data
                // gives.
                callback?.onResult(null)
                Log.i("ConversationFragment", "userIsBlock:onFailure")
            }

            override fun onSuccess(response: BaseResponse<Block>?) {
                // The server's Block is stamped with the queried id so the callback knows which
                // user it describes; with no data, this step does nothing and the callback gets
                // null.
                response?.data?.uid = userId
                callback?.onResult(response?.data)
                Log.i(
                    "ConversationFragment",
                    "userIsBlock:onSuccess:${response?.data?.block}"
                )
                Log.i(
                    "ConversationFragment",
                    "userIsBlock:onSuccess:" + response?.data?.uid
                )
            }
        })
    }

    /**
     * Receives the block state from checkUserBlocked, or null when the check fails or returns no
     * data.
     */
    interface BlockCallback {
        fun onResult(block: Block?)
    }

    /**
     * Receives just the response data from loadUserInfo or loadAnchorDetail, or null on failure.
     */
    interface DataCallback<T> {
        fun onResult(data: T?)
    }

}
