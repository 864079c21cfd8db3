package app.consumer

import android.app.Activity
import app.error.ErrorWrapper
import com.qualarel.zumba.utils.MessageHelper
import io.reactivex.rxjava3.functions.Consumer

/** Consumers that show a screen's stream values on its activity. */
object ActivityConsumers {
    /** Shows each error (an [ErrorWrapper] or a Throwable) as an error snackbar on [activity]. */
    fun create(activity: Activity): Consumer<Any> = Consumer { error ->
        MessageHelper.showError(activity, if (error is ErrorWrapper) error.throwable else error as Throwable)
    }
}
