package app.core5

import java.security.KeyStore
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The platform's default trust manager, looked up once on first use from the system key store.
 */
internal object TrustManagers {
    val defaultTrustManager: Lazy<TrustManager> = lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.first { it is X509TrustManager }
    }
}
