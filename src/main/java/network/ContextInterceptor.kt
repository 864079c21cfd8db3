package network

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once, before it goes out, when the device has no active network connection.
 */
class ContextInterceptor(context: Context) : Interceptor {
    private val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun intercept(chain: Interceptor.Chain): Response {
        @Suppress("DEPRECATION")
        if (connectivity.activeNetworkInfo?.isConnected != true) throw IOException("No network connection")
        return chain.proceed(chain.request())
    }
}
