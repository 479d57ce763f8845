/*
 * A dialog that fetches the gift list once in initData and adds one text row per gift to the
 * gift_list container, in reply order. Taps go to the IGiftServiceCallback that show stores before
 * the dialog appears. A row passes 1 and its gift to onSendGiftBean, and the top-up link calls
 * goReCharge.
 */
package com.cb.giftkit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.giftkit.R
import com.cb.http.BaseResponse
import com.cb.http.repository.GiftRepo
import com.cb.router.service.gift.IGiftServiceCallback
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.GiftsData
import network.ResponseCallback
import params.RequestParams
import rx.ThreadTransformer

/** The gift dialog: the gifts of /v1/gifts/demandList, one row each (a tap sends one), and a top-up link. */
class GiftDialog : BaseCenterDialog() {
    private var callback: IGiftServiceCallback? = null
    private var giftList: LinearLayout? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_gift, container, false)

    override fun initView(view: View) {
        giftList = view.findViewById(R.id.gift_list)
        view.findViewById<View>(R.id.tv_recharge).setOnClickListener { callback?.goReCharge() }
    }

    override fun initData() {
        GiftRepo.giftService.getGiftDemandList(RequestParams().build()).compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<GiftsData>() {
                override fun onSuccess(response: BaseResponse<GiftsData>?) {
                    // Rows are added only here, on success; a reply with no data or no list adds
                    // none.
                    response?.data?.list?.forEach { addRow(it) }
                }
            })
    }

    private fun addRow(gift: GiftsBean) {
        // Without the container from initView, the row is dropped.
        val list = giftList ?: return
        val row = TextView(list.context)
        row.text = getString(R.string.chat_gift_row, gift.name, gift.price)
        // setPadding takes raw pixels: 16 above and 16 below.
        row.setPadding(0, 16, 0, 16)
        row.setOnClickListener { callback?.onSendGiftBean(1, gift) }
        list.addView(row)
    }

    companion object {
        fun show(activity: Activity, callback: IGiftServiceCallback): GiftDialog {
            val dialog = GiftDialog()
            // The callback is set before showDialog so taps can reach it from the first build of
            // the view.
            dialog.callback = callback
            dialog.showDialog(activity, Bundle())
            return dialog
        }
    }
}
