package com.cb.router.service.ugc

import android.view.View

/** The album tip's two answers. */
interface AlbumTipBtnCallback {
    fun onConfirm(view: View)
    fun onCancel(view: View)
}
