package com.cb.basics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cb.http.model.AdModel

/**
 * Asked when the user closes an ad before its reward: "close" reports the seconds since the dialog showed
 * (/v1/user/ad/add_coins) and closes the ad's screen; "keep watching" goes back to the ad.
 */
class AdCloseDialog(val activityContext: Context) : AppCompatDialog(activityContext) {
    var countDown: Long = 0
    var showTime: Long = 0
    val adModel by lazy { AdModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad_close)
        findViewById<TextView>(R.id.tv_ad_close_message)!!.text = context.getString(R.string.ad_close_message, countDown)
        findViewById<TextView>(R.id.tv_ad_keep)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_ad_close)!!.setOnClickListener {
            adModel.sendCountDown((System.currentTimeMillis() - showTime) / 1000)
            dismiss()
            (activityContext as? Activity)?.finish()
        }
    }

    override fun show() {
        showTime = System.currentTimeMillis()
        super.show()
    }
}
