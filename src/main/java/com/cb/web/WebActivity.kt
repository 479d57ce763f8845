/*
 * Shows a web page inside the app, under the common toolbar. The WebView found in initViewBinding
 * must be set before initView uses it, because it is lateinit. initView hooks the page loads and
 * opens the URL, and Back walks back through the page history first.
 */
package com.cb.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.social.R

/** The in-app web page: shows the page at the "webUrl" extra under the common toolbar. */
@Route(path = "/web/activity")
class WebActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var webView: WebView

    override fun getLayoutResId(): Int = R.layout.activity_web

    override fun initViewBinding(view: View) {
        webView = view.findViewById(R.id.web_view)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The client is set before loadUrl, so the first page's finish already reaches
        // onPageFinished.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs after each finished page, including pages reached by links, so the toolbar
                // always shows the current page's title.
                toolBarTitle.text = view.title
            }
        }
        // With no "webUrl" extra, initView returns before loading anything, and the screen stays
        // blank.
        webView.loadUrl(intent.getStringExtra("webUrl") ?: return)
    }

    override fun initData() {
    }

    /**
     * Back leaves the screen only when the WebView has no earlier page to return to.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
