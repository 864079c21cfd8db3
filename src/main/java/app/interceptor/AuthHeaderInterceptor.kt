/*
 * Adds common headers to each outgoing OkHttp request. Requests whose URL ends in .pdf skip this
 * and go on with no headers added. All other requests get a JSON Accept header, the default
 * locale's language tag, the user agent, a Bearer token when one is stored, and a bucket header
 * when the feature flag is on.
 */
package app.interceptor

import app.featureflags.FeatureFlagRouter
import com.qualarel.zumba.preferences.UserPreferences
import features.FeatureFlag
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor(
    val userPreferences: UserPreferences,
    val userAgent: String,
    val featuresManager: FeatureFlagRouter
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder: Request.Builder = chain.request().newBuilder()
        // The test uses the whole URL string, so a query string after .pdf makes it fail.
        return if (chain.request().url.toString().endsWith(".pdf")) {
            chain.proceed(newRequestBuilder.build())
        } else {
            newRequestBuilder.addHeader(
                "Accept",
                "application/json"
            )
            // For example, a US English default locale gives "en-US".
            val localeAsTag = Locale.getDefault().toLanguageTag()
            newRequestBuilder.addHeader("Accept-Language", localeAsTag)
            newRequestBuilder.addHeader("User-Agent", userAgent)
            val accessToken = userPreferences.accessToken
            if (accessToken.isNullOrEmpty().not()) {
                // addHeader appends, so any Authorization header already on the request is removed
                // first and only one is sent.
                newRequestBuilder.removeHeader("Authorization")
                newRequestBuilder.addHeader("Authorization", "Bearer $accessToken")
            }
            if (featuresManager.isFeatureEnabled(FeatureFlag.BUCKET_TEN)) {
                newRequestBuilder.addHeader("Bucket", "10")
            }
            chain.proceed(newRequestBuilder.build())
        }
    }
}
