/*
 * Hosts two child fragments in one container and switches between them with two tab labels:
 * ConversationFragment under TAG_CHATS and FriendFragment under TAG_FRIENDS. Both are looked up
 * again by tag through the getters, so they must exist before showTab or the more button uses
 * them. The Friends label shows a count that the host sets through updateFriendUserNum.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cb.chat.R

/**
 * The message tab of the main screen: its conversations (ConversationFragment) and its intimate friends
 * (FriendFragment, whose count the Friends tab shows), one at a time; "more" opens the conversations' menu.
 */
class MessageFragment : Fragment() {
    private lateinit var chatsTab: TextView
    private lateinit var friendsTab: TextView

    /**
     * The cast fails if the tagged child is absent, so these getters work only after onViewCreated
     * has added or restored the children.
     */
    val conversationFragment: ConversationFragment
        get() = childFragmentManager.findFragmentByTag(TAG_CHATS) as ConversationFragment
    val friendFragment: FriendFragment
        get() = childFragmentManager.findFragmentByTag(TAG_FRIENDS) as FriendFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chatsTab = view.findViewById(R.id.tv_tab_chats)!!
        friendsTab = view.findViewById(R.id.tv_tab_friends)!!
        // After recreation the fragment manager restores both children, so they are added only
        // when none exists; adding them again would stack duplicates in the container.
        if (childFragmentManager.findFragmentByTag(TAG_CHATS) == null) {
            val friends = FriendFragment()
            // commitNow lets the getters find both children within this call.
            childFragmentManager.beginTransaction()
                .add(R.id.message_container, ConversationFragment(), TAG_CHATS)
                .add(R.id.message_container, friends, TAG_FRIENDS)
                .hide(friends)
                .commitNow()
        }
        // The label shows 0 until a real count arrives. updateFriendUserNum needs the lateinit
        // friendsTab, so it cannot run before this method.
        updateFriendUserNum(0)
        chatsTab.setOnClickListener { showTab(true) }
        friendsTab.setOnClickListener { showTab(false) }
        view.findViewById<View>(R.id.iv_more).setOnClickListener { conversationFragment.showMoreDialog() }
        showTab(true)
    }

    private fun showTab(chats: Boolean) {
        chatsTab.isSelected = chats
        friendsTab.isSelected = !chats
        childFragmentManager.beginTransaction().apply {
            if (chats) show(conversationFragment).hide(friendFragment) else show(friendFragment).hide(conversationFragment)
        }.commitNow()
    }

    /** The number of intimate friends, on the Friends tab. */
    fun updateFriendUserNum(count: Int) {
        friendsTab.text = getString(R.string.friends_tab, count)
    }

    private companion object {
        const val TAG_CHATS = "chats"
        const val TAG_FRIENDS = "friends"
    }
}
