/*
 * Runs one list request and switches the ListStateView between content, empty, network-error and
 * loading states. setRequest must be called before start, because start reads the request once
 * when it subscribes. The request's itemCount decides whether a success shows the empty view and
 * whether an error shows the network-error view.
 */
package com.cb.im.presenter

import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import io.reactivex.Observable
import liststate.ListStateView
import network.BaseModel
import network.ResponseCallback

class ListStatePresenter<T> : BaseUIPresenter<ListStateView<T>?>() {
    private var request: ListRequest<T>? = null
    private val model by lazy { BaseModel() }
    @JvmName("model") private fun getModel(): BaseModel = model
    override fun onDetach() {
        // Clears the request, so callbacks that arrive later skip the empty and error checks.
        request = null
    }

    override fun start() {
        getModel().subscribe(
            request?.request, lifecycle,
            object : ResponseCallback<T?>(null) {
                override fun onSuccess(response: BaseResponse<T?>?) {
                    if (view != null) {
                        view!!.content()
                    }
                    val listRequest = request
                    // For example, a success with itemCount 0 calls content, onEmptyView, then
                    // hideLoading; with itemCount 3 only content and hideLoading run.
                    if (listRequest != null && listRequest.itemCount <= 0) {
                        if (view != null) {
                            view!!.onEmptyView()
                        }
                    }
                    if (view != null) {
                        view!!.hideLoading()
                    }
                }

                override fun onError(e: Throwable?) {
                    val listRequest = request
                    // An error leaves existing items shown; only when the list has no items is
                    // onNetError called.
                    if (listRequest != null && listRequest.itemCount <= 0) {
                        if (view != null) {
                            view!!.onNetError()
                        }
                    }
                    if (view != null) {
                        view!!.hideLoading()
                    }
                }
            })
    }

    fun setRequest(request: ListRequest<T>?) {
        this.request = request
    }

    interface ListRequest<T> {
        val request: Observable<BaseResponse<T?>>?
        val itemCount: Int
    }
}
