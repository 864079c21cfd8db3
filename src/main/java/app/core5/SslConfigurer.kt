package app.core5

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal object SslConfigurer {

    // Routes all TLS sockets of the client through the tagging factory, paired with the shared trust manager.
    fun installTls(okHttpClientBuilder: OkHttpClient.Builder) {
        val taggingSocketFactory = TaggingSocketFactory(SSLSocketFactory.getDefault() as SSLSocketFactory)
        // The cast fails with ClassCastException unless the shared trust manager is an
        // X509TrustManager, the type OkHttp requires.
        val x509TrustManager = TrustManagers.defaultTrustManager.value as X509TrustManager
        okHttpClientBuilder.sslSocketFactory(taggingSocketFactory, x509TrustManager)
    }
}
