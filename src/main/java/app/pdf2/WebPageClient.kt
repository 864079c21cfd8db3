/*
 * Drives navigation inside a WebViewActivity. History updates toggle the back callback, finished
 * loads hide the progress view, and links outside the meldetor.com domain are handed to an
 * external ACTION_VIEW intent.
 */
package app.pdf2

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import app.main.NavigationBackCallback
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.view.webview.WebViewActivity

class WebPageClient(private val activity: WebViewActivity,
                    private val callback: NavigationBackCallback,
                    private val webView: WebView) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?,
                                        url: String?,
                                        isReload: Boolean) {
        // Reads the webView given at construction rather than the view argument, so the back
        // callback is enabled only while that view has history.
        callback.isEnabled = webView.canGoBack()
    }

    override fun onPageFinished(view: WebView,
                                url: String) {
        super.onPageFinished(view, url)
        UiHelpers.setVisibility(activity.binding.webviewProgress, 2, false)
    }

    // Zumba pages stay in the web view; everything else opens externally.
    override fun shouldOverrideUrlLoading(view: WebView,
                                          url: String): Boolean {
        if (!URLUtil.isNetworkUrl(url) || !isZumbaHost(Uri.parse(url).host)) {
            var foundUrl = url
            // A bare link such as "meldetor.com/x" fails isNetworkUrl and has no scheme, so it
            // gets an http prefix before the intent is built.
            if (Uri.parse(foundUrl).scheme == null) {
                foundUrl = "http://$foundUrl"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(foundUrl))
            activity.startActivity(intent)
            return true
        }
        return false
    }

    private fun isZumbaHost(host: String?): Boolean {
        if (host == null) {
            return false
        }
        // Matches the apex domain and any subdomain, ignoring case; a lookalike such as
        // "xmeldetor.com" fails both tests.
        return host.equals("meldetor.com", ignoreCase = true) ||
                host.endsWith(".meldetor.com", ignoreCase = true)
    }


}
