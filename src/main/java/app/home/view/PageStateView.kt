/*
 * Three callbacks a view implements for a page's start, finish and reset.
 */
package app.home.view

import mvp.BaseView

interface PageStateView : BaseView {
    fun onStart()

    fun onFinish()

    fun onReset()
}
