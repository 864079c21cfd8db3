package logging

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the app's own User-Agent ("zinnow/<versionCode> (Android; ...)"),
 * replacing the one OkHttp would add.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
