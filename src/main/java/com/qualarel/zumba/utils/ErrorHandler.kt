package com.qualarel.zumba.utils

import android.app.Activity
import android.content.res.Resources
import android.widget.Toast
import com.qualarel.zumba.R
import retrofit2.HttpException
import java.io.IOException

object ErrorHandler {
    /**
     * HTTP status of a failed API call, or null when the error did not come from an HTTP
     * response.
     */
    @JvmStatic
    fun getErrorCodeOrNull(throwable: Throwable?): Int? = (throwable as? HttpException)?.code()

    /**
     * User-facing text for an error: a connection message for network failures, otherwise the
     * general loading error.
     */
    @JvmStatic
    fun getErrorMessage(throwable: Throwable?, resources: Resources): String =
            if (throwable is IOException) resources.getString(R.string.error_no_connection)
            else resources.getString(R.string.error_load_screen_general)

    @JvmStatic
    fun showError(activity: Activity, throwable: Throwable?) {
        Toast.makeText(activity, getErrorMessage(throwable, activity.resources), Toast.LENGTH_LONG).show()
    }
}
