/*
 * Shows the 9001 unlock dialog, which offers a blurred preview of a photo or video and a coin
 * price for unlocking it. parseBundle stores the path, anchor id and message id, and getRootView
 * creates dialogBinding, which initData and initView both need before they touch it. initData
 * starts two separate requests, one for price and carousel and one for the account balance, and
 * each callback writes only its own views. The unlock button posts an UnlockEvent for other code
 * to act on, and the decline button closes through DialogCloseManager with code 9001. Every action
 * is reported through track.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogUnlockingLayoutBinding
import com.library.common.ext.clickWithTrigger
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.UnLockAdCarouselBean
import jp.wasabeef.glide.transformations.BlurTransformation
import event.UnlockEvent
import imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import adapter.CarouselAdapter
import com.bumptech.glide.request.RequestOptions
import analytics.AnalyticsTracker
import network.ResponseCallback

internal class UnLocking9001Dialog : BaseCenterDialog() {
    /**
     * Arrives as a string from the bundle and is turned into an Int for the config request. It
     * also appears in every tracking event, as "null" when absent.
     */
    private var anchorId: String? = null
    private var messageId: String? = null
    private var filePath: String? = null
    lateinit var dialogBinding: DialogUnlockingLayoutBinding
    /**
     * Built lazily, so the manager is only created when the decline button is first clicked.
     */
    private val dialogCloseManager by lazy {
        DialogCloseManager(this)
    }

    override fun parseBundle(bundle: Bundle?) {
        filePath = bundle?.getString("path")
        anchorId = bundle?.getString("anchorId")
        messageId = bundle?.getString("messageId")
    }
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The lateinit binding is assigned only here; reading it earlier throws
        // UninitializedPropertyAccessException.
        dialogBinding = DialogUnlockingLayoutBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun initData() {
        // 上报页面曝光埋点
        track("unlock_photo_video")
        // A null anchorId sends null. A non-numeric one such as "abc" makes toInt() throw before
        // any request is made, while "123" sends 123.
        UserRepo.fetchUnlockConfig(anchorId?.toInt(), object : ResponseCallback<UnLockAdCarouselBean>(null) {
            override fun onSuccess(response: BaseResponse<UnLockAdCarouselBean>?) {
                // For example, a price of 50 is shown as "50/coins".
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
                        // Each item overwrites the same TextView, so only the last item's coins
                        // stay visible. Items with coins 10 then 20 end as "+20", and an empty
                        // list leaves the layout text untouched.
                        append("+")
                        append(it.coins.toString())
                    }
                }
            }

            // Failures are ignored, so the views keep whatever the layout set.
            override fun onError(e: Throwable?) {}
        })
        // This request runs independently of the config request, and the two callbacks may arrive
        // in either order.
        UserRepo.fetchAccount(null, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                dialogBinding.userCoins.text = buildString {
                    append("My coins:")
                    // Kotlin's toString on a null value gives "null", so a missing balance shows
                    // as "My coins:null".
                    append(response?.data?.diamonds.toString())
                }
            }

            override fun onError(e: Throwable?) {}
        })
    }

    override fun initView(view: View?) {
        clickWithTrigger(500L, dialogBinding.noThankBtn) {
            // 上报关闭的点击埋点
            dialogCloseManager.closeDialog(9001, null)
            track("unlock_photo_video_close")
        }
        dialogBinding.coinsBtn.setOnClickListener(this::onUnlockClick)
        // With no path, or an empty one, imageView3 keeps its layout content.
        if (filePath?.isNotEmpty() == true) {
            showImageBlur(filePath, dialogBinding.imageView3)
        }
    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun setDialogHeightRate(): Float {
        return -1f
    }


    /**
     * This dialog does not unlock anything itself; the EventBus subscribers receive both ids,
     * either of which may be null, and the dialog is dismissed right away.
     */
    private fun onUnlockClick(view: View) {
        // 处理点击
        val unlockEvent = UnlockEvent(anchorId, messageId)
        EventBus.getDefault().post(unlockEvent)
        // 上报页面曝光埋点 点击解锁按钮
        track("unlock_photo_video_unlocked_click")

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
        // This writes the shared ImageLoader.requestOptions, so the blur and placeholder remain
        // set there after this dialog.
        ImageLoader.requestOptions =
            RequestOptions.placeholderOf(R.drawable.shape_placeholder)
                .transform(blurTransformation)
        // Nothing is loaded when the dialog has no context or no target view.
        if (context != null && imageView != null){
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(imgPath).into(imageView)
                } else {
                    Glide.with(context).load(imgPath).apply(ImageLoader.requestOptions!!)
                        .into(imageView)
                }
            } catch (e: Exception) {
                // A failure in Glide.with or load is only printed, so the dialog stays open
                // without a preview.
                e.printStackTrace()
            }
        }
    }

    private fun track(event: String) {
        // Every event carries pop_code "9001" plus the anchor id.
        val params = hashMapOf("pop_code" to "9001")
        params["anchor_id"] = anchorId.toString()
        AnalyticsTracker.track(event, params)
    }
}
