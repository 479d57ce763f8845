package com.cb.mineui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.cb.base.framework.BaseMvpFragment
import com.cb.mine.MinePresenter
import com.cb.mineui.activity.ChatCardActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.databinding.FragmentMineBinding
import com.cb.mineui.databinding.MineChargeLayoutBinding
import com.cb.mineui.databinding.MineFeaturesListLayoutBinding
import com.cb.mineui.databinding.MineUserInfoLayoutBinding
import com.cb.mineui.dialog.AccountDialog
import com.library.common.ext.goneView
import com.library.common.ext.hideView
import com.library.common.ext.showView
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.ad.MyAdInfo

import analytics.AnalyticsTracker
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions
import mvp.BaseView
import router.FragmentRouter
import session.UserSession

@Route(path = "/mine/fragment")
class MineFragment : BaseMvpFragment<MinePresenter, BaseView>() {
    /**
     * Card count as text, copied from the latest user data in refreshUserInfoUI and sent to
     * ChatCardActivity as the "card_num" extra. It stays empty until the first non-null user data
     * arrives.
     */
    private var cardNum = ""
    private var viewBinding: FragmentMineBinding? = null
    private var accountDialog: AccountDialog? = null
    /**
     * The three sub-layout bindings below are bound against the same root view as viewBinding, so
     * they look up views inside the one inflated fragment layout.
     */
    private var headerViewBind: MineUserInfoLayoutBinding? = null
    private var mineChargeLayoutBind: MineChargeLayoutBinding? = null
    private var mineFeaturesListLayoutBind: MineFeaturesListLayoutBinding? = null

    @SuppressLint("WrongConstant")
    override fun initViewBinding(view: View?) {
        // When view is null, every binding stays null. All later view access goes through ?. so
        // those calls do nothing instead of throwing.
        viewBinding = view?.let { FragmentMineBinding.bind(it) }
        headerViewBind = viewBinding?.let { MineUserInfoLayoutBinding.bind(it.root) }
        mineChargeLayoutBind = viewBinding?.let { MineChargeLayoutBinding.bind(it.root) }
        mineFeaturesListLayoutBind = viewBinding?.let { MineFeaturesListLayoutBinding.bind(it.root) }
    }

    override fun initData() {
        // Observing with the fragment as lifecycle owner ties delivery to its lifecycle. A null
        // user value still reaches refreshUserInfoUI, which then falls back to cached session
        // fields.
        presenter?.userLiveData?.observe(this) { data ->
            Log.i("UserModel", "observeForever:1")
            refreshUserInfoUI(data)
        }
        // Null ad info is ignored, so the ad image keeps whatever visibility and listener it had
        // from the previous value.
        presenter?.myAdInfoLiveData?.observe(this) { data ->
            if (data != null) {
                bindMyAdInfo(data)
            }
        }
    }


    private fun openProfile() {
        FragmentRouter.navigate("/ugc/profile/activity")
    }

    // Sets the shared Glide options, then loads the url into the view with them when present
    private fun loadImage(view: ImageView?, url: String?, options: GlideRequestOptions?) {
        val context = context
        // The options go into the shared ImageLoader field and are read back below. Passing null
        // therefore clears options left by an earlier call: bindMyAdInfo loads with no options,
        // while avatar loads use circle crop.
        ImageLoader.requestOptions = options
        if (context != null && view != null) {
            // Any exception thrown while building the Glide request is caught and printed, so it
            // does not escape the LiveData observer callbacks.
            try {
                val requestOptions = ImageLoader.requestOptions
                if (requestOptions == null) {
                    Glide.with(context).load(url).into(view)
                } else {
                    Glide.with(context).load(url).apply(requestOptions).into(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun trackEvent(eventName: String) {
        // Sends the same event name with no parameters to each of the three analytics clients. A
        // client that is null is skipped by the safe call.
        AnalyticsTracker.thinkingAnalytics?.track(eventName, null)
        AnalyticsTracker.firebaseAnalytics?.logEvent(eventName, null)
        AnalyticsTracker.appEventsLogger?.logEvent(eventName, null)
    }

    private fun bindMyAdInfo(info: MyAdInfo) {
        // When is_display is false, the image is removed from layout and no listener is set. When
        // it is true, the listener is replaced on each new value, so a tap always uses the latest
        // link.
        if (info.is_display) {
            viewBinding?.adInfoImg?.showView()
            loadImage(
                viewBinding?.adInfoImg,
                info.img,
                null
            )
            viewBinding?.adInfoImg?.setOnClickListener {
                // is_out chooses between handing link_url to an external app through an
                // ACTION_VIEW intent and opening it through the in-app web route.
                if (info.is_out) {
                    val uri: Uri = Uri.parse(info.link_url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } else {
                    FragmentRouter.openWeb(info.link_url)
                }
            }
        } else {
            viewBinding?.adInfoImg?.goneView()
        }
    }

    private fun chatWithPeerId() {
        val peerId = ConfigCenter.instance.peerId()
        // Navigates to the chat route only when the configured peer id is non-empty. Otherwise the
        // tap does nothing.
        if (peerId.isNotEmpty()) {
            ARouter.getInstance().build("/im/chat/activity")
                .withString("peerId", peerId)
                .navigation()
        }
    }

    private fun openSetting() {
        startActivity(Intent(context, SettingActivity::class.java))
    }

    private fun openDiamonds() {
        // Both the diamond layout and the coins row call this, and both pass the same source
        // value.
        ARouter.getInstance()
            .build("/store/diamonds/activity")
            .withString("source", "coin_store")
            .navigation()
    }

    private fun openVIP() {
        ARouter.getInstance()
            .build("/store/vip/activity")
            .withString("source", "vip_store")
            .navigation()
    }

    @SuppressLint("WrongConstant", "StringFormatInvalid")
    private fun refreshUserInfoUI(userInfo: UserData?) {
        Log.i("UserModel", "refreshUserInfoUI:1")
        // A session loginType of 4 hides the edit icon and the level row. Any other value shows
        // both. The social login button ends up hidden in every branch.
        if (UserSession.getInstance().loginType == 4) {
            headerViewBind?.btnSocialLogin?.visibility = View.GONE
            headerViewBind?.ivEditUser?.visibility = View.GONE
            mineChargeLayoutBind?.rlLevel?.visibility = View.GONE
        } else {
            val loginType = UserSession.getInstance().prefs.getInt("login_type", 0)
            if (loginType == 7) {
                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            } else {
                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            }
            mineChargeLayoutBind?.rlLevel?.visibility = View.VISIBLE
            headerViewBind?.ivEditUser?.visibility = View.VISIBLE
        }
        Log.i("UserModel", "refreshUserInfoUI:2")
        // Without user data, only the name, id and avatar are filled from the session. The early
        // return leaves coins, cards, VIP text and level views as they were.
        if (userInfo == null) {
            headerViewBind?.tvUserName?.text = UserSession.getInstance().nickname
            headerViewBind?.tvUserId?.text =
                String.format(getString(R.string.str_id), UserSession.getInstance().uid)
            val avatarUrl = UserSession.getInstance().avatarUrl
            loadImage(
                headerViewBind?.ivUserAvatar,
                avatarUrl,
                GlideRequestOptions.circleCropOptions()
            )
            return
        }

        Log.i("UserModel", "refreshUserInfoUI:" + userInfo.diamonds)

        val user = userInfo.user
        headerViewBind?.tvUserName?.text = user?.nickname

        headerViewBind?.tvUserId?.text = String.format(getString(R.string.str_id), user?.id)
        mineChargeLayoutBind?.tvCoinNum?.text = userInfo.diamonds.toString()
        mineChargeLayoutBind?.tvCardNum?.text = userInfo.card_num.toString()
        cardNum = userInfo.card_num.toString()
        // Prefers avatar_verify when it is non-empty and falls back to avatar. For example,
        // avatar_verify "" with avatar "a.png" loads "a.png".
        var url = if (!TextUtils.isEmpty(user?.avatar_verify)) {
            user?.avatar_verify
        } else {
            user?.avatar
        }
        loadImage(headerViewBind?.ivUserAvatar, url, GlideRequestOptions.circleCropOptions())

        // vip_state picks the description and badge. 2 shows the expiry date with the badge, and 1
        // shows the badge with no date. 3, any other value, or a null user shows the become-VIP
        // text without the badge.
        if (user?.vip_state == 3) {
            viewBinding?.tvExDes?.text = getString(R.string.str_become_vip)
            viewBinding?.tvExDate?.text = ""
            headerViewBind?.ivVipState?.visibility = View.GONE
        } else if (user?.vip_state == 2) {
            viewBinding?.tvExDes?.text = getString(R.string.str_expiration_data)
            // user is known non-null here because user?.vip_state == 2 only holds when user
            // exists.
            viewBinding?.tvExDate?.text = user.vip_expire_at
            headerViewBind?.ivVipState?.visibility = View.VISIBLE
        } else if (user?.vip_state == 1) {
            viewBinding?.tvExDes?.text = getString(R.string.str_life_vip)
            viewBinding?.tvExDate?.text = ""
            headerViewBind?.ivVipState?.visibility = View.VISIBLE
        } else {
            viewBinding?.tvExDes?.text = getString(R.string.str_become_vip)
            viewBinding?.tvExDate?.text = ""
            headerViewBind?.ivVipState?.visibility = View.GONE
        }


        // Missing level info returns early. The level row, progress bar and the VIP/card
        // visibility toggles below then keep their previous state.
        val userLevelsInfo = userInfo.user_levels_info ?: return
        val userLevels = userLevelsInfo.user_levels
        // Levels map to artwork in bands: 0, 1–2, 3–4, 5–7 and 8–10. A value outside 0..10, such
        // as 11 or -1, matches no branch and keeps the artwork set by an earlier refresh.
        if (userLevels == 0) {
            mineChargeLayoutBind?.rlLevel?.setBackgroundResource(
                R.drawable.bg_my_lv0
            )
            mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv0)
        } else if (userLevels in 1..2) {
            mineChargeLayoutBind?.rlLevel?.setBackgroundResource(
                R.drawable.bg_my_lv1
            )
            mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv1)
        } else if (userLevels in 3..4) {
            mineChargeLayoutBind?.rlLevel?.setBackgroundResource(
                R.drawable.bg_my_lv3
            )
            mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv3)
        } else if (userLevels in 5..7) {
            mineChargeLayoutBind?.rlLevel?.setBackgroundResource(
                R.drawable.bg_my_lv5
            )
            mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv5)
        } else if (userLevels in 8..10) {
            mineChargeLayoutBind?.rlLevel?.setBackgroundResource(
                R.drawable.bg_my_lv8
            )
            mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv8)
        }
        // Both level labels receive the same formatted level text.
        mineChargeLayoutBind?.tvLevel?.text =
            getString(R.string.str_lev, userLevelsInfo.user_levels.toString())
        mineChargeLayoutBind?.tvLevelSub?.text =
            getString(R.string.str_lev, userLevelsInfo.user_levels.toString())
        val empiricalValue = userLevelsInfo.empirical_value
        val empiricalCur: Float =
            try {
                // empirical_cur arrives as a string. An empty string becomes 0, which skips the
                // percentage below and leaves the progress at 0.
                if (userLevelsInfo.empirical_cur.length > 0) userLevelsInfo.empirical_cur.toFloat() else 0F
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                10000000000F
            }
        var value = 0f
        if (empiricalCur != 0F) {
            // Progress is the current experience as a percentage of empirical_cur. For example,
            // empirical_value 300 and empirical_cur "1200" give 300 / 1200 * 100 = 25.
            value = empiricalValue / empiricalCur * 100
        }
        // The next-level text shows level + 1 and the remaining experience truncated to a whole
        // number. With the numbers above at level 2, it shows level 3 with 900 remaining.
        mineChargeLayoutBind?.tvLevelDes?.text = String.format(
            getString(R.string.str_distance_upgrade),
            (userLevelsInfo.user_levels + 1).toString(),
            (empiricalCur - empiricalValue).toLong().toString()
        )
        // toInt drops the fraction, so 33.3 becomes 33.
        mineChargeLayoutBind?.pbLevel?.progress = value.toInt()
        // The VIP entry row is shown only when the VIP flag is set. The card row below follows the
        // card flag in the same way.
        if (userInfo.isIs_vip_flag) {
            viewBinding?.llChargeTop?.showView()
        } else {
            viewBinding?.llChargeTop?.hideView()
        }

        if (userInfo.isIs_card_flag) {
            mineChargeLayoutBind?.rlMyCard?.showView()
        } else {
            mineChargeLayoutBind?.rlMyCard?.hideView()
        }
    }

    private fun openChatCardActivity() {
        // Passes the card count captured at the last refresh. It is empty if no user data has
        // arrived yet.
        val intent: Intent = Intent(context, ChatCardActivity::class.java)
        intent.putExtra("card_num", cardNum)
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Click handlers are attached once here. Both the header area and the edit icon open the
        // profile route.
        headerViewBind?.mineUserInfoLayout?.setOnClickListener {
            openProfile()
        }

        headerViewBind?.ivEditUser?.setOnClickListener {
            openProfile()
        }
        headerViewBind?.btnSocialLogin?.setOnClickListener {
            //社交登录
            ARouter.getInstance().build("/login/activity")
                .navigation()
        }
        mineChargeLayoutBind?.llDiamondLayout?.setOnClickListener {
            openDiamonds()
        }
        mineFeaturesListLayoutBind?.rlCustomerService?.setOnClickListener {
            chatWithPeerId()
        }
        mineChargeLayoutBind?.rlMyCard?.setOnClickListener {
            openChatCardActivity()
        }
        mineFeaturesListLayoutBind?.rlSetting?.setOnClickListener {
            openSetting()
        }

        mineFeaturesListLayoutBind?.rlAccountInfo?.setOnClickListener {
            // The account dialog is created on first tap and reused afterwards. While context is
            // null it stays null, and the safe call skips showing it.
            if (accountDialog == null) {
                accountDialog =
                    if (context != null) context?.let { AccountDialog() } else null
            }
            accountDialog?.doShow(context)
        }
        //查看会员详情
        viewBinding?.llChargeTop?.setOnClickListener {
            openVIP()
        }
        mineChargeLayoutBind?.rlMyCoins?.setOnClickListener {
            openDiamonds()
        }
        mineChargeLayoutBind?.rlLevel?.setOnClickListener {
            // Opens LevelActivity first and then records the click event.
            startActivity(
                Intent(
                    context,
                    LevelActivity::class.java
                )
            )
            trackEvent("click_user_level")
        }
    }

    override fun createPresenter(): MinePresenter? {
        // Presenter creation is delegated to the base class helper with the concrete MinePresenter
        // class.
        return initPresenter(MinePresenter::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun onPause() {
        super.onPause()
        // Each pause logs a leave event carrying stay_duration. Together with the my_page event in
        // onResume, each resume and pause pair produces one enter and one leave event.
        AnalyticsTracker.track(
            "left_my_page",
            LinkedHashMap<String, Any?>().apply {
                put("stay_duration", stayDuration)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        trackEvent("my_page")
    }
}
