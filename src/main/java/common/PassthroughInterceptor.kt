package common

import okhttp3.Interceptor
import okhttp3.Response

// Passes each request on unchanged
class PassthroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain proceeds with the same request, and its response is returned untouched.
        return chain.proceed(chain.request())
    }
}
