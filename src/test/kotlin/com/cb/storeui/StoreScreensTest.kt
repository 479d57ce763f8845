/*
 * Robolectric tests that walk from the Me tab into the VIP and coin stores and on to
 * PaymentActivity. They check the listed products, the payment state and the account. openMeTab()
 * taps the bottom bar and returns the MineFragment's view once it exists, and rowText() reads a
 * product row as "name price".
 */
package com.cb.storeui

import android.view.ViewGroup
import android.widget.TextView
import com.cb.mineui.MineFragment
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.main
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.activity.DiamondsStoreActivity
import com.cb.storeui.activity.PaymentActivity
import com.cb.storeui.activity.VipStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {

    private fun openMeTab(): android.view.View {
        main.bottomBinding.rlMine.performClick()
        AppHost.await { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        // first() is safe here because the wait above has already seen a MineFragment with a view.
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /**
     * Only the list's current child views, in layout order.
     */
    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * For example, name "VIP 1 month" and price "$9.99" give "VIP 1 month $9.99".
     */
    private fun rowText(row: android.view.View) =
        row.findViewById<TextView>(R.id.tv_name).text.toString() + " " + row.findViewById<TextView>(R.id.tv_price).text

    /** ST6: the Me tab's VIP row opens the VIP store; a product opens the pay screen, which stays unpaid. */
    @Test
    fun vipStoreToPayScreenUnpaid() {
        val account = openMain()
        openMeTab().findViewById<android.view.View>(com.cb.mineui.R.id.ll_charge_top).performClick()
        val store = AppHost.open(VipStoreActivity::class.java)
        assertEquals("You are not VIP yet", store.stateView.text.toString())
        AppHost.await { store.productsView.childCount == 2 }
        assertEquals(listOf("VIP 1 month \$9.99", "VIP 3 months \$19.99"), rows(store.productsView).map(::rowText))
        rows(store.productsView)[1].performClick()
        val pay = AppHost.open(PaymentActivity::class.java)
        AppHost.await { pay.payView.isEnabled }
        assertEquals("VIP 3 months", pay.productView.text.toString())
        pay.payView.performClick()
        // The order was never marked paid, so the state reads "Not paid" and the account does not
        // become VIP.
        AppHost.await { pay.stateView.text.toString() == "Not paid" }
        assertFalse(account.vip)
    }

    /** ST6: the coin store shows the balance; an order paid (as only a test can mark it) delivers its coins once. */
    @Test
    fun coinStorePaidOrderDeliversOnce() {
        // The diamonds are set before the main screen opens, so the store shows "My coins: 5".
        val account = openMain { it.diamonds = 5 }
        openMeTab().findViewById<android.view.View>(com.cb.mineui.R.id.rl_my_coins).performClick()
        val store = AppHost.open(DiamondsStoreActivity::class.java)
        AppHost.await { store.stateView.text.toString() == "My coins: 5" && store.productsView.childCount == 2 }
        rows(store.productsView)[0].performClick()
        val pay = AppHost.open(PaymentActivity::class.java)
        AppHost.await { pay.orderNo != null }
        // Marks the order paid in the stub store before pay is tapped.
        AppHost.backend.store.paidOrders.add(pay.orderNo!!)
        pay.payView.performClick()
        AppHost.await { pay.stateView.text.toString() == "Paid" }
        // A second tap on an order that is already paid must not deliver again.
        pay.payView.performClick()
        AppHost.await { true }
        // The first product adds 100 coins, so 5 + 100 = 105; a second delivery would have given
        // 205.
        assertEquals(105, account.diamonds)
        assertTrue(pay.stateView.text.toString() == "Paid")
    }
}
