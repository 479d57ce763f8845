package com.cb.gamekit

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity

/** The game page: plays the game at the "url" extra in a web view under the common toolbar, as the in-app web page does. */
@Route(path = "/game/web/activity")
class GameNewWebActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var webView: WebView

    override fun getLayoutResId(): Int = R.layout.activity_web

    override fun initViewBinding(view: View) {
        webView = view.findViewById(R.id.web_view)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                toolBarTitle.text = view.title
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
