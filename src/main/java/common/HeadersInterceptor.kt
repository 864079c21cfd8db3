package common

import okhttp3.Interceptor
import okhttp3.Response

// Adds the JSON Accept and User-Agent headers to every request
class HeadersInterceptor(val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Headers go onto a rebuilt copy, because OkHttp requests are immutable. The incoming
        // request object stays as it was.
        val requestWithHeaders = chain.request().newBuilder().apply {
            addHeader("Accept", "application/json")
            addHeader("User-Agent", userAgent)
        }.build()

        return chain.proceed(requestWithHeaders)
    }
}
