/*
 * Loads the URL from "extra_url" into a WebView with JavaScript and zoom enabled. The toolbar
 * title comes from "extra_name", or from a string resource when that extra is missing. One
 * NavigationBackCallback is registered for system back and also handed, with the WebView, to
 * WebPageClient, so both share the same instance. The up button finishes the activity directly.
 */
package com.qualarel.zumba.view.webview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import com.qualarel.zumba.R
import databinding.WebViewBinding
import app.main.NavigationBackCallback
import app.style.applyDefaultStyle
import app.main2.BaseActivity
import app.pdf2.WebPageClient

class WebViewActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebViewBinding.inflate(layoutInflater)
    }

    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()

        setContentView(binding.root)

        val onBackCallback = NavigationBackCallback(this, 11)
        // Added without a lifecycle owner, so it stays registered until it is removed explicitly.
        onBackPressedDispatcher.addCallback(onBackCallback)

        // Throws NullPointerException when "extra_url" is missing, before any view setup beyond
        // the content.
        val url = intent.getStringExtra("extra_url")!!
        title = intent.getStringExtra("extra_name")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Inside apply, plain title would refer to the ActionBar's property, so the activity's
            // field is qualified explicitly.
            setTitle(this@WebViewActivity.title ?: resources.getString(R.string.multiple_dates))
        }

        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
            // Pages loaded from file URLs may not read other file URLs or content from other
            // origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        webView.webChromeClient = WebChromeClient()

        // The client receives the same callback instance registered above, not a new one.
        webView.webViewClient = WebPageClient(this, onBackCallback, webView)

        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
