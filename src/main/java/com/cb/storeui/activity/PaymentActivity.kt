/*
 * Shows one product passed in the intent, orders it in initData, then lets the user check whether
 * that order is paid. The order request carries the product id and the source and pop_code extras;
 * its reply stores orderNo, shows it and enables payView, whose click runs queryPaid, which sends
 * orderNo to PaymentRepo and shows paid or unpaid. orderNo is the state the two steps share.
 */
package com.cb.storeui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.PaymentRepo
import com.cb.storeui.R
import com.net.httpworker.entity.PayOrderData
import com.net.httpworker.entity.PayResult
import com.net.httpworker.entity.Product
import app.api.PaymentApi
import network.ApiClient
import network.BaseModel
import network.ResponseCallback
import params.RequestParams

/**
 * The pay screen: orders the product (/v1/payment/pay, with the source the store or pop-up gave), then
 * "pay" asks the backend whether the order is paid (/v1/payment/query) and shows the answer.
 */
@Route(path = "/store/pay/activity")
class PaymentActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var productView: TextView
    lateinit var priceView: TextView
    lateinit var orderView: TextView
    lateinit var stateView: TextView
    lateinit var payView: TextView
    /**
     * Null until the order reply arrives; queryPaid sends whatever it holds at click time.
     */
    var orderNo: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_pay

    override fun initViewBinding(view: View) {
        productView = view.findViewById(R.id.tv_pay_product)!!
        priceView = view.findViewById(R.id.tv_pay_price)!!
        orderView = view.findViewById(R.id.tv_pay_order)!!
        stateView = view.findViewById(R.id.tv_pay_state)!!
        payView = view.findViewById(R.id.tv_pay_now)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.pay_title)
        payView.setOnClickListener { queryPaid() }
    }

    override fun initData() {
        // Without a product extra the screen closes before any order request is sent.
        val product = intent.getParcelableExtra<Product>("product") ?: return finish()
        productView.text = product.name
        priceView.text = product.price
        val params = RequestParams()
        params.put(product.id, "product_id")
        // A missing source or pop_code goes out as an empty string rather than being left out.
        params.put(intent.getStringExtra("source") ?: "", "source")
        params.put(intent.getStringExtra("pop_code") ?: "", "pop_code")
        // Creates the shared ApiClient on first use if none exists yet.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        BaseModel().execute(ApiClient.instance!!.create(PaymentApi::class.java).createPayment(params.build()), lifecycle,
            object : ResponseCallback<PayOrderData>(null) {
                override fun onSuccess(response: BaseResponse<PayOrderData>?) {
                    // A reply without an order number returns here, leaving the order line and
                    // payView untouched.
                    orderNo = response?.data?.order_no ?: return
                    orderView.text = getString(R.string.pay_order, orderNo)
                    payView.isEnabled = true
                }
            })
    }

    private fun queryPaid() {
        PaymentRepo.requestPayResult(this, orderNo, object : ResponseCallback<PayResult>(null) {
            override fun onSuccess(response: BaseResponse<PayResult>?) {
                // Only status 1 reads as paid; any other status, or a reply without data, shows
                // unpaid.
                stateView.setText(if (response?.data?.status == 1) R.string.pay_paid else R.string.pay_unpaid)
            }
        })
    }
}
