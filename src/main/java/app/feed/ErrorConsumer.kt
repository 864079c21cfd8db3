/*
 * RxJava error handler that shows errors as snackbars on view.
 */
package app.feed

import android.view.View
import app.ui3.UiViewHelpers as UiHelpers
import java.net.UnknownHostException
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(
    val view: View,
    val reportUnknownHost: Boolean
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // With reportUnknownHost false, an UnknownHostException is dropped silently; other errors
        // still show.
        if (reportUnknownHost || throwable !is UnknownHostException) {
            UiHelpers.makeErrorSnackbar(view, throwable).show()
        }
    }

}
