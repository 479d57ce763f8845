/*
 * Presenter-to-view contract for the home screen, close to AnchorListView but with mutable anchor
 * and label lists, non-null list elements and an extra say-hi result.
 */
package app.home.view

import mvp.BaseView
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean

interface HomeView : BaseView {
    fun onAnchorList(isManual: Boolean, data: MutableList<AnchorBean>?, isRecommend: Boolean)

    fun onAnchorNetError()

    fun onMyRole(role: Int)

    fun onDayBoxConfig(openBox: Boolean, time: String?)

    fun onLabelList(list: MutableList<HomeLabel>?)

    fun onLanguageList(
        countryList: List<CountryBean>?,
        languageList: List<CountryBean>?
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

    /**
     * sayHiData is nullable, so the view has to handle a missing payload whatever isSuccess says.
     */
    fun onSayHi(sayHiData: SayHiData?,isSuccess: Boolean)
}
