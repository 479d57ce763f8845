package router

import navigator.ArouterNavigator

/** Opens the app's shared screens. */
object FragmentRouter {
    /** The in-app web page at url; loadMethod is handed to the page as is. */
    fun openWeb(url: String?, loadMethod: Boolean = true) {
        ArouterNavigator.build("/web/activity")
            .withString("webUrl", url)
            .withBoolean("loadMethod", loadMethod)
            .navigation()
    }

    /** The screen at an ARouter path. */
    fun navigate(path: String) {
        ArouterNavigator.build(path).navigation()
    }
}
