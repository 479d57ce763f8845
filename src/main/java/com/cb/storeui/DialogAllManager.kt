/*
 * Most numbered show calls build a new dialog and show it at once, and no dialog object is kept
 * between calls. Methods that take an integer source turn it into a name through
 * StoreServiceProvider.getSourceFromInt and give it a "vip_", "coin_" or "diamond_" prefix for
 * popup windows. The others pass a Bundle that carries a code, a flag or the caller's own bundle.
 * Several methods first read ProductCache and UserSession and return without showing anything when
 * products are missing or the user is already VIP. The shared object is reached through the
 * companion's instance.
 */
package com.cb.storeui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IDialogService
import com.cb.router.service.store.IStoreCallback
import com.cb.storeui.dialog.AnchorSubscribeDialog
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.storeui.dialog.CoinWillingnessDialog
import com.cb.storeui.dialog.ErrorDialog
import com.cb.storeui.dialog.FirstChargeDialog
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.LookAdGetCoinDialog
import com.cb.storeui.dialog.LookAdGetVipDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.SayHiDialog
import com.cb.storeui.dialog.UnLocking9001Dialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.dialog.VipChargeDialog
import com.cb.storeui.dialog.VipChargeWillingnessDialog
import com.cb.storeui.dialog.VipWillingnessDialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import com.cb.storeui.dialog.WatchAd8504Dialog
import com.net.httpworker.entity.Product
import session.UserSession

class DialogAllManager : IDialogService {
    /**
     * Only forwards to the interface's default init; the manager keeps no state of its own to set
     * up.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * The popup gets a source name made of "vip_" followed by whatever getSourceFromInt returns
     * for source.
     */
    override fun show8001(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        VipChargeDialog().showPopupWindow(
            context,
            "vip_${StoreServiceProvider.getSourceFromInt(source)}"
        )
    }

    override fun show8002(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        val sourceName = "vip_${StoreServiceProvider.getSourceFromInt(source)}"
        // A null cache or an empty list ends the call with no dialog and no error.
        val products = ProductCache.vipProducts ?: return
        if (products.isEmpty()) return
        var info: Product? = null
        // The loop does not stop at a match, so the last product whose sign is "2" wins; for signs
        // "1","2","2" the third product is shown.
        for (product in products) {
            if (product.sign == "2") {
                info = product
            }
        }
        // Users already marked VIP never see this popup, even when a matching product exists.
        if (info != null && !UserSession.getInstance().isVip) {
            VipWillingnessDialog().showPopupWindow(context, sourceName, info)
        }
    }

    override fun show8003(context: Context) {

    }

    override fun show8101(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        CoinChargeDialog().showPopupWindow(
            context,
            "coin_${StoreServiceProvider.getSourceFromInt(source)}"
        )
    }

    override fun show8201(context: Context) {
        // Both 8201 and 8202 open the same dialog and differ only in the isShowAd flag, true here
        // and false in show8202.
        InsufficientBalanceDialog().showDialog(context, Bundle().apply {
            putBoolean("isShowAd",true)
        })
    }

    override fun show8202(context: Context) {
        InsufficientBalanceDialog().showDialog(context, Bundle().apply {
            putBoolean("isShowAd",false)
        })
    }

    override fun show8203(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        // The caller's code is passed under the key "code"; show8204 and show8205 build the same
        // bundle for the same dialog.
        PayInsufficientDialog().showDialog(context, bundleOf("code" to code))
    }

    override fun show8204(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        PayInsufficientDialog().showDialog(context, bundleOf("code" to code))
    }

    override fun show8205(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        PayInsufficientDialog().showDialog(context, bundleOf("code" to code))
    }

    override fun show8301(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        val sourceName = "vip_${StoreServiceProvider.getSourceFromInt(source)}"
        val products = ProductCache.firstChargeProducts ?: return
        if (products.isEmpty()) return
        // Only the first cached first-charge product is offered, and any further entries are
        // ignored.
        val first = products[0]
        FirstChargeDialog().showPopupWindow(context, sourceName, first)
    }

    override fun show8302(context: Context, source: Int, secondaryCallback: IStoreCallback?) {

    }

    /**
     * Reads the same cache and the same first product as show8301 but shows the gift dialog
     * instead, still with a "vip_" source name.
     */
    override fun show8303(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        val sourceName = "vip_${StoreServiceProvider.getSourceFromInt(source)}"
        val products = ProductCache.firstChargeProducts ?: return
        if (products.isEmpty()) return
        val first = products[0]
        FirstUseGiftDialog().showPopupWindow(context, sourceName, first)
    }

    override fun show8401(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        val sourceName = "vip_${StoreServiceProvider.getSourceFromInt(source)}"
        // Only checks that vipWillingness is present; the dialog receives just the source name,
        // not the cached value.
        if (ProductCache.vipWillingness != null && !UserSession.getInstance().isVip) {
            VipChargeWillingnessDialog().showPopupWindow(context, sourceName)
        }
    }

    override fun show8402(context: Context, source: Int, secondaryCallback: IStoreCallback?) {
        // Uses the "diamond_" prefix and, like show8401, is skipped for VIP users or while
        // coinWillingness is null.
        val sourceName = "diamond_${StoreServiceProvider.getSourceFromInt(source)}"
        if (ProductCache.coinWillingness != null && !UserSession.getInstance().isVip) {
            CoinWillingnessDialog().showPopupWindow(context, sourceName)
        }
    }

    override fun show8501(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        // These two ad dialogs get a null bundle, so the code argument is not passed on, while
        // 8503 and 8504 do pass it under "code".
        LookAdGetCoinDialog().showDialog(context, null)
    }

    override fun show8502(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        LookAdGetVipDialog().showDialog(context, null)
    }

    override fun show8503(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        WatchAd8503Dialog().showDialog(context, bundleOf("code" to code))
    }

    override fun show8504(context: Context, code: String, secondaryCallback: IStoreCallback?) {
        WatchAd8504Dialog().showDialog(context, bundleOf("code" to code))
    }

    override fun show8601(context: Context, bundle: Bundle) {
        // The caller's bundle is handed to the dialog unchanged.
        AnchorSubscribeDialog().showDialog(context, bundle)
    }

    override fun show8602(context: Context) {
        LeavePayDialog().showDialog(context, null)
    }

    override fun show8603(context: Context) {
        SayHiDialog().showDialog(context, null)
    }

    /**
     * The 9001 to 9003 methods accept a nullable bundle and pass it straight through, null
     * included.
     */
    override fun show9001(context: Context, bundle: Bundle?) {
        UnLocking9001Dialog().showDialog(context, bundle)
    }

    override fun show9002(context: Context, bundle: Bundle?) {
        UnLockingAd9002Dialog().showDialog(context, bundle)
    }

    override fun show9003(context: Context, bundle: Bundle?) {
        UnLockingImg9003Dialog().showDialog(context, bundle)
    }

    override fun showErrorDialog(context: Context) {
        ErrorDialog().showDialog(context, null)
    }

    companion object {
        /**
         * Built on first access under a lock, so concurrent first calls get the same object,
         * though the public constructor still allows other instances.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DialogAllManager()
        }
    }
}
