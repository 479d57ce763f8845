/*
 * Runs the screen shown while a match search is in progress. It registers for app foreground and
 * background callbacks, marks matching as active, shows the user's own avatar and a rotating
 * bottom text, and observes the presenter's failure and result live data. When a result arrives,
 * VIP users are called straight to the first anchor, while others see the anchor avatars animated,
 * a rolling waiting count and then a connection dialog. The page closes when the result is empty,
 * when the app goes to the background or when a SourceEvent arrives, and onDestroy undoes the
 * listener registration and the matching flag.
 */
package com.cb.matching

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import adapter.MarqueeTextAdapter
import analytics.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.basics.BaseActivity
import com.cb.base.dialog.BaseNewDialog
import com.cb.match.MatchSearchingPresenter
import com.cb.matching.databinding.ActivityMatchSearchingBinding
import com.cb.matching.dialog.ConnectionDialog
import com.cb.router.provider.CallingServiceProvider
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.GsonUtils
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.ConstellationUserList
import com.ui.view.rollingtextview.strategy.Direction
import event.SourceEvent
import db.ActivityTracker
import db.ToastHelper
import imageloader.ImageLoader
import mvp.BaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

@Route(path = "/match/searching/activity")
class MatchSearchingActivity :
    BaseActivity<MatchSearchingPresenter, BaseView>(),
    ActivityTracker.AppStateListener {
    /**
     * Stays null until initViewBinding receives a view, so every access below is null-safe and
     * silently does nothing before binding.
     */
    private var binding: ActivityMatchSearchingBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_match_searching
    }

    override fun createPresenter(): MatchSearchingPresenter? {
        return initPresenter(MatchSearchingPresenter::class.java)
    }

    /**
     * Failure messages become short toasts, and each matched-anchor result goes to onUsersLoaded,
     * which decides between calling directly and showing the waiting animation.
     */
    override fun initData() {
        presenter?.getMatchFailed()?.observe(this) {
            ToastHelper.getInstance().show(Toast.LENGTH_SHORT, it)
        }
        presenter?.getMatchedAnchorInfo()
            ?.observe(this, ::onUsersLoaded)
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_131314)
            .statusBarDarkFont(false).init()
        // Adds and removes on the listeners list are both synchronized on the list itself, and
        // this registration is what lets onBecameBackground close the page.
        val tracker = ActivityTracker.instance
        synchronized(tracker.listeners) {
            tracker.listeners.add(this)
        }
        // Set to true for the activity's lifetime and reset only in onDestroy.
        MatchFragment.isMatching = true
        binding?.run {
            ivClose.setOnClickListener(::onCloseClick)
            ivHangUp.setOnClickListener(::onHangUpClick)
            //处理自己头像显示
            val avatar = UserSession.getInstance().avatarUrl
            ImageLoader.listener = null
            // A failed avatar load is caught and printed, so the bottom text carousel is still set
            // up.
            try {
                Glide.with(this@MatchSearchingActivity as Context).load(avatar).into(ivUserAvatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //处理底部匹配中文案轮播
            val content =
                ConfigCenter.instance.store.getString("matching_rotation_word", "") ?: ""
            // The config value is read as a JSON array of strings; an empty string makes Gson
            // return null, which falls back to an empty list, so the marquee is given no items.
            val matchContentList =
                GsonUtils.fromJson<List<String>>(content, object : TypeToken<List<String>>() {}.type)
                    ?: emptyList()
            tvBottomText.setAdapter(MarqueeTextAdapter(matchContentList))
            tvBottomText.startFlipping()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs matching_page to all three trackers, so returning to the page counts
        // again.
        AnalyticsTracker.thinkingAnalytics?.track("matching_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("matching_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("matching_page", null)
    }

    private fun onCloseClick(view: View) {
        checkNoCalling {
            finish()
        }
    }

    private fun onHangUpClick(view: View) {
        checkNoCalling {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        val properties: MutableMap<String, Any> = mutableMapOf()
        // stayDuration is not declared in this class.
        properties["stay_duration"] = stayDuration
        AnalyticsTracker.track("left_matching_page", properties)
    }

    /**
     * close_match is logged on every tap, but the action runs only when CallingServiceProvider
     * reports no active call, so close and hang-up do nothing during a call.
     */
    private fun checkNoCalling(noCalling: () -> Unit) {
        AnalyticsTracker.thinkingAnalytics?.track("close_match", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("close_match", null)
        AnalyticsTracker.appEventsLogger?.logEvent("close_match", null)
        if (!CallingServiceProvider.isCalling()) {
            noCalling.invoke()
        }
    }

    /**
     * All three animators share the 3000 ms linear duration, so the two scale cycles from 0.5 to
     * 1.0 take about 750 ms per segment while alpha rises once from 0.3 to 1.0.
     */
    private fun doAlphaAnim(view: View?) {
        val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1.0f)
        val anim2 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f, 0.5f,1.0f)
        val anim3 = ObjectAnimator.ofFloat(view, "scaleY",  0.5f, 1.0f, 0.5f,1.0f)
        val set = AnimatorSet()
        set.duration = 3000
        set.interpolator = LinearInterpolator()
        set.playTogether(anim1, anim2, anim3)
        set.start()
    }

    private fun matchGirlTvAnim(data: ConstellationUserList) {
        binding?.girlNumTv?.animationDuration = 1000
        binding?.girlNumTv?.addCharOrder(
            LinkedHashSet<Char>(
                listOf<Char>(
                    '\u0000'
                ).plus(
                    "0123456789".toList()
                )
            )
        )
        binding?.girlNumTv?.animationInterpolator = AccelerateDecelerateInterpolator()
        // Waiting-count updates are observed only on the non-VIP path, after the rolling view has
        // been configured.
        presenter?.getWaitGirlLiveData()?.observe(
            this@MatchSearchingActivity, ::onWaitCountChanged
        )
        // With a single anchor, neither avatar is loaded or animated.
        if (data.list.size >= 2) {
            val anchor1 = data.list[0]
            ImageLoader.loadWithPlaceholder(
                this@MatchSearchingActivity, anchor1.avatar,
                binding?.rivAnchorAvatar, R.drawable.icon_default_avatar
            )
            val anchor2 = data.list[1]
            ImageLoader.loadWithPlaceholder(
                this@MatchSearchingActivity, anchor2.avatar,
                binding?.rivAnchorAvatar2, R.drawable.icon_default_avatar
            )
            doAlphaAnim(binding?.rivAnchorAvatar)
            doAlphaAnim(binding?.rivAnchorAvatar2)
        }
        // The 3500 ms delay starts the dialog after the 3000 ms avatar animation has ended. It
        // runs even with a single anchor, using list[0], which onUsersLoaded guarantees, and not
        // once the page is closing.
        binding?.rivAnchorAvatar?.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            val dialog: BaseNewDialog = ConnectionDialog()
            dialog.showDialog(
                this@MatchSearchingActivity, Bundle().apply {
                    putParcelable("anchor", data.list[0])
                    putParcelable("config", data.config)
                }
            )
        }, 3500L)
    }

    /**
     * Nothing changes while the view's text is empty. If it shows 12, a count of 15 scrolls up,
     * while 12 or 9 scrolls down, equal values included. The current text must parse as an
     * integer, or parseInt throws.
     */
    private fun onWaitCountChanged(waitCount: Int) {
        val currentNum: CharSequence? = binding?.girlNumTv?.text
        if (!currentNum.isNullOrEmpty()) {
            val cur = Integer.parseInt(currentNum.toString())
            val direction = if (waitCount > cur) {
                Direction.SCROLL_UP
            } else {
                Direction.SCROLL_DOWN
            }
            binding?.girlNumTv?.charStrategy =
                com.ui.view.rollingtextview.strategy.Strategy.SameDirectionAnimation(direction)
            binding?.girlNumTv?.text = waitCount.toString()
        }
    }

    private fun onUsersLoaded(data: ConstellationUserList?) {
        // A null or empty result ends the search by closing the page.
        if (data == null || data.list.isNullOrEmpty())
            finish()
        else {
            if (UserSession.getInstance().isVip) {
                val anchor = data.list[0]
                // VIP users skip the waiting animation and dialog: the first anchor's id is passed
                // to the call service with the source match_success.
                CallingServiceProvider.call(
                    "match_success",
                    anchor.id.toString()
                )
            } else matchGirlTvAnim(data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before super.onCreate adds content, which is why
        // this line comes first.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // The enter and exit fades depend on the transition feature requested above.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in initView and removes the listener so a destroyed page is not
        // finished again from the background callback.
        MatchFragment.isMatching = false
        val tracker = ActivityTracker.instance
        synchronized(tracker.listeners) {
            tracker.listeners.remove(this)
        }
        binding?.run {
            // Stops the carousel and the Lottie animation that could otherwise keep running after
            // the page is gone.
            tvBottomText.stopFlipping()
            lottieMatching.cancelAnimation()
        }
    }

    override fun onBecameForeground() {}

    /**
     * Moving the app to the background ends the matching page instead of leaving it waiting.
     */
    override fun onBecameBackground() {
        finish()
    }

    /**
     * Any SourceEvent, whatever its source, closes the page, and it is delivered on the main
     * thread so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: SourceEvent) {
        Log.d("TAG", "onReceiveEvent: " + event.source)
        finish()
    }

    override fun initViewBinding(view: View?) {
        view?.let {
            // The binding is created only when a non-null view is passed.
            binding = ActivityMatchSearchingBinding.bind(it)
        }
    }

    companion object
}
