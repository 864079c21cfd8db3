/*
 * Turns 204 responses into 200 responses carrying an empty JSON object, so downstream JSON parsing
 * gets a body instead of none. Other status codes pass through unchanged.
 */
package app.interceptor

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.code == 204) {
            val contentType = response.header("application/json")
            if (contentType == null) {
                // An empty JSONObject serializes to "{}".
                val newJson = JSONObject().toString()
                // The new response keeps the request and protocol, but none of the original
                // headers, and has an empty status message.
                response = Response.Builder()
                    .request(response.request)
                    .protocol(response.protocol)
                    .code(HttpURLConnection.HTTP_OK)
                    .message("")
                    .body(newJson.toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
            }
        }
        return response
    }
}
