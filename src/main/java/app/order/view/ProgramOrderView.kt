/*
 * Receives program lists and the result of placing an order; a success carries the ordered
 * program.
 */
package app.order.view

import mvp.BaseView
import com.net.httpworker.entity.ProgramList

interface ProgramOrderView : BaseView {
    fun onProgramList(list: List<ProgramList?>?)

    fun onPlaceOrderSuccess(msg: String, data: ProgramList)

    fun onPlaceOrderFailure(msg: String?)
}
