/*
 * Makes a link span clickable: each click reads the wrapped URLSpan's URL and passes it to
 * onUrlClick.
 */
package app.video.presenter

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.tempo.ReceiverDelegateFunction

class UrlClickableSpan(val onUrlClick: ReceiverDelegateFunction, val span: URLSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url: String = span.url
        onUrlClick.invoke(url)
    }
}
