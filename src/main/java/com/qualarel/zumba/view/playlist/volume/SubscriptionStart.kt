package com.qualarel.zumba.view.playlist.volume

import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.SnackbarHelper
import rx.Observable
import rx.Subscription

/** Starts the stream for its side effects; the returned subscription stops it. */
fun <T> Observable<T>.start(): Subscription = subscribe()

/** Shows [error] on [view] with a retry action that calls [onRetry]. */
fun showError(view: View?, error: Throwable, onRetry: () -> Unit) {
    SnackbarHelper.errorSnackbar(view ?: return, error)
        .setAction(R.string.stateview_retry_button) { onRetry() }
        .show()
}
