/*
 * Shows the daily box's state and opens it on request. newInstance keeps the callback in a field
 * and puts the flags into the arguments. parseBundle reads canOpen and leftSeconds back, and
 * initView relies on those values when it fills the views. Opening calls UserRepo.fetchDayBoxData:
 * a successful reply toasts the coins, asks the callback to refresh the box config and closes the
 * dialog. Any other reply toasts its error message and leaves the dialog open.
 */
package com.cb.homeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.router.service.sign.IDayBoxCallback
import com.net.httpworker.entity.DayBoxData
import db.ToastHelper
import network.ResponseCallback

/** The daily box: opens it (/v1/user/task/open_box) when its time has come, else shows how long to wait. */
class DayBoxDialog : BaseCenterDialog() {
    private var callback: IDayBoxCallback? = null
    private var canOpen = false
    private var leftSeconds = 0L

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle gives a box that cannot open and has no wait time.
        canOpen = bundle?.getBoolean("canOpen") ?: false
        leftSeconds = bundle?.getLong("leftSeconds") ?: 0L
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_day_box, container, false)

    override fun initView(view: View) {
        val status = view.findViewById<TextView>(R.id.tv_box_status)!!
        val open = view.findViewById<TextView>(R.id.tv_open)!!
        status.text = if (canOpen) getString(R.string.day_box_ready)
        else getString(R.string.day_box_wait, String.format("%02d:%02d:%02d", leftSeconds / 3600, leftSeconds / 60 % 60, leftSeconds % 60))
        // A disabled view does not deliver clicks, so the listener below runs only when canOpen is
        // true.
        open.isEnabled = canOpen
        open.setOnClickListener {
            UserRepo.fetchDayBoxData(0, object : ResponseCallback<DayBoxData>() {
                override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                    // Only a reply whose isSuccess is true counts; a null response goes to the
                    // else branch.
                    if (response?.isSuccess == true) {
                        ToastHelper.show(android.widget.Toast.LENGTH_SHORT, getString(R.string.day_box_reward, response.data?.coins ?: 0))
                        callback?.onRefreshDayBoxConfig()
                        dismissDialog()
                    } else {
                        ToastHelper.show(android.widget.Toast.LENGTH_SHORT, response?.errorMsg)
                    }
                }
            })
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismissDialog() }
    }

    override fun initData() {
    }

    companion object {
        fun newInstance(canOpen: Boolean, leftSeconds: Long, totalSeconds: Long, callback: IDayBoxCallback) = DayBoxDialog().apply {
            // The callback is kept in a field because the arguments bundle holds only the three
            // values.
            this.callback = callback
            arguments = bundleOf("canOpen" to canOpen, "leftSeconds" to leftSeconds, "totalSeconds" to totalSeconds)
        }
    }
}
