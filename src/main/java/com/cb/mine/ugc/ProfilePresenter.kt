package com.cb.mine.ugc

import com.cb.base.framework.BaseNoUIPresenter

/** The profile editor's presenter; the screen sends its changes through UserRepo itself. */
class ProfilePresenter : BaseNoUIPresenter() {
    override fun start() {
    }

    override fun onDetach() {
    }
}
