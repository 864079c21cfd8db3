/*
 * Shows short or long Android toasts from a string resource or from raw text, each call creating
 * and showing a new Toast straight away.
 */
package com.qualarel.zumba.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context?.showShortToast(@StringRes stringResId: Int) {
    Toast.makeText(this, stringResId, Toast.LENGTH_SHORT)
            .show()
}

/**
 * Only this overload requires a non-null Context receiver.
 */
fun Context.showShortToast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT)
            .show()
}

fun Context?.showLongToast(@StringRes stringResId: Int) {
    Toast.makeText(this, stringResId, Toast.LENGTH_LONG)
            .show()
}

fun Context?.showLongToast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_LONG)
            .show()
}
