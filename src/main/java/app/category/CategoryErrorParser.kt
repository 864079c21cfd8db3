/*
 * Uses Gson to read a CategoryError from the error body of a Retrofit HttpException, and keeps it
 * only when both its CTA text and its CTA link are non-blank. Every other outcome yields null,
 * including non-HTTP errors, missing bodies and failed parsing. Parse failures are also reported
 * to Crashlytics.
 */
package app.category

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualarel.zumba.BuildConfig
import com.qualarel.zumba.api.model.CategoryError
import com.google.gson.Gson
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Extracts CTA error details from HTTP error responses thrown by the category API.
 */
class CategoryErrorParser(
    private val gson: Gson
) {
    fun parseCategoryError(throwable: Throwable): CategoryError? {
        if (throwable is HttpException) {
            val body = throwable.response()?.errorBody()
            if (body != null) {
                try {
                    val categoryError: CategoryError = gson.fromJson(body.charStream(), CategoryError::class.java)
                    // A body that parses but lacks either CTA field falls through to null, for
                    // example one with ctaText set and ctaLink blank.
                    if (!categoryError.ctaText.isNullOrBlank() && !categoryError.ctaLink.isNullOrBlank()) {
                        return categoryError
                    }
                } catch (ex: Exception) {
                    var message = ""
                    var currentThrowable: Throwable? = ex
                    var loopCount = 0
                    // Collect messages of at most three nested causes
                    while (loopCount < 3 && currentThrowable != null) {
                        // Each step appends ". " and the next message. An exception "bad json"
                        // caused by "EOF" gives ". bad json. EOF", and causes beyond the third are
                        // dropped.
                        message = message + ". " + currentThrowable.message
                        currentThrowable = currentThrowable.cause
                        loopCount++
                    }

                    val wrappedError = Throwable(
                        "TAG: CTAERROR , message: Cannot parse error , throwable message: " + message +
                            " throwable class: " + ex.javaClass.name,
                        ex
                    )
                    BuildConfig.DEBUG
                    // UnknownHostException failures are not recorded. In every case the method
                    // then returns null.
                    if (ex !is UnknownHostException) {
                        FirebaseCrashlytics.getInstance().recordException(wrappedError)
                    }

                    wrappedError.message
                }
            }
        }
        return null
    }
}
