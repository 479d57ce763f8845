/*
 * Click listener that switches the given RankActivity's view pager to the fixed position it was
 * built with.
 */
package app.feed.ui

import android.view.View
import com.cb.homeui.RankActivity

class RankTabClickListener constructor(
    val activity: RankActivity,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewBinding?.viewPager?.currentItem = position // 切换tab
    }
}
