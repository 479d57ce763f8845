/*
 * Fetches friend-related lists from the user service and passes the results to the attached
 * FriendView. The delete and new-friend requests go through UserRepo with ThreadTransformer, while
 * the intimate-friend request goes through a lazily created UserModel tied to the presenter's
 * lifecycle. start registers for EventBus and onDetach unregisters, so a 9015 event refreshes the
 * intimate-friend list only between those two calls. Each view call first checks that a view is
 * attached.
 */
package com.cb.im.presenter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.IntimateFriendData
import com.net.httpworker.entity.NewFriendBean
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import network.ResponseCallback
import org.greenrobot.eventbus.ThreadMode
import params.RequestParams
import rx.ThreadTransformer
import contract.FriendView

class FriendPresenter : BaseUIPresenter<FriendView?>() {
    /**
     * Starts as false; setDeleted replaces the whole LiveData, so observers of the old instance
     * get no later values.
     */
    private var deleted: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Lazy, so lifecycle is read the first time the model is used.
     */
    private val userModel by lazy { UserModel(lifecycle) }
    /**
     * Both bounds are sent as request parameters under the keys min_id and max_id.
     */
    fun getDeleteList(min_id: Int, max_id: Int) {
        val params = RequestParams()
        params.put(min_id, "min_id")
        params.put(max_id, "max_id")
        UserRepo.getUserService()
            .deleteNewFriend(params.build())
            .compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<Any>(null) {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    Log.e(
                        "getDeleteList--->", "onSuccess  == " +
                                response?.isSuccess
                    )
                    if (getView() != null) {
                        // The view receives only the success flag, not any response data.
                        getView()!!.onDeleteList(response!!.isSuccess)
                    }
                }

                // Errors are ignored, so the view gets no callback when the request fails.
                override fun onError(e: Throwable?) {
                }
            })
    }

    fun getIntimateFriend() {
        val model = userModel
        val params = RequestParams()
        model.execute(
            model.userService.getIntimateFriendsList(params.build()), model.lifecycle,
            object : ResponseCallback<IntimateFriendData?>(null) {
                override fun onSuccess(response: BaseResponse<IntimateFriendData?>?) {
                    if (getView() != null) {
                        // When the response, its data or its list is null, the view receives null.
                        getView()!!.onIntimateFriendData(
                            response?.data?.list
                        )
                    }
                }

                override fun onError(e: Throwable?) {}
            })
    }

    fun getNewFriendList() {
        val params = RequestParams()
        UserRepo.getUserService()
            .getNewFriendsList(params.build())
            .compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<NewFriendBean>(null) {
                // Failures are only logged; the view is not told.
                override fun onError(e: Throwable?) {
                    Log.e("NewFriendList--->", "Friend----onError$e")
                }

                override fun onSuccess(response: BaseResponse<NewFriendBean>?) {
                    Log.e(
                        "getNewFriendList",
                        "" + response?.data?.list
                    )
                    if (getView() != null) {
                        getView()!!
                            .onNewFriendsList(
                                response?.data
                                    ?.list
                            )
                    }
                }
            })
    }

    fun isDeleted(): MutableLiveData<Boolean> {
        return deleted
    }

    fun setDeleted(deleted: MutableLiveData<Boolean>) {
        this.deleted = deleted
    }

    override fun start() {
        registerEventBus()
    }

    override fun onDetach() {
        unRegisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage?) {
        if (event == null) {
            return
        }
        if (event.code == 9015) {
            // Reloads the intimate-friend list, which reaches the view through
            // onIntimateFriendData.
            getIntimateFriend()
        }
    }
}
