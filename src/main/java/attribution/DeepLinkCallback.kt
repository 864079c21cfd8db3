package attribution

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Passes each deep link result of the attribution SDK to the manager.
 */
class DeepLinkCallback(private val manager: JavascriptSource) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        manager.deepLinks.onNext(result)
    }
}
