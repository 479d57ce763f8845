/*
 * Callbacks through which a presenter hands anchor list results, a network error, the user's role,
 * daily box config, labels, countries and languages, and like results to the view.
 */
package app.home.view

import mvp.BaseView
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.anchor.AnchorBean

interface AnchorListView : BaseView {
    fun onAnchorList(isManual: Boolean, data: List<AnchorBean>?, isRecommend: Boolean)

    fun onAnchorNetError()

    fun onMyRole(role: Int)

    /**
     * time is nullable and may be absent whatever openBox is.
     */
    fun onDayBoxConfig(openBox: Boolean, time: String?)

    fun onLabelList(list: List<HomeLabel?>?)

    fun onLanguageList(
        countryList: List<CountryBean?>?,
        languageList: List<CountryBean?>?
    )

    /**
     * 点赞接口结果
     *
     *
     * @param msg         错误消息
     * @param isSuccess   是否成功
     * @param like_status 点赞状态
     */
    fun onLikeResult(msg: String?, isSuccess: Boolean, like_status: Int)
}
