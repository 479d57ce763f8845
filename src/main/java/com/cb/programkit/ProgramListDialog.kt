/*
 * Centered dialog that shows an anchor's programmes and places an order for the one tapped. The
 * caller sets anchorId, programs, callId and callback before showing it. initData then fills the
 * adapter, the adapter's taps run order, and both outcomes dismiss the dialog before telling
 * callback.
 */
package com.cb.programkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.click.DialogDispatcher
import app.order.view.ProgramOrderView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.ProgramRepo
import com.cb.programkit.databinding.DialogProgramListBinding
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList
import network.ResponseCallback

/**
 * An anchor's programmes (those handed in, or else the anchor's from the backend); a tap on a price orders
 * the programme: from a chat as an order, in a call (callId) as an order of the call. A refusal opens the
 * store's pop-up of its code.
 */
class ProgramListDialog : BaseCenterDialog(), ProgramOrderView {
    var anchorId: Int = 0
    var programs: List<ProgramList?>? = null
    var callId: String? = null
    var callback: ProgramBuyResultCallback? = null
    private val adapter = ProgramListAdapter { order(it) }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogProgramListBinding.inflate(inflater, container, false)
        binding.programRecycler.layoutManager = LinearLayoutManager(inflater.context)
        binding.programRecycler.adapter = adapter
        return binding.root
    }

    override fun initView(view: View) {
    }

    override fun initData() {
        // Handed-in programmes skip the request entirely, even when the list is empty; only null
        // asks the backend for anchorId's list.
        if (programs != null) {
            return onProgramList(programs)
        }
        ProgramRepo.requestProgram(anchorId, object : ResponseCallback<List<ProgramList>>() {
            // A null response yields an empty list; only onSuccess is handled here.
            override fun onSuccess(response: BaseResponse<List<ProgramList>>?) {
                onProgramList(response?.data)
            }
        })
    }

    override fun onProgramList(list: List<ProgramList?>?) {
        adapter.setList(list)
    }

    private fun order(program: ProgramList) {
        val observer = object : ResponseCallback<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                // A null response fails this test, so it reports a null message and passes a null
                // code to the pop-up lookup.
                if (response?.isSuccess == true) {
                    onPlaceOrderSuccess(response.errorMsg ?: "", program)
                } else {
                    onPlaceOrderFailure(response?.errorMsg)
                    DialogDispatcher.showDialogForCode(null, response?.errorCode)
                }
            }

            override fun onFailure(e: Throwable?) {
                onPlaceOrderFailure(e?.message)
            }
        }
        val call = callId
        // A null or empty callId places a plain order. Any other value also sends the price, the
        // fixed "video_call" type and the call id.
        if (call.isNullOrEmpty()) {
            ProgramRepo.addProgramOrder(program.programId, anchorId, observer)
        } else {
            ProgramRepo.addCallProgramOrder(program.programId, anchorId, program.programPrice, "video_call", call, observer)
        }
    }

    override fun onPlaceOrderSuccess(msg: String, data: ProgramList) {
        // Dismissing first means the callback runs after the dialog starts closing. anchorId goes
        // out as text, so 42 becomes "42".
        dismissDialog()
        callback?.onBuySuccess(anchorId.toString(), data)
    }

    override fun onPlaceOrderFailure(msg: String?) {
        dismissDialog()
        callback?.onBuyFailure(msg)
    }
}
