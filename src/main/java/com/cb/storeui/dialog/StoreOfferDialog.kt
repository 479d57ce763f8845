/*
 * Base of the store pop-ups: a subclass supplies the title, the message and optionally a product
 * request, a main and a second button and a pop code, and this class builds the screen from them.
 * The subclasses' getters read the source, product and bundle that parseBundle stores, so it must
 * have run before initView asks for them. initData then runs the subclass's product request, if it
 * has one, and lists one tappable row per product. Every purchase goes through pay, which opens
 * the pay screen with the product and the source and dismisses the pop-up.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.databinding.DialogStoreOfferBinding
import com.cb.storeui.databinding.ItemStoreProductBinding
import com.library.common.ext.goneView
import com.library.common.ext.showView
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import io.reactivex.Observable
import navigator.ArouterNavigator
import network.BaseModel
import network.ResponseCallback
import params.RequestParams

/**
 * A store pop-up: a title, a message, the products offered (a tap opens the pay screen with the product
 * and the pop-up's source), an action and a close. showPopupWindow passes the source (and the offered
 * product); showDialog the bundle.
 */
abstract class StoreOfferDialog : BaseCenterDialog() {
    lateinit var binding: DialogStoreOfferBinding
    /**
     * Empty when the bundle has no source; it is passed to the pay screen as the purchase's
     * source.
     */
    protected var source: String = ""
    protected var product: Product? = null
    /**
     * The whole bundle is kept so subclasses can read their own keys, such as a flag or a code.
     */
    protected var dialogArguments: Bundle? = null

    abstract val titleRes: Int
    abstract val messageText: String

    /** The products the pop-up lists, from their endpoint; none by default. */
    protected open fun products(): Observable<*>? = null

    /** The main button: buys the offered product by default. */
    protected open fun action(): Pair<String, () -> Unit>? = product?.let { p ->
        getString(com.cb.storeui.R.string.store_buy, p.price) to { pay(p) }
    }

    /**
     * A second button; null, the default, hides it.
     */
    protected open fun secondAction(): Pair<String, () -> Unit>? = null

    /** The pop code whose close is declined through DialogCloseManager; null: the close only dismisses. */
    protected open val popCode: Int? = null

    fun showPopupWindow(context: Context, source: String) {
        showDialog(context, bundleOf("source" to source))
    }

    fun showPopupWindow(context: Context, source: String, product: Product) {
        showDialog(context, bundleOf("source" to source, "product" to product))
    }

    override fun parseBundle(bundle: Bundle?) {
        dialogArguments = bundle
        source = bundle?.getString("source") ?: ""
        // Null when the bundle carries no product; the default action then returns null and the
        // main button is hidden.
        product = bundle?.getParcelable("product")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogStoreOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        binding.tvTitle.setText(titleRes)
        binding.tvMessage.text = messageText
        bindButton(binding.tvAction, action())
        bindButton(binding.tvSecondAction, secondAction())
        // With a pop code, the close goes through DialogCloseManager with that code; without one
        // it only dismisses.
        binding.ivClose.setOnClickListener { popCode?.let { DialogCloseManager(this).closeDialog(it, null) } ?: dismissDialog() }
    }

    private fun bindButton(button: android.widget.TextView, action: Pair<String, () -> Unit>?) {
        // Returning null is how a subclass opts out of a button: the button is hidden and gets no
        // listener.
        if (action == null) {
            button.goneView()
            return
        }
        button.showView()
        button.text = action.first
        button.setOnClickListener { action.second() }
    }

    override fun initData() {
        // products() is declared as Observable<*>, so the request is cast to one delivering
        // BaseResponse<ProductData>; a null request, the default, skips loading entirely.
        @Suppress("UNCHECKED_CAST")
        val request = products() as Observable<BaseResponse<ProductData>>? ?: return
        BaseModel().execute(request, lifecycle, object : ResponseCallback<ProductData>(null) {
            override fun onSuccess(response: BaseResponse<ProductData>?) {
                // A failed or null response leaves the product rows untouched.
                if (response?.isSuccess != true) return
                showProducts(response.data?.list.orEmpty())
            }
        })
    }

    private fun showProducts(list: List<Product>) {
        // Cleared first so that a repeat load replaces the rows rather than adding to them.
        binding.llProducts.removeAllViews()
        for (item in list) {
            // Attaching to llProducts adds each row at once, in the order of the list.
            val row = ItemStoreProductBinding.inflate(layoutInflater, binding.llProducts, true)
            row.tvName.text = item.name
            row.tvPrice.text = item.price
            row.root.setOnClickListener { pay(item) }
        }
    }

    /** Opens the pay screen for the product and closes the pop-up. */
    protected fun pay(item: Product) {
        ArouterNavigator.build("/store/pay/activity")
            .withParcelable("product", item)
            .withString("source", source)
            .navigation()
        // The pop-up closes once the pay screen has been requested.
        dismissDialog()
    }

    protected fun openStore(path: String, storeSource: String) {
        ArouterNavigator.build(path).withString("source", storeSource).navigation()
        dismissDialog()
    }

    /**
     * Subclasses build their product requests from this service with the empty parameter body
     * below.
     */
    protected val productService get() = ProductRepo.productService
    protected fun emptyBody() = RequestParams().body()
}
