package com.cb.videocall.activity

import analytics.AnalyticsTracker
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.call.CallTask
import chat.ChatMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseMvpActivity
import com.cb.basics.AppAlertDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.cb.call.presenter.CallPresenter
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.ProgramProvider
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.databinding.LayoutCallingBinding
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import mvp.BaseView

/**
 * The video call with an anchor ("anchor_id", from the screen named by "source"): it rings until the call is
 * connected, then shows the anchor's video and the messages of the call. Like, send a text, a gift or a
 * programme order, report the anchor, hang up.
 */
@Route(path = "/call/activity")
class CallActivity : BaseMvpActivity<CallPresenter, CallActivity>(), BaseView {
    /** 1 once the call is connected (the backend charges it from then on). */
    var deductionType = 0

    /** The call's controls answer (hang-up asks first). */
    var isEnable = true

    lateinit var holder: CallingHolder
        private set

    /** The anchor's programmes offered in the call; none given, the programme dialog loads them. */
    var programList: List<ProgramList?>? = null

    val anchorId: String? get() = intent.getStringExtra("anchor_id")
    val source: String? get() = intent.getStringExtra("source")

    override fun createPresenter(): CallPresenter? = initPresenter(CallPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutCallingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        holder = CallingHolder(this, binding)
        binding.likeImg.setOnClickListener {
            holder.binding?.likeImg?.playAnimation()
            presenter?.doAnchorLike(CommonCallManager.getInstance().getAnchorId())
            holder.binding?.sendLikeLayout?.visibility = View.VISIBLE
            holder.binding?.sendLikeLottieTv?.text = getString(R.string.send_you_like)
            holder.likeAnimator.value.apply {
                duration = 300L
                repeatCount = 0
                interpolator = LinearInterpolator()
                start()
            }
            holder.binding?.sendLikeLayout?.postDelayed({
                holder.binding?.sendLikeLayout?.animate()?.setDuration(300L)?.alpha(0.0f)
                CallingHolder.hideView(holder.binding?.sendLikeLayout)
            }, 3500L)
        }
        binding.tvSend.setOnClickListener {
            val message = holder.binding?.etMessageInput?.text?.toString()
            presenter?.sendTextMessage(message, CommonCallManager.getInstance().getAnchorId())
            holder.binding?.etMessageInput?.setText("")
        }
        binding.ivGift.setOnClickListener { v ->
            holder.prepareGiftDialog()
            GiftServiceProvider.showGiftDialog(this, GiftDialogCallback(holder.activity, v.context))
            setPaySource("video_send_gift")
            AnalyticsTracker.track("video_call_gift_drawer", linkedMapOf("anchor_id" to CommonCallManager.getInstance().getAnchorId().toString()))
        }
        binding.tvReport.setOnClickListener { v ->
            holder.prepareReport()
            AccountServiceProvider.showPreReportDia(v.context, 3, CommonCallManager.getInstance().getRemoteId())
        }
        binding.cslProgramLayout.setOnClickListener { v ->
            setPaySource("video_order_programme")
            val manager = CommonCallManager.getInstance()
            ProgramProvider.showProgramDialogInCall(v.context, manager.getAnchorId(), programList, manager.getCallId(), false, ProgramSelectCallback(holder, this))
        }
        binding.ivHangUp.setOnClickListener { v ->
            if (isEnable) {
                val dialog = AppAlertDialog()
                dialog.setOnButtonClickListener { hangUp() }
                dialog.showDialog(v.context, Bundle().apply {
                    putString("message", getString(R.string.hang_up_tip))
                    putString("cancelText", "")
                    putString("confirmText", getString(R.string.hang_up))
                })
            }
        }
    }

    /** The call is connected: the anchor's video, the start of the call, the anchor's scripted messages. */
    fun onConnected() {
        CallTask(3, holder, this).run()
    }

    fun showWaiting(waiting: Boolean) {
        holder.binding?.tvCallState?.visibility = if (waiting) View.VISIBLE else View.GONE
    }

    fun showAnchor(data: AnchorData) {
        holder.binding?.tvAnchorName?.text = data.anchor?.nickname
    }

    /** A message of the call (the user's or the anchor's). */
    fun showMessage(message: ChatMessage) {
        holder.binding?.llMessages?.addView(TextView(this).apply {
            text = message.message?.digest()
            setTextColor(getColor(R.color.call_text))
        })
    }

    /** Names the call screen's part (source) as the origin of any payment started from it. */
    fun setPaySource(source: String) {
        setPayEventValue(getPayEventValue().apply { order_source = source })
    }

    private fun hangUp() {
        CommonCallManager.getInstance().endCall("hang_up")
        finish()
    }

    override fun onStart() {
        super.onStart()
        CommonCallManager.getInstance().cancelNotification()
    }

    /** Leaving the screen while the call goes on: the call notification brings it back. */
    override fun onStop() {
        super.onStop()
        val manager = CommonCallManager.getInstance()
        if (!isFinishing && manager.callView === this && manager.callBaseInfo != null) {
            manager.showNotification()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = CommonCallManager.getInstance()
        if (manager.callView === this) {
            manager.endCall("leave")
        }
    }

    /** The call screen's views. */
    class CallingHolder(val activity: CallActivity, val binding: LayoutCallingBinding?) {
        /** Fades the "like" banner in. */
        val likeAnimator: Lazy<ObjectAnimator> = lazy { ObjectAnimator.ofFloat(binding?.sendLikeLayout, "alpha", 0f, 1f) }

        /** Before the gift dialog: the keyboard goes. */
        fun prepareGiftDialog() {
            KeyboardUtils.hideSoftInput(activity)
        }

        /** Before the report dialog: the keyboard goes. */
        fun prepareReport() {
            KeyboardUtils.hideSoftInput(activity)
        }

        /** The programme bar goes once a programme is ordered. */
        fun hideProgramLayout(view: View?) {
            hideView(view)
        }

        companion object {
            @JvmStatic
            fun hideView(view: View?) {
                view?.visibility = View.GONE
            }
        }
    }
}
