/*
 * Shows snackbar messages for successes and errors. SnackbarHelper builds each snackbar and this
 * code calls show on it. Activity overloads find the activity's content view and forward to the
 * View overloads. The error and errorWithCallback methods return RxJava 1 Action1 handlers that
 * can be passed as an onError callback; each calls the matching showError method when a Throwable
 * arrives. The showNoConnectionError flag lets callers hide UnknownHostException failures while
 * still showing other errors.
 */
package com.qualarel.zumba.utils

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.google.android.material.snackbar.Snackbar
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import rx.functions.Action1

object MessageHelper {
    @JvmStatic
    fun showSuccess(view: View, @StringRes text: Int, length: Int) {
        SnackbarHelper.snackBar(view, text, length).show()
    }

    @JvmStatic
    fun showSuccess(view: View, @StringRes text: Int) {
        SnackbarHelper.snackBar(view, text, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showSuccessWithCallback(view: View, @StringRes text: Int, callback: Snackbar.Callback) {
        SnackbarHelper.snackBar(view, text, Snackbar.LENGTH_SHORT).apply {
            addCallback(callback)
        }.show()
    }

    @JvmStatic
    fun contentView(activity: Activity): View {
        // Looks up the window's content frame; the !! throws NullPointerException if the decor
        // view has no such child.
        return activity.window.decorView.findViewById<View>(android.R.id.content)!!
    }

    @JvmStatic
    fun error(activity: Activity?, showNoConnectionError: Boolean = true): Action1<Throwable> {
        // activity must be non-null: the !! throws when the handler is created, not later when an
        // error arrives.
        return error(contentView(activity!!), showNoConnectionError)
    }

    @JvmStatic
    fun error(view: View,  showNoConnectionError: Boolean = true): Action1<Throwable> {
        return Action1 { showError(view, it, showNoConnectionError) }
    }

    @JvmStatic
    fun showError(activity: Activity, throwable: Throwable, showNoConnectionError: Boolean = true) {
        showError(contentView(activity), throwable, showNoConnectionError)
    }

    @JvmStatic
    fun showError(view: View, throwable: Throwable, showNoConnectionError: Boolean = true) {
        // The snackbar is skipped only when the flag is false and the error is an
        // UnknownHostException. For example, flag false with an IOException still shows it, and
        // flag true shows both kinds.
        if (showNoConnectionError || throwable !is UnknownHostException) {
            SnackbarHelper.errorSnackbar(view, throwable).show()
        }
    }

    @JvmStatic
    fun showError(view: View, @StringRes message: Int) {
        // Uses a long duration and the snackbar_error colour, while the Throwable overloads leave
        // the look to SnackbarHelper.errorSnackbar.
        SnackbarHelper.colorSnackBar(view, message, Snackbar.LENGTH_LONG,
                ContextCompat.getColor(view.context, R.color.snackbar_error)).show()
    }

    @JvmStatic
    fun showError(activity: Activity, @StringRes message: Int) {
        showError(contentView(activity), message)
    }

    @JvmStatic
    fun errorWithCallback(activity: Activity?, callback: Snackbar.Callback, showNoConnectionError: Boolean = true): Action1<Throwable> {
        return errorWithCallback(contentView(activity!!), callback, showNoConnectionError)
    }

    @JvmStatic
    fun errorWithCallback(view: View, callback: Snackbar.Callback, showNoConnectionError: Boolean = true): Action1<Throwable> {
        return Action1 { showErrorWithCallback(view, it, callback, showNoConnectionError) }
    }

    @JvmStatic
    fun showErrorWithCallback(view: View, throwable: Throwable, callback: Snackbar.Callback, showNoConnectionError: Boolean = true) {
        if (showNoConnectionError || throwable !is UnknownHostException) {
            // The callback is added before show, so it receives this snackbar's shown and
            // dismissed events.
            SnackbarHelper.errorSnackbar(view, throwable).apply {
                addCallback(callback)
            }.show()
        }
    }
}
