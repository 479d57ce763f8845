/*
 * Shows the 9002 ad-unlock dialog, which offers a blurred preview of a photo or video together
 * with price, carousel and coin-balance details. getRootView creates dialogBinding and parseBundle
 * stores the path and ids, and initData and initView then read both. The coin button posts an
 * UnlockEvent and dismisses the dialog. The noThankBtn button hands off to the dialog registered
 * for code "8503" through DialogDispatcher, and btnClose dismisses after tracking. Analytics
 * events go through track tagged with pop_code 9002.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogUnlockingAdLayoutBinding
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.UnLockAdCarouselBean
import app.dialog.click.DialogDispatcher
import jp.wasabeef.glide.transformations.BlurTransformation
import event.UnlockEvent
import imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import adapter.CarouselAdapter
import com.bumptech.glide.request.RequestOptions
import analytics.AnalyticsTracker
import network.ResponseCallback

/**
 * 9002 广告解锁弹窗。
 */
class UnLockingAd9002Dialog : BaseCenterDialog() {
    /**
     * Arrives as a string; initData turns it into an Int for the request, and track sends it as
     * text, giving "null" when missing.
     */
    private var anchorId: String? = null
    private var messageId: String? = null
    private var filePath: String? = null
    lateinit var dialogBinding: DialogUnlockingAdLayoutBinding

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // Assigns the lateinit binding that every later method relies on.
        dialogBinding = DialogUnlockingAdLayoutBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun initData() {
        // 上报页面曝光埋点
        track("unlock_photo_video")
        // A null anchorId sends null, while a non-numeric one makes toInt() throw before the
        // request starts.
        UserRepo.fetchUnlockConfig(anchorId?.toInt(), object : ResponseCallback<UnLockAdCarouselBean>(null) {
            override fun onSuccess(response: BaseResponse<UnLockAdCarouselBean>?) {
                // For example, a price of 30 is shown as "30/coins".
                dialogBinding.tvPrice.text = buildString {
                    append(response?.data?.price)
                    append("/")
                    append("coins")
                }
                // The marquee gets an adapter and starts only when the response carries
                // carousel_info.
                response?.data?.carousel_info?.let {
                    dialogBinding.marqueeView.setAdapter(CarouselAdapter(it))
                    dialogBinding.marqueeView.start()
                }
                // 解析 carousel_info 设置金币
                response?.data?.carousel_info?.forEach { it ->
                    dialogBinding.numcoins.text = buildString {
                       // Unlike in the 9001 dialog, there is no "+" prefix. Each item overwrites
                       // the text, so coins 5 then 8 end as "8", and an empty list changes
                       // nothing.
                       append(it.coins.toString())
                    }
                }
            }

            // Errors are dropped, and the views keep their layout defaults.
            override fun onError(e: Throwable?) {}
        })
        // This request is independent of the config request, and its callback may run first.
        UserRepo.fetchAccount(null, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                dialogBinding.userCoins.text = buildString {
                    append("My coins:")
                    // A missing balance prints as "My coins:null", because of Kotlin's toString on
                    // a null value.
                    append(response?.data?.diamonds.toString())
                }
            }

            override fun onError(e: Throwable?) {}
        })
    }

    override fun initView(view: View?) {
        // Despite the names, noThankBtn opens the 8503 dialog and coinsBtn triggers the unlock
        // event.
        dialogBinding.btnClose.setOnClickListener(this::onCloseClick)
        dialogBinding.noThankBtn.setOnClickListener(this::onAdClick)
        dialogBinding.coinsBtn.setOnClickListener(this::onWatchAdClick)
        // The preview loads only for a non-empty path.
        if (filePath?.isNotEmpty() == true) {
            showImageBlur(filePath, dialogBinding.imageView3)
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        filePath = bundle?.getString("path")
        anchorId = bundle?.getString("anchorId")
        messageId = bundle?.getString("messageId")
        // All three bundle values are logged at error level under the tag "TAG".
        Log.e("TAG", "parseBundle: path:$filePath",) 
        Log.e("TAG", "parseBundle: anchorId:$anchorId",) 
        Log.e("TAG", "parseBundle: messageId:$messageId",) 
    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun setDialogHeightRate(): Float {
        return -1f
    }

    /**
     * Tracks the close event and then dismisses; unlike the 9001 dialog, it does not go through
     * DialogCloseManager.
     */
    private fun onCloseClick(view: View) {
        // 处理点击 上报埋点
        track("unlock_photo_video_close")
        dismissDialog()
    }

    /**
     * The 8503 dialog is requested before this one is dismissed, and no tracking event is sent.
     */
    private fun onAdClick(view: View) {
        // 处理广告点击事件
        DialogDispatcher.showDialogForCode(null, "8503")

        dismissDialog()
    }

    /**
     * Subscribers to UnlockEvent receive the anchor and message ids and do the actual work, while
     * this dialog only reports "unlock_photo_video_ad_click" and closes.
     */
    private fun onWatchAdClick(view: View) {
        // 处理观看广告点击事件
        val unlockEvent = UnlockEvent(anchorId, messageId)
        EventBus.getDefault().post(unlockEvent)
        // 上报页面曝光埋点 点击解锁按钮
        track("unlock_photo_video_ad_click")

        dismissDialog()
    }

    /*
   *  gauss Blur
   * @param imgPath 图片路径
   * @param imageView 控件
   * */
    private fun showImageBlur(imgPath: String?, imageView: ImageView?) {
        val context: Context? = context
        // 创建高斯模糊变换
        val blurTransformation = BlurTransformation(50, 1)
        // This overwrites the shared ImageLoader.requestOptions with a placeholder and a blur of
        // radius 50 at sampling 1.
        ImageLoader.requestOptions =
            RequestOptions.placeholderOf(R.drawable.shape_placeholder)
                .transform(blurTransformation)
        // Loading is skipped when the dialog is detached or the view is missing.
        if (context != null && imageView != null){
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(imgPath).into(imageView)
                } else {
                    Glide.with(context).load(imgPath).apply(ImageLoader.requestOptions!!)
                        .into(imageView)
                }
            } catch (e: Exception) {
                // Exceptions from Glide are printed and swallowed, so the preview is simply left
                // empty.
                e.printStackTrace()
            }
        }
    }

    private fun track(event: String) {
        // Each event is tagged with pop_code "9002" and the anchor id.
        val params = hashMapOf("pop_code" to "9002")
        params["anchor_id"] = anchorId.toString()
        AnalyticsTracker.track(event, params)
    }
}
