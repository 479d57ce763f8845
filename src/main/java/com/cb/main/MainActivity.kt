package com.cb.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import callback.ConversationListCallback
import chat.Conversation
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.chat.ui.MessageFragment
import com.cb.im.ReceiveMsgManager
import com.cb.main.databinding.MainBottomLayoutBinding
import com.cb.router.provider.MainServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.net.httpworker.entity.LifeEvent
import dialogmanager.ActivityController
import navigator.ArouterNavigator
import session.UserSession

/**
 * The main screen: five tabs (home, match, game, message, mine) over the bottom bar. A tap shows that
 * tab's fragment and marks the tab selected. Its creation starts what waits for it (IM login). The message tab
 * shows the number of unread messages (the IM conversations'), again on each return and on each new message.
 */
@Route(path = "/main/activity")
class MainActivity : BaseActivity<Nothing, Nothing>(), ActivityController {
    lateinit var bottomBinding: MainBottomLayoutBinding
    private val tabs by lazy {
        listOf(bottomBinding.rlHome, bottomBinding.rlConstellation, bottomBinding.rlGame, bottomBinding.rlMessage, bottomBinding.rlMine)
    }
    private val lotties by lazy {
        listOf(bottomBinding.lottieViewHome, bottomBinding.lottieViewConstellation, bottomBinding.lottieViewGame,
            bottomBinding.lottieViewMessage, bottomBinding.lottieViewMine)
    }
    private val fragments = arrayOfNulls<Fragment>(5)

    /** The index of the tab shown. */
    var currentTab = -1
        private set

    override val controllerClass: Class<*> get() = javaClass

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initViewBinding(view: View) {
        bottomBinding = MainBottomLayoutBinding.bind(view.findViewById(R.id.main_bottom)!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        bottomBinding.tvNewMessageCount.visibility = View.GONE
        selectTab(0)
    }

    override fun initData() {
        MainServiceProvider.notifyLifeEvent(LifeEvent.ON_CREATE)
        ReceiveMsgManager.ins.listener = ReceiveMsgManager.ConversationCallback { showUnreadCount() }
    }

    override fun onResume() {
        super.onResume()
        showUnreadCount()
    }

    /** The unread messages of the conversations shown (not hidden, not blocked) on the message tab; none hides it. */
    fun showUnreadCount() {
        IMCore.getService(ConversationService::class.java).getAllConversation(UserSession.getInstance().uid, object : ConversationListCallback {
            override fun onConversationsLoaded(data: MutableList<Conversation>?) {
                val count = data.orEmpty().filter { !it.hidden && !it.blocked }.sumOf { it.unreadCount }
                bottomBinding.tvNewMessageCount.text = if (count > 99) "99+" else count.toString()
                bottomBinding.tvNewMessageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        })
    }

    /** The fragment of a tab: those of home, match, game and mine are found by their routes. */
    private fun createFragment(index: Int): Fragment? = when (index) {
        0 -> ArouterNavigator.build("/feed/fragment").navigation() as Fragment?
        1 -> ArouterNavigator.build("/match/fragment").navigation() as Fragment?
        2 -> ArouterNavigator.build("/game/fragment").navigation() as Fragment?
        3 -> MessageFragment()
        4 -> ArouterNavigator.build("/mine/fragment").navigation() as Fragment?
        else -> null
    }

    fun selectTab(index: Int) {
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = fragments[index] ?: createFragment(index)?.also {
            fragments[index] = it
            transaction.add(R.id.main_container, it)
        }
        fragment?.let { transaction.show(it) }
        transaction.commitAllowingStateLoss()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        lotties.forEachIndexed { i, lottie ->
            lottie.isSelected = i == index
            if (i == index && lottie.composition != null) lottie.playAnimation()
        }
        currentTab = index
    }
}
