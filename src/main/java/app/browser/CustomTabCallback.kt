package app.browser

import android.content.Context
import android.content.Intent

/**
 * Fallback of a Custom Tab: kind 0 opens [url] in the app's own web view, titled [title].
 */
class CustomTabCallback(
    private val context: Context,
    private val url: String,
    private val title: String?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> context.startActivity(
                Intent().setClassName(context, "com.qualarel.zumba.view.webview.WebViewActivity")
                    .putExtra("extra_url", url)
                    .putExtra("extra_name", title)
            )
        }
    }
}
