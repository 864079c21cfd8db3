package com.qualarel.zumba.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens web pages in a Custom Tab, or in the app's own web view when no browser on the device
 * supports Custom Tabs.
 */
object ChromeTab {

    private const val CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService"

    @JvmStatic
    fun openChromeTabOrWebview(context: Context?, url: String?, title: String?) {
        if (context == null || url.isNullOrEmpty()) return
        if (hasCustomTabsBrowser(context)) {
            CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, Uri.parse(url))
        } else {
            context.startActivity(Intent().setClassName(context, "com.qualarel.zumba.view.webview.WebViewActivity")
                    .putExtra("extra_url", url)
                    .putExtra("extra_name", title))
        }
    }

    /**
     * Custom Tabs do not render PDFs, so the file goes to the app's PDF viewer.
     */
    @JvmStatic
    fun openPdfWithChromeTab(context: Context, url: String?, title: String?) {
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent().setClassName(context, "com.qualarel.zumba.view.webview.PdfViewerActivity")
                .putExtra("extra_url", url)
                .putExtra("extra_name", title))
    }

    private fun hasCustomTabsBrowser(context: Context): Boolean {
        val packageManager = context.packageManager
        val browsers = packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        return browsers.any { info ->
            packageManager.resolveService(Intent(CUSTOM_TABS_SERVICE).setPackage(info.activityInfo.packageName), 0) != null
        }
    }
}
