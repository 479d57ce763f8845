package app.home.view

import mvp.BaseView
import com.net.httpworker.entity.FavLanguage

interface FavLanguageView : BaseView {
    /**
     * Both the list and each of its entries may be null, so implementers must check both.
     */
    fun toSetFavLanguage(list: List<FavLanguage.FavLanguageBean?>?)

    fun favSetLanguageSuccess()

    fun favSLanguageFailed()

    fun toMain()

    fun toRegister()
}
