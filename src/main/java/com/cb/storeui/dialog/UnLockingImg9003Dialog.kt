/*
 * Shows a centered dialog that asks the user to spend coins on an anchor's message. It draws a
 * blurred contact line and picks a contact icon from the "path" argument. It then loads the price,
 * a scrolling carousel and the user's coin balance from UserRepo. initView and initData read the
 * ids that parseBundle stores. The coins button posts those ids as an UnlockEvent over EventBus
 * and closes the dialog. Each user action and the dialog's first load also send an analytics event
 * tagged with pop code 9003.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogUnlockingImgLayoutBinding
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.UnLockAdCarouselBean
import network.ResponseCallback
import event.UnlockEvent
import adapter.CarouselAdapter
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

class UnLockingImg9003Dialog : BaseCenterDialog() {
    lateinit var dialogBinding: DialogUnlockingImgLayoutBinding


    private var type: String? = null
    private var anchorId: String? = null
    private var messageId: String? = null

    /**
     * The manager is built with this dialog lazily, so nothing is created until the first "no
     * thanks" click.
     */
    private val dialogCloseManager by lazy { DialogCloseManager(this) }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        dialogBinding = DialogUnlockingImgLayoutBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun parseBundle(arg: Bundle?) {
        type = arg?.getString("path")
        anchorId = arg?.getString("anchorId")
        messageId = arg?.getString("messageId")
    }

    override fun initView(contentView: View?) {
        dialogBinding.btnClose.setOnClickListener { dismissDialog() }
        dialogBinding.noThankBtn.setOnClickListener {
            // The code 9003 is the same pop code that track() sends with each event.
            dialogCloseManager.closeDialog(9003, null)
            track("unlock_photo_video_close")
        }
        dialogBinding.coinsBtn.setOnClickListener { _ ->
            EventBus.getDefault().post(UnlockEvent(anchorId, messageId))
            track("unlock_photo_video_unlocked_click")
            dismissDialog()
        }
        // The text is drawn with a blur filter, so it shows as a smeared line and cannot be read.
        makeTextBlur("12345678900", dialogBinding.tvContactInfo)
        var iconRes: Int? = null
        // A null or empty type skips the whole block, so the layout's own icon stays. Any other
        // unmatched value falls back to Twitter; for example, "7" shows ic_twitter.
        if (type.isNullOrEmpty().not()) {
            when (type) {
                "1" -> {
                    iconRes = R.drawable.ic_twitter
                }

                "2" -> {
                    iconRes = R.drawable.ic_facebook
                }

                "3" -> {
                    iconRes = R.drawable.ic_whatsapp
                }

                "4" -> {
                    iconRes = R.drawable.ic_instagram
                }

                else -> {
                    // 默认显示Twitter
                    iconRes = R.drawable.ic_twitter
                }
            }
            val fragmentActivity: FragmentActivity? = activity
            val icon: Int? = iconRes
            val ivContactIcon: ImageView? = dialogBinding.ivContactIcon
            // The activity is null once the dialog is detached, so the load is skipped instead of
            // handing Glide a null context.
            if (fragmentActivity != null && icon != null && ivContactIcon != null) {
                try {
                    // The icon is also the placeholder and animation is off, so the image appears
                    // at once without a fade.
                    Glide.with(fragmentActivity as Context).load(icon)
                        .placeholder(icon).dontAnimate().into(ivContactIcon)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 模糊处理
     */
    private fun makeTextBlur(text: String, textView: TextView?) {
        // BlurMaskFilter is not drawn on hardware-accelerated canvases, so the view must use a
        // software layer for the blur to show.
        textView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val builder = SpannableString(text)
        // The span covers the whole string, from 0 to its length, with a blur radius of 15.
        builder.setSpan(
            MaskFilterSpan(
                BlurMaskFilter(
                    15f,
                    BlurMaskFilter.Blur.NORMAL
                )
            ), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView?.text = builder
    }

    override fun initData() {
        track("unlock_photo_video")
        // A missing anchorId is passed as null instead of a number.
        UserRepo.fetchUnlockConfig(anchorId?.toInt(), object :
            ResponseCallback<UnLockAdCarouselBean>(null) {
            override fun onSuccess(result: BaseResponse<UnLockAdCarouselBean>?) {
                // If the data or the price is null, the label reads "null/coins".
                dialogBinding.tvPrice.text = result?.data?.price.toString() + "/coins"
                val data = result?.data
                val carouselInfoList: List<UnLockAdCarouselBean>? = data?.carousel_info
                if (carouselInfoList != null) {
                    dialogBinding.marqueeView.setAdapter(CarouselAdapter(carouselInfoList))
                    dialogBinding.marqueeView.start()
                }

                // Each pass overwrites numcoins, so the last item's coins are the ones shown. An
                // empty list leaves the label unchanged.
                if (carouselInfoList != null)
                    for (item in carouselInfoList) {
                        dialogBinding.numcoins.text = item.coins.toString()
                    }

            }

            // Errors are ignored, so the labels keep their layout text.
            override fun onError(throwable: Throwable?) {}
        })

        // 获取用户余额
        UserRepo.fetchAccount(null, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(result: BaseResponse<AccountData>?) {
                dialogBinding.userCoins.text = "My coins:${result?.data?.diamonds}"
            }

            override fun onError(throwable: Throwable?) {}
        })
    }

    override fun setDialogWidthRate(): Float {
        return 0.90f
    }

    override fun setDialogHeightRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    /**
     * A null anchorId is sent as the string "null".
     */
    private fun track(event: String) {
        val params = hashMapOf("pop_code" to "9003")
        params["anchor_id"] = anchorId.toString()
        AnalyticsTracker.track(event, params)
    }
}
