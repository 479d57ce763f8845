/*
 * Contract that the store implements as an ARouter provider so other modules can open its pop-ups
 * by code. Apart from init, every method is abstract and takes the Context to show over.
 * DialogProvider wraps each method except showErrorDialog.
 */
package com.cb.router.service.store

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

/** The store's pop-ups, one per pop code (8001 VIP charge, 8101 coin charge, 8603 say hi, 9001 unlock, ...). */
interface IDialogService : IProvider {
    /**
     * A default no-op, so implementers need no setup when ARouter initializes the provider.
     */
    override fun init(context: Context?) {}
    /**
     * Source-taking methods get an int and code-taking ones get a string; secondaryCallback may be
     * null.
     */
    fun show8001(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8002(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8003(context: Context)
    fun show8101(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8201(context: Context)
    fun show8202(context: Context)
    fun show8203(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8204(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8205(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8301(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8302(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8303(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8401(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8402(context: Context, source: Int, secondaryCallback: IStoreCallback?)
    fun show8501(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8502(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8503(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8504(context: Context, code: String, secondaryCallback: IStoreCallback?)
    fun show8601(context: Context, bundle: Bundle)
    fun show8602(context: Context)
    fun show8603(context: Context)
    fun show9001(context: Context, bundle: Bundle?)
    fun show9002(context: Context, bundle: Bundle?)
    fun show9003(context: Context, bundle: Bundle?)
    fun showErrorDialog(context: Context)
}
