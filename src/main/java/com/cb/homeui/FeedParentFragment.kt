/*
 * Hosts a feed screen in which a horizontal country strip and a filter popup choose a country
 * code, and the presenter uses that code to load pages of anchors. Presenter callbacks are passed
 * on to the first child of the nested navigation host when that child implements FeedView. The
 * selected code and the page counter are shared state: requestData resets or advances the page
 * before each request, and the anchor callbacks report that same page. onLanguageList must run
 * with a non-empty list before the strip has items and the filter popup exists. Resume and pause
 * send enter and leave analytics events and refresh the daily box state, which drives the box
 * button, its label and a one-time guide dialog.
 */
package com.cb.homeui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseMvpFragment
import com.cb.home.presenter.FeedPresenter
import com.cb.homeui.adapter.CountryAdapter
import com.cb.homeui.databinding.FragmentFeedParentBinding
import com.cb.homeui.dialog.CountryFilterPopup
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.dialogmanager.ActivityControllerImpl
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean
import app.feed.ui.FeedView
import app.home.view.HomeView
import app.dialog.click.DialogDispatcher
import dialogmanager.ActivityController
import dialogmanager.DialogManager
import session.UserSession
import analytics.AnalyticsTracker

@Route(path = "/feed/fragment")
class FeedParentFragment : BaseMvpFragment<FeedPresenter, HomeView>(), HomeView {
    /**
     * Looked up lazily on first use, which is the log in initData. The cast throws if the
     * container view holds any other fragment type.
     */
    private val navHostFragment: NavHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
    }
    lateinit var viewBinding: FragmentFeedParentBinding
    private var popup: CountryFilterPopup? = null
    private var countryAdapter: CountryAdapter? = null
    /**
     * Starts as "ALL" until onLanguageList picks a code. A picked bean's code is copied as is, so
     * it may become null.
     */
    private var country_code: String? = "ALL"
    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed_parent
    }

    override fun initData() {
        Log.i("FeedParentFragment", "navHostFragment:${navHostFragment}")
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // The nullable cast only covers missing params, in which case the margin step is skipped.
        // The margin pushes the content below the status bar.
        val layoutParams = viewBinding.coordinatorLayout.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.topMargin = statusHeight
        viewBinding.countryRecyclerview.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        countryAdapter = CountryAdapter(context)
        viewBinding.countryRecyclerview.adapter = countryAdapter
        viewBinding.rankBtn.setOnClickListener {
            startActivity(Intent(it.context, RankActivity::class.java))
            AnalyticsTracker.thinkingAnalytics?.track("click_rang", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click_rang", null)
            AnalyticsTracker.appEventsLogger?.logEvent("click_rang", null)
        }
        viewBinding.dayBoxBtn.setOnClickListener {
            AnalyticsTracker.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsTracker.appEventsLogger?.logEvent("click_daily_box", null)
            // Guests still produce the click events but never get the dialog.
            if (UserSession.getInstance().isGuest()) return@setOnClickListener
            showDayBoxDialog()
        }
        viewBinding.dayBoxStatusTv.setOnClickListener {
            AnalyticsTracker.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsTracker.appEventsLogger?.logEvent("click_daily_box", null)
            if (UserSession.getInstance().isGuest()) return@setOnClickListener
            showDayBoxDialog()
        }
        viewBinding.ivFilter.setOnClickListener {
            // popup stays null until onLanguageList creates it, so taps before then do nothing.
            popup?.let {
                it.showLanguagePopup(country_code, viewBinding.ivFilter, object :
                    CountryFilterPopup.CountryPickListener {
                    override fun onCountryPicked(countryBean: CountryBean) {
                        countryAdapter?.updateSelectIndex(countryBean.code)
                        country_code = countryBean.code
                        trackEnterEvent(country_code)
                        requestData(true)
                        popup?.dismissDialog()
                        // This assumes the nav host already has at least one child fragment; an
                        // empty list throws here.
                        val fragment = navHostFragment.childFragmentManager.fragments[0]
                        if (fragment is FeedView) {
                            fragment.onRequestRefreshAnim()
                        }
                    }
                })
            }
        }
        // Same flow as a popup pick, minus the adapter and dismiss calls. Null beans are ignored.
        countryAdapter?.setOnItemClickListener { _, countryBean ->
            countryBean?.let {
                country_code = countryBean.code
                trackEnterEvent(country_code)
                requestData(true)
                val fragment = navHostFragment.childFragmentManager.fragments[0]
                if (fragment is FeedView) {
                    fragment.onRequestRefreshAnim()
                }
            }
        }
    }

    /**
     * 1-based page of the anchor list, changed only by requestData.
     */
    private var page = 1
    override fun initViewBinding(view: View?) {
        viewBinding = FragmentFeedParentBinding.bind(view!!)
    }

    /**
     * Confirming reruns the presenter's doOnResume; cancelling finishes the whole host activity.
     */
    fun onAblumTips() {
        AccountServiceProvider.showAlbumTipDialog(requireContext(),
            object : AlbumTipBtnCallback {
                override fun onConfirm(view: View) {
                    presenter?.doOnResume()
                }

                override fun onCancel(view: View) {
                    activity?.finish()
                }
            })
    }

    override fun createPresenter(): FeedPresenter? {
        return initPresenter(FeedPresenter::class.java)
    }

    /**
     * isManual is ignored. The page passed on is the current field value, so a late reply is
     * tagged with whatever page the most recent requestData set.
     */
    override fun onAnchorList(isManual: Boolean, list: MutableList<AnchorBean>?, isRecommend: Boolean) {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if (fragment is FeedView) {
            fragment.onFeedData(page, isRecommend, list)
        }
    }

    override fun onAnchorNetError() {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if (fragment is FeedView) {
            fragment.onFeedDataNetError(page)
        }
    }

    /**
     * An open box shows the receive text and plays the animation. Otherwise the time string is
     * shown and the animation is paused on its first frame.
     */
    override fun onDayBoxConfig(openBox: Boolean, time: String?) {
        viewBinding.dayBoxStatusTv.setText(if (openBox) getString(R.string.receive) else time)
        if (openBox) {
            viewBinding.dayBoxBtn.playAnimation()
        } else {
            viewBinding.dayBoxBtn.pauseAnimation()
            viewBinding.dayBoxBtn.frame = viewBinding.dayBoxBtn.minFrame.toInt()
        }
        //首页引导宝箱弹窗
        val prefHelper = UserSession.getInstance()
        // The flag is set only for non-guests, so a guest keeps it unset and sees the guide after
        // a later non-guest config arrives.
        if (!prefHelper.prefs.getBoolean("day_box_show", false)) {
            if (!UserSession.getInstance().isGuest()) {
                prefHelper.prefs.putBoolean("day_box_show", true)
                showDayBoxDialog()
            }
        }
    }

    private fun showDayBoxDialog() {
        // A null value means the presenter has no config yet: it is refreshed instead, and nothing
        // reopens the dialog here.
        val countMills = presenter?.getLeftSeconds()
        val totalSeconds = presenter?.getTotalSeconds()
        if (countMills == null) {
            presenter?.refreshDayBoxConfig()
            return
        }
        // The box counts as open when countMills is 0 or less. For example, 0 opens it and 120
        // shows a countdown.
        SignServiceProvider.showDayBoxDialog(
            activity?.window?.decorView as ViewGroup?,
            countMills <= 0L,
            countMills,
            totalSeconds,
            presenter?.getTurntableConfig(),
            object : IDayBoxCallback {
                // After refreshing, this removes the host activity's controller, keyed by its
                // controller class simple name, and detaches it from its lifecycle. It then
                // empties and nulls the singleton's map and instance. requireActivity throws if
                // detached, and the cast throws if the activity is not an ActivityController.
                override fun onRefreshDayBoxConfig() {
                    presenter?.refreshDayBoxConfig()
                    // unregister this activity's dialog controller, then reset the dialog manager
                    val manager = DialogManager.getInstance()
                    val controller = requireActivity() as ActivityController
                    val simpleName = controller.controllerClass.simpleName
                    val reference = manager.controllers.remove(simpleName)
                    if (reference != null) {
                        val impl = reference.get() as ActivityControllerImpl?
                        if (impl != null) {
                            impl.controllerLifecycle?.removeObserver(impl)
                        }
                    }
                    // This is still the same instance, since instance is nulled only afterwards.
                    // The map must be cleared before its field is set to null.
                    val current = DialogManager.getInstance()
                    current.controllers.clear()
                    current.controllers = null
                    DialogManager.instance = null
                }
            })
    }

    /**
     * Closes the popup, calls StoreServiceProvider.delete, and dismisses any open day box dialog
     * when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popup?.dismissDialog()
        StoreServiceProvider.delete()
        SignServiceProvider.dismissDayBoxDialog()
    }

    /**
     * With no new entries, page 1 loads with the current code, and neither the strip nor the popup
     * is set up.
     */
    override fun onLanguageList(languages: List<CountryBean>?, newLanguages: List<CountryBean>?) {
        if (newLanguages.isNullOrEmpty()) {
            presenter?.getAnchorList(1, country_code, false, 0)
            return
        }
        countryAdapter?.addAll(newLanguages)
        countryAdapter?.selectUserCountry()
        val tempCode = UserSession.getInstance().prefs.getString("user_country_code", "")
        // Keeps the saved country when it is in the list, else uses the first item's code. For
        // example, saved "US" with [IN, US] gives "US", and a saved "" gives "IN".
        country_code = newLanguages.filter { item -> item.code == tempCode }?.toList()
            ?.run { if (this.isNullOrEmpty()) newLanguages?.get(0)?.code else tempCode }
        // Requests page 1 directly, without resetting the page field.
        presenter?.getAnchorList(1, country_code, false, 0)
        // The popup is only created while the fragment is attached to a context.
        popup = if (context != null) CountryFilterPopup() else null
        popup?.setData(newLanguages)
    }

    override fun onSayHi(data: SayHiData?, isNew: Boolean) {
        // data and isNew are ignored. A fixed dialog code is dispatched, but only while an
        // activity is present.
        activity?.let { DialogDispatcher.showDialogForCode(null, "8603") }
    }

    /**
     * role is unused; visibility depends only on the guest flag. INVISIBLE keeps the buttons'
     * layout space.
     */
    override fun onMyRole(role: Int) {
        if (UserSession.getInstance().isGuest()) {
            viewBinding.rankBtn.visibility = View.INVISIBLE
            viewBinding.dayBoxBtn.visibility = View.INVISIBLE
            viewBinding.dayBoxStatusTv.visibility = View.INVISIBLE
        } else {
            viewBinding.rankBtn.visibility = View.VISIBLE
            viewBinding.dayBoxBtn.visibility = View.VISIBLE
            viewBinding.dayBoxStatusTv.visibility = View.VISIBLE
        }
    }

    override fun onLikeResult(userId: String?, like: Boolean, likeNum: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs entry for the current code and refreshes the box config, which comes
        // back through onDayBoxConfig.
        trackEnterEvent(country_code)
        presenter?.refreshDayBoxConfig()
    }

    override fun onPause() {
        super.onPause()
        // The leave event uses the same code as the last enter event, unless a country was picked
        // in between.
        trackLeaveEvent(country_code)
    }

    override fun onLabelList(labels: MutableList<HomeLabel>?) {

    }

    /**
     * A refresh sets page to 1; otherwise page grows by one, for example 3 becomes 4. The request
     * then goes out with that page.
     */
    fun requestData(isRefresh: Boolean) {
        page = if (isRefresh) {
            1
        } else {
            page + 1
        }
        presenter?.getAnchorList(page, country_code, true, 0)
    }

    // 主页主播列表页进入事件
    private fun trackEnterEvent(code: String?) {
        // A null code is tracked as an empty list name.
        val map = mapOf("list_name" to (code ?: ""))
        AnalyticsTracker.track("anchor_list_page", map)
    }

    // 主页主播列表页离开事件
    private fun trackLeaveEvent(code: String?) {
        // The stay duration comes from getStayDuration and is sent with the list name.
        val map = mapOf(
            "stay_duration" to getStayDuration(),
            "list_name" to (code ?: "")
        )
        AnalyticsTracker.track("left_anchor_list_page", map)
    }
}
