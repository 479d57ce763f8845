/*
 * Base of the store screens: a subclass supplies the title and the product request, and initData
 * runs that request tied to the activity lifecycle, keeps the list in products, hands it to
 * onProducts and rebuilds one row per product. Tapping a row routes to the pay screen with that
 * product and this screen's source and pop_code extras.
 */
package com.cb.storeui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.storeui.R
import com.cb.storeui.databinding.ItemStoreProductBinding
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import io.reactivex.Observable
import navigator.ArouterNavigator
import network.BaseModel
import network.ResponseCallback

/** A store screen: its state line and its products; a product opens the pay screen with the store's source. */
abstract class StoreActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var stateView: TextView
    lateinit var productsView: LinearLayout
    /**
     * Empty until a successful reply; replaced whole on each one.
     */
    var products: List<Product> = emptyList()

    abstract val titleRes: Int
    abstract fun products(): Observable<BaseResponse<ProductData>>

    /** The products loaded, for the pop-ups that offer them. */
    open fun onProducts(list: List<Product>) {}

    override fun getLayoutResId(): Int = R.layout.activity_store

    override fun initViewBinding(view: View) {
        stateView = view.findViewById(R.id.tv_store_state)!!
        productsView = view.findViewById(R.id.ll_store_products)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(titleRes)
    }

    override fun initData() {
        BaseModel().execute(products(), lifecycle, object : ResponseCallback<ProductData>(null) {
            override fun onSuccess(response: BaseResponse<ProductData>?) {
                // A failed or missing reply keeps the current list and rows.
                if (response?.isSuccess != true) return
                // Null data or a null list becomes an empty list, which clears the rows below.
                products = response.data?.list.orEmpty()
                onProducts(products)
                // Clears earlier rows so a second reply does not append duplicates.
                productsView.removeAllViews()
                for (item in products) {
                    // With attachToParent true each row is added to productsView as it is
                    // inflated, in list order.
                    val row = ItemStoreProductBinding.inflate(LayoutInflater.from(this@StoreActivity), productsView, true)
                    row.tvName.text = item.name
                    row.tvPrice.text = item.price
                    row.root.setOnClickListener { pay(item) }
                }
            }
        })
    }

    private fun pay(item: Product) {
        // Extras absent from this intent are passed on as null, and PaymentActivity then sends
        // empty strings.
        ArouterNavigator.build("/store/pay/activity")
            .withParcelable("product", item)
            .withString("source", intent.getStringExtra("source"))
            .withString("pop_code", intent.getStringExtra("pop_code"))
            .navigation(this)
    }

    protected val productService get() = ProductRepo.productService
}
