package com.cb.router.provider

import com.cb.storeui.ProductCache
import com.net.httpworker.entity.Product

/** The store as the other screens see it. */
object StoreServiceProvider {
    /** Releases what the store holds for the screen that goes; it holds nothing yet. */
    fun delete() {
    }

    /** The source of a pop-up as the store's reports name it: the number the caller gave, as text. */
    fun getSourceFromInt(source: Int): String = source.toString()

    /** The first-charge offers the official chat's cards name (the store's product cache). */
    fun getFirstChargeProductList(): List<Product>? = ProductCache.firstChargeProducts
}
