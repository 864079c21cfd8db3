/*
 * Builds Material snackbars anchored to a view, optionally tinting the snackbar's root view with a
 * solid color; errorSnackbar turns a throwable into a long-duration message via ErrorHandler and
 * tints it with the snackbar_error color. None of the methods call show(), so callers must show
 * the returned Snackbar themselves.
 */
package com.qualarel.zumba.utils

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

object SnackbarHelper {

    @JvmStatic
    fun colorSnackBar(view: View, text: CharSequence, duration: Int, @ColorInt color: Int): Snackbar {
        val snack = Snackbar.make(view, text, duration)
        val layout = getSnackBarLayout(snack)
        // setBackgroundColor replaces the root view's whole background drawable with a flat color,
        // not just its tint.
        layout.setBackgroundColor(color)

        return snack
    }

    @JvmStatic
    fun colorSnackBar(view: View, @StringRes text: Int, duration: Int, @ColorInt color: Int): Snackbar {
        val snack = Snackbar.make(view, text, duration)
        val layout = getSnackBarLayout(snack)
        layout.setBackgroundColor(color)

        return snack
    }

    @JvmStatic
    fun snackBar(view: View, @StringRes text: Int, duration: Int): Snackbar {
        return Snackbar.make(view, text, duration)
    }

    @JvmStatic
    fun errorSnackbar(view: View, throwable: Throwable): Snackbar {
        return colorSnackBar(view,
                ErrorHandler.getErrorMessage(throwable, view.context.resources),
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(view.context, R.color.snackbar_error))
    }

    private fun getSnackBarLayout(snackbar: Snackbar): View {
        return snackbar.view
    }
}
