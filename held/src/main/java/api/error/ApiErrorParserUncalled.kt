/*
 * Turns a failure into an API error message by walking the throwable's cause chain to the first
 * HttpException, reading that exception's error body as JSON into ApiError with a lazily created
 * Gson, and returning the parsed message.
 */
package api.error

import qualarel.com.zumbacommons.api.model.ApiError
import com.google.gson.Gson
import logging.ActionHandler
import retrofit2.HttpException

class ApiErrorParser(private val logErrorAndReport: ActionHandler) {
    private val gson by lazy { Gson() }

    /**
     * A null cause ends the recursion with null, so a chain holding no HttpException yields null.
     */
    fun parseErrorMessage(e: Throwable?): String? {
        return if (e != null) {
            if (e is HttpException) {
                val apiError = e.parseApiError(logErrorAndReport)
                if (apiError != null && apiError.message == null) {
                    logErrorAndReport("ApiErrorParser", "API error is null", e)
                }
                if (apiError != null) apiError.message else null
            } else parseErrorMessage(e.cause)
        } else null
    }

    private fun HttpException.parseApiError(logErrorAndReport: ActionHandler): ApiError? {
        // No response or no error body returns null without logging.
        val errorBody = response()?.errorBody() ?: return null
        return try {
            val apiError = gson.fromJson(
                errorBody.charStream(),
                ApiError::class.java
            )
            apiError
        } catch (e: Exception) {
            logErrorAndReport("ApiErrorParser", "Cannot parse error", e)
            null
        }
    }
}
