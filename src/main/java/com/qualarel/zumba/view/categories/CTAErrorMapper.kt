/*
 * Converts a failed Retrofit call into a CategoryError by parsing its HTTP error body with Gson.
 * Any other throwable, a missing body or a parse failure gives null, and a parse failure is also
 * logged.
 */
package com.qualarel.zumba.view.categories

import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.utils.LogHelper
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class CTAErrorMapper @Inject constructor(private val gson: Gson) {

    fun mapToCategoryNoAccessErrorOrNull(throwable: Throwable): CategoryError? {
        // Checking response and errorBody here keeps the later !! assertions from failing.
        if (throwable is HttpException && throwable.response()?.errorBody() != null) {
            try {
                // Only an error carrying both a CTA text and a CTA link counts as a no-access error
                return gson.fromJson(throwable.response()!!.errorBody()!!.charStream(), CategoryError::class.java).let { if (it.ctaText.isNullOrBlank() || it.ctaLink.isNullOrBlank()) null else it }
            } catch (e: Exception) {
                LogHelper.logThrowableAndCrashlytics(TAG, "Cannot parse error", e)
            }
        }
        return null
    }

    companion object {
        private const val TAG = "CTAERROR"
    }
}
