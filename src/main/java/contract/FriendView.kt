/*
 * Three callbacks carry friend-screen results: the outcome of a delete, the intimate friend list
 * and the new friend list, each list possibly null.
 */
package contract

import com.net.httpworker.entity.IntimateFriend
import com.net.httpworker.entity.NewFriendBean
import mvp.BaseView

/** The friend screens as FriendPresenter sees them. */
interface FriendView : BaseView {
    fun onDeleteList(isDelete: Boolean)
    fun onIntimateFriendData(friendData: MutableList<IntimateFriend>?)
    fun onNewFriendsList(newFriendBean: MutableList<NewFriendBean>?)
}
