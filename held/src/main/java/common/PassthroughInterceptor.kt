package common

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

// Passes each request on unchanged
class PassthroughInterceptor : Interceptor {
    override fun intercept(chain: RealInterceptorChain): Response {
        // The chain proceeds with the same request, and its response is returned untouched.
        return chain.proceed(chain.request())
    }
}
