package navigator

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a screen by its ARouter path. */
object ArouterNavigator {
    fun getInstance(): ArouterNavigator = this

    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
